/*
 * Holds the textures and control lists for the moon-face stage. Load reads seven base-ban images
 * and the background, missile, missile boat, plane and bug-part images, plus a numbered series of
 * missile trail frames. UnLoad deletes all of these through the GL context. The trail frames sit
 * in a list and are released together through the list overload of Texture2D.delete. UnLoad
 * expects Load to have run, since the single textures are deleted without null checks.
 */
package com.melvavik.starfire.SceneControl;

import com.melvavik.starfire.Control.BaseBanControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.MisControl;
import com.melvavik.starfire.Control.PlaneControl;
import com.melvavik.starfire.Control.TiltControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.SelfDefine.CGSize;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

//MoonFace 月面
public class SceneMoonFace {
	//////////////////////////////////////
	// Data
	public ArrayList<BaseBanControl> m_BaseBanArray;
	public int LastBaseBanIndex;
	/**
	 * Loop index for the base-ban sequence; neither Load nor UnLoad reads or sets it.
	 */
	public int BaseBanLoopIndex;

	public ArrayList<TiltControl> m_BkArray;
	public int LastBkIndex;
	public Texture2D tBk;

	public Texture2D tBeginBan;	
	public Texture2D tBaseBan1;
	public Texture2D tBaseBan2;
	public Texture2D tBaseBan3;
	public Texture2D tBaseBan4;
	public Texture2D tBaseBan5;
	public Texture2D tBaseBan6;
	public Texture2D tBaseBan7;
	
	// 飞机
	public ArrayList<PlaneControl> m_PlaneArray;
	public int LastPlaneIndex;
	public Texture2D tPlane;
	public Texture2D tPlaneChibang;

	public ArrayList<MisControl> m_MisArray;
	public Texture2D tMis;
	/**
	 * Missile trail frames in load order: index 0 holds weiyan1 and index 8 holds weiyan9.
	 */
	public ArrayList<Texture2D> m_tMisWeiyanArray;

	public ArrayList<GunControl> m_MisBoatArray;
	public Texture2D tMisBoat;

	/**
	 * The bug list reuses MisControl, the missile's control type; each bug is drawn from separate
	 * head, body and tail textures.
	 */
	public ArrayList<MisControl> m_BugArray;
	public Texture2D tBugHead;
	public Texture2D tBugBody;
	public Texture2D tBugTail;

	//////////////////////////////////////
	// Func
	public void Load(CGSize FrameSize) {

		tBeginBan=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BeginBan.png"));
		
		tBaseBan1=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan1.png"));
		tBaseBan2=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan2.png"));
		tBaseBan3=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan3.png"));
		tBaseBan4=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan4.png"));
		tBaseBan5=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan5.png"));
		tBaseBan6=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan6.png"));
		tBaseBan7=new Texture2D(GameSystem.getInstance()
				.getBitmapFromAssets("Pic/bk/MoonFace/MoonFace-BaseBan7.png"));			
		
		tBk = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-bk.png"));
		
		tMis = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-mis.png"));

		tMisBoat = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-misBoat.png"));

		m_tMisWeiyanArray = new ArrayList<Texture2D>();
		// The loop runs i from 1 to 9 inclusive, so exactly nine frames are added, and the file
		// numbering starts at 1 rather than 0.
		for (int i = 1; i <= 9; i++) {
			String ss = "Pic/bk/MoonFace/MoonFace-mis-weiyan" + i + ".png";
			Texture2D tex = new Texture2D(GameSystem.getInstance()
					.getBitmapFromAssets(ss));
			m_tMisWeiyanArray.add(tex);
		}

		tPlane = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-plane.png"));
		tPlaneChibang = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-plane-chibang.png"));

		tBugHead = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-bugHead.png"));
		tBugBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-bugBody.png"));
		tBugTail = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(
				"Pic/bk/MoonFace/MoonFace-bugTail.png"));
	}

	/**
	 * Frees each texture from Load with the given GL10. The trail list is deleted, cleared and set
	 * to null, and the background list is cleared and set to null. The base-ban list is only
	 * cleared, so its reference stays non-null.
	 */
	public void UnLoad(GL10 gl) {

		tBeginBan.delete(gl);

		tBaseBan1.delete(gl);
		tBaseBan2.delete(gl);
		tBaseBan3.delete(gl);
		tBaseBan4.delete(gl);
		tBaseBan5.delete(gl);
		tBaseBan6.delete(gl);
		tBaseBan7.delete(gl);
		
		if (m_BaseBanArray != null) {
			m_BaseBanArray.clear();
		}

		tBk.delete(gl);
		if (m_BkArray != null) {
			m_BkArray.clear();
			m_BkArray = null;
		}

		tMis.delete(gl);
		tMisBoat.delete(gl);
		// The null check keeps a second UnLoad from failing on the trail list, which the first
		// call sets to null.
		if (m_tMisWeiyanArray != null) {
			Texture2D.delete(gl, m_tMisWeiyanArray);
			m_tMisWeiyanArray.clear();
			m_tMisWeiyanArray = null;
		}

		tPlane.delete(gl);//飞机身
		tPlaneChibang.delete(gl);//飞机翅膀
		
		tBugHead.delete(gl);
		tBugBody.delete(gl);
		tBugTail.delete(gl);
	}

}
