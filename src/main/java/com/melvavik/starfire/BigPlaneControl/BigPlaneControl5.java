/*
 * Keeps a large enemy plane's body and left and right tChibang textures, along with its position,
 * life, step, open flag and two angle fields. Load reads the three images from assets. UnLoad
 * deletes them. No list is held and no field besides the textures is set here.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl5 {

	public Texture2D tBody;
	public Texture2D tChibang_left;
	public Texture2D tChibang_right;

	/**
	 * 角色位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 角色步骤
	 */
	public int Step;

	/**
	 * 机翼是否开启
	 */
	public boolean bChibangOpen;

	public int DrawCount;

	/**
	 * RoundAngle and ChibangAngle start at 0.0 on a new object, and Load does not change them. A
	 * reused instance keeps its earlier angles.
	 */
	public double RoundAngle;

	public double ChibangAngle;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b5.png"));

		tChibang_left = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets(
						"Pic/EnemyPlaneBig/plane-b5-chibang-left.png"));

		tChibang_right = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets(
						"Pic/EnemyPlaneBig/plane-b5-chibang-right.png"));
	}

	/**
	 * Load must run first, since each of the three delete calls needs a non-null texture.
	 */
	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tChibang_left.delete(gl);
		tChibang_right.delete(gl);
	}

}
