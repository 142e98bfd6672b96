/*
 * Keeps the fifth boss's body and bullet textures, with position, tilt and gun angles, step and
 * counters, laser length, life, send step, flags and a BulletControl list. Load reads the two
 * images and creates an empty list. UnLoad deletes both textures and clears the list while keeping
 * it non-null.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Boss5Control {

	public Texture2D tBody;

	public Texture2D tBullet;

	/**
	 * 位置参数
	 */
	public double PosX;
	public double PosY;

	/**
	 * 倾斜角度
	 */
	public int Angle;

	/**
	 * 角度枪管的角度
	 */
	public int GunAngle;

	/**
	 * 步骤
	 */
	public int Step;

	/**
	 * 绘制计数
	 */
	public int DrawCount;

	/**
	 * OverCount, like the other counters here, is 0 on a new object and is not reset by Load.
	 */
	public int OverCount;

	/**
	 * 激光的长度
	 */
	public double LaserHeight;

	/**
	 * 伤害值
	 */
	public short LifeValue;

	/**
	 * 发送子弹的步骤
	 */
	public short SendStep;

	/**
	 * 全部绘制完成后有停止
	 */
	public boolean bOver;

	/**
	 * 是否左落
	 */
	public boolean bFallLeft;

	/**
	 * 当前子弹的属性
	 */
	public ArrayList<BulletControl> m_BulletArray;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss5.png"));

		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss5-bullet.png"));

		// The list is replaced on each Load, so stale BulletControl entries do not survive a
		// reload.
		m_BulletArray = new ArrayList<BulletControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tBullet.delete(gl);

		// The list is cleared but not set to null, so it can still be read as empty after UnLoad.
		m_BulletArray.clear();
	}

}
