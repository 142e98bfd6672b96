/*
 * Holds the textures and control lists for the magic-water stage. Load turns each asset image into
 * a Texture2D, with separate normal and over images for the ship gun and the second gun, and
 * UnLoad deletes them through the GL context. Load takes no GL handle while UnLoad needs one.
 * UnLoad assumes Load has run, since it deletes each texture without a null check.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.Control.YunshiControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

//MagicWater 魔法水
public class SceneMagicWater {
	//////////////////////////////////////
	// Data
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public int LastBaseBanIndex;
	/**
	 * Background stretch flag and current background width; neither Load nor UnLoad reads or sets
	 * them.
	 */
	public boolean bBkStretch;
	public double currBkWidth;
	public Texture2D tBk;
	public ArrayList<TiltControl> m_BkArray;
	public int LastBkIndex;

	public Texture2D tBeginBan;
	
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;

	public Texture2D tShip;
	/**
	 * The ship list uses GunControl, the same type as m_Gun2Array; the ship, its gun and the gun's
	 * over image are three separate textures.
	 */
	public ArrayList<GunControl> m_ShipArray;
	public Texture2D tShipGun;
	public Texture2D tShipGunOver;

	public Texture2D tPan1;
	public Texture2D tPan2;
	/**
	 * The pan list and the pan-bullet list both hold YunshiControl objects; tPan1 and tPan2 are
	 * the two pan images.
	 */
	public ArrayList<YunshiControl> m_PanArray;

	public Texture2D tPanBullet;
	public ArrayList<YunshiControl> m_PanBulletArray;

	public Texture2D tGun2;
	public Texture2D tGun2_over;
	public Texture2D tGun2_Table;
	public ArrayList<GunControl> m_Gun2Array;
	/**
	 * Counter beside m_Gun2Array; it is only stored here.
	 */
	public int LastGun2Index;

	//////////////////////////////////////
	// Func
	public void Load(CGSize FrameSize) {

		tBeginBan = new Texture2D(
				GameSystem
						.getInstance()
						.getBitmapFromAssets(
								"Pic/bk/MagicWater/MagicWater-BeginBan.png"));
		
		tBaseBan1 = new Texture2D(
				GameSystem
						.getInstance()
						.getBitmapFromAssets(
								"Pic/bk/MagicWater/MagicWater-BaseBan1.png"));
		tBaseBan2 = new Texture2D(
				GameSystem
						.getInstance()
						.getBitmapFromAssets(
								"Pic/bk/MagicWater/MagicWater-BaseBan2.png"));
		
		tBk = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-bk.png"));

		// 船
		tShip = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-ship.png"));

		// 船的枪
		tShipGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-gun1.png"));
		// 船的枪(over)
		tShipGunOver = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MagicWater/MagicWater-gun1-over.png"));

		// 锅
		tPan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-pan1.png"));
		tPan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-pan2.png"));

		// 锅的子弹
		tPanBullet = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MagicWater/MagicWater-bullet1.png"));

		// 碉堡
		tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MagicWater/MagicWater-gun2.png"));
		// 碉堡(over)
		tGun2_over = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MagicWater/MagicWater-gun2-over.png"));
		// 碉堡-桌子
		tGun2_Table = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets(
						"Pic/bk/MagicWater/MagicWater-gun2-Table.png"));

	}

	/**
	 * Deletes each texture created by Load with the given GL10. The base-ban and background lists
	 * are emptied, but their references stay non-null, so code that adds to them after this does
	 * not hit a null reference.
	 */
	public void UnLoad(GL10 gl) {

		tBeginBan.delete(gl);
		
		tBaseBan1.delete(gl);
		tBaseBan2.delete(gl);
		
		if (m_BaseBanArray != null) {
			m_BaseBanArray.clear();
		}

		tBk.delete(gl);
		if (m_BkArray != null) {
			m_BkArray.clear();
		}

		tShip.delete(gl);
		tShipGun.delete(gl);
		tShipGunOver.delete(gl);

		tPan1.delete(gl);
		tPan2.delete(gl);

		tPanBullet.delete(gl);

		tGun2.delete(gl);
		tGun2_over.delete(gl);
		tGun2_Table.delete(gl);

	}

}
