/*
 * Keeps the second boss's textures, a list of four flash textures and a list of MisControl
 * entries, with position, gun positions and speeds, and separate life values for the body, two big
 * guns and four small guns. Load reads five single images, then the four flash images in order,
 * and creates both lists. UnLoad deletes every texture and empties both lists. Only the textures
 * and the two lists are set here; the numeric and flag fields keep Java defaults until assigned.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.MisControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Boss2Control {

	public Texture2D tBody;
	public Texture2D tGunBig;
	public Texture2D tGunSmall;
	public Texture2D tMis;
	public Texture2D tGunOver;
	/**
	 * m_tFlashArray keeps the flash images in load order, so index 0 holds boss2-flash1.png and
	 * index 3 holds boss2-flash4.png.
	 */
	public ArrayList<Texture2D> m_tFlashArray;
	public ArrayList<MisControl> m_MisArray;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 开始的高度
	 */
	public double Step0PosY;

	/**
	 * 大炮的Y
	 */
	public double PosYGun1;
	public double PosYGun2;

	/**
	 * 两门大炮移动的速度
	 */
	public double speedGun1, speedGun2;

	/**
	 * 伤害值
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
	 * 大炮伤害值
	 */
	public short LifeValueGunBig1;
	public short LifeValueGunBig2;

	/**
	 * Four small-gun life values follow the two big-gun ones. All six are shorts starting at 0,
	 * and none is set in this class.
	 */
	public short LifeValueGunSmall1;
	public short LifeValueGunSmall2;
	public short LifeValueGunSmall3;
	public short LifeValueGunSmall4;

	/**
	 * 发射导弹的方向
	 */
	public boolean bSendBulletRight;

	/**
	 * 发射导弹的角度
	 */
	public double SendBulletAngle;

	/**
	 * 控制机翼是否降下来
	 */
	public boolean bGunRise;

	/**
	 * 控制是否发射导弹
	 */
	public boolean bOver;

	/**
	 * 多少计数进行一次发射
	 */
	public int OverCount;

	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss2-body.png"));

		tGunBig = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss2-gun1.png"));

		tGunSmall = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss2-gun2.png"));

		tMis = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss2-mis.png"));

		tGunOver = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss2-gunover.png"));

		// Load makes a new MisControl list each time, so no missile entries carry over from an
		// earlier load.
		m_MisArray = new ArrayList<MisControl>();

		m_tFlashArray = new ArrayList<Texture2D>();

		// The loop runs i = 1, 2, 3, 4 and builds the paths from boss2-flash1.png to
		// boss2-flash4.png. The list ends up with exactly four textures, and changing the bound
		// changes how many the code that indexes it can find.
		for (int i = 1; i <= 4; i++) {
			String ss = "Pic/boss/boss2-flash" + i + ".png";

			Texture2D tex = new Texture2D(GameSystem.getInstance()
					.getBitmapFromAssets(ss));

			m_tFlashArray.add(tex);
		}

	}

	public void UnLoad(GL10 gl) {
		tBody.delete(gl);

		tGunBig.delete(gl);

		tGunSmall.delete(gl);

		tMis.delete(gl);

		tGunOver.delete(gl);

		// Both lists are cleared but kept non-null; the next Load replaces them with new lists
		// anyway. The flash textures are deleted first.
		m_MisArray.clear();

		// The order matters here: clearing m_tFlashArray before this call would pass an empty list
		// to Texture2D's list form of delete.
		Texture2D.delete(gl, m_tFlashArray);
		m_tFlashArray.clear();
	}

}
