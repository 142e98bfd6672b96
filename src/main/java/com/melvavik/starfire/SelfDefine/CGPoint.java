package com.melvavik.starfire.SelfDefine;

/**
 * A point in screen pixels, origin top-left, y down.
 */
public class CGPoint {
	public double x;
	public double y;

	public CGPoint()
	{
	}
	public CGPoint(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	// set both values in place
	public void Make(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
