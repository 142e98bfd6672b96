/*
 * Plain data holder with position, picture index, type, move and order flags, speed, angle and a
 * draw counter, and no methods.
 */
package com.melvavik.starfire.Control;

// 用于和加分道具相同格式
public class JiafenControl 
{
	public double PosX;
	public double PosY;
	// 下面的参数控制不大
	public short PicIndex;
	
	public int type;  // 敌机的子弹有特有的类型值，为1是的功能相当于天上的，为时是地下的，为时2是幻光的，为3是波动的，而为4、5和6就分别代表流光、子弹系统的闪光、反弹光

	public boolean bMove;

	public boolean bOrder;
	
	// 速度值
	public double Speed;
	
	// 自身的角度
	public int Angle;
	// 图片显示的绘制计数器
	public short drawCount;
}
