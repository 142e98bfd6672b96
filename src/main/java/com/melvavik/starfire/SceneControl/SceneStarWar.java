/*
 * Loads the StarWar scene's background textures from assets and sets the starting layout of its
 * three balls, two fog layers and a field of 60 random stars, all scaled to the frame size passed
 * in. Load creates every Texture2D and the star list. UnLoad deletes the same textures through the
 * GL handle and drops the star and BaseBan lists. The control lists other than m_StarArray are not
 * created by Load, so they stay null unless assigned from outside. Load must run before UnLoad,
 * because UnLoad dereferences every texture field and m_StarArray without a null check.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Const;
import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.LightballControl;
import com.melvavik.starfire.Control.StarControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.Control.YunshiControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGPoint;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneStarWar {
	
	public Texture2D tBeginBan;
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan4_right;
	public Texture2D tBaseBanPan1;
	public Texture2D tBaseBanPan2;
	public Texture2D tBaseBanLight;
	public Texture2D tBaseBanJiange;
	public Texture2D tBaseBanLine;
	public Texture2D tBaseBanLine_right;
	/**
	 * Load never creates this list, which is why UnLoad checks it for null before clearing it.
	 */
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public int LastBaseBanIndex;
	
	public Texture2D tBall1;
	public Texture2D tBall2;
	public Texture2D tBall3;
	public Texture2D tFog1;
	public Texture2D tFog2;
	public Texture2D tStar_cyan;
	public Texture2D tStar_white;
	/**
	 * Filled with exactly 60 stars by Load and set to null by UnLoad, so Load has to run again
	 * before the list is read after an unload.
	 */
	public ArrayList<StarControl> m_StarArray;
	
	/**
	 * Set in Load as fractions of the frame size, for example posBall1 = (0.8w, 0.6h).
	 */
	public CGPoint posBall1;
	public CGPoint posBall2;
	public CGPoint posBall3;
	public CGPoint posFog1;
	public CGPoint posFog2;
	public CGSize sizeFog1;
	public CGSize sizeFog2;
	/**
	 * Fractions of the frame width, for example a width of 800 gives 640, 440 and 240 for balls 1
	 * to 3.
	 */
	public double sizeBall1;
	public double sizeBall2;
	public double sizeBall3;
	public double angleBall1;
	public double angleBall2;
	public double angleBall3;
	public double angleFog1;
	public double angleFog2;
	
	public Texture2D tGangjia1;
	public Texture2D tGangjia1_right;
	public Texture2D tGangjia2;
	public Texture2D tGangjia2_right;
	public Texture2D tGuntower;
	public Texture2D tGuntower_over;
	public Texture2D tGangban1;
	
	public Texture2D tLightBall1;
	public Texture2D tLightBall2;
	public Texture2D tLight1;
	public Texture2D tLight2;
	public Texture2D tLight3;
	public Texture2D tYunshi1;
	public Texture2D tYunshi2;
	public Texture2D tYunshi3;
	public Texture2D tYunshi4;
	public Texture2D tYunshi5;

	/**
	 * Neither Load nor UnLoad touches these lists or their index fields.
	 */
	public ArrayList<TiltControl> m_GangjiaArray;
	public int LastGangjiaIndex;
	public ArrayList<TiltControl> m_GangbanArray;
	public int LastGangbanIndex;
	public boolean bGangbanOut;
	public double GangbanLen;
	public ArrayList<LightballControl> m_LightballArray;
	public int LastLightballIndex;
	public ArrayList<YunshiControl> m_YunshiArray;
	
	/**
	 * Every texture is read through the GameSystem singleton. The random placements below take a
	 * remainder by (int)(0.8*width), (int)width and (int)(height/2), so FrameSize must give each
	 * of these at least 1 (width of at least 1.25 and height of at least 2), or the integer modulo
	 * throws ArithmeticException.
	 */
	public void Load(CGSize FrameSize)
	{
		tBeginBan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BeginBan.png"));
		tBaseBan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBan1.png"));
		tBaseBan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBan2.png"));
		tBaseBan3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBan3.png"));
		tBaseBan4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBan4.png"));
		tBaseBan4_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBan4-right.png"));
		tBaseBanPan1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanPan1.png"));
		tBaseBanPan2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanPan2.png"));
		tBaseBanLight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanLight.png"));
		tBaseBanJiange = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanJiange.png"));
		tBaseBanLine = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanLine.png"));
		tBaseBanLine_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-BaseBanLine-right.png"));
		
		tBall1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-ball1.png"));
		tBall2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-ball2.png"));
		tBall3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-ball3.png"));
		tFog1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-fog1.png"));
		tFog2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-fog2.png"));
		tStar_cyan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/star-cyan.png"));
		tStar_white = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/star-white.png"));
		
        //能量球，三个球的初始位置、大小和角度
        posBall1 = new CGPoint(FrameSize.width*0.8, FrameSize.height*0.6);
        sizeBall1 = FrameSize.width*0.8;
        angleBall1 = 0;
        posBall2 = new CGPoint(FrameSize.width*0.2, FrameSize.height*0.1);
        sizeBall2 = FrameSize.width*0.55;
        angleBall2 = 0;
        // A y of minus half the height puts ball 3's starting point outside the 0 to height range
        // of the frame.
        posBall3 = new CGPoint(FrameSize.width*0.4, -FrameSize.height*0.5);
        sizeBall3 = FrameSize.width*0.3;
        angleBall3 = 0;
        
        //低空雾气，随机位置
        posFog1 = new CGPoint(FrameSize.width*0.2 + Const.abs(Const.IntRandom()) % (int)(FrameSize.width*0.8), Const.abs(Const.IntRandom()) % (int)(FrameSize.height / 2));
        // The fog1 position just above takes x from 0.2w plus a remainder below 0.8w, and y from a
        // remainder below h/2. With 800x480 this gives x in 160..799 and y in 0..239. Fog1 is then
        // sized to the full width and 0.9 of the height.
        sizeFog1 = new CGSize(FrameSize.width*1, FrameSize.height*0.9);
        angleFog1 = 0;
        
        // Fog2 uses the same x range but adds h/2 to y, so with a height of 480 its y falls in
        // 240..479 and it never overlaps fog1's y range.
        posFog2 = new CGPoint(FrameSize.width*0.2 + Const.abs(Const.IntRandom()) % (int)(FrameSize.width*0.8), FrameSize.height / 2 + Const.abs(Const.IntRandom()) % (int)(FrameSize.height / 2));
        sizeFog2 = new CGSize(FrameSize.width*1, FrameSize.height*1.2);
        angleFog2 = 0;
        
        //星空背景，随机位置和大小的星星
        m_StarArray = new ArrayList<StarControl>();
        // Each star gets an integer position with x in [0, width) and y in [0, height), and a
        // starting angle of 0.
        for (int i = 0; i < 60; i++){
            StarControl star = new StarControl();
            star.PosX = Const.abs(Const.IntRandom()) % (int)FrameSize.width;
            star.PosY = Const.abs(Const.IntRandom()) % (int)(FrameSize.height);
            star.angle = 0;
            star.size = Const.abs(Const.IntRandom()) % 6;
            // The remainder by 6 gives 0 to 5, and 0 is replaced by 3, so sizes run from 1 to 5.
            // Size 3 is reached from both 0 and 3, which makes it twice as likely as each other
            // size.
            if (star.size == 0){
                star.size = 3;
            }
            m_StarArray.add(star);
        }
        
        
        tGangjia1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gangjia1.png"));
        tGangjia1_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gangjia1-right.png"));
        tGangjia2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gangjia2.png"));
        tGangjia2_right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gangjia2-right.png"));
        tGuntower = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gunTower1.png"));
        tGuntower_over = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gunTower1-over.png"));
        tGangban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-gangban1.png"));
        
        tLightBall1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-lightball1.png"));
        tLightBall2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-lightball2.png"));
        tLight1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-light1.png"));
        tLight2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-light2.png"));
        tLight3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-light3.png"));
        tYunshi1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-yunshi1.png"));
        tYunshi2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-yunshi2.png"));
        tYunshi3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-yunshi3.png"));
        tYunshi4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-yunshi4.png"));
        tYunshi5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/StarWar/StarWar-yunshi5.png"));
	}
	
	/**
	 * Needs the same GL context the textures live in and a prior Load. A second call without a new
	 * Load fails at m_StarArray.size(), because the first call set that list to null.
	 */
	public void UnLoad(GL10 gl){
		
		tBeginBan.delete(gl); 
		
		tBaseBan1.delete(gl); 
		tBaseBan2.delete(gl); 
		tBaseBan3.delete(gl); 
		tBaseBan4.delete(gl); 
		tBaseBan4_right.delete(gl); 
		tBaseBanPan1.delete(gl); 
		tBaseBanPan2.delete(gl); 
		tBaseBanLight.delete(gl); 
		tBaseBanJiange.delete(gl); 
		tBaseBanLine.delete(gl); 
		tBaseBanLine_right.delete(gl); 
		// The guard is needed because Load leaves this list unset, so it is only cleared when
		// something else has assigned it.
		if(m_BaseBanArray != null)
		{
			m_BaseBanArray.clear();
			m_BaseBanArray = null;
		}

		tBall1.delete(gl); 
		tBall2.delete(gl); 
		tBall3.delete(gl); 
		tFog1.delete(gl); 
		tFog2.delete(gl); 
		tStar_cyan.delete(gl); 
		tStar_white.delete(gl); 
		// The list is cleared only when it is non-empty, but it is nulled in every case, so later
		// code sees null rather than an empty list.
		if(m_StarArray.size() > 0)
		{
			m_StarArray.clear();
		}
		m_StarArray = null;
		
		// The remaining textures are released one by one in the same way. The Gangjia, Gangban,
		// Lightball and Yunshi lists are left as they are.
		tGangjia1.delete(gl); 
		tGangjia1_right.delete(gl); 
		tGangjia2.delete(gl); 
		tGangjia2_right.delete(gl); 
		tGuntower.delete(gl); 
		tGuntower_over.delete(gl); 
		tGangban1.delete(gl); 
		
		tLightBall1.delete(gl); 
		tLightBall2.delete(gl); 
		tLight1.delete(gl); 
		tLight2.delete(gl); 
		tLight3.delete(gl); 
		tYunshi1.delete(gl); 
		tYunshi2.delete(gl); 
		tYunshi3.delete(gl); 
		tYunshi4.delete(gl); 
		tYunshi5.delete(gl); 
		
	}

}
