// Stand-in for the ad SDK's AdView (the ad service is not rebuilt): a plain view that shows a
// grey box of the ad's size and never loads an ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize m_Size;

	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		super(activity);
		m_Size = size;
		setBackgroundColor(Color.DKGRAY);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int)(m_Size.getWidth() * d), (int)(m_Size.getHeight() * d));
	}
	public void loadAd(AdRequest request)
	{
	}
	public void destroy()
	{
	}
}
