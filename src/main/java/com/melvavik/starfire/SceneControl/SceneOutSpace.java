/*
 * Loads the textures for an outer-space backdrop and builds two random decoration lists: five fog
 * patches stacked down from the top of the frame, and a hundred stars. UnLoad deletes the textures
 * and drops those lists. Load must run before UnLoad, because UnLoad calls delete on every texture
 * field and reads the fog and star lists without null checks.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Const;
import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.MisControl;
import com.melvavik.starfire.Control.StarControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneOutSpace {

	/**
	 * Load does not create this list; UnLoad clears and nulls it only when it is non-null.
	 */
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public int LastBaseBanIndex;
	public ArrayList<StarControl> m_FogArray;
	public int LastFogIndex;
	
	public ArrayList<StarControl> m_StarArray;
	
	/**
	 * Load and UnLoad never touch these gun, cross, bullet and missile lists or their index
	 * fields, so they stay null or zero until assigned from outside this class.
	 */
	public ArrayList<GunControl> m_CrossArray;
	public ArrayList<GunControl> m_GangJiaArray;
	public ArrayList<GunControl> m_GunArray;
	public int LastCrossIndex;
	public int LastGangJiaIndex;
	public int LastGunIndex;
	
	public ArrayList<BulletControl> m_GunBulletArray;
	public ArrayList<MisControl> m_MisArray;
	

	public Texture2D tBeginBan;
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan1_right;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;
	public Texture2D tBaseBanJiange;
	public Texture2D tBaseBanPan1;
	public Texture2D tBaseBanLine;
	public Texture2D tBaseBanLine_right;
	public Texture2D tFog1;
	public Texture2D tFog2;
	public Texture2D tFog3;
	public Texture2D tFog4;
	public Texture2D tFog5;
	public Texture2D tStar_cyan;
	public Texture2D tStar_white;
	public Texture2D tGangJiaLeft;
	public Texture2D tGangJiaRight;
	public Texture2D tChilun;
	public Texture2D tLight1;
	public Texture2D tLight2;
	public Texture2D tLight3;
	public Texture2D tGun;
	public Texture2D tGunGangJia;
	public Texture2D tGunOver;
	public Texture2D tBullet;	
	public Texture2D tMis;
	public Texture2D tCross;
	
	/**
	 * Creates each texture from an asset bitmap through the GameSystem singleton, and replaces
	 * m_FogArray and m_StarArray with freshly randomized lists. The frame width must be at least 2
	 * and the height at least 1; otherwise an (int) cast below yields a zero divisor and the
	 * integer % throws ArithmeticException.
	 */
	public void Load(CGSize FrameSize)
	{
		tBeginBan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BeginBan.png"));
		
		tBaseBan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan1.png"));
		tBaseBan1_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan1-right.png"));
		tBaseBan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan2.png"));
		tBaseBan3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan3.png"));
		tBaseBan4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan4.png"));
		tBaseBan5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBan5.png"));
		tBaseBanJiange = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBanJiange.png"));
		tBaseBanPan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBanPan1.png"));
		tBaseBanLine = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBanLine.png"));
		tBaseBanLine_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-BaseBanLine-right.png"));
	
		tFog1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-fog1.png"));
		tFog2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-fog2.png"));
		tFog3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-fog3.png"));
		tFog4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-fog4.png"));
		tFog5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-fog5.png"));
	
		m_FogArray = new ArrayList<StarControl>();
		// This is the running reference height for stacking fog patches; it starts at the frame
		// height and moves down by half of each patch's height.
		double prePosY = FrameSize.height;
		int i;
		for (i = 1;i <= 5;i++)
		{
			StarControl s = new StarControl();
			// The horizontal position lies between 0.2·width and 0.2·width + (int)(0.8·width) − 1,
			// so with width 480 it is 96 to 479.
			s.PosX = FrameSize.width * 0.2 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.8));
			// Unlike the positions, the angle is not passed through Const.abs, so its sign follows
			// IntRandom's result while its magnitude stays below 360.
			s.angle = Const.IntRandom() % 360;
			s.Type = i;
			
			// Every branch computes the size the same way: each side is 0.5·width plus a random
			// value below (int)(0.5·width), drawn independently. With width 480, both sides fall
			// between 240 and 479, so patches are usually not square.
			if (i == 1)
				s.cgSize = new CGSize(
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)),
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)));
			else if (i == 2)
				s.cgSize = new CGSize(
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)),
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)));
			else if (i == 3)
				s.cgSize = new CGSize(
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)),
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)));
			else if (i == 4)
				s.cgSize = new CGSize(
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)),
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)));
			else if (i == 5)
				s.cgSize = new CGSize(
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)),
					FrameSize.width * 0.5 + (Const.abs(Const.IntRandom()) % (int)(FrameSize.width * 0.5)));
			
			// Each patch's centre sits half its own height below the previous reference, which
			// then moves to that centre. With frame height 800 and patch heights 300 then 400,
			// PosY is 650 then 450.
			s.PosY = prePosY - s.cgSize.height / 2;
			prePosY = prePosY - s.cgSize.height / 2;
			
			m_FogArray.add(s);
		}
		
		// With the five entries added above, this is 4.
		LastFogIndex = (short)(m_FogArray.size()-1);
		
		tStar_cyan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/star-cyan.png"));
		tStar_white = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/star-white.png"));
	
		m_StarArray = new ArrayList<StarControl>();
		for (i = 0;i < 100;i++)
		{
			StarControl s = new StarControl();
			// Stars land on whole-pixel positions inside the frame: 0 to width−1 and 0 to
			// height−1.
			s.PosX = Const.abs(Const.IntRandom()) % (int)FrameSize.width;
			s.PosY = Const.abs(Const.IntRandom()) % (int)FrameSize.height;
			s.angle = 0;
			// The size starts in 0..5 and a zero becomes 3, so sizes run 1 to 5 with 3 about twice
			// as likely as each other value.
			s.size = Const.abs(Const.IntRandom()) % 6;
			if (s.size == 0)
				s.size = 3;
			m_StarArray.add(s);
		}
		
		tGangJiaLeft = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-LightGangJia-Left.png"));
		tGangJiaRight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-LightGangJia-right.png"));
		tChilun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-chilun.png"));
		tLight1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-light1.png"));
		tLight2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-light2.png"));
		tLight3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-light3.png"));
	
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-gun.png"));
		tGunOver = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-gun-over.png"));
		tGunGangJia = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-gunGangJia.png"));
		
		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-bullet.png"));
		tMis = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-mis.png"));
		tCross = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/OutSpace/OutSpace-cross.png"));
	}
	
	/**
	 * Releases every texture with delete(gl), so it needs a GL10 handle and must follow Load.
	 */
	public void UnLoad(GL10 gl)
	{
		tBeginBan.delete(gl);
		
		tBaseBan1.delete(gl);
		tBaseBan1_right.delete(gl);
		tBaseBan2.delete(gl);
		tBaseBan3.delete(gl);
		tBaseBan4.delete(gl);
		tBaseBan5.delete(gl);
		tBaseBanJiange.delete(gl);
		tBaseBanPan1.delete(gl);
		tBaseBanLine.delete(gl);
		tBaseBanLine_right.delete(gl);
		
		// Only this list is null-checked, since Load never creates it.
		if (m_BaseBanArray != null)
		{
			m_BaseBanArray.clear();
			m_BaseBanArray = null;			
		}
		
		tFog1.delete(gl);
		tFog2.delete(gl);
		tFog3.delete(gl);
		tFog4.delete(gl);
		tFog5.delete(gl);
		// A non-empty list is cleared and the field set to null, while an empty list is kept as
		// is.
		if (m_FogArray.size() > 0)
		{
			m_FogArray.clear();
			m_FogArray = null;
		}
		
		tStar_cyan.delete(gl);
		tStar_white.delete(gl);
		// The star list follows the same rule as the fog list.
		if (m_StarArray.size() > 0)
		{
			m_StarArray.clear();
			m_StarArray = null;
		}
		
		tGangJiaLeft.delete(gl);
		tGangJiaRight.delete(gl);
		tChilun.delete(gl);
		tLight1.delete(gl);
		tLight2.delete(gl);
		tLight3.delete(gl);
		
		tGun.delete(gl);
		tGunOver.delete(gl);
		tGunGangJia.delete(gl);
	
		tBullet.delete(gl);
		tMis.delete(gl);
		tCross.delete(gl);
	}

}
