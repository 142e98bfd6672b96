/*
 * Keeps a large enemy plane's body, tJiang and bullet textures, its position and counters, and a
 * list of BulletControl entries. Load reads the three images from assets and creates an empty
 * list. UnLoad deletes the textures, clears the list and sets it to null, so calls must alternate
 * Load, UnLoad, Load.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl3 {

	public Texture2D tBody;
	public Texture2D tJiang;
	public Texture2D tBullet;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * Step and DrawCount are 0 on a new object. Load does not reset them, so reusing an instance
	 * keeps their old values.
	 */
	public int Step;
	public int DrawCount;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 这个战机需要用到的子弹参数
	 */
	public ArrayList<BulletControl> m_BulletArray;

	/**
	 * 桨的角度
	 */
	public double JiangAngle;

	/**
	 * 子弹的角度
	 */
	public int SendAngle;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b3.png"));

		tJiang = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b3-jiang.png"));

		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b3-bullet.png"));

		// The list is new on each Load, which drops any entries left from before.
		m_BulletArray = new ArrayList<BulletControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tJiang.delete(gl);
		tBullet.delete(gl);

		m_BulletArray.clear();

		// m_BulletArray is null after this line until Load runs again.
		m_BulletArray = null;
	}

}
