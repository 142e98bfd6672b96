/*
 * Holds the textures and public state for a red-road backdrop. Load reads each texture from the
 * app assets through the GameSystem singleton, and UnLoad deletes them with a GL10 handle. Load
 * creates no lists, so the base-plate, way, fog, chilun, tower and gun lists, the WayGun fields
 * and the indices are assigned from outside this class. Load must run before UnLoad, because every
 * texture is dereferenced without a null check.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.RotateChilunControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneRedRoad {

	/**
	 * UnLoad clears and nulls this list only when it is non-null.
	 */
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public int LastBaseBanIndex;
	
	public Texture2D tBeginBan;
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;
	public Texture2D tBaseBan6;
	public Texture2D tBaseBan7;
	public Texture2D tBaseBanJiange;
	public Texture2D tBaseBanPan1;
	public Texture2D tBaseBanLine;
	
	/**
	 * Load never assigns these. UnLoad reads m_FogArray's size without a null check, so that list
	 * must be set before UnLoad runs.
	 */
	public ArrayList<TiltControl> m_WayArray;
	public ArrayList<TiltControl> m_FogArray;
	
	public int LastWayIndex;
	public int LastFogIndex;
	
	public Texture2D tWay;
	public Texture2D tFog;
	
	public ArrayList<RotateChilunControl> m_ChilunArray;
	public Texture2D tChilun;
	
	public ArrayList<GunControl> m_TowerArray;
	public GunControl WayGun1;
	public GunControl WayGun2;
	public GunControl WayGun3;
	public GunControl WayGun4;
	public ArrayList<GunControl> m_GunArray;
	public ArrayList<BulletControl> m_GunBulletArray;
	public int LastChilunIndex;
	public int LastGunIndex;
	
	public Texture2D tGun;
	public Texture2D tGunBullet;
	public Texture2D tTower;
	public Texture2D tTower_over;
	
	/**
	 * Only creates textures: FrameSize is not read, and list contents assigned earlier are left
	 * untouched.
	 */
	public void Load(CGSize FrameSize)
	{
		tBeginBan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BeginBan.png"));
		
		tBaseBan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan1.png"));
		tBaseBan3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan3.png"));
		tBaseBan4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan4.png"));
		tBaseBan5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan5.png"));
		tBaseBan6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan6.png"));
		tBaseBan7 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBan7.png"));
		tBaseBanJiange = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBanJiange.png"));
		tBaseBanLine = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBanLine.png"));
		tBaseBanPan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-BaseBanPan1.png"));
		
		tFog = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-fog1.png"));
		tChilun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-chilun.png"));
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-gun.png"));
		tGunBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-gunBullet.png"));
		tTower = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-tower.png"));
		tTower_over = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-tower-over.png"));
		tWay = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/RedRoad/RedRoad-way.png"));
	}
	
	/**
	 * Deletes the textures in groups that mirror Load, so a texture added to Load also needs a
	 * delete call here to be released.
	 */
	public void UnLoad(GL10 gl)
	{
		tBeginBan.delete(gl);
		
		tBaseBan1.delete(gl);
		tBaseBan3.delete(gl);
		tBaseBan4.delete(gl);
		tBaseBan5.delete(gl);
		tBaseBan6.delete(gl);
		tBaseBan7.delete(gl);
		tBaseBanJiange.delete(gl);
		tBaseBanLine.delete(gl);
		tBaseBanPan1.delete(gl);
		
		if (m_BaseBanArray != null)
		{
			m_BaseBanArray.clear();
			m_BaseBanArray = null;			
		}
		
		tFog.delete(gl);
		// A non-empty fog list is cleared and its field nulled, while an empty one is kept. The
		// way, chilun, tower and gun lists are not touched here.
		if (m_FogArray.size() > 0)
		{
			m_FogArray.clear();
			m_FogArray = null;
		}
		
		tChilun.delete(gl);
		tGun.delete(gl);
		tGunBullet.delete(gl);
		tTower.delete(gl);
		tTower_over.delete(gl);
		tWay.delete(gl);
	}
}
