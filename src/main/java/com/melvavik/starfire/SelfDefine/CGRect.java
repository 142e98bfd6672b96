package com.melvavik.starfire.SelfDefine;

/**
 * A rectangle: origin is its top-left corner, size its width and height.
 */
public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public CGRect()
	{
		origin = new CGPoint();
		size = new CGSize();
	}
	public CGRect(double x, double y, double width, double height)
	{
		origin = new CGPoint(x, y);
		size = new CGSize(width, height);
	}
}
