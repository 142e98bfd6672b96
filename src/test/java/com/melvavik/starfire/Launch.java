/*
 * Starts the app as its manifest launcher would, under Robolectric, and prints each visible text
 * on the first screen. The launcher class is found from MAIN/LAUNCHER intents for this package,
 * built and taken to a visible state, then its view tree is walked for TextViews.
 */
package com.melvavik.starfire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's start of the app (README): boots Robolectric, finds the launcher activity by the
 * manifest's MAIN/LAUNCHER intent, launches it and prints what the screen shows.
 * Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception
	{
		// Gives every media source a 500 ms length, so the click sound that ViewBase.onCreate
		// prepares has media info under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Uses the first match; with no launcher entry get(0) throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>)Class.forName(info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(cls, main).setup().get();
		System.out.println("Started " + cls.getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView(), "  ");
	}

	/**
	 * Depth first, with one fixed indent; an invisible view hides its whole subtree, and Buttons
	 * print because they are TextViews.
	 */
	static void print(View v, String indent)
	{
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView)v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
				print(((ViewGroup)v).getChildAt(i), indent);
	}
}
