/*
 * Holds the position, size, type, picture and frame-counter fields for one background explosion
 * effect, with no methods.
 */
package com.melvavik.starfire.Control;

public class ExploBKControl 
{
	public double CurrWidth;
	public double Size;
	
	public double PosX;
	public double PosY;
	public int DrawCount;
	
	/* 1 ~ 爆炸火焰
	 * 2 ~ 闪烁环圈 */
	public int type;
	
	public int PicIndex;
}
