/*
 * Holds the textures and control lists for the green-area stage. Load reads each image from the
 * assets folder into a Texture2D field and places the fog. UnLoad deletes those textures through
 * the GL context and empties the base-ban and background lists. Load must run before UnLoad,
 * because UnLoad calls delete on each texture field without a null check. This class never creates
 * the control lists and never changes the Last...Index counters.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Const;
import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.LightballControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

//GreenArea 绿地
public class SceneGreenArea {
	//////////////////////////////////////
	// Data
	public ArrayList<BaseBanControl> m_BaseBanArray;
	/**
	 * Index counter kept beside m_BaseBanArray; this class only stores it and never reads or
	 * changes it.
	 */
	public int LastBaseBanIndex;

	public ArrayList<TiltControl> m_BkArray;
	public int LastBkIndex;
	public Texture2D tBk;

	public Texture2D tTower; // 光球塔
	public ArrayList<LightballControl> m_TowerArray;
	public int LastTowerIndex;

	public Texture2D tGun; // 炮台
	public ArrayList<GunControl> m_GunArray;
	public int LastGunIndex;

	public Texture2D tBullet; // 子弹
	public ArrayList<BulletControl> m_GunBulletArray;

	public Texture2D tFog; // 雾
	/**
	 * Fog position, set once in Load; nothing in this class changes it afterwards.
	 */
	public double FogPosX, FogPosY;

	public Texture2D tKuai; // 浮动块
	public ArrayList<TiltControl> m_KuaiArray;
	public int LastKuaiIndex;

	public Texture2D tBeginBan;
	
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;

	//////////////////////////////////////
	// Func
	public void Load(CGSize FrameSize) {

		tBeginBan = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BeginBan.png"));
		
		tBaseBan1 = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BaseBan1.png"));
		tBaseBan2 = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BaseBan2.png"));
		tBaseBan3 = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BaseBan3.png"));
		tBaseBan4 = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BaseBan4.png"));
		tBaseBan5 = new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/GreenArea/GreenArea-BaseBan5.png"));
		
		tFog = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-fog1.png"));
		// 雾从屏幕上方开始，横向位置随机
		FogPosY = 0.0 - FrameSize.height * 0.8;
		// FogPosY is minus 0.8 of the frame height, so a height of 480 gives -384. FogPosX is the
		// random int modulo the truncated width, so 1000 % 320 = 40. A width below 1 truncates to
		// 0 and makes the modulo throw ArithmeticException.
		FogPosX = Const.IntRandom() % (int) FrameSize.width;

		tBk = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-bk.png"));

		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-gun.png"));

		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-bullet.png"));

		tTower = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-tower.png"));

		// 浮动的小块
		tKuai = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/GreenArea/GreenArea-Movekuai.png"));

	}

	/**
	 * Releases the textures made by Load and needs a live GL10 handle, which Load did not take.
	 * Only the base-ban and background lists are cleared, and they are set to null, so any code
	 * that uses them after this must check for null first.
	 */
	public void UnLoad(GL10 gl) {

		tBeginBan.delete(gl);
		
		tBaseBan1.delete(gl);
		tBaseBan2.delete(gl);
		tBaseBan3.delete(gl);
		tBaseBan4.delete(gl);
		tBaseBan5.delete(gl);
		
		if (m_BaseBanArray != null) {
			m_BaseBanArray.clear();
			m_BaseBanArray = null;
		}
		tFog.delete(gl);
		
		tBk.delete(gl);
		if (m_BkArray != null) {
			m_BkArray.clear();
			m_BkArray = null;
		}
		
		tGun.delete(gl);
		tBullet.delete(gl);
		
		tTower.delete(gl);
		tKuai.delete(gl);
	}

}
