/*
 * Plain data holder for a light ball's position, life value, radius, angles and draw counter, all
 * set by callers.
 */
package com.melvavik.starfire.Control;

public class LightballControl 
{
	public double PosX;
	public double PosY;
	
	// 生命值
	// 当为-1时表示伴随一切雷达不动
	// 为0时又会随时展开半径
	public short LifeValue;
	
	public double Radius;
	
	public double Angle;   // 角度
	public int drawCount;  // 绘制计数器
	public boolean bLonger;
	public double roundAngle;	//环绕洋葱自身的角度
}
