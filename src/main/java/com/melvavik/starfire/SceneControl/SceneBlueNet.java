/*
 * Loads and frees the textures for one stage background. Load decodes plate, backdrop, gun, gun
 * frame, ship, laser, bullet and ball images from assets, and UnLoad deletes each one through the
 * GL context. Neither method creates or clears the public object lists, so callers fill and empty
 * them. UnLoad throws NullPointerException if Load has not run.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.PlaneControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.Control.YunshiControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

// 蓝色兄弟的巢穴背景控制对象
public class SceneBlueNet 
{
	public ArrayList<BaseBanControl> m_BaseBanArray;
	/**
	 * Tilt plates are kept as TiltControl records, each with its own tower angle, tower life and
	 * tower flag.
	 */
	public ArrayList<TiltControl>    m_BkArray;
	public ArrayList<YunshiControl>  m_BallArray;
	public ArrayList<GunControl>     m_GunArray;
	/**
	 * Ships and their bullets are kept apart from the ground guns and the guns' bullets, in two
	 * separate bullet lists.
	 */
	public ArrayList<PlaneControl>   m_ShipArray;
	public ArrayList<BulletControl>  m_ShipBulletArray;
	public ArrayList<BulletControl>  m_GunBulletArray;
	
	public int BaseBanLoopIndex;
	public int LastBaseBanIndex;
	
	public int LastBkIndex;
	
	public int LastGunIndex;
			
	/**
	 * Each call assigns new Texture2D objects to the fields without deleting earlier ones, so each
	 * Load should be matched by one UnLoad before the next Load.
	 */
	public void Load(CGSize FrameSize)
	{
		// 底板
		tBeginBan  = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BeginBan.png")); 
		
		tBaseBan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan1.png")); 
		tBaseBan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan2.png")); 
		// 方形的碰撞组
		tBaseBan3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan3.png")); 
		tBaseBan4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan4.png")); 
		// 这两个为各有两个的第二层侧板，往后稍微给一点，为了衬托前面的一张紧重要的侧板
		tBaseBan5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan5.png")); 

		// 这三个为最后一关那里用来显示深邃的纵深感的
		tBaseBan6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-BaseBan6.png")); 
		
		tBk =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-bk.png")); 
		
		// The gun frame has separate left and right images, loaded as two textures next to the gun
		// and its bullet.
		tGun =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-gun.png")); 
		tGunGangJia =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-gangjia.png")); 
		tGunGangJia_right =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-gangjia-right.png")); 
		tBullet =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-bullet.png")); 
		
		// Ship body, ship laser and ship bullets use three separate textures.
		tShip =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-ship.png")); 
		tShipLaser =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-ship-laser.png")); 
		tShipBullet =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-ship-bullet.png")); 
		
		tBall =  new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BlueNet/BlueNet-ball.png")); 
	}
	// 释放资源
	public void UnLoad(GL10 gl)
	{
		// 底板
		tBeginBan.delete(gl);
		
		tBaseBan1.delete(gl);
		tBaseBan2.delete(gl);
		tBaseBan3.delete(gl);
		tBaseBan4.delete(gl);
		tBaseBan5.delete(gl);
		tBaseBan6.delete(gl);
		
		// Unlike SceneBaseWar, this UnLoad touches no lists, so any objects callers left in them
		// survive it.
		tBk.delete(gl);
		
		tGun.delete(gl);
		tGunGangJia.delete(gl);
		tGunGangJia_right.delete(gl);
		tBullet.delete(gl);
		
		tShip.delete(gl);
		tShipLaser.delete(gl);
		tShipBullet.delete(gl);
		tBall.delete(gl);
	}
	
	//----------------------------------------------------------------------------------
	// 用于动画
	public Texture2D tBeginBan;
	
	/**
	 * These fields stay null until Load; deleting through them before Load throws.
	 */
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;
	public Texture2D tBaseBan6;
	
	public Texture2D tBk;
	
	public Texture2D tGun;
	public Texture2D tGunGangJia;
	public Texture2D tGunGangJia_right;
	public Texture2D tBullet;
	
	public Texture2D tShip;
	public Texture2D tShipLaser;
	public Texture2D tShipBullet;
	public Texture2D tBall;
	
}
