/*
 * Holds only a heading angle, stored as a double, and has no methods.
 */
package com.melvavik.starfire.Control;

// 激光战机的导弹对象
public class LaserControl 
{
	public double angle;
}
