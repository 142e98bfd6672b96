/*
 * Plain data holder with an out flag, position, angle, a side flag and a draw counter, and no
 * methods.
 */
package com.melvavik.starfire.Control;

public class RotateChilunControl 
{
	public boolean bOut;
	
	public double PosX;
	public double PosY;
	public double  Angle;
	
	// 同步方向值
	public boolean bLeft;
	
	public int drawCount;
}
