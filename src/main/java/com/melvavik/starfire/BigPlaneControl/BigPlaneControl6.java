/*
 * Keeps a large enemy plane's body texture and three light textures, with position, life, light
 * length, angles and counters. Load reads the four images from assets and sets LightIndex and
 * SendAngle. UnLoad deletes all four textures.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl6 {

	public Texture2D tBody;
	public Texture2D tLight1;
	public Texture2D tLight2;
	public Texture2D tLight3;

	/**
	 * 坐标
	 */
	public double PosX;
	public double PosY;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 激光的长度
	 */
	public double LightHeight;

	/**
	 * 激光子弹的角度
	 */
	public double RoundAngle;

	/**
	 * 光线1的角度
	 */
	public int SendAngle;

	/**
	 * 步骤
	 */
	public int Step;

	/**
	 * 绘制计数
	 */
	public int DrawCount;

	/**
	 * LightIndex is a short that Load sets to 1 on every call. It is 0 only on an object that has
	 * never been loaded.
	 */
	public short LightIndex;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b6.png"));

		tLight1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b6-light1.png"));

		tLight2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b6-light2.png"));

		tLight3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b6-light3.png"));

		// Load resets only these two fields. LightHeight, RoundAngle, Step and DrawCount keep
		// their earlier values when the object is loaded again.
		LightIndex = 1;
		SendAngle = -120;
	}

	/**
	 * UnLoad leaves every numeric field unchanged, so a later Load starts with the old values
	 * except the two that Load resets.
	 */
	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tLight1.delete(gl);
		tLight2.delete(gl);
		tLight3.delete(gl);
	}

}
