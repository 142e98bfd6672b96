/*
 * Keeps the sixth boss's eight textures, its overall and body positions, gun distance and speed,
 * life, counters, tChibang state, two FirstKuaiWidth values and a BulletControl list named
 * BulletArray. Load reads each texture from its own asset and creates an empty list. UnLoad
 * deletes all eight textures and clears the list, leaving it non-null. Only the textures and the
 * list are set in this class.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Boss6Control {

	public Texture2D tBody;
	public Texture2D tHead;
	public Texture2D tHeadKuai;
	public Texture2D tGun;
	public Texture2D tChibang1;
	public Texture2D tChibang2;
	public Texture2D tBullet1;
	public Texture2D tBullet2;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 身体位置
	 */
	public double PosXBody;
	public double PosYBody;

	/**
	 * 枪距离面板的距离
	 */
	public double GunDis;

	/**
	 * 枪移动的速度
	 */
	public double GunMoveSpeed;

	/**
	 * 生命值
	 */
	public short LifeValue;

	/**
	 * 步骤
	 */
	public int Step;

	/**
	 * 绘制计数
	 */
	public int DrawCount;

	/**
	 * bSendBulletLeft and SendBulletAngle start at false and 0, and Load does not reset them.
	 */
	public boolean bSendBulletLeft;

	public int SendBulletAngle;

	public boolean bChibangOpen;

	/**
	 * angleChibang is an int, unlike the double angle fields in the other boss classes, so any
	 * value written to it is a whole number.
	 */
	public int angleChibang;

	/**
	 * This list has no m_ prefix, unlike the matching list in the other boss classes. Any code
	 * that reads it must use the name BulletArray.
	 */
	public ArrayList<BulletControl> BulletArray;

	/**
	 * FirstKuaiWidth1 and FirstKuaiWidth2 are doubles that start at 0.0 and are not assigned here.
	 */
	public double FirstKuaiWidth1;
	public double FirstKuaiWidth2;

	public boolean bLeft;

	/**
	 * 多少计数开始发送一次子弹
	 */
	public int OverCount;

	/**
	 * 用于表示是否循环结束 一旦结束就不结束 必须重新进入才开始
	 */
	public boolean bOver;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-body.png"));
		tHead = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-head.png"));
		tHeadKuai = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-headKuai.png"));
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-gun.png"));
		tChibang1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-chibang1.png"));
		tChibang2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-chibang2.png"));
		tBullet1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-bullet1.png"));
		tBullet2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss6-bullet2.png"));

		// BulletArray is new on every Load, which drops entries from before.
		BulletArray = new ArrayList<BulletControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tHead.delete(gl);
		tHeadKuai.delete(gl);
		tGun.delete(gl);
		tChibang1.delete(gl);
		tChibang2.delete(gl);
		tBullet1.delete(gl);
		tBullet2.delete(gl);

		// BulletArray is emptied but stays non-null after UnLoad.
		BulletArray.clear();
	}

}
