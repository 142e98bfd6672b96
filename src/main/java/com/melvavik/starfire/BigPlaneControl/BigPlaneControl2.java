/*
 * Keeps a large enemy plane's body, left and right tChibang and bullet textures, together with its
 * position, life, step and counter fields and a list of BulletControl entries. Load creates the
 * four textures from asset images and a new empty list. UnLoad deletes the textures, empties the
 * list and then sets the list to null. Each UnLoad must therefore follow a Load, and a second
 * UnLoad with no Load in between throws NullPointerException.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl2 {

	public Texture2D tBody;
	public Texture2D tChibang_left;
	public Texture2D tChibang_right;
	public Texture2D tBullet;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	public double xChibang;

	public double yChibang;

	/**
	 * 这个战机需要用到的子弹参数
	 */
	public ArrayList<BulletControl> m_BulletArray;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 步骤
	 */
	public int Step;

	public int DrawCount;

	/**
	 * bChibangOpen is false on a new object, and neither Load nor UnLoad changes it.
	 */
	public boolean bChibangOpen;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b2.png"));

		tChibang_left = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets(
						"Pic/EnemyPlaneBig/plane-b2-chibang-left.png"));
		tChibang_right = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets(
						"Pic/EnemyPlaneBig/plane-b2-chibang-right.png"));

		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b2-bullet.png"));

		// Load makes a new list on each call, so BulletControl entries from an earlier Load do not
		// carry over.
		m_BulletArray = new ArrayList<BulletControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tChibang_left.delete(gl);
		tChibang_right.delete(gl);
		tBullet.delete(gl);

		m_BulletArray.clear();

		// The field stays null from here until the next Load, and any access before then throws
		// NullPointerException.
		m_BulletArray = null;
	}

}
