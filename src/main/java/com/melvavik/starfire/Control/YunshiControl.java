package com.melvavik.starfire.Control;

/**
 * Fields follow the numbered slot comments. reserveValue2 packs several slot-4 meanings, so how it
 * is read depends on the caller.
 */
public class YunshiControl 
{
	// 0号位,		坐标位置
	public double PosX;
	public double PosY;
	// 1号位，  方向角度、图片索引
	public int    picIndex;
	public int    Angle;  // 角度
	// 2号位，   生命值，  动画值，   速度值
	public short  Step;
	public short  LifeValue;  
	public double  speed;
	public boolean bOrder;
	// 3号位，    角度动画值       大小
	public double reserveValue1;
	public double size;
	
	// 4号位，   获取索引,预留值，分裂值，分裂缓冲，
	public double reserveValue2;
}
