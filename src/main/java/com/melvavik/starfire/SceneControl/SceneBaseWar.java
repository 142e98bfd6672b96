/*
 * Sets up and tears down the base-war stage background. Load decodes every plate, fog, star,
 * obstacle, gun and track texture from assets, places the two fog layers at random horizontal
 * spots near the bottom and top of the frame, and scatters 100 stars. UnLoad deletes each texture
 * through the GL context, then clears and drops the plate and star lists. Each UnLoad needs a Load
 * before it, because the first UnLoad leaves the star list null.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Const;
import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.HorizontalGunWayControl;
import com.melvavik.starfire.Control.PlaneControl;
import com.melvavik.starfire.Control.StarControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGPoint;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneBaseWar 
{
	/**
	 * Load never creates this list or the four below it, so they stay null until a caller assigns
	 * them.
	 */
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public ArrayList<BulletControl>  m_GunBulletArray;
	public ArrayList<GunControl>     m_Pan1Array;
	public ArrayList<PlaneControl>   m_PlaneArray;
	public ArrayList<HorizontalGunWayControl> m_GunWayArray;
	
	public int LastBaseBanIndex;
	public int LastPan1Index;
	public boolean bGoCenter;
	
	public int LastGunWayIndex;
	
	// 背景（宇宙）的底色，送出宇宙的弹幕时要产生雾
	public CGPoint posFog1;
	public CGSize sizeFog1;
	public double angleFog1;
	// 宇宙送出弹幕后的白色
	public CGPoint posFog2;
	public CGSize sizeFog2;
	public double angleFog2;
	// 在未送出的时候显示固定的点
	public ArrayList<StarControl> m_StarArray;
	
	public double WallPosX;
	public double WallPosY;
	
	/**
	 * FrameSize must be at least 1.25 wide and 1 high, otherwise a random offset below is taken
	 * modulo zero and throws ArithmeticException.
	 */
	public void Load(CGSize FrameSize)
	{
		// 底板
		tBeginBan  = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BeginBan.png")); 
		
		tBaseBan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan1.png")); 
		tBaseBan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan2.png")); 
		// 方形的碰撞组
		tBaseBan3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan3.png")); 
		tBaseBan4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan4.png")); 
		// 这两个为各有两个的第二层侧板，往后稍微给一点，为了衬托前面的一张紧重要的侧板
		tBaseBan5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan5.png")); 
		tBaseBan5_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan5-right.png"));
		// 这三个为最后一关那里用来显示深邃的纵深感的
		tBaseBan6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBan6.png")); 
		tBaseBanLight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBanLight.png")); 
		tBaseBanJiange = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-BaseBanJiange.png")); 
		
		tFog1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-fog1.png")); 
		tFog2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-fog2.png")); 
		
		tStar_blue = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/star-blue.png")); 
		tStar_white = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/star-white.png")); 
		
		// 宇宙雾的坐标位置值
		posFog1 = new CGPoint(FrameSize.width * 0.2 + 
				Const.abs(Const.IntRandom()) % ((int)(FrameSize.width * 0.8)), FrameSize.height * 0.9);
		
		// The fog 1 X set just above is 0.2 of the width plus a random remainder below (int)(0.8
		// of the width). For width 480 and a non-negative random value, that is 96 plus 0..383,
		// giving 96..479. Its Y sits at 0.9 of the height.
		sizeFog1 = new CGSize(FrameSize.width * 1.0, FrameSize.height * 0.9);
		angleFog1 = 0;
		
		// Fog 2 uses the same X rule as fog 1 but sits at 0.1 of the height, and its size below is
		// 1.2 of the height rather than 0.9.
		posFog2 = new CGPoint(FrameSize.width * 0.2 + 
				Const.abs(Const.IntRandom()) % ((int)(FrameSize.width * 0.8)), FrameSize.height * 0.1);
		
		sizeFog2 = new CGSize(FrameSize.width * 1.0, FrameSize.height * 1.2);
		
		angleFog2 = 0;
		
		// Built fresh on every Load; UnLoad later clears it and sets it to null.
		m_StarArray = new ArrayList<StarControl>();
		
		// 星球
		for (int i = 0; i < 100; i++)
		{
			// Each star's X is a remainder by (int)width and its Y a remainder by (int)height. For
			// a 480 by 800 frame and non-negative random values, that gives X 0..479 and Y 0..799.
			StarControl sControl = new StarControl();
			// 先让其在全屏幕都随机
			sControl.PosX = Const.abs(Const.IntRandom()) % ((int)FrameSize.width);
			sControl.PosY = Const.abs(Const.IntRandom()) % ((int)FrameSize.height);
			sControl.angle = 0;
			// 大小为0~5之间的值，为0时取3
			sControl.size  = Const.abs(Const.IntRandom()) % 6;
			
			// Size is a remainder by 6, so 0..5. Mapping 0 to 3 means no star gets size 0, sizes
			// end up in 1..5, and size 3 comes from two raw values.
			if (sControl.size == 0)
			{
				sControl.size = 3;
			}
			
			m_StarArray.add(sControl);
		}
		
		// 基地战关的各种障碍物
		tPan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-pan1.png")); 
		tPlane1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-plane1.png")); 
		// 地面炮台
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-gun.png")); 
		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-bullet.png")); 
		tWay = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/BaseWar/BaseWar-way.png")); 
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
		tBaseBan5_right.delete(gl);
		tBaseBan6.delete(gl);
		tBaseBanLight.delete(gl);
		tBaseBanJiange.delete(gl);
		
		// Load never assigns this list, so it may still be null here; once cleared it is set to
		// null too.
		if (m_BaseBanArray != null)
		{
			m_BaseBanArray.clear();
			m_BaseBanArray = null;
		}
		
		// 宇宙背景的相关数据
		tFog1.delete(gl);
		tFog2.delete(gl);
		
		tStar_blue.delete(gl);
		tStar_white.delete(gl);
		
		// The list is nulled just after this, so a second UnLoad without a Load in between throws
		// NullPointerException here.
		if (m_StarArray.size() > 0)
		{
			m_StarArray.clear();
		}
		m_StarArray = null;
		
		tPan1.delete(gl);
		tPlane1.delete(gl);
		
		tGun.delete(gl);
		tBullet.delete(gl);
		
		tWay.delete(gl);
	}
	
	//----------------------------------------------------------------------------------
	// 用于动画
	public Texture2D tBeginBan;
	
	/**
	 * Each texture field stays null until Load; a Load without a following UnLoad leaves its
	 * textures undeleted.
	 */
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;
	public Texture2D tBaseBan5_right;
	public Texture2D tBaseBan6;
	public Texture2D tBaseBanLight;
	public Texture2D tBaseBanJiange;
	
	// 宇宙
	// 星球
	public Texture2D tStar_blue;
	public Texture2D tStar_white;
	
	// 雾
	public Texture2D tFog1;
	public Texture2D tFog2;
	
	// 上层专用
	public Texture2D tPan1;
	public Texture2D tPlane1;
	public Texture2D tWay;
	
	// 地面炮台
	public Texture2D tGun;
	public Texture2D tBullet;
	
}
