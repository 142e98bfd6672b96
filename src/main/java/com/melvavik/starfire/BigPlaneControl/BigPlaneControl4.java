/*
 * Keeps a large enemy plane's body and bullet textures, its position and counters, a BulletControl
 * list and a firing mode. Load reads both images, makes an empty list and sets SendType. UnLoad
 * deletes the textures, clears the list and sets it to null, so a Load must come before each
 * UnLoad.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl4 {

	public Texture2D tBody;
	public Texture2D tBullet;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	public int DrawCount;

	public int Step;

	/**
	 * 子弹角度
	 */
	public int SendAngle;

	/**
	 * 子弹的轨迹角度
	 */
	public double RoundAngle;

	/**
	 * 子弹的当前参数
	 */
	public ArrayList<BulletControl> m_BulletArray;

	/**
	 * 1自由 2跟踪
	 */
	public short SendType;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b4.png"));

		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b4-bullet.png"));

		m_BulletArray = new ArrayList<BulletControl>();

		// Load puts SendType back to 1 on every call. SendAngle and RoundAngle are left at
		// whatever values they held before.
		SendType = 1;

	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tBullet.delete(gl);

		m_BulletArray.clear();

		// After this line m_BulletArray is null, and any read before the next Load throws
		// NullPointerException.
		m_BulletArray = null;
	}

}
