package com.melvavik.starfire.Control;

// 爆炸对象
/**
 * Position is stored as double but angle as int, so rotation is kept in whole units.
 */
public class ExploControl 
{
	public double PosX;
	public double PosY;
	
	// 图片号索引
	public int picIndex;
	// 绘制计数器，这里用于控制图片的更新
	public int drawCount;
	// 占的大小值
	public double size;
	// 转动角度
	public int angle;
	
	// 类型
	public int type;
}
