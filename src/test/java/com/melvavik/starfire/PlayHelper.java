package com.melvavik.starfire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.melvavik.starfire.stub.RecordingGL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

/**
 * Plays ViewPlay as the app joins it: frames through MyRenderer with the GL10 stand-in,
 * touches through ViewPlay.onTouchEvent, the popups through ViewPlay's own timer.
 */
class PlayHelper {
	final ActivityController<ViewPlay> controller;
	final ViewPlay activity;
	final PlayScene scene;
	final RecordingGL rec = new RecordingGL();
	final MyRenderer renderer = new MyRenderer();
	// every texture name drawn since the last clear
	final HashSet<Integer> drawn = new HashSet<Integer>();

	PlayHelper(int mission)
	{
		// the sound files' length and start, which Robolectric's MediaPlayer cannot read itself
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		SaveFile sf = new SaveFile(RuntimeEnvironment.getApplication());
		sf.CurrMission = mission;
		sf.MaxMissionNo = Math.max(sf.MaxMissionNo, mission);
		sf.SaveInfoFile();
		controller = Robolectric.buildActivity(ViewPlay.class).setup();
		activity = controller.get();
		scene = activity.m_scenePlay;
		renderer.onSurfaceCreated(rec.gl, null);
		renderer.onSurfaceChanged(rec.gl, (int)scene.m_Width, (int)scene.m_Height);
	}

	void frames(int n)
	{
		for (int i = 0; i < n; i++)
			frame();
	}
	void frame()
	{
		renderer.onDrawFrame(rec.gl);
		for (RecordingGL.Quad q : rec.frame)
			drawn.add(q.texture);
	}
	// frames until cond holds; false after max frames
	boolean framesUntil(BooleanSupplier cond, int max)
	{
		for (int i = 0; i < max; i++)
		{
			if (cond.getAsBoolean())
				return true;
			frame();
		}
		return cond.getAsBoolean();
	}
	boolean wasDrawn(Texture2D t)
	{
		return t.m_Name != 0 && drawn.contains(t.m_Name);
	}
	// the player survives everything and shoots the strongest shot
	void keepAlive()
	{
		scene.m_Main.LifeValue = 1000000;
		scene.m_Main.BulletLevel = 5;
	}

	void touch(int action, float x, float y)
	{
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	// lets ViewPlay's timer run until cond holds (5 s at most)
	static boolean waitFor(BooleanSupplier cond) throws InterruptedException
	{
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return cond.getAsBoolean();
	}

	static View popup()
	{
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p == null || !p.isShowing() ? null : p.getContentView();
	}
	static View popupWith(int id)
	{
		View v = popup();
		return v == null ? null : v.findViewById(id);
	}

	// plays until the boss is on, then shortens its life so the next hits destroy it
	void reachBoss()
	{
		keepAlive();
		if (!framesUntil(() -> scene.m_bBossOn && scene.m_BossLife > 0, 6000))
			throw new AssertionError("no boss");
	}
	void finishMission()
	{
		if (!framesUntil(() -> scene.GetbCurrMissionOver(), 3000))
			throw new AssertionError("boss not destroyed");
	}

	void close()
	{
		activity.m_timerRun.cancel();
		controller.pause().stop().destroy();
	}
}
