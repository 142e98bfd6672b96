/*
 * Keeps the fourth boss's body, head, gun and three light textures, with position, light length,
 * head and gun state, two gun life values, counters and angles. Load reads the six images and sets
 * the head's starting angle and direction. UnLoad deletes the six textures. The class holds no
 * lists.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class Boss4Control {

	public Texture2D tBody;
	public Texture2D tHead;
	public Texture2D tGun;
	public Texture2D tLight1;
	public Texture2D tLight2;
	public Texture2D tLight3;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 激光的长度
	 */
	public double LightHeight;

	/**
	 * 激光是否变长
	 */
	public boolean bLightLong;

	/**
	 * 后部和左侧的生命值
	 */
	public short LifeValueGun_right;
	/**
	 * LifeValueGun_right and LifeValueGun_left are independent shorts, and both start at 0 since
	 * nothing here assigns them.
	 */
	public short LifeValueGun_left;

	/**
	 * 前部的管的高度
	 */
	public double GunPosY;

	/**
	 * 头的生命值
	 */
	public short LifeValueHead;

	/**
	 * 头部的角度
	 */
	public int HeadAngle;

	/**
	 * 步骤
	 */
	public int Step;

	/**
	 * 绘制计数
	 */
	public int DrawCount;

	/**
	 * 头部是否往左方转
	 */
	public boolean bHeadLeft;

	/**
	 * 最后一个导弹爆炸后绘制计数
	 */
	public int OverCount;

	/**
	 * 用于控制机体是否在绘制的过程中停止
	 */
	public boolean bOver;

	/**
	 * 一圈光圈的角度
	 */
	public int LightAngle;

	/**
	 * 发子弹的角度
	 */
	public int SendAngle;

	/**
	 * Load assigns only HeadAngle and bHeadLeft apart from the textures. LightHeight, GunPosY,
	 * LightAngle and SendAngle keep their earlier values.
	 */
	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-body.png"));
		tHead = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-head.png"));
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-gun.png"));
		tLight1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-light1.png"));
		tLight2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-light2.png"));
		tLight3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss4-light3.png"));

		HeadAngle = 0;
		// bHeadLeft is true after each Load, while on a new object before Load it is false.
		bHeadLeft = true;
	}

	/**
	 * UnLoad touches only the textures, so a reload starts from whatever numeric state was left.
	 */
	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tHead.delete(gl);
		tGun.delete(gl);
		tLight1.delete(gl);
		tLight2.delete(gl);
		tLight3.delete(gl);
	}

}
