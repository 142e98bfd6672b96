package com.melvavik.starfire.SelfDefine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The mission buttons of ViewSelMission: an image button that a layout can hold.
 */
public class CustomImageButton extends ImageButton {
	public CustomImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
