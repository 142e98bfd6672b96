package com.melvavik.starfire.Control;

/**
 * Type, Step and bPicIndexAdd hold the codes listed below. Step is a short, and only its
 * values 0 and 1 have a listed meaning.
 */
public class ObjectControl 
{
	public double PosX;
	public double PosY;
	// 大小
	public double width;
	public double height;
	
	// 类型值
	/* 当为１时表示造成两侧炸弹
	   当为２时表示显示圆球诱导物
	   当为３时表示会受地形影响的，要掉到地上的
	   当为４时表示为环形爆炸炸弹 */
	public int Type;
	
	// 角度(镭射炸弹)
	// 直线岩石的方向
	public double Angle;
	
	// 绘制计数器
	public int DrawCount;
	
	// 物体图片的索引值
	public int PicIndex;
	
	// 物体的生命值
	// 直线岩石用
	public int LifeValue;
	
	// 步骤值
	// 炸 弹为
	/* 0 ~ 水平直线飘下来之前
	   1 ~ 水平直线飘下之后，可变成积极的触发，变成对准飞机的方式 */
	public short Step;
	
	// 是否关闭和打开显示图片的索引
	public boolean bPicIndexAdd;
}
