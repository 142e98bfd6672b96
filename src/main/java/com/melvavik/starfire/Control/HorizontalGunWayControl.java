/*
 * Plain data holder for a horizontal gun track: a Y position, one gun X position with a side flag,
 * and life, timing and counter fields.
 */
package com.melvavik.starfire.Control;

public class HorizontalGunWayControl 
{
	// 水平圆柱形炮
	// 位置信息
	public double PosY;
	
	public boolean bGunLeft;
	
	public double GunPosX;
	
	// 属性信息
	public int GunNumber;
	public int LifeValue;
	public int SendBulletTime;
	public int drawCount;
	public int LifeValue1;
	public int LifeValue2;
	public int LifeValue3;
	public int LifeValue4;
}
