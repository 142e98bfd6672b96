// Stand-in for the ad SDK's AdSize (the ad service is not rebuilt): only the banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int m_Width;
	private final int m_Height;

	public AdSize(int width, int height)
	{
		m_Width = width;
		m_Height = height;
	}
	public int getWidth()
	{
		return m_Width;
	}
	public int getHeight()
	{
		return m_Height;
	}
}
