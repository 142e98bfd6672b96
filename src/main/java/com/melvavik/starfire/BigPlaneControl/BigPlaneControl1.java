/*
 * Keeps the textures and state of one large enemy plane. Load reads a body image and a tChibang
 * image from the game's assets and sets the laser and bullet-angle fields. UnLoad releases both
 * textures through the GL context it is given. Nothing in this class changes the public position,
 * step or life fields after Load.
 */
package com.melvavik.starfire.BigPlaneControl;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class BigPlaneControl1 {

	public Texture2D tBody;
	public Texture2D tChibang;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 机翼的位置
	 */
	public double xChibang;
	public double yChibang;

	/**
	 * 机翼是否上升
	 */
	public boolean bChibangRise;

	/**
	 * 飞机步骤
	 */
	public int Step;

	/**
	 * 飞机计数
	 */
	public int DrawCount;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 激光的长度
	 */
	public double LaserHeight;

	/**
	 * 是否开始激光
	 */
	public boolean bLaser;

	/**
	 * 发子弹角度
	 */
	public int SendAngle;

	/**
	 * 发子弹方向
	 */
	public boolean bSendBulletRight;

	/**
	 * Load resets LaserHeight, SendAngle and bSendBulletRight on every call, so reloading the same
	 * object restarts them. The other fields keep their last values, which on a new object are
	 * Java's 0 or false.
	 */
	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b1.png"));

		tChibang = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/EnemyPlaneBig/plane-b1-chibang.png"));

		LaserHeight = 0;
		SendAngle = -120;
		bSendBulletRight = true;
	}

	/**
	 * UnLoad needs a prior Load, because it calls delete on both textures and would throw
	 * NullPointerException if either were still null.
	 */
	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tChibang.delete(gl);
	}

}
