/*
 * Keeps the seventh boss's body and left and right tChibang textures, with position, life, body
 * distance, angles, step, counters and flags. Load reads the three images from assets, and UnLoad
 * deletes them. No list is held, and no numeric field is set here.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class Boss7Control {

	public Texture2D tBody;
	public Texture2D tChibangLeft;
	public Texture2D tChibangRight;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;

	/**
	 * 生命值
	 */
	public short LifeValue;

	/**
	 * bodyDis and angleChibang are doubles that start at 0.0 and stay unchanged by Load.
	 */
	public double bodyDis;
	public double angleChibang;

	/**
	 * 绘制步骤
	 */
	public int Step;

	/**
	 * 绘制计数
	 */
	public int DrawCount;

	public double SendAngle;

	/**
	 * 分离的机体是否打开
	 */
	public boolean bBodyOpen;

	/**
	 * 最开始逻辑的延迟接触
	 */
	public int OverCount;

	/**
	 * 用于控制是否停止重新绘制
	 */
	public boolean bOver;

	/**
	 * Load sets only the three textures. Step, DrawCount, OverCount and bOver carry over if the
	 * same object is loaded again.
	 */
	public void Load() {
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss7-body.png"));

		tChibangLeft = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/boss/boss7-chibangLeft.png"));

		tChibangRight = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/boss/boss7-chibangRight.png"));
	}

	/**
	 * UnLoad must follow a Load, since each delete call needs a texture that Load created.
	 */
	public void UnLoad(GL10 gl) {
		tBody.delete(gl);
		tChibangLeft.delete(gl);
		tChibangRight.delete(gl);
	}

}
