package com.melvavik.starfire.Control;

// 门炮控制对象
/**
 * Each of the four guns keeps its own life value, so one gun can be destroyed while the others
 * stay active.
 */
public class DoorGunControl 
{
	// 门的宽度
	public double DoorWidth;
	// 中门的坐标值
	public double PosX;
	public double PosY;
	// 门的开合值及状态
	public short Step;
	
	// 炮的生命值
	// 炮1
	public int LifeValue1;
	// 炮2
	public int LifeValue2;
	// 炮3
	public int LifeValue3;
	// 炮4
	public int LifeValue4;
	
	// 门炮的绘制计数器
	public int DrawCount;
	
}
