package com.melvavik.starfire.Control;

// 激光战机的导弹对象
public class LaserControl 
{
	/**
	 * Only a direction is kept here, as a double, unlike the int angles in several other records.
	 */
	public double angle;
}
