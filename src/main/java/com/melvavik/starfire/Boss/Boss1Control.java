/*
 * Keeps the first boss's body, head, gun and two bullet textures, with its position, head and gun
 * state, life, step, counters and a BulletControl list. Load reads the five images from assets,
 * zeroes HeadAngle and creates an empty list. UnLoad deletes the textures, clears the list and
 * sets it to null, so Load must come before each UnLoad.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Boss1Control {

	public Texture2D tBody;
	public Texture2D tHead;
	public Texture2D tGun;
	public Texture2D tBullet1;
	public Texture2D tBullet2;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 头部的重要参数
	 */
	public double HeadAngle;
	/**
	 * LifeValueHead is a short kept apart from LifeValue. Neither is set in this class, and as
	 * shorts each can hold at most 32767.
	 */
	public short LifeValueHead;
	public double HeadPosY;

	/**
	 * 枪管的角度
	 */
	public int GunAngle;

	/**
	 * 枪管开启的次数
	 */
	public int GunCount;

	/**
	 * 生命值
	 */
	public short LifeValue;

	/**
	 * 步骤
	 */
	public int Step;

	/**
	 * 绘制次数
	 */
	public int DrawCount;

	/**
	 * 发子弹的角度
	 */
	public int SendBulletAngle;

	/**
	 * 是否发射子弹到右侧
	 */
	public boolean bSendBulletRight;

	/**
	 * 子弹curren参数
	 */
	public ArrayList<BulletControl> m_BulletArray;

	/**
	 * 一旦结束了就是一直结束了
	 */
	public boolean bOver;

	/**
	 * Each call loads the five textures and resets HeadAngle and the list. Fields such as
	 * GunCount, Step and bOver keep their values across reloads.
	 */
	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss1-body.png"));

		tHead = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss1-head.png"));

		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss1-gun.png"));

		tBullet1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss1-bullet1.png"));

		tBullet2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss1-bullet2.png"));

		// HeadAngle is reset here, while HeadPosY and GunAngle are not.
		HeadAngle = 0.0;

		m_BulletArray = new ArrayList<BulletControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tHead.delete(gl);
		tGun.delete(gl);
		tBullet1.delete(gl);
		tBullet2.delete(gl);

		m_BulletArray.clear();

		// Once this line runs, m_BulletArray is null until the next Load.
		m_BulletArray = null;
	}

}
