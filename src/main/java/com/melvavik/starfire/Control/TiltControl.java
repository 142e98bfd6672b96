package com.melvavik.starfire.Control;

// 倾斜板
/**
 * bHasTower, bLaser and bTowerOver all start false, so a new panel has no tower and draws no
 * laser until they are set.
 */
public class TiltControl 
{
	// 位置
	public double PosX;
	public double PosY;
	
	// 炮台的方向角度值
	public double towerAngle;
	
	// 0号是否生成了炮台，0 ~ 还没生成，1 ~ 生成
	public boolean bHasTower;

	// 是否绘制激光，因为无论哪里都要显示这个，所以直接用一个开关外在的处理
	// 当绘制向量与向量X轴的角度大于60度时不绘制激光
	public boolean bLaser;
	
	public short towerLifeValue;
	
	// 炮台的动画计数器
	public int drawCount;
	
	// 炮台的位置高低
	public double towerYPos;
	public boolean bTowerOver;
}
