/*
 * Describes one scene entry with a plane type, a count and two fly-type codes.
 */
package com.melvavik.starfire.Control;

public class ScenePlaneControl 
{
	// 每架飞机型号
	public  int	planeType;
	// 数量
	public int planeNums;
	// 飞行类型
	public int flyType;
	public int flyType2;
}
