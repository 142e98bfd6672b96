package com.melvavik.starfire;

import android.app.Activity;
import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the activity, the window size and the current scene; MyRenderer asks it for each frame.
 */
public class GameSystem {
	private static GameSystem m_Instance;

	private Activity m_MainActivity;
	private int m_Width;
	private int m_Height;
	private PlayScene m_Scene;

	public static synchronized GameSystem getInstance()
	{
		if (m_Instance == null)
			m_Instance = new GameSystem();
		return m_Instance;
	}

	public void setMainActivity(Activity activity)
	{
		m_MainActivity = activity;
	}
	public void setWindowSize(int width, int height)
	{
		m_Width = width;
		m_Height = height;
	}
	public void setScene(PlayScene scene)
	{
		m_Scene = scene;
	}
	// an image of the assets folder, null when it is missing
	public Bitmap getBitmapFromAssets(String path)
	{
		return Const.GetAssetBitmap(m_MainActivity, path);
	}
	// one frame of the scene: update unless paused, then draw
	public void glVisit(GL10 gl)
	{
		PlayScene scene = m_Scene;
		if (scene != null)
			scene.visit(gl);
	}
}
