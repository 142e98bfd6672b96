package com.melvavik.starfire.Control;

/**
 * ReserveValue1 means different things for pool-side guns and high guns, so read it only together
 * with the gun's kind.
 */
public class GunControl 
{
	public int LifeValue; 
	public double PosX;
	public double PosY;
	public double Angle;
	
	// 炮台索引位
	public int index;
	
	// 控制炮台显示状态值
	public int Step;
	
	// 计数器
	public int drawCount;
	
	// 保留值
	// 池边炮：控制炮台的小球状态值1(显示长，小动画)
	// 高炮：控制炮台的高低变化
	public int ReserveValue1;
	
	// 类型
	// 0~ 炮型的大小
	// 1~ 爆炸型物体
	public int Type;
}
