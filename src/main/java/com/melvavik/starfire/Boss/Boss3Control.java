/*
 * Keeps the third boss's eleven textures, its position, counters, gun angles, six gun life values,
 * a list of TiltControl way entries and a list of BulletControl entries. Load reads each texture
 * from its own asset, zeroes FirstTrackHeight and GunBackAngle, and creates both lists. UnLoad
 * deletes all eleven textures and clears both lists, but leaves the lists non-null. Every texture
 * assigned in Load has a matching delete in UnLoad, so adding one means changing both methods.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Boss3Control {

	public Texture2D tBody_top;
	public Texture2D tBody_bottom;

	/**
	 * The four gun textures come from boss3-gun1 to boss3-gun4. tGun_side and tGun_side2 are two
	 * distinct images, not one image reused.
	 */
	public Texture2D tGun_front;
	public Texture2D tGun_back;
	public Texture2D tGun_side;
	public Texture2D tGun_side2;
	public Texture2D tTrack;
	public Texture2D tWay;
	public Texture2D tGunOver;
	public Texture2D tBullet1;
	public Texture2D tBullet2;

	/**
	 * 位置
	 */
	public double PosX;
	public double PosY;
	
	public int Step;
	public int DrawCount;
	
	/**
	 * 轨迹线的高度
	 */
	public double FirstTrackHeight;
	
	/**
	 *  后部枪旋转的角度
	 */
	public int GunBackAngle;
	
	/**
	 * 后部枪的绘制次数
	 */
	public int GunBackDrawCount;
	
	/**
	 * 枪的角度
	 */
	public int SendAngle;
	
	/**
	 * 跟踪线的集合
	 */
	public ArrayList<TiltControl> m_WayArray;
	
	/**
	 * OverCount starts at 0 and Load does not reset it, so a reused instance keeps its earlier
	 * count.
	 */
	public int OverCount;
	/**
	 *  发射子弹总是一次一次的来
	 */
	public boolean bOver;
	
	/**
	 * 枪的生命值
	 */
	public short LifeValueGunFront;
	/**
	 * The six gun life values are separate shorts. All are 0 until assigned elsewhere, and none is
	 * reset by Load.
	 */
	public short LifeValueGunBack;
	public short LifeValueGunSide_left;
	public short LifeValueGunSide_right;
	public short LifeValueGunSmall1;
	public short LifeValueGunSmall2;
	
	/**
	 * 子弹
	 */
	public ArrayList<BulletControl> m_BulletArray;
	
	/**
	 * LastWayIndex is an int that starts at 0 and is not touched by Load or UnLoad.
	 */
	public int LastWayIndex;

	public void Load() {
		
		tBody_top = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-body-top.png"));
		
		tBody_bottom = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-body-bottom.png"));
		tGun_front = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-gun1.png"));
		tGun_back = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-gun2.png"));
		tGun_side = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-gun3.png"));
		tGun_side2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-gun4.png"));
		tTrack = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-track.png"));
		tWay = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-way.png"));
		tGunOver = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-gunover.png"));
		tBullet1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-bullet1.png"));
		tBullet2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/boss/boss3-bullet2.png"));
		
		
		// Only these two fields are reset on load. Step, DrawCount, GunBackDrawCount and SendAngle
		// keep their previous values.
		FirstTrackHeight = 0;
		
		GunBackAngle = 0;
		
		m_BulletArray = new ArrayList<BulletControl>();
		// Both lists are created new on each Load, so entries from an earlier load are dropped.
		m_WayArray = new ArrayList<TiltControl>();
	}

	public void UnLoad(GL10 gl) {
		tBody_top.delete(gl);
		tBody_bottom.delete(gl);
		tGun_front.delete(gl);
		tGun_back.delete(gl);
		tGun_side.delete(gl);
		tGun_side2.delete(gl);
		tTrack.delete(gl);
		tWay.delete(gl);
		tGunOver.delete(gl);
		tBullet1.delete(gl);
		tBullet2.delete(gl);

		m_BulletArray.clear();

		// Neither list is set to null here, so reading them after UnLoad gives empty lists rather
		// than an exception.
		m_WayArray.clear();
	}

}
