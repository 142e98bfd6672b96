/*
 * One point of a path. MisControl keeps a list of these in PathArray, each with a position,
 * heading angle and picture index.
 */
package com.melvavik.starfire.Control;

// 用于第3块空中战区域，由于敌机飞路线不同，在中间凹下去的处理
public class PathControl
{
	// 敌机的当前坐标位置
	public double posX;
	public double posY;
	
	// 敌机飞机的当前方向角度值
	public double angle;
	// 当前的图片号（作动画时才用）
	public short picIndex;
}
