package com.melvavik.starfire.SelfDefine;

/**
 * A width and a height in screen pixels.
 */
public class CGSize {
	public double width;
	public double height;

	public CGSize()
	{
	}
	public CGSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}
}
