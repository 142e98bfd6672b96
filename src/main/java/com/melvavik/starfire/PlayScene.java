/*
 * start() builds the chosen mission's scene, one medium-plane type, one big-plane type, a boss and
 * a fixed seven-entry wave table. visit(gl) then drains the queued GL jobs, copies the pause flag
 * into m_bUpdate, and calls the Run methods in a fixed back-to-front order; each one advances its
 * objects only when m_bUpdate is set and always draws them. Waves run one at a time, then
 * StartBoss starts the boss, and BossOver ends the mission through bCurrMissionOver. Enemies lose
 * life through HitDamage, which spends the player's shots that touch them, and they hurt the
 * player through HitMain and DamageMain. A bomb becomes m_BombHit for one frame: extra damage on
 * every hit test and emptied enemy shot lists.
 */
package com.melvavik.starfire;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melvavik.starfire.BigPlaneControl.*;
import com.melvavik.starfire.Boss.*;
import com.melvavik.starfire.Control.*;
import com.melvavik.starfire.MedPlaneControl.*;
import com.melvavik.starfire.SceneControl.*;
import com.melvavik.starfire.SelfDefine.CGPoint;
import com.melvavik.starfire.SelfDefine.CGRect;
import com.melvavik.starfire.SelfDefine.CGSize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Consumer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The play scene: one mission at a time. The UI thread sets it up and hands it touches;
 * GameSystem runs visit(gl) once a frame on the GL thread: update unless paused, then draw.
 * Sizes follow the screen width, coordinates are pixels with y down.
 */
public class PlayScene {
	/**
	 * These defaults hold until setWindowSize replaces them. Every size, position and speed below
	 * is a fraction of these two values; for example, m_Speed is m_Height * 0.002, which is 1.6
	 * pixels a frame at a height of 800.
	 */
	double m_Width = 480, m_Height = 800;
	Context m_Context;
	Activity m_Activity;
	/**
	 * start() and RunScene use this to choose the scene and boss, and start() uses (MissionIndex -
	 * 1) % 4 and % 6 to choose the medium and big plane types. It also offsets texture choices,
	 * such as each small plane's picIndex and the index into m_EnemyBulletTex.
	 */
	int MissionIndex = Const.MISSION_STARWAR;
	int MainPlaneIndex = Const.MAINTYPE_CYAN;
	short HardLevel = Const.HARD_NORMAL;
	short ControlType = Const.CONTROL_TOUCH;
	/**
	 * AddScore raises HighScore whenever CurrScore passes it, so getHighScore returns the larger
	 * of the stored value and this run's score. ReStartMain sets CurrScore to 0, but start() alone
	 * keeps it, so the score carries over from one mission to the next.
	 */
	int HighScore;
	int CurrScore;
	boolean bMusic;
	/**
	 * These are volatile because the UI thread writes them (touches, setPause) or reads them (the
	 * getters) while the GL thread runs visit. visit reads bPause only once a frame, into
	 * m_bUpdate.
	 */
	volatile boolean bPause;
	volatile boolean bCurrMissionOver;
	volatile boolean bAllMainPlaneOver;

	/**
	 * The shared picture set. The first start() builds it, and later missions keep it. visit draws
	 * nothing while it is null, which is how UnLoadImage stops all drawing before the textures are
	 * freed.
	 */
	PicControl m_Pic;
	/**
	 * The player's plane. The first start() creates it and later missions reuse it. Most Run
	 * methods dereference it with no null check, so visit returns early while it is null.
	 */
	MainControl m_Main;
	/**
	 * Result counters. Kill and PickItem add to them, start() replaces the object with a fresh
	 * one, and GetScoreInfo copies the plane count and score into it before handing it out.
	 */
	ScoreInfo m_ScoreInfo = new ScoreInfo();
	/**
	 * StartBKSound creates this player on first use and keeps it through pauses. Only StopMusic
	 * releases it.
	 */
	MediaPlayer m_mpBK;

	// GL work asked for off the GL thread (unloading), run before the next frame
	final ArrayList<Consumer<GL10>> m_GLJobArray = new ArrayList<Consumer<GL10>>();

	// the mission's scene, boss and planes; only the current mission's are set
	SceneStarWar m_SceneStarWar;
	SceneMoonFace m_SceneMoonFace;
	SceneMagicWater m_SceneMagicWater;
	SceneBaseWar m_SceneBaseWar;
	SceneBlueNet m_SceneBlueNet;
	SceneRedRoad m_SceneRedRoad;
	SceneGreenArea m_SceneGreenArea;
	SceneOutSpace m_SceneOutSpace;
	Boss1Control m_Boss1;
	Boss2Control m_Boss2;
	Boss3Control m_Boss3;
	Boss4Control m_Boss4;
	Boss5Control m_Boss5;
	Boss6Control m_Boss6;
	Boss7Control m_Boss7;
	Boss8Control m_Boss8;
	MedPlaneControl1 m_Med1;
	MedPlaneControl2 m_Med2;
	MedPlaneControl3 m_Med3;
	MedPlaneControl4 m_Med4;
	BigPlaneControl1 m_Big1;
	BigPlaneControl2 m_Big2;
	BigPlaneControl3 m_Big3;
	BigPlaneControl4 m_Big4;
	BigPlaneControl5 m_Big5;
	BigPlaneControl6 m_Big6;

	/**
	 * The player's shots. AddMyBullet adds them and RunMyBullets moves them; one leaves the list
	 * when it goes off screen or when HitDamage spends it on a target.
	 */
	ArrayList<BulletControl> m_MyBulletArray = new ArrayList<BulletControl>();
	/**
	 * The player's missiles, two every forty frames once a missile item has been picked up.
	 * HitDamage spends them like shots, each adding 4 damage and its own explosion.
	 */
	ArrayList<MisControl> m_MyMisArray = new ArrayList<MisControl>();
	/**
	 * The shared list of enemy shots. The scene, the small planes, the medium planes and some big
	 * planes and bosses fire into it. Other big planes and bosses keep their own list and pass it
	 * to RunEnemyBullets themselves.
	 */
	ArrayList<BulletControl> m_EnemyBulletArray = new ArrayList<BulletControl>();
	/**
	 * Small planes of the current wave. RunWaves waits until this list is empty before it counts
	 * down to the next wave.
	 */
	ArrayList<PlaneControl> m_PlaneArray = new ArrayList<PlaneControl>();
	/**
	 * Falling items. DropItem adds them, and RunJiafen moves them, draws them and hands a touched
	 * one to PickItem.
	 */
	ArrayList<JiafenControl> m_JiafenArray = new ArrayList<JiafenControl>();
	/**
	 * Kill adds one entry to each explosion list. m_ExploArray holds the blast, and m_ExploBKArray
	 * holds the fire or ring drawn under it. RunExplo removes each entry after its last animation
	 * frame.
	 */
	ArrayList<ExploControl> m_ExploArray = new ArrayList<ExploControl>();
	ArrayList<ExploBKControl> m_ExploBKArray = new ArrayList<ExploBKControl>();
	/**
	 * The wave table filled by start(). Each entry names a plane type, a count, a flight pattern
	 * and whether the planes fire.
	 */
	ArrayList<ScenePlaneControl> m_WaveArray = new ArrayList<ScenePlaneControl>();
	// bullet textures by BulletControl.subType
	ArrayList<Texture2D> m_TexArray = new ArrayList<Texture2D>();
	/**
	 * Small-plane textures in a fixed order (23 of them). PlaneControl.picIndex indexes this list,
	 * always taken modulo its size.
	 */
	ArrayList<Texture2D> m_SmallTexArray = new ArrayList<Texture2D>();
	/**
	 * The 18 enemy bullet textures. Planes choose one by an index computed from MissionIndex
	 * modulo 18.
	 */
	Texture2D[] m_EnemyBulletTex;

	/**
	 * Starts at -1, and RunWaves increments it before using it, so the first wave is entry 0. Once
	 * it passes the last entry, RunWaves starts the boss.
	 */
	int m_WaveIndex;
	/**
	 * Counts calm frames: once the screen has no wave planes, RunWaves waits 40 frames before the
	 * next wave.
	 */
	int m_WaveDelay;
	/**
	 * RunWaves sets m_bMedOn or m_bBigOn for a wave that names such a plane, and waits until
	 * PlaneGone clears it. StartBoss sets m_bBossOn and BossOver clears it. EnemyPos reads all
	 * three to find a target.
	 */
	boolean m_bMedOn;
	boolean m_bBigOn;
	boolean m_bBossOn;
	/**
	 * RunHud reads these for the boss life bar. The Run method of the current boss copies its life
	 * into m_BossLife every updated frame.
	 */
	int m_BossLife, m_BossMaxLife;
	// Boss1Control keeps no count of its last explosions
	int m_OverCount;
	/**
	 * Counts updated frames since start(). Spawn and the periodic damage ticks (every 5 or 10
	 * frames) take it modulo a period, so none of them advance while paused.
	 */
	int m_FrameCount;
	double m_Speed;
	/**
	 * Copied from !bPause once at the top of visit. Every Run method tests this copy rather than
	 * bPause, so a pause that arrives from the UI thread mid-frame cannot leave a frame half
	 * updated.
	 */
	boolean m_bUpdate;
	/**
	 * Set by a tap on the bomb icon (UI thread) and consumed by visit (GL thread), which decides
	 * whether a bomb can actually go off.
	 */
	volatile boolean m_bBombRequest;
	/**
	 * Frames left in the bomb animation: 60 when a bomb goes off, counted down by RunBomb.
	 */
	int m_BombCount;
	/**
	 * Bomb damage for the current frame only. HitDamage adds it to every target, and
	 * RunEnemyBullets and RunEnemyMis empty their lists while it is above 0. visit clears it at
	 * the end of every frame.
	 */
	int m_BombHit;
	/**
	 * Position in DropItem's cycle of power items. start() does not reset it, so the cycle carries
	 * on from one mission to the next.
	 */
	int m_DropIndex;
	/**
	 * Touch areas, empty until setWindowSize sizes them. setTouchBegin tests them, and RunHud
	 * draws the icons at their centres.
	 */
	CGRect m_rcPause = new CGRect();
	CGRect m_rcBomb = new CGRect();

	//-----------------------------------------------
	// set up, from ViewPlay
	//-----------------------------------------------
	public void setWindowSize(int width, int height)
	{
		// The pause button is a square of side width * 0.16 in the top-right corner, and the bomb
		// icon a square of the same size in the bottom-left corner. At 480 x 800 the side is 76.8,
		// the pause square starts at x 403.2 and the bomb square at y 723.2. start() reads these
		// sizes for the scene, the planes and m_Speed.
		m_Width = width;
		m_Height = height;
		m_rcPause = new CGRect(width * 0.84, 0, width * 0.16, width * 0.16);
		m_rcBomb = new CGRect(0, height - width * 0.16, width * 0.16, width * 0.16);
	}
	public void SetContext(Context context)
	{
		m_Context = context;
	}
	public void SetActivity(Activity activity)
	{
		m_Activity = activity;
	}
	public void setMissionIndex(int index)
	{
		MissionIndex = index;
	}
	public void setMainPlaneIndex(int index)
	{
		MainPlaneIndex = index;
	}
	public void setHardLevel(short level)
	{
		HardLevel = level;
	}
	public void setHighScore(int score)
	{
		HighScore = score;
	}
	public int getHighScore()
	{
		return HighScore;
	}
	public void setbMusic(boolean b)
	{
		bMusic = b;
	}
	public void setControlType(short type)
	{
		ControlType = type;
	}
	public void setPause(boolean b)
	{
		bPause = b;
	}
	public boolean getPause()
	{
		return bPause;
	}
	public boolean GetbCurrMissionOver()
	{
		return bCurrMissionOver;
	}
	public boolean GetbAllMainPlaneOver()
	{
		return bAllMainPlaneOver;
	}
	public int getCurrScore()
	{
		return CurrScore;
	}
	public ScoreInfo GetScoreInfo()
	{
		// Needs m_Main, so it only works after the first start().
		m_ScoreInfo.CurrMainPlaneNum = m_Main.MainNum;
		m_ScoreInfo.TotalScore = CurrScore;
		return m_ScoreInfo;
	}

	//-----------------------------------------------
	// touches: the pause button, the bomb icon, else the finger moves the plane
	//-----------------------------------------------
	public void setTouchBegin(float x, float y)
	{
		CGPoint pt = new CGPoint(x, y);
		// Touches are ignored while paused, so this tap cannot also unpause. The pause button is
		// tested before the bomb icon. Any other point only becomes the reference that
		// setTouchMove measures the finger's movement from.
		if (bPause || m_Main == null)
			return;
		if (Const.CGRectContainsPoint(m_rcPause, pt))
		{
			bPause = true;
			return;
		}
		if (Const.CGRectContainsPoint(m_rcBomb, pt))
		{
			m_bBombRequest = true;
			return;
		}
		m_Main.posPre.Make(x, y);
	}
	public void setTouchMove(float x, float y)
	{
		MainControl m = m_Main;
		// Moves are ignored while paused, while the plane is still flying in (bStart) and once
		// every plane is lost, so the fly-in path cannot be pushed about.
		if (bPause || m == null || m.bStart || bAllMainPlaneOver)
			return;
		m.posCurrFinger.Make(x, y);
		// The plane moves by the finger's movement since the last event, not to the finger, and
		// its centre is clamped inside the screen. With m_Width 480, PosX 470 and a move of +30
		// gives 500, which is clamped to 480. The sign of the horizontal move sets the tilt that
		// RunMain draws.
		double dx = m.posCurrFinger.x - m.posPre.x;
		m.PosX = Math.max(0, Math.min(m_Width, m.PosX + dx));
		m.PosY = Math.max(0, Math.min(m_Height, m.PosY + m.posCurrFinger.y - m.posPre.y));
		m.State = dx < 0 ? Const.MAINSTATE_LEFT : dx > 0 ? Const.MAINSTATE_RIGHT : Const.MAINSTATE_COMMON;
		m.posPre.Make(x, y);
	}
	public void setTouchEnd()
	{
		// Lifting the finger drops the left or right tilt.
		if (m_Main != null)
			m_Main.State = Const.MAINSTATE_COMMON;
	}

	//-----------------------------------------------
	// music
	//-----------------------------------------------
	public void StartBKSound()
	{
		// Does nothing if music is off or no context is set yet.
		if (!bMusic || m_Context == null)
			return;
		try
		{
			// The player is built and prepared only on the first call. Later calls just resume it
			// after StopBKSound paused it.
			if (m_mpBK == null)
			{
				m_mpBK = new MediaPlayer();
				AssetFileDescriptor afd = m_Context.getAssets().openFd("Music/bkmusic.wav");
				m_mpBK.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// MediaPlayer allows the caller to close the descriptor as soon as setDataSource
				// returns.
				afd.close();
				m_mpBK.setLooping(true);
				m_mpBK.prepare();
			}
			m_mpBK.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On any failure the reference is dropped, so the next call builds the player again
			// from scratch.
			m_mpBK = null;
		}
	}
	public void StopBKSound()
	{
		// Pausing keeps the prepared player and its position, so StartBKSound can resume it
		// without loading again.
		if (m_mpBK != null && m_mpBK.isPlaying())
			m_mpBK.pause();
	}
	public void StopMusic()
	{
		if (m_mpBK != null)
		{
			// After release the player cannot be used again, hence the null: the next StartBKSound
			// builds a new one.
			m_mpBK.release();
			m_mpBK = null;
		}
	}

	//-----------------------------------------------
	// free every texture that was loaded, on the GL thread
	//-----------------------------------------------
	public void UnLoadImage()
	{
		// The mission's objects are queued first and the picture set after them. visit runs jobs
		// in queue order, so the mission's textures are freed before the shared ones. m_Pic is
		// cleared at once, so visit draws nothing more until start() loads a new set.
		UnLoadMission();
		if (m_Pic != null)
		{
			final PicControl pic = m_Pic;
			m_Pic = null;
			AddGLJob(new Consumer<GL10>() {
				@Override
				public void accept(GL10 gl) {
					pic.UnLoadPic(gl);
				}
			});
		}
	}

	void AddGLJob(Consumer<GL10> job)
	{
		// Callers run on the UI thread, while visit drains the list on the GL thread under this
		// same lock.
		synchronized (m_GLJobArray)
		{
			m_GLJobArray.add(job);
		}
	}

	// hand the current mission's Load-ed objects to the GL thread for UnLoad
	void UnLoadMission()
	{
		// The anonymous job can capture only final locals, and the fields are nulled below long
		// before the GL thread runs the job, so each object is copied here first.
		final SceneStarWar sceneStarWar = m_SceneStarWar;
		final SceneMoonFace sceneMoonFace = m_SceneMoonFace;
		final SceneMagicWater sceneMagicWater = m_SceneMagicWater;
		final SceneBaseWar sceneBaseWar = m_SceneBaseWar;
		final SceneBlueNet sceneBlueNet = m_SceneBlueNet;
		final SceneRedRoad sceneRedRoad = m_SceneRedRoad;
		final SceneGreenArea sceneGreenArea = m_SceneGreenArea;
		final SceneOutSpace sceneOutSpace = m_SceneOutSpace;
		final Boss1Control boss1 = m_Boss1;
		final Boss2Control boss2 = m_Boss2;
		final Boss3Control boss3 = m_Boss3;
		final Boss4Control boss4 = m_Boss4;
		final Boss5Control boss5 = m_Boss5;
		final Boss6Control boss6 = m_Boss6;
		final Boss7Control boss7 = m_Boss7;
		final Boss8Control boss8 = m_Boss8;
		final MedPlaneControl1 med1 = m_Med1;
		final MedPlaneControl2 med2 = m_Med2;
		final MedPlaneControl3 med3 = m_Med3;
		final MedPlaneControl4 med4 = m_Med4;
		final BigPlaneControl1 big1 = m_Big1;
		final BigPlaneControl2 big2 = m_Big2;
		final BigPlaneControl3 big3 = m_Big3;
		final BigPlaneControl4 big4 = m_Big4;
		final BigPlaneControl5 big5 = m_Big5;
		final BigPlaneControl6 big6 = m_Big6;
		AddGLJob(new Consumer<GL10>() {
			@Override
			public void accept(GL10 gl) {
				// Only the current mission's objects are set, so most of these tests fail. A field
				// that is null because nothing was loaded is simply skipped.
				if (sceneStarWar != null)
					sceneStarWar.UnLoad(gl);
				if (sceneMoonFace != null)
					sceneMoonFace.UnLoad(gl);
				if (sceneMagicWater != null)
					sceneMagicWater.UnLoad(gl);
				if (sceneBaseWar != null)
					sceneBaseWar.UnLoad(gl);
				if (sceneBlueNet != null)
					sceneBlueNet.UnLoad(gl);
				if (sceneRedRoad != null)
					sceneRedRoad.UnLoad(gl);
				if (sceneGreenArea != null)
					sceneGreenArea.UnLoad(gl);
				if (sceneOutSpace != null)
					sceneOutSpace.UnLoad(gl);
				if (boss1 != null)
					boss1.UnLoad(gl);
				if (boss2 != null)
					boss2.UnLoad(gl);
				if (boss3 != null)
					boss3.UnLoad(gl);
				if (boss4 != null)
					boss4.UnLoad(gl);
				if (boss5 != null)
					boss5.UnLoad(gl);
				if (boss6 != null)
					boss6.UnLoad(gl);
				if (boss7 != null)
					boss7.UnLoad(gl);
				if (boss8 != null)
					boss8.UnLoad(gl);
				if (med1 != null)
					med1.UnLoad(gl);
				if (med2 != null)
					med2.UnLoad(gl);
				if (med3 != null)
					med3.UnLoad(gl);
				if (med4 != null)
					med4.UnLoad(gl);
				if (big1 != null)
					big1.UnLoad(gl);
				if (big2 != null)
					big2.UnLoad(gl);
				if (big3 != null)
					big3.UnLoad(gl);
				if (big4 != null)
					big4.UnLoad(gl);
				if (big5 != null)
					big5.UnLoad(gl);
				if (big6 != null)
					big6.UnLoad(gl);
			}
		});
		// The fields are cleared right away, so a start() that follows builds fresh objects while
		// the old ones wait in the queue for the GL thread.
		m_SceneStarWar = null;
		m_SceneMoonFace = null;
		m_SceneMagicWater = null;
		m_SceneBaseWar = null;
		m_SceneBlueNet = null;
		m_SceneRedRoad = null;
		m_SceneGreenArea = null;
		m_SceneOutSpace = null;
		m_Boss1 = null;
		m_Boss2 = null;
		m_Boss3 = null;
		m_Boss4 = null;
		m_Boss5 = null;
		m_Boss6 = null;
		m_Boss7 = null;
		m_Boss8 = null;
		m_Med1 = null;
		m_Med2 = null;
		m_Med3 = null;
		m_Med4 = null;
		m_Big1 = null;
		m_Big2 = null;
		m_Big3 = null;
		m_Big4 = null;
		m_Big5 = null;
		m_Big6 = null;
	}

	//-----------------------------------------------
	// start the mission MissionIndex
	//-----------------------------------------------
	public synchronized void start()
	{
		// The shared picture set is loaded only once, by the first start(). UnLoadImage clears it,
		// so the next start() loads it again.
		if (m_Pic == null)
		{
			m_Pic = new PicControl();
			m_Pic.LoadPic();
		}
		// The previous mission's objects are handed to the GL thread before this mission's ones
		// take their fields.
		UnLoadMission();
		CGSize frame = new CGSize(m_Width, m_Height);
		// The scroll speed of the floor. At a height of 800 it is 1.6 pixels a frame; medium
		// planes, big planes and bosses come down at three times this speed.
		m_Speed = m_Height * 0.002;
		// A bullet's subType is an index into m_TexArray, so this list is rebuilt only together
		// with the bullet lists that start() empties below.
		m_TexArray.clear();
		m_SmallTexArray.clear();
		PicControl p = m_Pic;
		Texture2D[] small = { p.tEnemySmall0, p.tEnemySmall1, p.tEnemySmall2, p.tEnemySmall21, p.tEnemySmall3,
				p.tEnemySmall4, p.tEnemySmall41, p.tEnemySmall42, p.tEnemySmall5, p.tEnemySmall51, p.tEnemySmall52,
				p.tEnemySmall6, p.tEnemySmall7, p.tEnemySmall71, p.tEnemySmall72, p.tEnemySmall8, p.tEnemySmall9,
				p.tEnemySmall91, p.tEnemySmall10, p.tEnemySmall10_1, p.tEnemySmall11, p.tEnemySmall11_1, p.tEnemySmall11_2 };
		for (Texture2D t : small)
			m_SmallTexArray.add(t);
		m_EnemyBulletTex = new Texture2D[] { p.tBulletEnemy1, p.tBulletEnemy2, p.tBulletEnemy3, p.tBulletEnemy4,
				p.tBulletEnemy5, p.tBulletEnemy6, p.tBulletEnemy7, p.tBulletEnemy8, p.tBulletEnemy9, p.tBulletEnemy10,
				p.tBulletEnemy11, p.tBulletEnemy12, p.tBulletEnemy13, p.tBulletEnemy14, p.tBulletEnemy15,
				p.tBulletEnemy16, p.tBulletEnemy17, p.tBulletEnemy18 };

		// Any index not named here falls to the out-space mission.
		switch (MissionIndex)
		{
		case Const.MISSION_STARWAR:
			m_SceneStarWar = new SceneStarWar();
			m_SceneStarWar.Load(frame);
			InitStarWar();
			m_Boss1 = new Boss1Control();
			m_Boss1.Load();
			break;
		case Const.MISSION_MOONFACE:
			m_SceneMoonFace = new SceneMoonFace();
			m_SceneMoonFace.Load(frame);
			InitMoonFace();
			m_Boss2 = new Boss2Control();
			m_Boss2.Load();
			break;
		case Const.MISSION_MAGICWATER:
			m_SceneMagicWater = new SceneMagicWater();
			m_SceneMagicWater.Load(frame);
			InitMagicWater();
			m_Boss3 = new Boss3Control();
			m_Boss3.Load();
			break;
		case Const.MISSION_BASEWAR:
			m_SceneBaseWar = new SceneBaseWar();
			m_SceneBaseWar.Load(frame);
			InitBaseWar();
			m_Boss4 = new Boss4Control();
			m_Boss4.Load();
			break;
		case Const.MISSION_BLUENET:
			m_SceneBlueNet = new SceneBlueNet();
			m_SceneBlueNet.Load(frame);
			InitBlueNet();
			m_Boss5 = new Boss5Control();
			m_Boss5.Load();
			break;
		case Const.MISSION_REDROAD:
			m_SceneRedRoad = new SceneRedRoad();
			m_SceneRedRoad.Load(frame);
			InitRedRoad();
			m_Boss6 = new Boss6Control();
			m_Boss6.Load();
			break;
		case Const.MISSION_GREENAREA:
			m_SceneGreenArea = new SceneGreenArea();
			m_SceneGreenArea.Load(frame);
			InitGreenArea();
			m_Boss7 = new Boss7Control();
			m_Boss7.Load();
			break;
		default:
			m_SceneOutSpace = new SceneOutSpace();
			m_SceneOutSpace.Load(frame);
			InitOutSpace();
			m_Boss8 = new Boss8Control();
			m_Boss8.Load();
			break;
		}
		// Medium-plane types repeat every four missions and big-plane types every six. For
		// MissionIndex 6, (5 % 4) + 1 = 2 chooses MedPlaneControl2 and (5 % 6) + 1 = 6 chooses
		// BigPlaneControl6; for MissionIndex 5 the results are 1 and 5.
		switch ((MissionIndex - 1) % 4 + 1)
		{
		case 1:
			m_Med1 = new MedPlaneControl1();
			m_Med1.Load();
			break;
		case 2:
			m_Med2 = new MedPlaneControl2();
			m_Med2.Load();
			break;
		case 3:
			m_Med3 = new MedPlaneControl3();
			m_Med3.Load();
			break;
		default:
			m_Med4 = new MedPlaneControl4();
			m_Med4.Load();
			break;
		}
		switch ((MissionIndex - 1) % 6 + 1)
		{
		case 1:
			m_Big1 = new BigPlaneControl1();
			m_Big1.Load();
			break;
		case 2:
			m_Big2 = new BigPlaneControl2();
			m_Big2.Load();
			break;
		case 3:
			m_Big3 = new BigPlaneControl3();
			m_Big3.Load();
			break;
		case 4:
			m_Big4 = new BigPlaneControl4();
			m_Big4.Load();
			break;
		case 5:
			m_Big5 = new BigPlaneControl5();
			m_Big5.Load();
			break;
		default:
			m_Big6 = new BigPlaneControl6();
			m_Big6.Load();
			break;
		}

		// Only the very first mission creates and fully initialises the plane; later missions call
		// StartMission on the same object.
		if (m_Main == null)
		{
			m_Main = new MainControl();
			m_Main.Init(m_Width, m_Height);
		}
		else
		{
			m_Main.StartMission(m_Width, m_Height);
		}
		// Plane type and control type are applied at every start, after the plane is set up, so a
		// choice made between missions takes effect.
		m_Main.Type = (short)MainPlaneIndex;
		m_Main.ControlType = ControlType;

		// Everything still moving from the last mission is dropped, along with the lists whose
		// subType indices pointed into the old m_TexArray.
		m_MyBulletArray.clear();
		m_MyMisArray.clear();
		m_EnemyBulletArray.clear();
		m_PlaneArray.clear();
		m_JiafenArray.clear();
		m_ExploArray.clear();
		m_ExploBKArray.clear();
		m_WaveArray.clear();
		// waves: type, count, flight, fire
		int[][] waves = { { Const.PLANE_SMALLPLANE, 5, 0, 0 }, { Const.PLANE_SMALLPLANE, 5, 1, 1 },
				{ Const.PLANE_SMALLPLANE, 5, 2, 1 }, { Const.PLANE_MEDPLANE, 1, 0, 1 },
				{ Const.PLANE_SMALLPLANE, 6, 3, 1 }, { Const.PLANE_BIGPLANE, 1, 0, 1 },
				{ Const.PLANE_SMALLPLANE, 6, 0, 1 } };
		// Each row becomes one ScenePlaneControl in order: five, five and five small planes, a
		// medium plane, six small planes, a big plane, then six small planes.
		for (int[] w : waves)
		{
			ScenePlaneControl s = new ScenePlaneControl();
			s.planeType = w[0];
			s.planeNums = w[1];
			s.flyType = w[2];
			s.flyType2 = w[3];
			m_WaveArray.add(s);
		}
		// Resets the run state for this mission. CurrScore, HighScore and m_DropIndex are not
		// touched here.
		m_WaveIndex = -1;
		m_WaveDelay = 0;
		m_bMedOn = m_bBigOn = m_bBossOn = false;
		m_BossLife = m_BossMaxLife = 0;
		m_FrameCount = 0;
		m_BombCount = 0;
		m_bBombRequest = false;
		m_ScoreInfo = new ScoreInfo();
		bCurrMissionOver = false;
	}

	//-----------------------------------------------
	// all planes back, score 0, the mission again
	//-----------------------------------------------
	public synchronized void ReStartMain()
	{
		// Init puts the plane back to its starting state before start() runs, and start() then
		// finds m_Main set and calls StartMission on it as well.
		m_Main.Init(m_Width, m_Height);
		CurrScore = 0;
		bAllMainPlaneOver = false;
		start();
	}

	//-----------------------------------------------
	// one frame
	//-----------------------------------------------
	public synchronized void visit(GL10 gl)
	{
		// Jobs are drained before the early return below, so unload work still runs while nothing
		// is being drawn.
		synchronized (m_GLJobArray)
		{
			for (Consumer<GL10> job : m_GLJobArray)
				job.accept(gl);
			m_GLJobArray.clear();
		}
		if (m_Pic == null || m_Main == null)
			return;
		m_bUpdate = !bPause;
		if (m_bUpdate)
		{
			m_FrameCount++;
			// The request is consumed even when no bomb can go off (none left, plane flying in, or
			// all planes lost), so an unusable tap is dropped rather than kept for later.
			if (m_bBombRequest)
			{
				m_bBombRequest = false;
				if (m_Main.BombNum > 0 && !m_Main.bStart && !bAllMainPlaneOver)
				{
					m_Main.BombNum--;
					// Both are 60 for different reasons. m_BombCount drives 60 frames of RunBomb's
					// animation, while m_BombHit adds 60 damage to every target in this one frame
					// only.
					m_BombCount = 60;
					m_BombHit = 60;
				}
			}
			// No new waves once the boss is on or the mission is over.
			if (!m_bBossOn && !bCurrMissionOver)
				RunWaves();
		}
		// Drawing order is back to front: background, scene, small, medium and big planes, boss,
		// enemy shots, items, the player, explosions, the bomb, then the HUD on top.
		Draw(gl, m_Pic.tBk_black, m_Width / 2, m_Height / 2, m_Width, m_Height, 0);
		RunScene(gl);
		RunSmallPlanes(gl);
		RunMedPlane(gl);
		RunBigPlane(gl);
		RunBoss(gl);
		RunEnemyBullets(gl, m_EnemyBulletArray);
		RunJiafen(gl);
		RunMain(gl);
		RunExplo(gl);
		RunBomb(gl);
		RunHud(gl);
		// Cleared after every Run method has used it, so the bomb's damage and shot clearing act
		// in the frame it goes off, while its picture lasts 60 frames.
		m_BombHit = 0;
	}

	//-----------------------------------------------
	// helpers
	//-----------------------------------------------
	void Draw(GL10 gl, Texture2D t, double x, double y, double w, double h, double angle)
	{
		// A missing texture is skipped rather than drawn, at full opacity otherwise.
		if (t != null)
			t.draw(gl, x, y, w, h, angle, 1.0f);
	}
	boolean OnScreen(double x, double y, double margin)
	{
		// The test uses strict inequalities, so a point exactly on the extended edge counts as off
		// screen.
		return x > -margin && x < m_Width + margin && y > -margin && y < m_Height + margin;
	}
	// true once every period frames; easy fires less often, hard more
	boolean FireTime(int count, int period)
	{
		// Scales the period by difficulty. A period of 60 becomes 96 on easy, 60 on normal and 42
		// on hard. The floor of 1 keeps (int)(1 * 0.7), which is 0, from becoming a division by
		// zero. A count of 0 never fires.
		double f = HardLevel == Const.HARD_EASY ? 1.6 : HardLevel == Const.HARD_HARD ? 0.7 : 1.0;
		return count > 0 && count % Math.max(1, (int)(period * f)) == 0;
	}
	// damage of one enemy hit; easy hurts less, hard more
	int Hurt(int value)
	{
		// For 10: 5 on easy, 10 on normal, 15 on hard. For 3: 1, 3 and 4 (integer division), and
		// the floor keeps 1 at 1 on easy.
		return HardLevel == Const.HARD_EASY ? Math.max(1, value / 2) : HardLevel == Const.HARD_HARD ? value * 3 / 2 : value;
	}
	int TexId(Texture2D t)
	{
		// Returns the texture's position in m_TexArray, appending it the first time it is seen.
		// The list grows only with distinct textures and keeps indices stable until start() clears
		// it.
		int i = m_TexArray.indexOf(t);
		if (i < 0)
		{
			m_TexArray.add(t);
			i = m_TexArray.size() - 1;
		}
		return i;
	}
	// one enemy bullet from (x, y) in direction angle (Const.calGLAngle's degrees)
	void Fire(ArrayList<BulletControl> list, double x, double y, double angle, Texture2D tex, double size)
	{
		// Enemy shots all move at width * 0.009 (4.32 pixels a frame at 480) and hurt the player
		// by Hurt(3). The angle is cut to an int, so fractional angles from aiming lose their
		// fraction.
		BulletControl b = new BulletControl();
		b.bulletPosX = x;
		b.bulletPosY = y;
		b.angle = (int)angle;
		b.speed = m_Width * 0.009;
		b.size = new CGSize(size, size);
		b.subType = TexId(tex);
		b.bulletType = 3;
		b.LifeValue = (short)Hurt(3);
		list.add(b);
	}
	void AimFire(ArrayList<BulletControl> list, double x, double y, Texture2D tex, double size)
	{
		// Aims at where the player's plane is now; the shot keeps that direction afterwards.
		Fire(list, x, y, Const.calGLAngle(x, y, m_Main.PosX, m_Main.PosY), tex, size);
	}
	double Dx(double angle)
	{
		// Angles in this class use 0 as left, 90 as down, 180 as right and -90 (270) as up,
		// because Dx negates the cosine while y grows downward. For example, 90 gives (0, 1) and
		// -90 gives (0, -1).
		return -Math.cos(Const.Angle2Radian(angle));
	}
	double Dy(double angle)
	{
		return Math.sin(Const.Angle2Radian(angle));
	}

	// the main plane's body, smaller than its picture
	CGRect MainRect()
	{
		// The body box is 60% of the plane's width and 70% of its height around its centre, so a
		// shot grazing the picture's edge misses.
		return new CGRect(m_Main.PosX - m_Main.width * 0.3, m_Main.PosY - m_Main.height * 0.35,
				m_Main.width * 0.6, m_Main.height * 0.7);
	}
	boolean HitMain(double cx, double cy, double w, double h)
	{
		// No hits while the plane flies in (bStart) or after all planes are lost, so the player
		// cannot be hurt during those times.
		if (m_Main.bStart || bAllMainPlaneOver)
			return false;
		return !Const.CGRectIsNull(Const.CGRectIntersection(MainRect(), new CGRect(cx - w / 2, cy - h / 2, w, h)));
	}

	/**
	 * Damage that the player's shots (and a bomb in this frame) do to the rectangle centred at
	 * (cx, cy); the shots that hit are used up. Nothing off screen is hit.
	 */
	int HitDamage(double cx, double cy, double w, double h)
	{
		if (!m_bUpdate || !OnScreen(cx, cy, 0))
			return 0;
		// Starts from the bomb damage, so in a bomb frame each target tested takes 60 on top of
		// any shots.
		int d = m_BombHit;
		CGRect rc = new CGRect(cx - w / 2, cy - h / 2, w, h);
		// Shots that hit are removed here, so a shot is spent on the first target tested. Small
		// planes are tested before medium planes, big planes and bosses, which follows the call
		// order in visit.
		for (Iterator<BulletControl> it = m_MyBulletArray.iterator(); it.hasNext();)
		{
			BulletControl b = it.next();
			boolean hit;
			// A laser shot is a long vertical segment, so it hits whatever rectangle the segment
			// crosses rather than only by its centre point.
			if (b.bulletType == Const.BULLET_LASER)
				hit = Const.JudgeIntersecLineAndRect(new CGPoint(b.bulletPosX, b.bulletPosY - b.size.height / 2),
						new CGPoint(b.bulletPosX, b.bulletPosY + b.size.height / 2), rc);
			else
				hit = Const.CGRectContainsPoint(rc, new CGPoint(b.bulletPosX, b.bulletPosY));
			if (hit)
			{
				d += b.LifeValue;
				it.remove();
			}
		}
		// Each missile adds a fixed 4 damage and leaves its own small explosion of type 2.
		for (Iterator<MisControl> it = m_MyMisArray.iterator(); it.hasNext();)
		{
			MisControl mis = it.next();
			if (Const.CGRectContainsPoint(rc, new CGPoint(mis.PosX, mis.PosY)))
			{
				d += 4;
				AddExplo(mis.PosX, mis.PosY, m_Width * 0.1, 2);
				it.remove();
			}
		}
		return d;
	}

	void AddExplo(double x, double y, double size, int type)
	{
		ExploControl e = new ExploControl();
		e.PosX = x;
		e.PosY = y;
		e.size = size;
		e.type = type;
		e.angle = Const.IntRandom() % 360;
		m_ExploArray.add(e);
	}
	// an enemy destroyed: explosion, score, counted
	void Kill(double x, double y, double size, int score)
	{
		// A target counts as big when wider than a fifth of the screen. At 480 the limit is 96, so
		// a small plane (57.6) gets the small blast and a ring, while a big plane (216) gets the
		// big blast and fire.
		boolean big = size > m_Width * 0.2;
		AddExplo(x, y, size, big ? 1 : 0);
		ExploBKControl bk = new ExploBKControl();
		bk.PosX = x;
		bk.PosY = y;
		bk.Size = size * 1.5;
		bk.CurrWidth = size * 0.3;
		// fire behind a big one, a flashing ring behind a small one
		bk.type = big ? 1 : 2;
		m_ExploBKArray.add(bk);
		AddScore(score);
		m_ScoreInfo.EnemyNum++;
	}
	void AddScore(int score)
	{
		// The high score follows the current score as soon as it is passed, not only at the end of
		// a run.
		CurrScore += score;
		if (CurrScore > HighScore)
			HighScore = CurrScore;
	}
	// an item falls from (x, y); power items cycle through their kinds
	void DropItem(double x, double y, boolean power)
	{
		JiafenControl j = new JiafenControl();
		j.PosX = x;
		j.PosY = y;
		j.Speed = m_Height * 0.003;
		if (power)
		{
			// Kinds are dealt in this fixed order rather than at random, and POWER_BULLET comes up
			// twice in every six drops.
			int[] kinds = { Const.POWER_BULLET, Const.POWER_MIS, Const.POWER_BAOHU, Const.POWER_BULLET,
					Const.POWER_BOMB, Const.POWER_LIFE };
			j.type = kinds[m_DropIndex++ % kinds.length];
		}
		else
		{
			j.type = Const.POWER_NONE;
			// Score items have two colours, chosen at random. PickItem gives 500 for PicIndex 0
			// and 1000 for 1.
			j.PicIndex = (short)(Const.IntRandom() % 2);
		}
		m_JiafenArray.add(j);
	}

	// damage to the player; at 0 the plane explodes and the next one comes, or all are over
	void DamageMain(int value)
	{
		// No damage while flying in or after all planes are lost, matching HitMain.
		MainControl m = m_Main;
		if (m.bStart || bAllMainPlaneOver)
			return;
		m.LifeValue -= value;
		if (m.LifeValue <= 0)
		{
			AddExplo(m.PosX, m.PosY, m.width * 2, 1);
			m.MainNum--;
			// Losing a plane with others left calls StartReborn. Losing the last one holds life at
			// 0 and sets bAllMainPlaneOver, which stops the player's firing and drawing.
			if (m.MainNum > 0)
				m.StartReborn(m_Width, m_Height);
			else
			{
				m.LifeValue = 0;
				bAllMainPlaneOver = true;
			}
		}
	}

	/**
	 * Moves, hits and draws one list of enemy bullets: a shield orb stops a bullet, the player
	 * takes its LifeValue, a bomb clears them all.
	 */
	void RunEnemyBullets(GL10 gl, ArrayList<BulletControl> list)
	{
		// Big planes and bosses pass their own list here, so a null list is skipped rather than
		// failing.
		if (list == null)
			return;
		// In a bomb frame the whole list is emptied before anything moves or is drawn.
		if (m_BombHit > 0)
			list.clear();
		MainControl m = m_Main;
		for (Iterator<BulletControl> it = list.iterator(); it.hasNext();)
		{
			BulletControl b = it.next();
			if (m_bUpdate)
			{
				b.bulletPosX += Dx(b.angle) * b.speed;
				b.bulletPosY += Dy(b.angle) * b.speed;
				CGPoint pt = new CGPoint(b.bulletPosX, b.bulletPosY);
				// The margin is the shot's width, so a shot is dropped only once fully past an
				// edge.
				if (!OnScreen(b.bulletPosX, b.bulletPosY, b.size.width))
				{
					it.remove();
					continue;
				}
				// A shield orb only blocks a shot whose centre is inside the orb; the player takes
				// no damage for it.
				if ((m.BaohuNums >= 1 && Const.CGRectContainsPoint(m.rcBaohu1, pt))
						|| (m.BaohuNums >= 2 && Const.CGRectContainsPoint(m.rcBaohu2, pt)))
				{
					it.remove();
					continue;
				}
				// The hit box is half the shot's size, so near misses at the edge of the picture
				// do not count.
				if (HitMain(b.bulletPosX, b.bulletPosY, b.size.width * 0.5, b.size.height * 0.5))
				{
					DamageMain(b.LifeValue);
					AddExplo(b.bulletPosX, b.bulletPosY, b.size.width * 2, 0);
					it.remove();
					continue;
				}
			}
			// Reached on paused frames too, so shots stay drawn where they stopped.
			Draw(gl, m_TexArray.get(b.subType), b.bulletPosX, b.bulletPosY, b.size.width, b.size.height, b.angle);
		}
	}

	// enemy planes and the boss the player's missiles can aim at
	CGPoint NearestEnemy(double x, double y)
	{
		// Candidates are all small planes plus the one medium plane, big plane or boss that
		// EnemyPos reports. Returns null when there is none.
		CGPoint best = null;
		double dist = Double.MAX_VALUE;
		ArrayList<CGPoint> pts = new ArrayList<CGPoint>();
		for (PlaneControl p : m_PlaneArray)
			pts.add(new CGPoint(p.PosX, p.PosY));
		CGPoint pt = EnemyPos();
		if (pt != null)
			pts.add(pt);
		for (CGPoint p : pts)
		{
			double d = Const.CalDistance2Points(x, y, p.x, p.y);
			// Targets still above the top edge are skipped, so missiles and add-on shots do not
			// turn toward planes that have not come on screen yet.
			if (p.y > 0 && d < dist)
			{
				dist = d;
				best = p;
			}
		}
		return best;
	}

	//-----------------------------------------------
	// waves of enemy planes; the boss after the last one
	//-----------------------------------------------
	void RunWaves()
	{
		// A new wave only comes after the last one is fully gone: no small planes left and no
		// medium or big plane on.
		if (!m_PlaneArray.isEmpty() || m_bMedOn || m_bBigOn)
			return;
		// A 40-frame gap between waves, about two thirds of a second at 60 frames a second.
		if (++m_WaveDelay < 40)
			return;
		m_WaveDelay = 0;
		m_WaveIndex++;
		// Past the last wave the boss comes in; m_bBossOn then stops visit from calling RunWaves.
		if (m_WaveIndex >= m_WaveArray.size())
		{
			StartBoss();
			return;
		}
		ScenePlaneControl s = m_WaveArray.get(m_WaveIndex);
		if (s.planeType == Const.PLANE_MEDPLANE)
		{
			m_bMedOn = true;
			StartMedPlane();
			return;
		}
		if (s.planeType == Const.PLANE_BIGPLANE)
		{
			m_bBigOn = true;
			StartBigPlane();
			return;
		}
		// Small planes are square, 12% of the width (57.6 at 480), and 3 hits from single shots
		// destroy one.
		double size = m_Width * 0.12;
		for (int i = 0; i < s.planeNums; i++)
		{
			PlaneControl p = new PlaneControl();
			p.width = p.height = size;
			p.flyType = s.flyType;
			p.bSendBullet = s.flyType2 == 1;
			p.speed = m_Height * 0.005;
			p.LifeValue = 3;
			// Example at MissionIndex 1, wave 0: (3 + 0 + i % 2) % 23 alternates textures 3 and 4
			// along the wave.
			p.picIndex = (MissionIndex * 3 + m_WaveIndex + i % 2) % m_SmallTexArray.size();
			// the first plane of a firing wave carries a power item
			p.Type = (s.flyType2 == 1 && i == 0) ? 1 : 0;
			// flyType 1 planes come in from the left edge and flyType 2 from the right, each
			// further out and higher than the one before, so they follow each other in a line.
			if (s.flyType == 1)
			{
				p.PosX = -size * (1 + i);
				p.PosY = m_Height * 0.05 - size * i;
			}
			else if (s.flyType == 2)
			{
				p.PosX = m_Width + size * (1 + i);
				p.PosY = m_Height * 0.05 - size * i;
			}
			else
			{
				// Other patterns spread the planes evenly across the width. For 5 planes at 480
				// the x positions are 80, 160, 240, 320 and 400. flyType 3 stacks them one
				// plane-height higher each; the others alternate two rows.
				p.PosX = m_Width * (i + 1) / (s.planeNums + 1);
				p.PosY = -size * (1 + (s.flyType == 3 ? i : i % 2));
			}
			// Keeps the starting x as the centre line that flyType 3 weaves around.
			p.ReserveValue1 = p.PosX;
			// The picture tilts toward a heading of 0.7 sideways per 1 down, the same ratio
			// RunSmallPlanes moves flyType 1 and 2 planes by.
			p.SelfAngle = Const.calGLAngle(0, 0, p.flyType == 1 ? 0.7 : p.flyType == 2 ? -0.7 : 0, 1) - 90;
			m_PlaneArray.add(p);
		}
	}

	void RunSmallPlanes(GL10 gl)
	{
		for (Iterator<PlaneControl> it = m_PlaneArray.iterator(); it.hasNext();)
		{
			PlaneControl p = it.next();
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY += p.speed;
				// Every type moves down at its speed; flyType 1 and 2 also drift sideways at 70%
				// of it, and flyType 3 weaves by a sine of width * 0.2 around ReserveValue1.
				if (p.flyType == 1)
					p.PosX += p.speed * 0.7;
				else if (p.flyType == 2)
					p.PosX -= p.speed * 0.7;
				else if (p.flyType == 3)
					p.PosX = p.ReserveValue1 + Math.sin(p.DrawCount * 0.05) * m_Width * 0.2;
				// Only planes of a firing wave shoot, and only once on screen, aiming at the
				// player with a texture chosen by mission.
				if (p.bSendBullet && p.PosY > 0 && FireTime(p.DrawCount, 60))
					AimFire(m_EnemyBulletArray, p.PosX, p.PosY, m_EnemyBulletTex[(MissionIndex - 1) % 18], m_Width * 0.04);
				// HitDamage returns 0 while the plane is still above the screen, so shots cannot
				// destroy it early.
				p.LifeValue -= HitDamage(p.PosX, p.PosY, p.width, p.height);
				boolean crash = HitMain(p.PosX, p.PosY, p.width * 0.8, p.height * 0.8);
				// A collision costs the player Hurt(10) and destroys the plane, which still scores
				// and may drop an item.
				if (crash)
				{
					DamageMain(Hurt(10));
					p.LifeValue = 0;
				}
				if (p.LifeValue <= 0)
				{
					Kill(p.PosX, p.PosY, p.width, 100);
					// The wave's item carrier always drops a power item; any other plane drops a
					// score item when IntRandom() % 5 is 0.
					if (p.Type == 1)
						DropItem(p.PosX, p.PosY, true);
					else if (Const.IntRandom() % 5 == 0)
						DropItem(p.PosX, p.PosY, false);
					it.remove();
					continue;
				}
				// Planes that leave below or drift more than a screen width out to a side are
				// removed without score.
				if (p.PosY > m_Height + p.height || p.PosX < -m_Width || p.PosX > m_Width * 2)
				{
					it.remove();
					continue;
				}
			}
			// The item carrier uses its own picture instead of the mission's small-plane texture.
			Draw(gl, p.Type == 1 ? m_Pic.tBulletPlane : m_SmallTexArray.get(p.picIndex), p.PosX, p.PosY, p.width, p.height, p.SelfAngle);
		}
	}

	//-----------------------------------------------
	// items
	//-----------------------------------------------
	void RunJiafen(GL10 gl)
	{
		// Items fall at height * 0.003 (2.4 pixels a frame at 800) and are picked up by touching
		// the plane's body box.
		MainControl m = m_Main;
		PicControl pic = m_Pic;
		double size = m_Width * 0.08;
		for (Iterator<JiafenControl> it = m_JiafenArray.iterator(); it.hasNext();)
		{
			JiafenControl j = it.next();
			if (m_bUpdate)
			{
				j.drawCount++;
				j.PosY += j.Speed;
				// The sine is added as a sideways speed each frame, so the item swings by up to
				// width * 0.004 a frame.
				j.PosX += Math.sin(j.drawCount * 0.1) * m_Width * 0.004;
				if (HitMain(j.PosX, j.PosY, size, size))
				{
					PickItem(j);
					it.remove();
					continue;
				}
				if (j.PosY > m_Height + size)
				{
					it.remove();
					continue;
				}
			}
			Texture2D t;
			// Score items switch between their two pictures every 8 frames.
			boolean b = (j.drawCount / 8) % 2 == 0;
			switch (j.type)
			{
			case Const.POWER_BULLET:
				t = pic.tPowerBullet_power;
				break;
			case Const.POWER_MIS:
				// The missile item shows the missile picture of the current plane type.
				t = m.Type == Const.MAINTYPE_RED ? pic.tMyMis2 : m.Type == Const.MAINTYPE_BLUE ? pic.tMyMis3 : pic.tMyMis1;
				break;
			case Const.POWER_BAOHU:
				t = pic.tBaohuArray.get((j.drawCount / 4) % pic.tBaohuArray.size());
				break;
			case Const.POWER_LIFE:
				t = pic.tPowerBullet_life;
				break;
			case Const.POWER_BOMB:
				t = pic.tPowerBullet_bomb;
				break;
			default:
				t = j.PicIndex == 0 ? (b ? pic.tJiafen_blue1 : pic.tJiafen_blue2) : (b ? pic.tJiafen_red1 : pic.tJiafen_red2);
			}
			Draw(gl, t, j.PosX, j.PosY, size, size, 0);
		}
	}
	// what an item does when the player picks it up
	void PickItem(JiafenControl j)
	{
		MainControl m = m_Main;
		switch (j.type)
		{
		case Const.POWER_BULLET:
			// Bullet level stops at 5, which MainFire turns into the laser.
			m.BulletLevel = Math.min(5, m.BulletLevel + 1);
			m_ScoreInfo.MyBulletNum++;
			break;
		case Const.POWER_MIS:
			// The first missile item gives tracking missiles; every later one sets straight ones.
			m.MisType = m.MisType == Const.MISTYPE_NONE ? Const.MISTYPE_TRACK : Const.MISTYPE_FRONT;
			m_ScoreInfo.MyBulletNum++;
			break;
		case Const.POWER_BAOHU:
			// At most two shield orbs; RunMain places them opposite each other.
			m.BaohuNums = (short)Math.min(2, m.BaohuNums + 1);
			m_ScoreInfo.MyBaohuNum++;
			break;
		case Const.POWER_LIFE:
			// Life goes back to full rather than up by a step.
			m.LifeValue = Const.CONST_MAIN_LIFE;
			m_ScoreInfo.MyLifeNum++;
			break;
		case Const.POWER_BOMB:
			m.BombNum++;
			m_ScoreInfo.BombNum++;
			break;
		default:
			AddScore(j.PicIndex == 0 ? 500 : 1000);
			m_ScoreInfo.MyJiafenNum++;
		}
	}

	//-----------------------------------------------
	// the player's plane, its shots, missiles and shield orbs
	//-----------------------------------------------
	void RunMain(GL10 gl)
	{
		// The player's state advances only while updating and while planes are left; shots and
		// drawing follow below.
		MainControl m = m_Main;
		PicControl pic = m_Pic;
		if (m_bUpdate && !bAllMainPlaneOver)
		{
			m.DrawCount++;
			m.MainPlaneBKAngle += 2;
			if (m.bStart)
			{
				// fly in from the bottom edge to the finger's start point
				m.StartDrawCount++;
				// The plane flies up at height * 0.008 (6.4 pixels a frame at 800) until it
				// reaches the finger's y. It takes no hits and fires nothing until then.
				m.PosY -= m_Height * 0.008;
				// The tail flame shrinks by 5% a frame during the fly-in, down to half the plane's
				// height.
				m.WeiyanHeight = Math.max(m.height * 0.5, m.WeiyanHeight * 0.95);
				if (m.PosY <= m.posCurrFinger.y)
				{
					m.PosY = m.posCurrFinger.y;
					m.bStart = false;
					m.StartStep = 1;
					m.State = Const.MAINSTATE_COMMON;
				}
			}
			else
			{
				MainFire();
			}
			// shield orbs turn round the plane
			m.BaohuAngle += 5;
			// The orb picture changes every 4 frames.
			m.BaohuPicIndex = (short)((m.DrawCount / 4) % pic.tMainBaohuArray.size());
			// The orbs circle at 0.8 plane widths and are 0.35 plane widths across; the second
			// sits at the opposite point. Their rectangles are kept even with no orbs, but
			// RunEnemyBullets and drawing use them only when BaohuNums allows.
			double r = m.width * 0.8, s = m.width * 0.35;
			double a = Const.Angle2Radian(m.BaohuAngle);
			m.rcBaohu1 = new CGRect(m.PosX + Math.cos(a) * r - s / 2, m.PosY + Math.sin(a) * r - s / 2, s, s);
			m.rcBaohu2 = new CGRect(m.PosX - Math.cos(a) * r - s / 2, m.PosY - Math.sin(a) * r - s / 2, s, s);
		}
		// Run before the early return, so shots and missiles already fired keep flying after the
		// last plane is lost.
		RunMyBullets(gl);
		RunMyMis(gl);
		if (bAllMainPlaneOver)
			return;
		int type = m.Type;
		Texture2D body = type == Const.MAINTYPE_RED ? pic.tMain2 : type == Const.MAINTYPE_BLUE ? pic.tMain3 : pic.tMain1;
		Texture2D bk = type == Const.MAINTYPE_RED ? pic.tMainBK2 : type == Const.MAINTYPE_BLUE ? pic.tMainBK3 : pic.tMainBK1;
		Texture2D fire = type == Const.MAINTYPE_RED ? pic.tMainTailFire2 : type == Const.MAINTYPE_BLUE ? pic.tMainTailFire3 : pic.tMainTailFire1;
		ArrayList<Texture2D> frames = type == Const.MAINTYPE_RED ? pic.tMainMPBKArray2 : type == Const.MAINTYPE_BLUE ? pic.tMainMPBKArray3 : pic.tMainMPBKArray1;
		// Outside the fly-in the flame length steps through 0.4, 0.5 and 0.6 plane heights each
		// frame to flicker.
		double flame = m.bStart ? m.WeiyanHeight : m.height * (0.4 + 0.1 * (m.DrawCount % 3));
		Draw(gl, fire, m.PosX, m.PosY + m.height * 0.4 + flame / 2, m.width * 0.3, flame, 0);
		Draw(gl, bk, m.PosX, m.PosY, m.width * 1.3, m.width * 1.3, m.MainPlaneBKAngle);
		Draw(gl, frames.get((m.DrawCount / 3) % frames.size()), m.PosX, m.PosY, m.width * 1.1, m.height * 1.1, 0);
		// Tilts 10 degrees while the finger moves sideways; setTouchEnd levels it.
		double tilt = m.State == Const.MAINSTATE_LEFT ? 10 : m.State == Const.MAINSTATE_RIGHT ? -10 : 0;
		Draw(gl, body, m.PosX, m.PosY, m.width, m.height, tilt);
		DrawAddOn(gl);
		if (m.BaohuNums >= 1)
			Draw(gl, pic.tMainBaohuArray.get(m.BaohuPicIndex), m.rcBaohu1.origin.x + m.rcBaohu1.size.width / 2,
					m.rcBaohu1.origin.y + m.rcBaohu1.size.height / 2, m.rcBaohu1.size.width, m.rcBaohu1.size.height, 0);
		if (m.BaohuNums >= 2)
			Draw(gl, pic.tMainBaohuArray.get(m.BaohuPicIndex), m.rcBaohu2.origin.x + m.rcBaohu2.size.width / 2,
					m.rcBaohu2.origin.y + m.rcBaohu2.size.height / 2, m.rcBaohu2.size.width, m.rcBaohu2.size.height, 0);
	}

	// type: the shot of BulletLevel (BULLET_BEFORE, BULLET_SPREAD, BULLET_LASER), BULLET_NONE for the add-on's
	void AddMyBullet(double x, double y, double angle, Texture2D tex, double w, double h, int damage, int type)
	{
		// All player shots move at height * 0.02 (16 pixels a frame at 800). LifeValue holds the
		// damage that HitDamage adds on a hit.
		BulletControl b = new BulletControl();
		b.bulletPosX = x;
		b.bulletPosY = y;
		b.angle = (int)angle;
		b.speed = m_Height * 0.02;
		b.size = new CGSize(w, h);
		b.subType = TexId(tex);
		b.LifeValue = (short)damage;
		b.bulletType = type;
		b.bulletLevel = m_Main.BulletLevel;
		m_MyBulletArray.add(b);
	}

	// the shot of BulletLevel every six frames, the add-on's every ten, missiles every forty
	void MainFire()
	{
		MainControl m = m_Main;
		PicControl pic = m_Pic;
		// Shots start at the plane's nose.
		double x = m.PosX, y = m.PosY - m.height / 2, w = m.width;
		// Levels 1 and 2 fire plain shots, 3 and 4 a spread, and 5 the laser.
		m.BulletType = m.BulletLevel <= 2 ? Const.BULLET_BEFORE : m.BulletLevel <= 4 ? Const.BULLET_SPREAD : Const.BULLET_LASER;
		if (m.DrawCount % 6 == 0)
		{
			switch (m.BulletLevel)
			{
			case 1:
				AddMyBullet(x, y, -90, pic.tBulletSelf1, w * 0.12, w * 0.3, 1, m.BulletType);
				break;
			case 2:
				AddMyBullet(x - w * 0.15, y, -90, pic.tBulletSelf1, w * 0.12, w * 0.3, 1, m.BulletType);
				AddMyBullet(x + w * 0.15, y, -90, pic.tBulletSelf1, w * 0.12, w * 0.3, 1, m.BulletType);
				break;
			case 3:
			case 4:
				// Level 3 fires 3 shots at -100, -90 and -80 degrees; level 4 fires 5 shots from
				// -110 to -70, ten degrees apart.
				for (int i = -(m.BulletLevel - 2); i <= m.BulletLevel - 2; i++)
					AddMyBullet(x, y, -90 + i * 10, pic.tBulletSelf2, w * 0.15, w * 0.3, 1, m.BulletType);
				break;
			default:
				// The laser is one long shot, 0.4 of the screen height, centred 0.2 height above
				// the nose, so it covers the screen above the plane at once and hits for 2.
				AddMyBullet(x, y - m_Height * 0.2, -90, pic.tBulletSelf3, w * 0.25, m_Height * 0.4, 2, m.BulletType);
			}
		}
		if (m.DrawCount % 10 == 0)
		{
			// Add-on shots come from the positions DrawAddOn stored in the previous updated frame,
			// since DrawAddOn runs after this.
			if (m.Type == Const.MAINTYPE_CYAN)
			{
				AddMyBullet(x - m.BulletAdd2Dis, m.PosY + m.BulletAdd2YPos1, -90, pic.tMainBulletAdd1, w * 0.1, w * 0.25, 1, Const.BULLET_NONE);
				AddMyBullet(x + m.BulletAdd2Dis, m.PosY + m.BulletAdd2YPos2, -90, pic.tMainBulletAdd1, w * 0.1, w * 0.25, 1, Const.BULLET_NONE);
			}
			else if (m.Type == Const.MAINTYPE_RED)
			{
				// The red add-ons fire outward diagonals (-60 goes up-left, -120 up-right), only
				// while bBulletCrossOpen is set.
				if (m.bBulletCrossOpen)
				{
					AddMyBullet(x - m.BulletCrossDis, m.PosY, -60, pic.tMainBulletAdd2, w * 0.15, w * 0.15, 1, Const.BULLET_NONE);
					AddMyBullet(x + m.BulletCrossDis, m.PosY, -120, pic.tMainBulletAdd2, w * 0.15, w * 0.15, 1, Const.BULLET_NONE);
				}
			}
			else
			{
				// The left pod tracks a target at or left of the plane, the right pod one at or
				// right of it; with no target both fire straight up.
				CGPoint target = NearestEnemy(x, y);
				m.bBulletAdd3NoTrack1 = target == null || target.x > x;
				m.bBulletAdd3NoTrack2 = target == null || target.x < x;
				CGPoint[] pods = { m.BulletAdd3Pos1, m.BulletAdd3Pos2 };
				boolean[] noTrack = { m.bBulletAdd3NoTrack1, m.bBulletAdd3NoTrack2 };
				for (int i = 0; i < 2; i++)
				{
					double a = noTrack[i] ? -90 : Const.calGLAngle(pods[i].x, pods[i].y, target.x, target.y);
					AddMyBullet(pods[i].x, pods[i].y, a, pic.tMainBulletAdd3, w * 0.12, w * 0.12, 1, Const.BULLET_NONE);
				}
			}
		}
		// MisInterCount only counts while a missile type is held, because && skips the increment
		// otherwise. The first pair comes 40 frames after the pickup.
		if (m.MisType != Const.MISTYPE_NONE && ++m.MisInterCount % 40 == 0)
		{
			for (int i = -1; i <= 1; i += 2)
			{
				MisControl mis = new MisControl();
				mis.PosX = x + i * w * 0.35;
				mis.PosY = m.PosY;
				mis.Type = m.MisType;
				mis.bTrack = m.MisType == Const.MISTYPE_TRACK;
				mis.angle = -90;
				mis.speed = m_Height * 0.012;
				// Missiles live 150 frames at most; RunMyMis counts this down.
				mis.LifeValue = 150;
				m_MyMisArray.add(mis);
			}
		}
	}

	// the plane type's add-on beside the plane
	void DrawAddOn(GL10 gl)
	{
		// The add-on state of all three plane types is updated every frame, whichever type is
		// drawn.
		MainControl m = m_Main;
		PicControl pic = m_Pic;
		double w = m.width;
		if (m_bUpdate)
		{
			m.BulletAdd2Dis = w * 0.7;
			m.BulletAdd2YPos1 = Math.sin(m.DrawCount * 0.1) * m.height * 0.2;
			m.BulletAdd2YPos2 = -m.BulletAdd2YPos1;
			// The red add-ons open and close every 120 frames, sliding by 5% of the plane width a
			// frame, up to 60% out.
			if (m.DrawCount % 120 == 0)
				m.bBulletCrossOpen = !m.bBulletCrossOpen;
			m.BulletCrossDis = m.bBulletCrossOpen ? Math.min(w * 0.6, m.BulletCrossDis + w * 0.05) : Math.max(0, m.BulletCrossDis - w * 0.05);
			m.BulletAdd3PicIndex1 = (short)((m.DrawCount / 2) % pic.tBulletAdd3Array.size());
			m.BulletAdd3PicIndex2 = (short)((m.DrawCount / 2 + 5) % pic.tBulletAdd3Array.size());
			// These pod positions feed MainFire's blue shots in the next frame.
			m.BulletAdd3Pos1.Make(m.PosX - w * 0.6, m.PosY + m.height * 0.2);
			m.BulletAdd3Pos2.Make(m.PosX + w * 0.6, m.PosY + m.height * 0.2);
		}
		if (m.Type == Const.MAINTYPE_CYAN)
		{
			Draw(gl, pic.tMainBulletAdd1, m.PosX - m.BulletAdd2Dis, m.PosY + m.BulletAdd2YPos1, w * 0.2, w * 0.2, 0);
			Draw(gl, pic.tMainBulletAdd1, m.PosX + m.BulletAdd2Dis, m.PosY + m.BulletAdd2YPos2, w * 0.2, w * 0.2, 0);
		}
		else if (m.Type == Const.MAINTYPE_RED)
		{
			Draw(gl, pic.tMainBulletAdd2, m.PosX - m.BulletCrossDis, m.PosY, w * 0.2, w * 0.2, 45);
			Draw(gl, pic.tMainBulletAdd2, m.PosX + m.BulletCrossDis, m.PosY, w * 0.2, w * 0.2, -45);
		}
		else
		{
			Draw(gl, pic.tBulletAdd3Array.get(m.BulletAdd3PicIndex1), m.BulletAdd3Pos1.x, m.BulletAdd3Pos1.y, w * 0.25, w * 0.25, 0);
			Draw(gl, pic.tBulletAdd3Array.get(m.BulletAdd3PicIndex2), m.BulletAdd3Pos2.x, m.BulletAdd3Pos2.y, w * 0.25, w * 0.25, 0);
		}
	}

	void RunMyBullets(GL10 gl)
	{
		PicControl pic = m_Pic;
		for (Iterator<BulletControl> it = m_MyBulletArray.iterator(); it.hasNext();)
		{
			BulletControl b = it.next();
			if (m_bUpdate)
			{
				b.bulletPosX += Dx(b.angle) * b.speed;
				b.bulletPosY += Dy(b.angle) * b.speed;
				// The margin is the shot's length, so long laser shots are dropped only when fully
				// off screen.
				if (!OnScreen(b.bulletPosX, b.bulletPosY, b.size.height))
				{
					it.remove();
					continue;
				}
			}
			Texture2D t = m_TexArray.get(b.subType);
			// Plain and spread shots get a wider glow drawn under them.
			if (t == pic.tBulletSelf1 || t == pic.tBulletSelf2)
				Draw(gl, t == pic.tBulletSelf1 ? pic.tBulletSelf1Light : pic.tBulletSelf2Light, b.bulletPosX, b.bulletPosY,
						b.size.width * 2, b.size.height * 1.2, b.angle + 90);
			// Rotated by travel angle + 90, so a shot going straight up (-90) is drawn unrotated.
			Draw(gl, t, b.bulletPosX, b.bulletPosY, b.size.width, b.size.height, b.angle + 90);
		}
	}

	void RunMyMis(GL10 gl)
	{
		PicControl pic = m_Pic;
		int type = m_Main.Type;
		Texture2D t = type == Const.MAINTYPE_RED ? pic.tMyMis2 : type == Const.MAINTYPE_BLUE ? pic.tMyMis3 : pic.tMyMis1;
		ArrayList<Texture2D> trail = type == Const.MAINTYPE_RED ? pic.tMisWeiyan2Array : type == Const.MAINTYPE_BLUE ? pic.tMisWeiyan3Array : pic.tMisWeiyanArray;
		double w = m_Main.width * 0.15;
		for (Iterator<MisControl> it = m_MyMisArray.iterator(); it.hasNext();)
		{
			MisControl mis = it.next();
			if (m_bUpdate)
			{
				mis.Step++;
				mis.LifeValue--;
				// Only tracking missiles look for a target, and they look again every frame, so
				// they switch to whichever enemy is nearest now.
				CGPoint target = mis.bTrack ? NearestEnemy(mis.PosX, mis.PosY) : null;
				if (target != null)
				{
					// turn at most 8 degrees a frame towards the target
					double want = Const.calGLAngle(mis.PosX, mis.PosY, target.x, target.y);
					// Folds the turn into -180..180 so the missile turns the short way. Heading
					// 170 toward -170: (-340 % 360 + 540) % 360 - 180 = 20, so it turns +20
					// (clamped to 8), not -340.
					double diff = ((want - mis.angle) % 360 + 540) % 360 - 180;
					mis.angle += Math.max(-8, Math.min(8, diff));
				}
				mis.PosX += Dx(mis.angle) * mis.speed;
				mis.PosY += Dy(mis.angle) * mis.speed;
				// A missile ends when its 150 frames run out or it is two missile widths off
				// screen, without an explosion.
				if (mis.LifeValue <= 0 || !OnScreen(mis.PosX, mis.PosY, w * 2))
				{
					it.remove();
					continue;
				}
			}
			// The trail picture sits two widths behind the missile along its heading and steps
			// through its frames with Step.
			Draw(gl, trail.get(mis.Step % trail.size()), mis.PosX - Dx(mis.angle) * w * 2, mis.PosY - Dy(mis.angle) * w * 2, w, w * 2, mis.angle + 90);
			Draw(gl, t, mis.PosX, mis.PosY, w, w * 2.5, mis.angle + 90);
		}
	}

	//-----------------------------------------------
	// explosions, bomb, HUD
	//-----------------------------------------------
	void RunExplo(GL10 gl)
	{
		PicControl pic = m_Pic;
		for (Iterator<ExploBKControl> it = m_ExploBKArray.iterator(); it.hasNext();)
		{
			ExploBKControl e = it.next();
			ArrayList<Texture2D> frames = e.type == 1 ? pic.tFireArray : pic.tExploBKArray;
			if (m_bUpdate)
			{
				// The frame index is the frame count before the increment, so the animation starts
				// at frame 0 and ends after its last frame.
				e.PicIndex = e.DrawCount++;
				// The background grows by 8% of its full size a frame until it reaches Size.
				e.CurrWidth = Math.min(e.Size, e.CurrWidth + e.Size * 0.08);
				if (e.PicIndex >= frames.size())
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, frames.get(e.PicIndex), e.PosX, e.PosY, e.CurrWidth, e.CurrWidth, 0);
		}
		for (Iterator<ExploControl> it = m_ExploArray.iterator(); it.hasNext();)
		{
			ExploControl e = it.next();
			ArrayList<Texture2D> frames = e.type == 1 ? pic.tExploBigArray : e.type == 2 ? pic.tExploMisArray : pic.tExploSmallArray;
			if (m_bUpdate)
			{
				e.picIndex = e.drawCount++;
				if (e.picIndex >= frames.size())
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, frames.get(e.picIndex), e.PosX, e.PosY, e.size, e.size, e.angle);
		}
	}

	void RunBomb(GL10 gl)
	{
		// Nothing to draw once the 60 bomb frames are over.
		if (m_BombCount <= 0)
			return;
		PicControl pic = m_Pic;
		if (m_bUpdate)
			m_BombCount--;
		// The step counts up as the bomb count runs down; in the first updated frame the count
		// goes to 59 and the step is 1.
		int step = 60 - m_BombCount;
		double s = m_Width * 0.3;
		// Three bombs fall height / 40 a step (20 pixels at 800), staggered in height and turning
		// 6 degrees a step, over a full-screen flash that changes every 3 steps.
		Draw(gl, pic.tBomb1, m_Width * 0.25, step * m_Height / 40.0 - s, s, s, step * 6);
		Draw(gl, pic.tBomb2, m_Width * 0.5, step * m_Height / 40.0 - s * 2, s, s, step * 6);
		Draw(gl, pic.tBomb3, m_Width * 0.75, step * m_Height / 40.0 - s * 1.5, s, s, step * 6);
		Draw(gl, pic.tBombLightArray.get((step / 3) % pic.tBombLightArray.size()), m_Width / 2, m_Height / 2, m_Width, m_Height, 0);
	}

	void DrawNumber(GL10 gl, int value, double x, double y, double w)
	{
		// Draws the decimal digits left to right, each w apart, using the digit's value as its
		// index in tNumberArray.
		String s = String.valueOf(value);
		for (int i = 0; i < s.length(); i++)
			Draw(gl, m_Pic.tNumberArray.get(s.charAt(i) - '0'), x + i * w, y, w * 0.9, w * 1.4, 0);
	}

	void RunHud(GL10 gl)
	{
		PicControl pic = m_Pic;
		MainControl m = m_Main;
		// HUD unit: 5% of the width, 24 pixels at 480.
		double u = m_Width * 0.05;
		Draw(gl, pic.tScore_font, u * 4, u, u * 8, u * 1.6, 0);
		Draw(gl, pic.tScore, u * 1.5, u, u * 2.5, u, 0);
		DrawNumber(gl, CurrScore, u * 3.5, u, u * 0.7);
		for (int i = 0; i < m.MainNum; i++)
			Draw(gl, pic.tScore_plane, u * (1 + i * 1.2), u * 2.4, u, u, 0);
		// life bar in its frame
		Draw(gl, pic.tLifeValue_kuang_self, m_Width * 0.55, u, m_Width * 0.4, u * 0.8, 0);
		// The bar's length is the life fraction of 0.38 width, and its centre moves with it, so
		// the left end stays at 0.36 width. At half life and 480 wide, the bar is 91.2 long and
		// centred at 218.4.
		double life = Math.max(0, (double)m.LifeValue / Const.CONST_MAIN_LIFE) * m_Width * 0.38;
		Draw(gl, pic.tLifeValue, m_Width * 0.36 + life / 2, u, life, u * 0.6, 0);
		if (m_bBossOn && m_BossMaxLife > 0)
		{
			Draw(gl, pic.tLifeValue_kuang_enemy, m_Width * 0.5, u * 3.6, m_Width * 0.8, u * 0.8, 0);
			// The boss bar works the same way, from 0.11 width, over up to 0.78 width.
			double boss = Math.max(0, (double)m_BossLife / m_BossMaxLife) * m_Width * 0.78;
			Draw(gl, pic.tLifeValue_enemy, m_Width * 0.11 + boss / 2, u * 3.6, boss, u * 0.6, 0);
		}
		Draw(gl, pic.tPause, m_rcPause.origin.x + m_rcPause.size.width / 2, m_rcPause.origin.y + m_rcPause.size.height / 2, u * 2, u * 2, 0);
		Draw(gl, pic.tScore_B, m_rcBomb.origin.x + m_rcBomb.size.width / 2, m_rcBomb.origin.y + m_rcBomb.size.height / 2, u * 2, u * 2, 0);
		// The bomb count sits just right of the bomb icon.
		DrawNumber(gl, m.BombNum, m_rcBomb.size.width + u * 0.2, m_rcBomb.origin.y + m_rcBomb.size.height / 2, u * 0.7);
	}

	//-----------------------------------------------
	// shared scene parts
	//-----------------------------------------------
	ArrayList<BaseBanControl> InitBaseBan()
	{
		// Floor tiles are half the width high. At 480 x 800 that is 240, and (int)(800 / 240) + 2
		// = 5 tiles centred at 680, 440, 200, -40 and -280, so there is always one ready above the
		// screen.
		ArrayList<BaseBanControl> list = new ArrayList<BaseBanControl>();
		double th = m_Width * 0.5;
		for (int i = 0; i < (int)(m_Height / th) + 2; i++)
		{
			BaseBanControl b = new BaseBanControl();
			b.Width = m_Width * 0.6;
			b.Height = th;
			b.PosX = m_Width / 2;
			b.PosY = m_Height - th / 2 - i * th;
			b.LoopIndex = i;
			b.SceneIndex = i;
			// Only the first tile starts as a new scene; it shows seq[0].
			b.bNewScene = i == 0;
			list.add(b);
		}
		return list;
	}
	/**
	 * Scrolls the floor tiles down; a tile that leaves the bottom goes on top with the next
	 * texture of seq (seq[0] is the first tile only). right[i] draws the right half of tile i,
	 * jiange the strip between tiles, the lines its edges, light a glow on every third tile.
	 * Returns the index of the tile last put on top.
	 */
	int RunBaseBan(GL10 gl, ArrayList<BaseBanControl> list, int last, Texture2D[] seq, Texture2D[] right,
			Texture2D jiange, Texture2D lineLeft, Texture2D lineRight, Texture2D light)
	{
		// The list is indexed rather than iterated because the tile given by last is read while
		// its neighbours move.
		for (int i = 0; i < list.size(); i++)
		{
			BaseBanControl b = list.get(i);
			if (m_bUpdate)
			{
				b.PosY += m_Speed;
				if (b.PosY - b.Height / 2 > m_Height)
				{
					BaseBanControl top = list.get(last);
					// A tile whose top has passed the bottom goes right above the top tile. If
					// that tile comes later in the list it has not moved yet this frame, so
					// m_Speed is added to avoid a gap.
					b.PosY = top.PosY - b.Height + (last > i ? m_Speed : 0);
					b.LoopIndex = top.LoopIndex + 1;
					// Recycled tiles cycle through seq[1] to the end and never show seq[0] again.
					// With 7 textures, LoopIndex 5 gives 1 + 4 % 6 = 5, and LoopIndex 7 gives 1 +
					// 6 % 6 = 1.
					b.SceneIndex = 1 + (b.LoopIndex - 1) % (seq.length - 1);
					// Every third tile in the loop gets the light.
					b.bLight = b.LoopIndex % 3 == 0;
					b.bNewScene = false;
					last = i;
				}
			}
			// The starting tiles carry SceneIndex 0 to 4, which can run past a short seq. With the
			// three textures of the water mission they show seq 0, 1, 2, 2 and 2.
			int k = Math.min(b.SceneIndex, seq.length - 1);
			if (right != null && right[k] != null)
			{
				Draw(gl, seq[k], b.PosX - b.Width / 4, b.PosY, b.Width / 2, b.Height, 0);
				Draw(gl, right[k], b.PosX + b.Width / 4, b.PosY, b.Width / 2, b.Height, 0);
			}
			else
				Draw(gl, seq[k], b.PosX, b.PosY, b.Width, b.Height, 0);
			if (lineLeft != null)
				Draw(gl, lineLeft, b.PosX - b.Width / 2, b.PosY, m_Width * 0.04, b.Height, 0);
			if (lineRight != null)
				Draw(gl, lineRight, b.PosX + b.Width / 2, b.PosY, m_Width * 0.04, b.Height, 0);
			if (jiange != null)
				Draw(gl, jiange, b.PosX, b.PosY - b.Height / 2, b.Width, b.Height * 0.06, 0);
			if (light != null && b.bLight)
				light.draw(gl, b.PosX, b.PosY, b.Width, b.Height, 0, 0.3f + 0.3f * (float)Math.sin(m_FrameCount * 0.1));
		}
		return last;
	}
	ArrayList<TiltControl> InitLayer(int count, double h)
	{
		// Stacks count tiles of height h upward from the bottom edge, all centred across the
		// screen.
		ArrayList<TiltControl> list = new ArrayList<TiltControl>();
		for (int i = 0; i < count; i++)
		{
			TiltControl t = new TiltControl();
			t.PosX = m_Width / 2;
			t.PosY = m_Height - h / 2 - i * h;
			list.add(t);
		}
		return list;
	}
	// a layer of equal tiles of height h scrolling at speed; returns the index of the top tile
	int RunLayer(GL10 gl, ArrayList<TiltControl> list, int last, Texture2D tex, double speed, double w, double h, float alpha)
	{
		for (int i = 0; i < list.size(); i++)
		{
			TiltControl t = list.get(i);
			if (m_bUpdate)
			{
				t.PosY += speed;
				if (t.PosY - h / 2 > m_Height)
				{
					// The same recycling as RunBaseBan, including the one-step correction when the
					// top tile has not moved yet this frame.
					t.PosY = list.get(last).PosY - h + (last > i ? speed : 0);
					last = i;
				}
			}
			if (tex != null)
				tex.draw(gl, t.PosX, t.PosY, w, h, 0, alpha);
		}
		return last;
	}
	GunControl NewGun(double x, double y, int life)
	{
		// A new gun faces 90, straight down, until RunGun aims it.
		GunControl g = new GunControl();
		g.PosX = x;
		g.PosY = y;
		g.LifeValue = life;
		g.Angle = 90;
		return g;
	}
	/**
	 * A gun on the ground: moves with the floor, turns to the player, fires bullet into list every
	 * period frames, takes hits; a destroyed gun stops firing. True once it is below the screen.
	 */
	boolean RunGun(GunControl g, double size, int period, ArrayList<BulletControl> list, Texture2D bullet, int score)
	{
		// The gun keeps moving with the floor after it is destroyed, so its wreck scrolls away
		// like the ground.
		if (m_bUpdate)
		{
			g.PosY += m_Speed;
			g.drawCount++;
			if (g.LifeValue > 0)
			{
				g.Angle = Const.calGLAngle(g.PosX, g.PosY, m_Main.PosX, m_Main.PosY);
				// A null list means this gun never shoots bullets; the missile boats of the moon
				// mission use this.
				if (list != null && g.PosY > 0 && FireTime(g.drawCount, period))
					AimFire(list, g.PosX, g.PosY, bullet, m_Width * 0.04);
				// Part scores the gun when it is destroyed and leaves a life at or below 0
				// unchanged afterwards.
				g.LifeValue = Part(g.LifeValue, g.PosX, g.PosY, size, size, score);
			}
		}
		// Returns true once the gun is a full size below the bottom edge, even when paused.
		return g.PosY > m_Height + size;
	}
	// draw a gun, its wrecked picture once destroyed (none: not drawn)
	void DrawGun(GL10 gl, GunControl g, Texture2D gun, Texture2D over, double size)
	{
		// Live guns are drawn turned toward their aim (Angle - 90); wrecks are drawn unturned.
		if (g.LifeValue > 0)
			Draw(gl, gun, g.PosX, g.PosY, size, size, g.Angle - 90);
		else
			Draw(gl, over, g.PosX, g.PosY, size, size, 0);
	}
	// draws a gun list; removes those gone below the screen or destroyed without a wreck
	void RunGunList(GL10 gl, ArrayList<GunControl> list, double size, int period, ArrayList<BulletControl> bullets,
			Texture2D bullet, Texture2D gun, Texture2D over, int score)
	{
		for (Iterator<GunControl> it = list.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			// A destroyed gun with no wreck picture is removed at once; one with a wreck stays
			// until it scrolls off.
			if (RunGun(g, size, period, bullets, bullet, score) || (g.LifeValue <= 0 && over == null))
			{
				it.remove();
				continue;
			}
			DrawGun(gl, g, gun, over, size);
		}
	}
	// stars and fog move with the scroll and come round again
	void RunStars(GL10 gl, ArrayList<StarControl> list, Texture2D t1, Texture2D t2)
	{
		// Star sizes are scaled from a 240-wide screen, so they keep the same look at any width.
		double k = m_Width / 240.0;
		for (int i = 0; i < list.size(); i++)
		{
			StarControl s = list.get(i);
			if (m_bUpdate)
			{
				s.PosY += m_Speed * 0.3;
				// Stars move at 0.3 of the floor speed and wrap from the bottom back up one screen
				// height.
				if (s.PosY > m_Height)
					s.PosY -= m_Height;
			}
			Draw(gl, i % 2 == 0 ? t1 : t2, s.PosX, s.PosY, s.size * k, s.size * k, s.angle);
		}
	}
	double Drift(double y, double factor, double size)
	{
		// Once its top edge has passed the bottom, the sprite returns to half its size above the
		// screen; nothing moves while paused.
		if (!m_bUpdate)
			return y;
		y += m_Speed * factor;
		return y - size / 2 > m_Height ? -size / 2 : y;
	}
	boolean Spawn(int period)
	{
		// True on updated frames whose count is a multiple of the period, and never during the
		// boss or after the mission ends. m_FrameCount is counted up before the scene runs, so the
		// first spawn comes at frame number period, not 0.
		return m_bUpdate && !m_bBossOn && !bCurrMissionOver && m_FrameCount % period == 0;
	}

	void RunScene(GL10 gl)
	{
		// Any other index runs the out-space mission, matching start().
		switch (MissionIndex)
		{
		case Const.MISSION_STARWAR:
			RunStarWar(gl);
			break;
		case Const.MISSION_MOONFACE:
			RunMoonFace(gl);
			break;
		case Const.MISSION_MAGICWATER:
			RunMagicWater(gl);
			break;
		case Const.MISSION_BASEWAR:
			RunBaseWar(gl);
			break;
		case Const.MISSION_BLUENET:
			RunBlueNet(gl);
			break;
		case Const.MISSION_REDROAD:
			RunRedRoad(gl);
			break;
		case Const.MISSION_GREENAREA:
			RunGreenArea(gl);
			break;
		default: RunOutSpace(gl);
		}
	}

	//-----------------------------------------------
	// mission 1: star war
	//-----------------------------------------------
	void InitStarWar()
	{
		SceneStarWar s = m_SceneStarWar;
		s.m_BaseBanArray = InitBaseBan();
		// The last tile in the list starts as the top tile.
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_GangjiaArray = new ArrayList<TiltControl>();
		s.m_GangbanArray = new ArrayList<TiltControl>();
		s.m_LightballArray = new ArrayList<LightballControl>();
		s.m_YunshiArray = new ArrayList<YunshiControl>();
		s.bGangbanOut = false;
		s.GangbanLen = 0;
	}
	void RunStarWar(GL10 gl)
	{
		SceneStarWar s = m_SceneStarWar;
		double w = m_Width;
		if (m_bUpdate)
		{
			s.angleBall1 += 0.2;
			s.angleBall2 -= 0.3;
			s.angleBall3 += 0.4;
			s.angleFog1 += 0.1;
			s.angleFog2 -= 0.1;
		}
		// The three balls drift at 0.1, 0.15 and 0.2 of the floor speed, so the nearer ones pass
		// faster.
		s.posBall1.y = Drift(s.posBall1.y, 0.1, s.sizeBall1);
		s.posBall2.y = Drift(s.posBall2.y, 0.15, s.sizeBall2);
		s.posBall3.y = Drift(s.posBall3.y, 0.2, s.sizeBall3);
		Draw(gl, s.tBall1, s.posBall1.x, s.posBall1.y, s.sizeBall1, s.sizeBall1, s.angleBall1);
		Draw(gl, s.tBall2, s.posBall2.x, s.posBall2.y, s.sizeBall2, s.sizeBall2, s.angleBall2);
		Draw(gl, s.tBall3, s.posBall3.x, s.posBall3.y, s.sizeBall3, s.sizeBall3, s.angleBall3);
		RunStars(gl, s.m_StarArray, s.tStar_cyan, s.tStar_white);
		s.posFog1.y = Drift(s.posFog1.y, 0.5, s.sizeFog1.height);
		s.posFog2.y = Drift(s.posFog2.y, 0.5, s.sizeFog2.height);
		s.tFog1.draw(gl, s.posFog1.x, s.posFog1.y, s.sizeFog1.width, s.sizeFog1.height, s.angleFog1, 0.4f);
		s.tFog2.draw(gl, s.posFog2.x, s.posFog2.y, s.sizeFog2.width, s.sizeFog2.height, s.angleFog2, 0.4f);
		// Only tile texture 5 (tBaseBan4) has a right half; the others are drawn whole.
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBanPan1, s.tBaseBan3, s.tBaseBan4, s.tBaseBanPan2 },
				new Texture2D[] { null, null, null, null, null, s.tBaseBan4_right, null },
				s.tBaseBanJiange, s.tBaseBanLine, s.tBaseBanLine_right, s.tBaseBanLight);

		// steel frames from the sides, most with a gun tower
		double fw = w * 0.3, ts = w * 0.12;
		// Frames alternate sides by their running count, starting above the screen.
		if (Spawn(200))
		{
			TiltControl t = new TiltControl();
			s.LastGangjiaIndex++;
			t.PosX = s.LastGangjiaIndex % 2 == 0 ? fw / 2 : w - fw / 2;
			t.PosY = -fw;
			// Every third frame has no tower; the others have one with 12 life.
			t.bHasTower = s.LastGangjiaIndex % 3 != 0;
			t.towerLifeValue = 12;
			t.towerYPos = fw * 0.1;
			t.towerAngle = 90;
			s.m_GangjiaArray.add(t);
		}
		for (Iterator<TiltControl> it = s.m_GangjiaArray.iterator(); it.hasNext();)
		{
			TiltControl t = it.next();
			// The tower's position is taken before this frame's move and used for aiming, hits and
			// drawing alike, so they agree.
			double tx = t.PosX, ty = t.PosY + t.towerYPos;
			if (m_bUpdate)
			{
				t.PosY += m_Speed;
				t.drawCount++;
				if (t.PosY - fw > m_Height)
				{
					it.remove();
					continue;
				}
				if (t.bHasTower && !t.bTowerOver)
				{
					t.towerAngle = Const.calGLAngle(tx, ty, m_Main.PosX, m_Main.PosY);
					if (ty > 0 && FireTime(t.drawCount, 80))
						AimFire(m_EnemyBulletArray, tx, ty, m_Pic.tBulletEnemy3, w * 0.04);
					// A destroyed tower stays on its frame as a wreck and stops firing.
					t.towerLifeValue = (short)Part(t.towerLifeValue, tx, ty, ts, ts, 300);
					t.bTowerOver = t.towerLifeValue <= 0;
				}
			}
			// The side is taken from the frame's x, which also picks the mirrored picture.
			boolean left = t.PosX < w / 2;
			Texture2D frame = t.bHasTower ? (left ? s.tGangjia1 : s.tGangjia1_right) : (left ? s.tGangjia2 : s.tGangjia2_right);
			Draw(gl, frame, t.PosX, t.PosY, fw, fw, 0);
			if (t.bHasTower)
				Draw(gl, t.bTowerOver ? s.tGuntower_over : s.tGuntower, tx, ty, ts, ts, t.bTowerOver ? 0 : t.towerAngle - 90);
		}

		// steel plates that slide out from the sides and back; touching one hurts
		if (m_bUpdate)
		{
			// All plates share one length: every 90 frames they switch between sliding out and
			// back, by 1% of the width a frame up to 35%.
			if (m_FrameCount % 90 == 0)
				s.bGangbanOut = !s.bGangbanOut;
			s.GangbanLen = s.bGangbanOut ? Math.min(w * 0.35, s.GangbanLen + w * 0.01) : Math.max(0, s.GangbanLen - w * 0.01);
		}
		if (Spawn(330))
		{
			TiltControl t = new TiltControl();
			s.LastGangbanIndex++;
			// Plates alternate between sides, anchored at x 0 or the full width.
			t.PosX = s.LastGangbanIndex % 2 == 0 ? 0 : w;
			t.PosY = -w * 0.1;
			s.m_GangbanArray.add(t);
		}
		double ph = w * 0.08;
		for (Iterator<TiltControl> it = s.m_GangbanArray.iterator(); it.hasNext();)
		{
			TiltControl t = it.next();
			// The plate's centre is half its length in from its side.
			double cx = t.PosX == 0 ? s.GangbanLen / 2 : w - s.GangbanLen / 2;
			if (m_bUpdate)
			{
				t.PosY += m_Speed;
				if (t.PosY > m_Height + ph)
				{
					it.remove();
					continue;
				}
				// Touching a plate costs Hurt(2) every 10 frames, not every frame.
				if (s.GangbanLen > 0 && m_FrameCount % 10 == 0 && HitMain(cx, t.PosY, s.GangbanLen, ph))
					DamageMain(Hurt(2));
			}
			if (s.GangbanLen > 0)
				Draw(gl, s.tGangban1, cx, t.PosY, s.GangbanLen, ph, 0);
		}

		// light balls: three lights turn round each at a radius that grows and shrinks
		if (Spawn(260))
		{
			LightballControl l = new LightballControl();
			// Starts somewhere between 20% and 80% of the width.
			l.PosX = w * (0.2 + 0.6 * (Const.IntRandom() % 100) / 100.0);
			l.PosY = -w * 0.2;
			l.LifeValue = 8;
			l.Radius = w * 0.05;
			l.bLonger = true;
			s.m_LightballArray.add(l);
			s.LastLightballIndex = s.m_LightballArray.size() - 1;
		}
		double ls = w * 0.12;
		for (Iterator<LightballControl> it = s.m_LightballArray.iterator(); it.hasNext();)
		{
			LightballControl l = it.next();
			if (m_bUpdate)
			{
				l.PosY += m_Speed * 1.5;
				l.drawCount++;
				l.roundAngle += 4;
				// The lights' circle grows and shrinks by width * 0.004 a frame between 0.05 and
				// 0.2 of the width.
				l.Radius += l.bLonger ? w * 0.004 : -w * 0.004;
				if (l.Radius > w * 0.2 || l.Radius < w * 0.05)
					l.bLonger = !l.bLonger;
				l.Angle = Const.calGLAngle(l.PosX, l.PosY, m_Main.PosX, m_Main.PosY);
				// Fires along its aim at the player every 100 frames (adjusted by difficulty).
				if (l.PosY > 0 && FireTime(l.drawCount, 100))
					Fire(m_EnemyBulletArray, l.PosX, l.PosY, l.Angle, m_Pic.tBulletEnemy4, w * 0.04);
				l.LifeValue -= HitDamage(l.PosX, l.PosY, ls, ls);
				if (l.LifeValue <= 0)
				{
					Kill(l.PosX, l.PosY, ls, 300);
					it.remove();
					continue;
				}
				if (l.PosY > m_Height + l.Radius + ls)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, (l.drawCount / 10) % 2 == 0 ? s.tLightBall1 : s.tLightBall2, l.PosX, l.PosY, ls, ls, 0);
			// Three lights 120 degrees apart turn 4 degrees a frame around the ball.
			Texture2D[] lights = { s.tLight1, s.tLight2, s.tLight3 };
			for (int i = 0; i < 3; i++)
			{
				double a = Const.Angle2Radian(l.roundAngle + i * 120);
				Draw(gl, lights[i], l.PosX + Math.cos(a) * l.Radius, l.PosY + Math.sin(a) * l.Radius, ls * 0.4, ls * 0.4, 0);
			}
		}

		// meteors drift, hurt on contact, and split in two when shot
		if (Spawn(170))
			s.m_YunshiArray.add(NewYunshi(w * (0.1 + 0.8 * (Const.IntRandom() % 100) / 100.0), -w * 0.15, w * 0.16, 90 + Const.IntRandom() % 40 - 20, 6));
		Texture2D[] rocks = { s.tYunshi1, s.tYunshi2, s.tYunshi3, s.tYunshi4, s.tYunshi5 };
		// Fragments go into a separate list and are added after the loop, since adding to
		// s.m_YunshiArray while its iterator runs would throw ConcurrentModificationException.
		ArrayList<YunshiControl> born = new ArrayList<YunshiControl>();
		for (Iterator<YunshiControl> it = s.m_YunshiArray.iterator(); it.hasNext();)
		{
			YunshiControl y = it.next();
			if (m_bUpdate)
			{
				y.PosX += Dx(y.Angle) * y.speed;
				y.PosY += Dy(y.Angle) * y.speed;
				y.reserveValue1 += 2;
				// A collision costs Hurt(8) and breaks the meteor at once.
				if (HitMain(y.PosX, y.PosY, y.size * 0.8, y.size * 0.8))
				{
					DamageMain(Hurt(8));
					y.LifeValue = 0;
				}
				else
					y.LifeValue -= HitDamage(y.PosX, y.PosY, y.size, y.size);
				if (y.LifeValue <= 0)
				{
					Kill(y.PosX, y.PosY, y.size, 200);
					// Only a meteor wider than a tenth of the width splits. A new one (0.16 width)
					// breaks into two of 0.08 width heading 30 degrees to each side with life 3,
					// and those do not split again.
					if (y.size > w * 0.1)
					{
						born.add(NewYunshi(y.PosX, y.PosY, y.size / 2, y.Angle - 30, 3));
						born.add(NewYunshi(y.PosX, y.PosY, y.size / 2, y.Angle + 30, 3));
					}
					it.remove();
					continue;
				}
				if (!OnScreen(y.PosX, y.PosY, y.size * 2))
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, rocks[y.picIndex], y.PosX, y.PosY, y.size, y.size, y.reserveValue1);
		}
		// Fragments start moving from the next updated frame.
		s.m_YunshiArray.addAll(born);
	}
	YunshiControl NewYunshi(double x, double y, double size, int angle, int life)
	{
		YunshiControl r = new YunshiControl();
		r.PosX = x;
		r.PosY = y;
		r.size = size;
		r.Angle = angle;
		r.LifeValue = (short)life;
		// Meteors move at 0.004 of the height a frame and take one of the five rock pictures at
		// random.
		r.speed = m_Height * 0.004;
		r.picIndex = Const.IntRandom() % 5;
		return r;
	}

	//-----------------------------------------------
	// medium and big planes, the boss: Step 0 comes down, 1 fights, 2 leaves
	//-----------------------------------------------
	double StepMove(int step, double y, double target)
	{
		// Step 0 comes down at three times the floor speed and stops exactly at the target, step 2
		// falls away, step 1 stays. At 1.6 a frame a medium plane needs 57 frames from -96 to 176.
		if (!m_bUpdate)
			return y;
		return step == 0 ? Math.min(target, y + m_Speed * 3) : step == 2 ? y + m_Speed * 3 : y;
	}
	int NextStep(int step, double y, double target, int count, int fight)
	{
		// A fight of 0 means the plane never leaves; the bosses use this.
		if (step == 0 && y >= target)
			return 1;
		if (step == 1 && fight > 0 && count > fight)
			return 2;
		return step;
	}
	// the medium or big plane, or the boss, that is on now
	CGPoint EnemyPos()
	{
		// Reports the boss first, then the medium plane, then the big plane; only the current
		// mission's fields are set, so at most one of each group matches.
		if (m_bBossOn)
		{
			if (m_Boss1 != null) return new CGPoint(m_Boss1.PosX, m_Boss1.PosY);
			if (m_Boss2 != null) return new CGPoint(m_Boss2.PosX, m_Boss2.PosY);
			if (m_Boss3 != null) return new CGPoint(m_Boss3.PosX, m_Boss3.PosY);
			if (m_Boss4 != null) return new CGPoint(m_Boss4.PosX, m_Boss4.PosY);
			if (m_Boss5 != null) return new CGPoint(m_Boss5.PosX, m_Boss5.PosY);
			if (m_Boss6 != null) return new CGPoint(m_Boss6.PosX, m_Boss6.PosY);
			if (m_Boss7 != null) return new CGPoint(m_Boss7.PosX, m_Boss7.PosY);
			if (m_Boss8 != null) return new CGPoint(m_Boss8.PosX, m_Boss8.PosY);
		}
		if (m_bMedOn)
		{
			if (m_Med1 != null) return new CGPoint(m_Med1.PosX, m_Med1.PosY);
			if (m_Med2 != null) return new CGPoint(m_Med2.PosX, m_Med2.PosY);
			if (m_Med3 != null) return new CGPoint(m_Med3.PosX, m_Med3.PosY);
			if (m_Med4 != null) return new CGPoint(m_Med4.PosX, m_Med4.PosY);
		}
		if (m_bBigOn)
		{
			if (m_Big1 != null) return new CGPoint(m_Big1.PosX, m_Big1.PosY);
			if (m_Big2 != null) return new CGPoint(m_Big2.PosX, m_Big2.PosY);
			if (m_Big3 != null) return new CGPoint(m_Big3.PosX, m_Big3.PosY);
			if (m_Big4 != null) return new CGPoint(m_Big4.PosX, m_Big4.PosY);
			if (m_Big5 != null) return new CGPoint(m_Big5.PosX, m_Big5.PosY);
			if (m_Big6 != null) return new CGPoint(m_Big6.PosX, m_Big6.PosY);
		}
		return null;
	}
	// a medium or big plane is gone: destroyed (score and an item) or flown off
	boolean PlaneGone(double x, double y, double size, int life, int score)
	{
		// A destroyed plane always scores and drops a power item; one that flies off below gives
		// neither.
		if (life <= 0)
		{
			Kill(x, y, size, score);
			DropItem(x, y, true);
			return true;
		}
		return y - size > m_Height;
	}

	void StartMedPlane()
	{
		// Each wave with a medium plane resets the one loaded for this mission, so the same object
		// comes back for each such wave. LifeValue1 is the body, LifeValue2 the tail.
		double x = m_Width / 2, y = -m_Width * 0.2;
		if (m_Med1 != null)
		{
			m_Med1.PosX = x;
			m_Med1.PosY = y;
			m_Med1.LifeValue1 = 40;
			m_Med1.LifeValue2 = 20;
			m_Med1.Step = 0;
			m_Med1.DrawCount = 0;
			m_Med1.SendAngle = -60;
		}
		if (m_Med2 != null)
		{
			m_Med2.PosX = x;
			m_Med2.PosY = y;
			m_Med2.LifeValue1 = 40;
			m_Med2.LifeValue2 = 20;
			m_Med2.Step = 0;
			m_Med2.DrawCount = 0;
			m_Med2.SendAngle = 0;
		}
		if (m_Med3 != null)
		{
			m_Med3.PosX = x;
			m_Med3.PosY = y;
			m_Med3.LifeValue1 = 45;
			m_Med3.LifeValue2 = 20;
			m_Med3.Step = 0;
			m_Med3.DrawCount = 0;
			m_Med3.angle = 0;
			m_Med3.rotateAngle = 0;
		}
		if (m_Med4 != null)
		{
			m_Med4.PosX = x;
			m_Med4.PosY = y;
			m_Med4.LifeValue1 = 50;
			m_Med4.LifeValue2 = 20;
			m_Med4.Step = 0;
			m_Med4.DrawCount = 0;
		}
	}
	void RunMedPlane(GL10 gl)
	{
		if (!m_bMedOn)
			return;
		// Medium planes are a quarter of the width across and stop at 22% of the height.
		double w = m_Width, s = w * 0.25, target = m_Height * 0.22;
		// The bullet texture is offset from the small planes' choice so that medium planes fire a
		// different one.
		Texture2D bullet = m_EnemyBulletTex[(MissionIndex + 4) % 18];
		if (m_Med1 != null)
		{
			// body and tail each take hits (the tail's fins stand out beside the body, where shots
			// pass it); a sweep of shots, the tail adds aimed ones
			MedPlaneControl1 p = m_Med1;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				// After 500 frames of life the plane leaves downward.
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 500);
				if (p.Step == 1 && FireTime(p.DrawCount, 8))
				{
					// The sweep runs from -60 to 60 in steps of 15, fired at 90 + SendAngle, so
					// its 9 shots fan from 30 to 150 degrees, then start over.
					Fire(m_EnemyBulletArray, p.PosX, p.PosY + s / 2, 90 + p.SendAngle, bullet, w * 0.04);
					p.SendAngle = p.SendAngle >= 60 ? -60 : p.SendAngle + 15;
				}
				if (p.LifeValue2 > 0)
				{
					if (p.Step == 1 && FireTime(p.DrawCount, 50))
						AimFire(m_EnemyBulletArray, p.PosX, p.PosY - s * 0.4, bullet, w * 0.05);
					// The tail only fires while it lives; Part scores it once when it breaks.
					p.LifeValue2 = (short)Part(p.LifeValue2, p.PosX, p.PosY - s * 0.4, s, s * 0.2, 300);
				}
				p.LifeValue1 -= HitDamage(p.PosX, p.PosY, s * 0.4, s * 0.7);
				// On the frame it goes it is not drawn, and clearing m_bMedOn lets RunWaves count
				// down to the next wave.
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue1, 1000))
				{
					m_bMedOn = false;
					return;
				}
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s, 0);
		}
		if (m_Med2 != null)
		{
			// three aimed shots at a time, the tail fires sideways
			MedPlaneControl2 p = m_Med2;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				// Weaves left and right of the centre by a quarter of the width.
				p.PosX = w / 2 + Math.sin(p.DrawCount * 0.02) * w * 0.25;
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 500);
				p.SendAngle = (int)Const.calGLAngle(p.PosX, p.PosY, m_Main.PosX, m_Main.PosY);
				// Three shots 15 degrees apart, aimed at the player.
				if (p.Step == 1 && FireTime(p.DrawCount, 45))
					for (int i = -1; i <= 1; i++)
						Fire(m_EnemyBulletArray, p.PosX, p.PosY, p.SendAngle + i * 15, bullet, w * 0.04);
				if (p.LifeValue2 > 0)
				{
					if (p.Step == 1 && FireTime(p.DrawCount, 60))
					{
						// The tail's pair goes straight left (0) and straight right (180).
						Fire(m_EnemyBulletArray, p.PosX, p.PosY, 0, bullet, w * 0.04);
						Fire(m_EnemyBulletArray, p.PosX, p.PosY, 180, bullet, w * 0.04);
					}
					p.LifeValue2 = (short)Part(p.LifeValue2, p.PosX, p.PosY - s * 0.4, s, s * 0.2, 300);
				}
				p.LifeValue1 -= HitDamage(p.PosX, p.PosY, s * 0.4, s * 0.7);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue1, 1000))
				{
					m_bMedOn = false;
					return;
				}
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s, 0);
		}
		if (m_Med3 != null)
		{
			// turns round as it flies (rotateAngle) and fires along its heading (angle)
			MedPlaneControl3 p = m_Med3;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 500);
				// The body rocks up to 20 degrees either way, while the firing heading turns 7
				// degrees every frame.
				p.rotateAngle = Math.sin(p.DrawCount * 0.05) * 20;
				p.angle += 7;
				// On normal a shot every 6 frames, so successive shots are 42 degrees apart.
				if (p.Step == 1 && FireTime(p.DrawCount, 6))
					Fire(m_EnemyBulletArray, p.PosX, p.PosY, p.angle, bullet, w * 0.035);
				p.LifeValue2 = (short)Part(p.LifeValue2, p.PosX, p.PosY - s * 0.4, s, s * 0.2, 300);
				p.LifeValue1 -= HitDamage(p.PosX, p.PosY, s * 0.4, s * 0.7);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue1, 1000))
				{
					m_bMedOn = false;
					return;
				}
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s, p.rotateAngle);
		}
		if (m_Med4 != null)
		{
			// a ring of shots, and aimed ones while its tail holds
			MedPlaneControl4 p = m_Med4;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 500);
				if (p.Step == 1 && FireTime(p.DrawCount, 70))
					for (int a = 0; a < 360; a += 30)
						Fire(m_EnemyBulletArray, p.PosX, p.PosY, a, bullet, w * 0.035);
				if (p.LifeValue2 > 0)
				{
					if (p.Step == 1 && FireTime(p.DrawCount, 40))
						AimFire(m_EnemyBulletArray, p.PosX, p.PosY, bullet, w * 0.05);
					p.LifeValue2 = (short)Part(p.LifeValue2, p.PosX, p.PosY - s * 0.4, s, s * 0.2, 300);
				}
				p.LifeValue1 -= HitDamage(p.PosX, p.PosY, s * 0.4, s * 0.7);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue1, 1000))
				{
					m_bMedOn = false;
					return;
				}
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s, 0);
		}
	}

	void StartBigPlane()
	{
		// Big planes start higher, at 0.3 width above the top, and all have 100 life.
		double x = m_Width / 2, y = -m_Width * 0.3;
		if (m_Big1 != null)
		{
			m_Big1.PosX = x;
			m_Big1.PosY = y;
			m_Big1.LifeValue = 100;
			m_Big1.Step = 0;
			m_Big1.DrawCount = 0;
			m_Big1.bLaser = false;
			m_Big1.LaserHeight = 0;
			m_Big1.xChibang = m_Width * 0.25;
			m_Big1.yChibang = 0;
		}
		if (m_Big2 != null)
		{
			m_Big2.PosX = x;
			m_Big2.PosY = y;
			m_Big2.LifeValue = 100;
			m_Big2.Step = 0;
			m_Big2.DrawCount = 0;
			m_Big2.bChibangOpen = false;
			m_Big2.xChibang = m_Width * 0.1;
			m_Big2.yChibang = 0;
		}
		if (m_Big3 != null)
		{
			m_Big3.PosX = x;
			m_Big3.PosY = y;
			m_Big3.LifeValue = 100;
			m_Big3.Step = 0;
			m_Big3.DrawCount = 0;
			m_Big3.SendAngle = 0;
		}
		if (m_Big4 != null)
		{
			m_Big4.PosX = x;
			m_Big4.PosY = y;
			m_Big4.LifeValue = 100;
			m_Big4.Step = 0;
			m_Big4.DrawCount = 0;
			m_Big4.SendType = 1;
		}
		if (m_Big5 != null)
		{
			m_Big5.PosX = x;
			m_Big5.PosY = y;
			m_Big5.LifeValue = 100;
			m_Big5.Step = 0;
			m_Big5.DrawCount = 0;
			m_Big5.bChibangOpen = false;
			m_Big5.ChibangAngle = 0;
		}
		if (m_Big6 != null)
		{
			m_Big6.PosX = x;
			m_Big6.PosY = y;
			m_Big6.LifeValue = 100;
			m_Big6.Step = 0;
			m_Big6.DrawCount = 0;
			m_Big6.LightHeight = 0;
			m_Big6.LightIndex = 1;
		}
	}
	// one shot of a sweep: -120..120 and back, SendAngle in 12 degree steps
	void SweepFire(ArrayList<BulletControl> list, double x, double y, int sendAngle, Texture2D tex)
	{
		// Halving sendAngle maps -120..120 to a fan from 30 to 150 degrees, 60 either side of
		// straight down. SendAngle -120 gives 30; 12-degree steps in SendAngle turn the shot 6
		// degrees.
		Fire(list, x, y, 90 + sendAngle / 2.0, tex, m_Width * 0.04);
	}
	void RunBigPlane(GL10 gl)
	{
		if (!m_bBigOn)
			return;
		// Big planes are 45% of the width (216 at 480) and stop at 20% of the height.
		double w = m_Width, s = w * 0.45, target = m_Height * 0.2;
		Texture2D bullet = m_EnemyBulletTex[(MissionIndex + 8) % 18];
		if (m_Big1 != null)
		{
			// wings rise and fall; a sweep of shots, then a laser straight down
			BigPlaneControl1 p = m_Big1;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				// The wings switch direction every 40 frames, moving 0.4% of the plane size a
				// frame.
				if (p.DrawCount % 40 == 0)
					p.bChibangRise = !p.bChibangRise;
				p.yChibang += p.bChibangRise ? -s * 0.004 : s * 0.004;
				// The laser is on in the last 99 frames of every 300 while fighting. It grows 5%
				// of the height a frame (full in 20 frames) and resets to 0 when off.
				p.bLaser = p.Step == 1 && p.DrawCount % 300 > 200;
				p.LaserHeight = p.bLaser ? Math.min(m_Height, p.LaserHeight + m_Height * 0.05) : 0;
				// The laser costs Hurt(1) every 5 frames while it touches the player's body.
				if (p.bLaser && p.LaserHeight > 0 && m_FrameCount % 5 == 0 && HitMain(p.PosX, p.PosY + p.LaserHeight / 2, w * 0.06, p.LaserHeight))
					DamageMain(Hurt(1));
				// The sweep pauses while the laser is on.
				if (p.Step == 1 && !p.bLaser && FireTime(p.DrawCount, 6))
				{
					SweepFire(m_EnemyBulletArray, p.PosX, p.PosY + s * 0.3, p.SendAngle, bullet);
					p.SendAngle += p.bSendBulletRight ? 12 : -12;
					if (p.SendAngle >= 120 || p.SendAngle <= -120)
						p.bSendBulletRight = !p.bSendBulletRight;
				}
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
				{
					m_bBigOn = false;
					return;
				}
			}
			if (p.LaserHeight > 0)
				Draw(gl, m_Pic.tBulletEnemy7, p.PosX, p.PosY + p.LaserHeight / 2, w * 0.06, p.LaserHeight, 0);
			Draw(gl, p.tChibang, p.PosX - p.xChibang, p.PosY + p.yChibang, s * 0.5, s * 0.3, 0);
			Draw(gl, p.tChibang, p.PosX + p.xChibang, p.PosY + p.yChibang, s * 0.5, s * 0.3, 180);
			Draw(gl, p.tBody, p.PosX, p.PosY, s * 0.6, s, 0);
		}
		if (m_Big2 != null)
		{
			// wings open out, then its own bullets fan out from the wing tips
			BigPlaneControl2 p = m_Big2;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				// The wings open only while fighting; outside that they close toward 0.2 of the
				// size.
				p.bChibangOpen = p.Step == 1;
				p.xChibang = p.bChibangOpen ? Math.min(s * 0.45, p.xChibang + s * 0.01) : Math.max(s * 0.2, p.xChibang - s * 0.01);
				p.yChibang = s * 0.05;
				// Each wing tip fires 60, 90 and 120 degrees, 6 shots in a volley, into the
				// plane's own list.
				if (p.bChibangOpen && FireTime(p.DrawCount, 30))
					for (int i = -1; i <= 1; i += 2)
						for (int a = 60; a <= 120; a += 30)
							Fire(p.m_BulletArray, p.PosX + i * p.xChibang, p.PosY + p.yChibang, a, p.tBullet, w * 0.05);
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
			}
			// Its own shots are moved and drawn every frame, so they finish flying after the plane
			// goes.
			RunEnemyBullets(gl, p.m_BulletArray);
			// Checked only on updated frames, after its shots have run, so the shots are not lost
			// when it goes.
			if (m_bUpdate && PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
			{
				m_bBigOn = false;
				return;
			}
			Draw(gl, p.tChibang_left, p.PosX - p.xChibang, p.PosY + p.yChibang, s * 0.4, s * 0.3, 0);
			Draw(gl, p.tChibang_right, p.PosX + p.xChibang, p.PosY + p.yChibang, s * 0.4, s * 0.3, 0);
			Draw(gl, p.tBody, p.PosX, p.PosY, s * 0.6, s, 0);
		}
		if (m_Big3 != null)
		{
			// a turning propeller; its bullets go round in a spiral
			BigPlaneControl3 p = m_Big3;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				p.JiangAngle += 15;
				if (p.Step == 1 && FireTime(p.DrawCount, 5))
				{
					Fire(p.m_BulletArray, p.PosX, p.PosY, p.SendAngle, p.tBullet, w * 0.04);
					// SendAngle moves 23 degrees a shot, wrapping at 360, so the shots form a
					// spiral.
					p.SendAngle = (p.SendAngle + 23) % 360;
				}
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
			}
			RunEnemyBullets(gl, p.m_BulletArray);
			if (m_bUpdate && PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
			{
				m_bBigOn = false;
				return;
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s * 0.8, 0);
			Draw(gl, p.tJiang, p.PosX, p.PosY + s * 0.45, s * 0.4, s * 0.4, p.JiangAngle);
		}
		if (m_Big4 != null)
		{
			// turns round; SendType 1 fires free rings, 2 fires at the player
			BigPlaneControl4 p = m_Big4;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				p.RoundAngle += 2;
				// Every 200 frames it switches between rings (SendType 1) and aimed shots (2).
				if (p.DrawCount % 200 == 0)
					p.SendType = (short)(p.SendType == 1 ? 2 : 1);
				if (p.Step == 1 && FireTime(p.DrawCount, p.SendType == 1 ? 40 : 20))
				{
					// A ring is 8 shots 45 degrees apart, turned by RoundAngle, so each ring is
					// rotated from the last.
					if (p.SendType == 1)
						for (int a = 0; a < 360; a += 45)
							Fire(p.m_BulletArray, p.PosX, p.PosY, a + p.RoundAngle, p.tBullet, w * 0.04);
					else
					{
						p.SendAngle = (int)Const.calGLAngle(p.PosX, p.PosY, m_Main.PosX, m_Main.PosY);
						Fire(p.m_BulletArray, p.PosX, p.PosY, p.SendAngle, p.tBullet, w * 0.05);
					}
				}
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
			}
			RunEnemyBullets(gl, p.m_BulletArray);
			if (m_bUpdate && PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
			{
				m_bBigOn = false;
				return;
			}
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s, p.RoundAngle);
		}
		if (m_Big5 != null)
		{
			// wings open by ChibangAngle; shots from the wings as it turns
			BigPlaneControl5 p = m_Big5;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				// The wings are open for the first 160 of every 240 frames while fighting, opening
				// or closing 2 degrees a frame up to 40.
				p.bChibangOpen = p.Step == 1 && p.DrawCount % 240 < 160;
				p.ChibangAngle = p.bChibangOpen ? Math.min(40, p.ChibangAngle + 2) : Math.max(0, p.ChibangAngle - 2);
				p.RoundAngle += 6;
				if (p.bChibangOpen && FireTime(p.DrawCount, 10))
				{
					// The two wing shots swing 40 degrees each side of straight down as mirror
					// images of each other.
					Fire(m_EnemyBulletArray, p.PosX - s * 0.35, p.PosY, 90 + Math.sin(Const.Angle2Radian(p.RoundAngle)) * 40, bullet, w * 0.04);
					Fire(m_EnemyBulletArray, p.PosX + s * 0.35, p.PosY, 90 - Math.sin(Const.Angle2Radian(p.RoundAngle)) * 40, bullet, w * 0.04);
				}
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
				{
					m_bBigOn = false;
					return;
				}
			}
			Draw(gl, p.tChibang_left, p.PosX - s * 0.3, p.PosY, s * 0.4, s * 0.3, -p.ChibangAngle);
			Draw(gl, p.tChibang_right, p.PosX + s * 0.3, p.PosY, s * 0.4, s * 0.3, p.ChibangAngle);
			Draw(gl, p.tBody, p.PosX, p.PosY, s * 0.5, s, 0);
		}
		if (m_Big6 != null)
		{
			// three lights in turn (LightIndex) grow into a beam that turns (RoundAngle)
			BigPlaneControl6 p = m_Big6;
			Texture2D[] lights = { p.tLight1, p.tLight2, p.tLight3 };
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY = StepMove(p.Step, p.PosY, target);
				p.Step = NextStep(p.Step, p.PosY, target, p.DrawCount, 700);
				if (p.DrawCount % 150 == 0)
					p.LightIndex = (short)(p.LightIndex % 3 + 1);
				// The beam grows by 1% of the height a frame up to 0.6 of it while fighting, and
				// is 0 otherwise.
				p.LightHeight = p.Step == 1 ? Math.min(m_Height * 0.6, p.LightHeight + m_Height * 0.01) : 0;
				p.RoundAngle = 90 + Math.sin(p.DrawCount * 0.02) * 40;
				// The beam swings 40 degrees either side of straight down; (ex, ey) is its far
				// end.
				double ex = p.PosX + Dx(p.RoundAngle) * p.LightHeight, ey = p.PosY + Dy(p.RoundAngle) * p.LightHeight;
				// Damage is tested against the segment from the plane to the beam's end, every 5
				// frames; DamageMain ignores it once all planes are lost.
				if (p.LightHeight > 0 && m_FrameCount % 5 == 0 && !m_Main.bStart
						&& Const.JudgeIntersecLineAndRect(new CGPoint(p.PosX, p.PosY), new CGPoint(ex, ey), MainRect()))
					DamageMain(Hurt(1));
				if (p.Step == 1 && FireTime(p.DrawCount, 12))
				{
					SweepFire(m_EnemyBulletArray, p.PosX, p.PosY, p.SendAngle, bullet);
					// SendAngle goes -120 to 120 in steps of 20 and then starts over, sweeping one
					// way only.
					p.SendAngle = p.SendAngle >= 120 ? -120 : p.SendAngle + 20;
				}
				p.LifeValue -= HitDamage(p.PosX, p.PosY, s, s * 0.6);
				if (PlaneGone(p.PosX, p.PosY, s, p.LifeValue, 3000))
				{
					m_bBigOn = false;
					return;
				}
			}
			if (p.LightHeight > 0)
				Draw(gl, lights[p.LightIndex - 1], p.PosX + Dx(p.RoundAngle) * p.LightHeight / 2, p.PosY + Dy(p.RoundAngle) * p.LightHeight / 2,
						w * 0.06, p.LightHeight, p.RoundAngle - 90);
			Draw(gl, p.tBody, p.PosX, p.PosY, s, s * 0.8, 0);
		}
	}

	//-----------------------------------------------
	// bosses
	//-----------------------------------------------
	void StartBoss()
	{
		// Only the current mission's boss field is set, so one of these blocks runs. m_BossMaxLife
		// is its full life for the HUD bar.
		m_bBossOn = true;
		double x = m_Width / 2, y = -m_Width * 0.4;
		if (m_Boss1 != null)
		{
			Boss1Control b = m_Boss1;
			b.PosX = x;
			b.PosY = y;
			b.LifeValue = 300;
			b.LifeValueHead = 80;
			b.HeadPosY = m_Width * 0.2;
			b.Step = 0;
			b.DrawCount = 0;
			b.GunCount = 0;
			m_OverCount = 0;
			b.SendBulletAngle = -120;
			b.bSendBulletRight = true;
			b.bOver = false;
			// The bar follows Boss1's body only; its head has its own 80 life.
			m_BossMaxLife = 300;
		}
		if (m_Boss2 != null)
		{
			Boss2Control b = m_Boss2;
			b.PosX = x;
			b.PosY = y;
			b.Step0PosY = m_Height * 0.2;
			b.LifeValue = 300;
			b.LifeValueGunBig1 = b.LifeValueGunBig2 = 40;
			b.LifeValueGunSmall1 = b.LifeValueGunSmall2 = b.LifeValueGunSmall3 = b.LifeValueGunSmall4 = 15;
			b.PosYGun1 = 0;
			b.PosYGun2 = 0;
			b.speedGun1 = m_Width * 0.003;
			b.speedGun2 = -m_Width * 0.003;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 300;
		}
		if (m_Boss3 != null)
		{
			Boss3Control b = m_Boss3;
			b.PosX = x;
			b.PosY = y;
			b.LifeValueGunFront = 60;
			b.LifeValueGunBack = 60;
			b.LifeValueGunSide_left = b.LifeValueGunSide_right = 40;
			b.LifeValueGunSmall1 = b.LifeValueGunSmall2 = 20;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			b.m_WayArray.clear();
			b.m_WayArray.addAll(InitLayer((int)(m_Height / (m_Width * 0.3)) + 2, m_Width * 0.3));
			b.LastWayIndex = b.m_WayArray.size() - 1;
			// Boss3 has no body life; its bar is the sum of its guns: 60 + 60 + 40 + 40 + 20 + 20
			// = 240.
			m_BossMaxLife = 240;
		}
		if (m_Boss4 != null)
		{
			Boss4Control b = m_Boss4;
			b.PosX = x;
			b.PosY = y;
			b.LifeValueHead = 200;
			b.LifeValueGun_left = b.LifeValueGun_right = 40;
			b.GunPosY = 0;
			b.LightHeight = 0;
			b.bLightLong = false;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 200;
		}
		if (m_Boss5 != null)
		{
			Boss5Control b = m_Boss5;
			b.PosX = x;
			b.PosY = y;
			b.LifeValue = 300;
			b.Angle = 0;
			b.GunAngle = 0;
			b.LaserHeight = 0;
			b.SendStep = 0;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 300;
		}
		if (m_Boss6 != null)
		{
			Boss6Control b = m_Boss6;
			b.PosX = x;
			b.PosY = y;
			b.PosXBody = 0;
			b.PosYBody = 0;
			b.LifeValue = 300;
			b.GunDis = 0;
			b.GunMoveSpeed = m_Width * 0.004;
			b.FirstKuaiWidth1 = b.FirstKuaiWidth2 = 0;
			b.angleChibang = 0;
			b.bChibangOpen = false;
			b.bLeft = true;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 300;
		}
		if (m_Boss7 != null)
		{
			Boss7Control b = m_Boss7;
			b.PosX = x;
			b.PosY = y;
			b.LifeValue = 300;
			b.bodyDis = 0;
			b.bBodyOpen = false;
			b.angleChibang = 0;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 300;
		}
		if (m_Boss8 != null)
		{
			Boss8Control b = m_Boss8;
			b.PosX = x;
			b.PosY = y;
			b.LifeValue = 400;
			b.angle = 0;
			b.Step = 0;
			b.DrawCount = 0;
			b.bOver = false;
			m_BossMaxLife = 400;
		}
		// The bar starts full.
		m_BossLife = m_BossMaxLife;
	}
	// a boss destroyed: explosions while OverCount runs down, then the mission is over
	int BossOver(double x, double y, double size, int overCount)
	{
		// Nothing counts down while paused. From 80 the count goes 79, 78 and so on, with an
		// explosion at 72, 64 and every eighth count down to 0: ten explosions, scattered up to
		// half the size from the centre.
		if (!m_bUpdate)
			return overCount;
		overCount--;
		if (overCount % 8 == 0)
			AddExplo(x + (Const.IntRandom() % 100 - 50) * size / 100, y + (Const.IntRandom() % 100 - 50) * size / 100, size * 0.4, 1);
		// The mission ends only after the count runs out, and no new waves follow because
		// m_bBossOn is cleared at the same time.
		if (overCount <= 0)
		{
			m_bBossOn = false;
			bCurrMissionOver = true;
		}
		return overCount;
	}
	// anything with its own life (a gun, a plane, a boss part): takes hits while alive, explodes at 0
	int Part(int life, double x, double y, double w, double h, int score)
	{
		// Parts that are already destroyed, or any part while paused, are left alone, so each part
		// scores only once.
		if (life <= 0 || !m_bUpdate)
			return life;
		life -= HitDamage(x, y, w, h);
		if (life <= 0)
			Kill(x, y, Math.max(w, h), score);
		return life;
	}
	// a boss's own missiles: they turn towards the player, can be shot, hurt on contact
	void RunEnemyMis(GL10 gl, ArrayList<MisControl> list, Texture2D tex, ArrayList<Texture2D> trail)
	{
		double s = m_Width * 0.05;
		// A bomb frame empties these missiles too, before any can be shot for score.
		if (m_BombHit > 0)
			list.clear();
		for (Iterator<MisControl> it = list.iterator(); it.hasNext();)
		{
			MisControl mis = it.next();
			if (m_bUpdate)
			{
				mis.Step++;
				mis.LifeValue--;
				// For the first 20 frames the missile flies straight, then turns at most 3 degrees
				// a frame toward the player, folding the turn into -180..180 as RunMyMis does.
				if (mis.bTrack && mis.Step > 20)
				{
					double want = Const.calGLAngle(mis.PosX, mis.PosY, m_Main.PosX, m_Main.PosY);
					double diff = ((want - mis.angle) % 360 + 540) % 360 - 180;
					mis.angle += Math.max(-3, Math.min(3, diff));
				}
				mis.PosX += Dx(mis.angle) * mis.speed;
				mis.PosY += Dy(mis.angle) * mis.speed;
				// A hit costs Hurt(5) and uses the missile up with an explosion.
				if (HitMain(mis.PosX, mis.PosY, s, s))
				{
					DamageMain(Hurt(5));
					AddExplo(mis.PosX, mis.PosY, s * 2, 2);
					it.remove();
					continue;
				}
				// Any damage destroys a missile: one shot is enough, and that shot is spent.
				if (HitDamage(mis.PosX, mis.PosY, s, s) > 0)
				{
					Kill(mis.PosX, mis.PosY, s, 50);
					it.remove();
					continue;
				}
				// Missiles also run out after their life of frames, or when four sizes off screen.
				if (mis.LifeValue <= 0 || !OnScreen(mis.PosX, mis.PosY, s * 4))
				{
					it.remove();
					continue;
				}
			}
			if (trail != null && !trail.isEmpty())
				Draw(gl, trail.get(mis.Step % trail.size()), mis.PosX - Dx(mis.angle) * s, mis.PosY - Dy(mis.angle) * s, s * 0.6, s * 1.5, mis.angle + 90);
			Draw(gl, tex, mis.PosX, mis.PosY, s * 0.6, s * 1.6, mis.angle + 90);
		}
	}
	MisControl NewMis(double x, double y, double angle, int type)
	{
		MisControl mis = new MisControl();
		// Enemy missiles move at 0.006 of the height a frame (4.8 at 800), track the player and
		// last 300 frames.
		mis.PosX = mis.OriginX = x;
		mis.PosY = y;
		mis.angle = angle;
		mis.Type = type;
		mis.bTrack = true;
		mis.speed = m_Height * 0.006;
		mis.LifeValue = 300;
		return mis;
	}

	void RunBoss(GL10 gl)
	{
		// Bosses are tested after small, medium and big planes, so they only get shots none of
		// those used up.
		if (!m_bBossOn)
			return;
		double w = m_Width, target = m_Height * 0.2;
		if (m_Boss1 != null)
		{
			// a head that turns to the player and fires, a gun that sweeps two kinds of bullets
			Boss1Control b = m_Boss1;
			// The head's y is taken before this frame's move, as the tower is in RunStarWar.
			double s = w * 0.6, hy = b.PosY + b.HeadPosY;
			if (m_bUpdate && !b.bOver)
			{
				b.DrawCount++;
				b.PosY = StepMove(b.Step, b.PosY, target);
				b.Step = NextStep(b.Step, b.PosY, target, b.DrawCount, 0);
				if (b.Step == 1)
				{
					if (b.LifeValueHead > 0)
					{
						b.HeadAngle = Const.calGLAngle(b.PosX, hy, m_Main.PosX, m_Main.PosY);
						if (FireTime(b.DrawCount, 40))
							Fire(b.m_BulletArray, b.PosX, hy, b.HeadAngle, b.tBullet1, w * 0.05);
					}
					// the gun opens for 100 frames of every 200
					if (b.DrawCount % 200 == 100)
						b.GunCount++;
					// In the second half of every 200 frames the gun sweeps from -120 to 120 and
					// back, 12 degrees a shot.
					if (b.DrawCount % 200 >= 100 && FireTime(b.DrawCount, 5))
					{
						SweepFire(b.m_BulletArray, b.PosX, b.PosY + s * 0.3, b.SendBulletAngle, b.tBullet2);
						b.SendBulletAngle += b.bSendBulletRight ? 12 : -12;
						if (b.SendBulletAngle >= 120 || b.SendBulletAngle <= -120)
							b.bSendBulletRight = !b.bSendBulletRight;
					}
					// Halving matches SweepFire, so the gun picture points where the shots go.
					b.GunAngle = b.SendBulletAngle / 2;
				}
				// The head can be shot off for 2000 on its own; the body carries the boss's life
				// and 10000.
				b.LifeValueHead = (short)Part(b.LifeValueHead, b.PosX, hy, w * 0.2, w * 0.2, 2000);
				b.LifeValue = (short)Part(b.LifeValue, b.PosX, b.PosY, s, s * 0.5, 10000);
				// Once the body is down, no more update runs for this boss; its shots keep flying
				// and BossOver counts down its explosions.
				if (b.LifeValue <= 0)
				{
					b.bOver = true;
					m_OverCount = 80;
				}
				m_BossLife = b.LifeValue;
			}
			RunEnemyBullets(gl, b.m_BulletArray);
			if (b.bOver)
				m_OverCount = BossOver(b.PosX, b.PosY, s, m_OverCount);
			Draw(gl, b.tBody, b.PosX, b.PosY, s, s * 0.6, 0);
			Draw(gl, b.tGun, b.PosX, b.PosY + s * 0.3, w * 0.1, w * 0.25, b.GunAngle);
			if (b.LifeValueHead > 0)
				Draw(gl, b.tHead, b.PosX, hy, w * 0.2, w * 0.2, b.HeadAngle - 90);
		}
		if (m_Boss2 != null)
			RunBoss2(gl);
		if (m_Boss3 != null)
			RunBoss3(gl);
		if (m_Boss4 != null)
			RunBoss4(gl);
		if (m_Boss5 != null)
			RunBoss5(gl);
		if (m_Boss6 != null)
			RunBoss6(gl);
		if (m_Boss7 != null)
			RunBoss7(gl);
		if (m_Boss8 != null)
			RunBoss8(gl);
	}

	void RunBoss2(GL10 gl)
	{
		// two big guns slide, four small guns, wings rise, missiles left and right
		Boss2Control b = m_Boss2;
		// The body and the two big guns use separate sizes. The four small guns sit at these
		// fractions of the body width.
		double w = m_Width, s = w * 0.7, gs = w * 0.14, ss = w * 0.08;
		double[] sx = { -0.4, -0.2, 0.2, 0.4 };
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			// Boss2 stops at its own height, Step0PosY, rather than the shared target.
			b.PosY = StepMove(b.Step, b.PosY, b.Step0PosY);
			b.Step = NextStep(b.Step, b.PosY, b.Step0PosY, b.DrawCount, 0);
			b.bGunRise = b.Step == 1 && b.DrawCount % 300 < 150;
			if (b.Step == 1)
			{
				b.PosYGun1 += b.speedGun1;
				b.PosYGun2 += b.speedGun2;
				// The big guns slide up and down by up to 15% of the body in opposite directions,
				// turning back at the ends.
				if (Math.abs(b.PosYGun1) > s * 0.15) b.speedGun1 = -b.speedGun1;
				if (Math.abs(b.PosYGun2) > s * 0.15) b.speedGun2 = -b.speedGun2;
				if (b.LifeValueGunBig1 > 0 && FireTime(b.DrawCount, 35))
					AimFire(m_EnemyBulletArray, b.PosX - s * 0.3, b.PosY + b.PosYGun1, m_Pic.tBulletEnemy10, w * 0.05);
				// The offsets of 17 frames, and i * 10 for the small guns, keep the guns from all
				// firing on the same frame.
				if (b.LifeValueGunBig2 > 0 && FireTime(b.DrawCount + 17, 35))
					AimFire(m_EnemyBulletArray, b.PosX + s * 0.3, b.PosY + b.PosYGun2, m_Pic.tBulletEnemy10, w * 0.05);
				short[] small = { b.LifeValueGunSmall1, b.LifeValueGunSmall2, b.LifeValueGunSmall3, b.LifeValueGunSmall4 };
				for (int i = 0; i < 4; i++)
					if (small[i] > 0 && FireTime(b.DrawCount + i * 10, 60))
						Fire(m_EnemyBulletArray, b.PosX + sx[i] * s, b.PosY + s * 0.2, 90, m_Pic.tBulletEnemy11, w * 0.035);
				// During the first half of every 300 frames it launches missiles from alternate
				// sides: from the right at 150 (down-right) and from the left at 30 (down-left).
				// After 20 frames they turn toward the player.
				if (b.bGunRise && FireTime(b.DrawCount, 50))
				{
					b.SendBulletAngle = b.bSendBulletRight ? 150 : 30;
					b.m_MisArray.add(NewMis(b.PosX + (b.bSendBulletRight ? s : -s) * 0.45, b.PosY, b.SendBulletAngle, 1));
					b.bSendBulletRight = !b.bSendBulletRight;
				}
			}
			b.LifeValueGunBig1 = (short)Part(b.LifeValueGunBig1, b.PosX - s * 0.3, b.PosY + b.PosYGun1, gs, gs, 1000);
			b.LifeValueGunBig2 = (short)Part(b.LifeValueGunBig2, b.PosX + s * 0.3, b.PosY + b.PosYGun2, gs, gs, 1000);
			b.LifeValueGunSmall1 = (short)Part(b.LifeValueGunSmall1, b.PosX + sx[0] * s, b.PosY + s * 0.2, ss, ss, 500);
			b.LifeValueGunSmall2 = (short)Part(b.LifeValueGunSmall2, b.PosX + sx[1] * s, b.PosY + s * 0.2, ss, ss, 500);
			b.LifeValueGunSmall3 = (short)Part(b.LifeValueGunSmall3, b.PosX + sx[2] * s, b.PosY + s * 0.2, ss, ss, 500);
			b.LifeValueGunSmall4 = (short)Part(b.LifeValueGunSmall4, b.PosX + sx[3] * s, b.PosY + s * 0.2, ss, ss, 500);
			// Only the middle of the body carries the boss's life; the guns are parts with their
			// own lives and scores.
			b.LifeValue = (short)Part(b.LifeValue, b.PosX, b.PosY - s * 0.1, s * 0.5, s * 0.3, 10000);
			if (b.LifeValue <= 0)
			{
				b.bOver = true;
				b.OverCount = 80;
			}
			m_BossLife = b.LifeValue;
		}
		// Missiles are run after the update so they move with the boss's new position, and without
		// a trail.
		RunEnemyMis(gl, b.m_MisArray, b.tMis, null);
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		Draw(gl, b.tBody, b.PosX, b.PosY, s, s * 0.5, 0);
		Draw(gl, b.LifeValueGunBig1 > 0 ? b.tGunBig : b.tGunOver, b.PosX - s * 0.3, b.PosY + b.PosYGun1, gs, gs, 0);
		Draw(gl, b.LifeValueGunBig2 > 0 ? b.tGunBig : b.tGunOver, b.PosX + s * 0.3, b.PosY + b.PosYGun2, gs, gs, 0);
		short[] small = { b.LifeValueGunSmall1, b.LifeValueGunSmall2, b.LifeValueGunSmall3, b.LifeValueGunSmall4 };
		for (int i = 0; i < 4; i++)
			Draw(gl, small[i] > 0 ? b.tGunSmall : b.tGunOver, b.PosX + sx[i] * s, b.PosY + s * 0.2, ss, ss, 0);
		if (b.bGunRise)
			Draw(gl, b.m_tFlashArray.get((b.DrawCount / 3) % b.m_tFlashArray.size()), b.PosX, b.PosY - s * 0.25, s * 0.3, s * 0.3, 0);
	}

	void RunBoss3(GL10 gl)
	{
		// a two-part body on its track: front, back, side and small guns, each with its life
		Boss3Control b = m_Boss3;
		double w = m_Width, s = w * 0.6, gs = w * 0.12, target = m_Height * 0.25;
		// The boss rolls along its own track layer, which scrolls with the floor.
		b.LastWayIndex = RunLayer(gl, b.m_WayArray, b.LastWayIndex, b.tWay, m_Speed, w * 0.3, w * 0.3, 1.0f);
		if (m_bUpdate)
			b.FirstTrackHeight = (b.FirstTrackHeight + m_Speed) % (w * 0.2);
		// From one line above the top until past the bottom, so the lines cover the screen while
		// the offset wraps.
		for (int i = -1; i * w * 0.2 < m_Height; i++)
			Draw(gl, b.tTrack, b.PosX, b.FirstTrackHeight + i * w * 0.2, w * 0.45, w * 0.02, 0);
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, target);
			b.Step = NextStep(b.Step, b.PosY, target, b.DrawCount, 0);
			// The back gun has its own counter, so its fast 8-frame shots do not line up with the
			// other guns.
			b.GunBackDrawCount++;
			b.GunBackAngle = (b.GunBackAngle + 5) % 360;
			if (b.Step == 1)
			{
				b.SendAngle = (int)Const.calGLAngle(b.PosX, b.PosY + s * 0.4, m_Main.PosX, m_Main.PosY);
				if (b.LifeValueGunFront > 0 && FireTime(b.DrawCount, 30))
					for (int i = -1; i <= 1; i++)
						Fire(b.m_BulletArray, b.PosX, b.PosY + s * 0.4, b.SendAngle + i * 12, b.tBullet1, w * 0.045);
				// The back gun turns 5 degrees a frame and fires around in a circle.
				if (b.LifeValueGunBack > 0 && FireTime(b.GunBackDrawCount, 8))
					Fire(b.m_BulletArray, b.PosX, b.PosY - s * 0.3, b.GunBackAngle, b.tBullet2, w * 0.035);
				if (b.LifeValueGunSide_left > 0 && FireTime(b.DrawCount, 50))
					AimFire(b.m_BulletArray, b.PosX - s * 0.45, b.PosY, b.tBullet1, w * 0.04);
				if (b.LifeValueGunSide_right > 0 && FireTime(b.DrawCount + 25, 50))
					AimFire(b.m_BulletArray, b.PosX + s * 0.45, b.PosY, b.tBullet1, w * 0.04);
				if (b.LifeValueGunSmall1 > 0 && FireTime(b.DrawCount, 70))
					Fire(b.m_BulletArray, b.PosX - s * 0.2, b.PosY + s * 0.2, 90, b.tBullet2, w * 0.035);
				if (b.LifeValueGunSmall2 > 0 && FireTime(b.DrawCount, 70))
					Fire(b.m_BulletArray, b.PosX + s * 0.2, b.PosY + s * 0.2, 90, b.tBullet2, w * 0.035);
			}
			b.LifeValueGunFront = (short)Part(b.LifeValueGunFront, b.PosX, b.PosY + s * 0.4, gs, gs, 1000);
			b.LifeValueGunBack = (short)Part(b.LifeValueGunBack, b.PosX, b.PosY - s * 0.3, gs, gs, 1000);
			b.LifeValueGunSide_left = (short)Part(b.LifeValueGunSide_left, b.PosX - s * 0.45, b.PosY, gs, gs, 800);
			b.LifeValueGunSide_right = (short)Part(b.LifeValueGunSide_right, b.PosX + s * 0.45, b.PosY, gs, gs, 800);
			b.LifeValueGunSmall1 = (short)Part(b.LifeValueGunSmall1, b.PosX - s * 0.2, b.PosY + s * 0.2, gs * 0.7, gs * 0.7, 500);
			b.LifeValueGunSmall2 = (short)Part(b.LifeValueGunSmall2, b.PosX + s * 0.2, b.PosY + s * 0.2, gs * 0.7, gs * 0.7, 500);
			// the boss is down when every gun is
			m_BossLife = Math.max(0, b.LifeValueGunFront) + Math.max(0, b.LifeValueGunBack) + Math.max(0, b.LifeValueGunSide_left)
					+ Math.max(0, b.LifeValueGunSide_right) + Math.max(0, b.LifeValueGunSmall1) + Math.max(0, b.LifeValueGunSmall2);
			if (m_BossLife <= 0)
			{
				// With no body part to score it, the boss is scored here once its last gun falls.
				Kill(b.PosX, b.PosY, s, 10000);
				b.bOver = true;
				b.OverCount = 80;
			}
		}
		RunEnemyBullets(gl, b.m_BulletArray);
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		Draw(gl, b.tBody_bottom, b.PosX, b.PosY + s * 0.2, s, s * 0.4, 0);
		Draw(gl, b.tBody_top, b.PosX, b.PosY - s * 0.2, s * 0.8, s * 0.4, 0);
		Draw(gl, b.LifeValueGunFront > 0 ? b.tGun_front : b.tGunOver, b.PosX, b.PosY + s * 0.4, gs, gs, b.SendAngle - 90);
		Draw(gl, b.LifeValueGunBack > 0 ? b.tGun_back : b.tGunOver, b.PosX, b.PosY - s * 0.3, gs, gs, b.GunBackAngle);
		Draw(gl, b.LifeValueGunSide_left > 0 ? b.tGun_side : b.tGunOver, b.PosX - s * 0.45, b.PosY, gs, gs, 0);
		Draw(gl, b.LifeValueGunSide_right > 0 ? b.tGun_side : b.tGunOver, b.PosX + s * 0.45, b.PosY, gs, gs, 180);
		Draw(gl, b.LifeValueGunSmall1 > 0 ? b.tGun_side2 : b.tGunOver, b.PosX - s * 0.2, b.PosY + s * 0.2, gs * 0.7, gs * 0.7, 0);
		Draw(gl, b.LifeValueGunSmall2 > 0 ? b.tGun_side2 : b.tGunOver, b.PosX + s * 0.2, b.PosY + s * 0.2, gs * 0.7, gs * 0.7, 0);
	}

	void RunBoss4(GL10 gl)
	{
		// a head that turns left and right, a front gun, side guns, a light ring and its beam
		Boss4Control b = m_Boss4;
		double w = m_Width, s = w * 0.6, gs = w * 0.12;
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, m_Height * 0.2);
			b.Step = NextStep(b.Step, b.PosY, m_Height * 0.2, b.DrawCount, 0);
			// The head swings 2 degrees a frame between -40 and 40.
			b.HeadAngle += b.bHeadLeft ? -2 : 2;
			if (b.HeadAngle <= -40 || b.HeadAngle >= 40)
				b.bHeadLeft = !b.bHeadLeft;
			b.LightAngle = (b.LightAngle + 4) % 360;
			b.GunPosY = s * 0.35 + Math.sin(b.DrawCount * 0.05) * s * 0.05;
			if (b.Step == 1)
			{
				if (b.DrawCount % 240 == 0)
					b.bLightLong = !b.bLightLong;
				// The beam switches every 240 frames. It grows 2% of the height a frame and
				// shrinks at 4%, so it takes 50 frames to reach full and 25 to go.
				b.LightHeight = b.bLightLong ? Math.min(m_Height, b.LightHeight + m_Height * 0.02) : Math.max(0, b.LightHeight - m_Height * 0.04);
				// The beam points 90 + HeadAngle, so it swings with the head around straight down.
				double ex = b.PosX + Dx(90 + b.HeadAngle) * b.LightHeight, ey = b.PosY + Dy(90 + b.HeadAngle) * b.LightHeight;
				if (b.LightHeight > 0 && m_FrameCount % 5 == 0 && !m_Main.bStart
						&& Const.JudgeIntersecLineAndRect(new CGPoint(b.PosX, b.PosY), new CGPoint(ex, ey), MainRect()))
					DamageMain(Hurt(1));
				// The front gun has no life of its own and fires every 25 frames until the boss
				// falls.
				if (FireTime(b.DrawCount, 25))
				{
					b.SendAngle = (int)Const.calGLAngle(b.PosX, b.PosY + b.GunPosY, m_Main.PosX, m_Main.PosY);
					Fire(m_EnemyBulletArray, b.PosX, b.PosY + b.GunPosY, b.SendAngle, m_Pic.tBulletEnemy12, w * 0.05);
				}
				if (b.LifeValueGun_left > 0 && FireTime(b.DrawCount, 45))
					Fire(m_EnemyBulletArray, b.PosX - s * 0.4, b.PosY, 100, m_Pic.tBulletEnemy13, w * 0.04);
				if (b.LifeValueGun_right > 0 && FireTime(b.DrawCount, 45))
					Fire(m_EnemyBulletArray, b.PosX + s * 0.4, b.PosY, 80, m_Pic.tBulletEnemy13, w * 0.04);
			}
			b.LifeValueGun_left = (short)Part(b.LifeValueGun_left, b.PosX - s * 0.4, b.PosY, gs, gs, 1000);
			b.LifeValueGun_right = (short)Part(b.LifeValueGun_right, b.PosX + s * 0.4, b.PosY, gs, gs, 1000);
			b.LifeValueHead = (short)Part(b.LifeValueHead, b.PosX, b.PosY, s * 0.5, s * 0.5, 10000);
			if (b.LifeValueHead <= 0)
			{
				b.bOver = true;
				b.OverCount = 80;
			}
			m_BossLife = b.LifeValueHead;
		}
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		if (b.LightHeight > 0)
			Draw(gl, b.tLight3, b.PosX + Dx(90 + b.HeadAngle) * b.LightHeight / 2, b.PosY + Dy(90 + b.HeadAngle) * b.LightHeight / 2, w * 0.06, b.LightHeight, b.HeadAngle);
		Draw(gl, b.tBody, b.PosX, b.PosY, s, s * 0.6, 0);
		Draw(gl, b.tLight1, b.PosX, b.PosY, s * 0.7, s * 0.7, b.LightAngle);
		Draw(gl, b.tLight2, b.PosX, b.PosY, s * 0.5, s * 0.5, -b.LightAngle);
		Draw(gl, b.tGun, b.PosX, b.PosY + b.GunPosY, gs, gs, 0);
		Draw(gl, b.tHead, b.PosX, b.PosY, s * 0.4, s * 0.4, b.HeadAngle);
	}

	void RunBoss5(GL10 gl)
	{
		// tilts, an angled gun sweeps, a laser; when destroyed it falls to one side
		Boss5Control b = m_Boss5;
		double w = m_Width, s = w * 0.6;
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, m_Height * 0.2);
			b.Step = NextStep(b.Step, b.PosY, m_Height * 0.2, b.DrawCount, 0);
			// The body rocks up to 15 degrees and the gun swings up to 60 degrees either side of
			// straight down.
			b.Angle = (int)(Math.sin(b.DrawCount * 0.03) * 15);
			b.GunAngle = (int)(Math.sin(b.DrawCount * 0.05) * 60);
			if (b.Step == 1)
			{
				// The laser is on in the last 79 frames of every 300 while fighting.
				b.LaserHeight = b.DrawCount % 300 > 220 ? Math.min(m_Height, b.LaserHeight + m_Height * 0.05) : 0;
				if (b.LaserHeight > 0 && m_FrameCount % 5 == 0 && HitMain(b.PosX, b.PosY + b.LaserHeight / 2, w * 0.06, b.LaserHeight))
					DamageMain(Hurt(1));
				if (FireTime(b.DrawCount, 20))
				{
					// SendStep goes 1, 2, 3, 0, so every fourth volley is a fan of 7 shots from 30
					// to 150 degrees; the others are one shot from the gun at 90 + GunAngle.
					b.SendStep = (short)((b.SendStep + 1) % 4);
					if (b.SendStep == 3)
						for (int a = 30; a <= 150; a += 20)
							Fire(b.m_BulletArray, b.PosX, b.PosY, a, b.tBullet, w * 0.04);
					else
						Fire(b.m_BulletArray, b.PosX, b.PosY + s * 0.3, 90 + b.GunAngle, b.tBullet, w * 0.05);
				}
			}
			b.LifeValue = (short)Part(b.LifeValue, b.PosX, b.PosY, s, s * 0.5, 10000);
			if (b.LifeValue <= 0)
			{
				b.bOver = true;
				b.OverCount = 80;
				// It falls to the side away from the player: left when the player is to its right.
				b.bFallLeft = m_Main.PosX > b.PosX;
			}
			m_BossLife = b.LifeValue;
		}
		if (b.bOver && m_bUpdate)
		{
			// While it goes down it slides sideways, sinks with the floor and turns a degree a
			// frame.
			b.PosX += b.bFallLeft ? -w * 0.004 : w * 0.004;
			b.PosY += m_Speed;
			b.Angle += b.bFallLeft ? -1 : 1;
		}
		RunEnemyBullets(gl, b.m_BulletArray);
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		if (b.LaserHeight > 0)
			Draw(gl, b.tBullet, b.PosX, b.PosY + b.LaserHeight / 2, w * 0.06, b.LaserHeight, 0);
		Draw(gl, b.tBody, b.PosX, b.PosY, s, s * 0.6, b.Angle);
	}

	void RunBoss6(GL10 gl)
	{
		// moves left and right; head blocks grow, a gun slides out, wings open, two kinds of shots
		Boss6Control b = m_Boss6;
		double w = m_Width, s = w * 0.6;
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, m_Height * 0.2);
			b.Step = NextStep(b.Step, b.PosY, m_Height * 0.2, b.DrawCount, 0);
			if (b.Step == 1)
			{
				// The body sways up to 0.2 width each side of PosX; its hit box and drawing follow
				// that offset.
				b.PosXBody += b.bLeft ? -w * 0.003 : w * 0.003;
				if (Math.abs(b.PosXBody) > w * 0.2)
					b.bLeft = !b.bLeft;
				b.GunDis += b.GunMoveSpeed;
				if (b.GunDis > s * 0.3 || b.GunDis < 0)
					b.GunMoveSpeed = -b.GunMoveSpeed;
				// The two head blocks change in opposite ways, so their widths always add up to
				// 0.4 of the size.
				b.FirstKuaiWidth1 = s * 0.2 * (1 + Math.sin(b.DrawCount * 0.05));
				b.FirstKuaiWidth2 = s * 0.2 * (1 - Math.sin(b.DrawCount * 0.05));
				b.bChibangOpen = b.DrawCount % 300 < 200;
				b.angleChibang = b.bChibangOpen ? Math.min(30, b.angleChibang + 1) : Math.max(0, b.angleChibang - 1);
				if (FireTime(b.DrawCount, 6) && b.bChibangOpen)
				{
					// Shots alternate between the two sides, each with its own texture. The sweep
					// runs -120 to 120 in steps of 15, then starts over.
					SweepFire(b.BulletArray, b.PosX + b.PosXBody + (b.bSendBulletLeft ? -s * 0.4 : s * 0.4), b.PosY, b.SendBulletAngle,
							b.bSendBulletLeft ? b.tBullet1 : b.tBullet2);
					b.bSendBulletLeft = !b.bSendBulletLeft;
					b.SendBulletAngle = b.SendBulletAngle >= 120 ? -120 : b.SendBulletAngle + 15;
				}
				if (FireTime(b.DrawCount, 40))
					AimFire(b.BulletArray, b.PosX + b.PosXBody, b.PosY + b.PosYBody + b.GunDis, b.tBullet2, w * 0.05);
			}
			// The hit box follows the swaying body.
			b.LifeValue = (short)Part(b.LifeValue, b.PosX + b.PosXBody, b.PosY, s, s * 0.5, 10000);
			if (b.LifeValue <= 0)
			{
				b.bOver = true;
				b.OverCount = 80;
			}
			m_BossLife = b.LifeValue;
		}
		RunEnemyBullets(gl, b.BulletArray);
		double x = b.PosX + b.PosXBody, y = b.PosY + b.PosYBody;
		if (b.bOver)
			b.OverCount = BossOver(x, y, s, b.OverCount);
		Draw(gl, b.tChibang1, x - s * 0.45, y, s * 0.4, s * 0.3, -b.angleChibang);
		Draw(gl, b.tChibang2, x + s * 0.45, y, s * 0.4, s * 0.3, b.angleChibang);
		Draw(gl, b.tGun, x, y + b.GunDis, w * 0.1, w * 0.25, 0);
		Draw(gl, b.tBody, x, y, s * 0.6, s * 0.5, 0);
		Draw(gl, b.tHeadKuai, x - s * 0.15, y - s * 0.3, b.FirstKuaiWidth1, s * 0.1, 0);
		Draw(gl, b.tHeadKuai, x + s * 0.15, y - s * 0.3, b.FirstKuaiWidth2, s * 0.1, 0);
		Draw(gl, b.tHead, x, y - s * 0.2, s * 0.3, s * 0.3, 0);
	}

	void RunBoss7(GL10 gl)
	{
		// the body splits open and can be hurt only while open; wings swing, shots at SendAngle
		Boss7Control b = m_Boss7;
		double w = m_Width, s = w * 0.6;
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, m_Height * 0.2);
			b.Step = NextStep(b.Step, b.PosY, m_Height * 0.2, b.DrawCount, 0);
			if (b.Step == 1)
			{
				// The body opens in the second half of every 240 frames while fighting, by 1% of
				// the size a frame, up to 0.2.
				b.bBodyOpen = b.DrawCount % 240 >= 120;
				b.bodyDis = b.bBodyOpen ? Math.min(s * 0.2, b.bodyDis + s * 0.01) : Math.max(0, b.bodyDis - s * 0.01);
				b.angleChibang = Math.sin(b.DrawCount * 0.04) * 25;
				b.SendAngle += 9;
				if (FireTime(b.DrawCount, 7))
					Fire(m_EnemyBulletArray, b.PosX, b.PosY, b.SendAngle, m_Pic.tBulletEnemy15, w * 0.04);
				if (b.bBodyOpen && FireTime(b.DrawCount, 30))
					AimFire(m_EnemyBulletArray, b.PosX, b.PosY, m_Pic.tBulletEnemy16, w * 0.06);
			}
			// It can be hurt only when the halves are more than 0.1 of the size apart. Opening
			// from 0, that is from the 11th frame. The hit box is the gap between the halves.
			if (b.bodyDis > s * 0.1)
				b.LifeValue = (short)Part(b.LifeValue, b.PosX, b.PosY, b.bodyDis * 2, s * 0.4, 10000);
			if (b.LifeValue <= 0)
			{
				b.bOver = true;
				b.OverCount = 80;
			}
			m_BossLife = b.LifeValue;
		}
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		Draw(gl, b.tChibangLeft, b.PosX - s * 0.5, b.PosY, s * 0.4, s * 0.3, b.angleChibang);
		Draw(gl, b.tChibangRight, b.PosX + s * 0.5, b.PosY, s * 0.4, s * 0.3, -b.angleChibang);
		Draw(gl, b.tBody, b.PosX - b.bodyDis - s * 0.15, b.PosY, s * 0.3, s * 0.5, 0);
		Draw(gl, b.tBody, b.PosX + b.bodyDis + s * 0.15, b.PosY, s * 0.3, s * 0.5, 180);
	}

	void RunBoss8(GL10 gl)
	{
		// the body turns; spirals of shots and aimed bursts
		Boss8Control b = m_Boss8;
		double w = m_Width, s = w * 0.6;
		if (m_bUpdate && !b.bOver)
		{
			b.DrawCount++;
			b.PosY = StepMove(b.Step, b.PosY, m_Height * 0.22);
			b.Step = NextStep(b.Step, b.PosY, m_Height * 0.22, b.DrawCount, 0);
			b.angle += 1.5;
			if (b.Step == 1)
			{
				if (FireTime(b.DrawCount, 5))
				{
					// Two opposite shots every 5 frames, turning 17 degrees a volley, make a
					// two-armed spiral.
					b.SendAngle += 17;
					Fire(b.m_BulletArray, b.PosX, b.PosY, b.SendAngle, b.tBullet, w * 0.04);
					Fire(b.m_BulletArray, b.PosX, b.PosY, b.SendAngle + 180, b.tBullet, w * 0.04);
				}
				// Every 60 frames, five aimed shots 8 degrees apart.
				if (FireTime(b.DrawCount, 60))
					for (int i = -2; i <= 2; i++)
						Fire(b.m_BulletArray, b.PosX, b.PosY, Const.calGLAngle(b.PosX, b.PosY, m_Main.PosX, m_Main.PosY) + i * 8, b.tBullet, w * 0.05);
			}
			b.LifeValue = (short)Part(b.LifeValue, b.PosX, b.PosY, s * 0.7, s * 0.7, 20000);
			if (b.LifeValue <= 0)
			{
				b.bOver = true;
				b.OverCount = 100;
			}
			m_BossLife = b.LifeValue;
		}
		RunEnemyBullets(gl, b.m_BulletArray);
		if (b.bOver)
			b.OverCount = BossOver(b.PosX, b.PosY, s, b.OverCount);
		Draw(gl, b.tBody, b.PosX, b.PosY, s, s, b.angle);
	}

	double RandX(double margin)
	{
		// A random x with margin kept clear at both sides, in steps of a thousandth of the free
		// width.
		return margin + (Const.IntRandom() % 1000) / 1000.0 * (m_Width - 2 * margin);
	}

	//-----------------------------------------------
	// mission 2: moon face
	//-----------------------------------------------
	void InitMoonFace()
	{
		SceneMoonFace s = m_SceneMoonFace;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		// Background tiles are a screen width square. At 480 x 800, (int)(800 / 480) + 2 = 3
		// tiles.
		s.m_BkArray = InitLayer((int)(m_Height / m_Width) + 2, m_Width);
		s.LastBkIndex = s.m_BkArray.size() - 1;
		s.m_PlaneArray = new ArrayList<PlaneControl>();
		s.m_MisArray = new ArrayList<MisControl>();
		s.m_MisBoatArray = new ArrayList<GunControl>();
		s.m_BugArray = new ArrayList<MisControl>();
	}
	void RunMoonFace(GL10 gl)
	{
		SceneMoonFace s = m_SceneMoonFace;
		double w = m_Width;
		// The background layer moves at half the floor speed, under the floor tiles.
		s.LastBkIndex = RunLayer(gl, s.m_BkArray, s.LastBkIndex, s.tBk, m_Speed * 0.5, w, w, 1.0f);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBan3, s.tBaseBan4, s.tBaseBan5, s.tBaseBan6, s.tBaseBan7 },
				null, null, null, null, null);
		// Keeps the loop index of the top tile.
		s.BaseBanLoopIndex = s.m_BaseBanArray.get(s.LastBaseBanIndex).LoopIndex;
		// missile boats on the ground launch homing missiles
		double bs = w * 0.14;
		if (Spawn(180))
			s.m_MisBoatArray.add(NewGun(RandX(bs), -bs, 10));
		for (Iterator<GunControl> it = s.m_MisBoatArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			// Boats never fire bullets (null list) and are removed when destroyed, as they have no
			// wreck.
			if (RunGun(g, bs, 1000, null, null, 400) || g.LifeValue <= 0)
			{
				it.remove();
				continue;
			}
			// A boat launches a missile every 120 frames, heading up (-90); after 20 frames it
			// turns toward the player.
			if (m_bUpdate && g.PosY > 0 && FireTime(g.drawCount, 120))
				s.m_MisArray.add(NewMis(g.PosX, g.PosY, -90, 4));
			Draw(gl, s.tMisBoat, g.PosX, g.PosY, bs, bs, 0);
		}
		RunEnemyMis(gl, s.m_MisArray, s.tMis, s.m_tMisWeiyanArray);
		// planes of the scene fly down, wings beating, and fire
		double ps = w * 0.16;
		if (Spawn(230))
		{
			PlaneControl p = new PlaneControl();
			p.PosX = RandX(ps);
			p.PosY = -ps;
			p.LifeValue = 6;
			p.speed = m_Height * 0.004;
			s.m_PlaneArray.add(p);
			s.LastPlaneIndex = s.m_PlaneArray.size() - 1;
		}
		for (Iterator<PlaneControl> it = s.m_PlaneArray.iterator(); it.hasNext();)
		{
			PlaneControl p = it.next();
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosY += p.speed;
				// Planes fire at the player every 60 frames once on screen and are removed when
				// destroyed or below the screen.
				if (p.PosY > 0 && FireTime(p.DrawCount, 60))
					AimFire(m_EnemyBulletArray, p.PosX, p.PosY, m_Pic.tBulletEnemy5, w * 0.04);
				p.LifeValue = Part(p.LifeValue, p.PosX, p.PosY, ps, ps, 300);
				if (p.LifeValue <= 0 || p.PosY > m_Height + ps)
				{
					it.remove();
					continue;
				}
			}
			// The wings beat by changing height, up to 30% of the plane size more.
			double flap = Math.abs(Math.sin(p.DrawCount * 0.2)) * ps * 0.3;
			Draw(gl, s.tPlaneChibang, p.PosX - ps * 0.4, p.PosY, ps * 0.4, ps * 0.3 + flap, 0);
			Draw(gl, s.tPlaneChibang, p.PosX + ps * 0.4, p.PosY, ps * 0.4, ps * 0.3 + flap, 180);
			Draw(gl, s.tPlane, p.PosX, p.PosY, ps * 0.5, ps, 0);
		}
		// bugs: a head winds down, body and tail follow along its path
		double gs = w * 0.07;
		if (Spawn(300))
		{
			// The bug's head winds down from a random x. NewMis supplies the fields, and the bug
			// keeps its own path.
			MisControl bug = NewMis(RandX(w * 0.2), -gs, 90, 6);
			bug.OriginX = bug.PosX;
			bug.LifeValue = 12;
			bug.PathArray = new ArrayList<PathControl>();
			s.m_BugArray.add(bug);
		}
		for (Iterator<MisControl> it = s.m_BugArray.iterator(); it.hasNext();)
		{
			MisControl bug = it.next();
			ArrayList<PathControl> path = bug.PathArray;
			if (m_bUpdate)
			{
				bug.Step++;
				bug.PosY += m_Height * 0.003;
				bug.PosX = bug.OriginX + Math.sin(bug.Step * 0.05) * w * 0.25;
				PathControl pt = new PathControl();
				pt.posX = bug.PosX;
				pt.posY = bug.PosY;
				// The newest head position goes first, so the path runs from head to tail.
				path.add(0, pt);
				// Only the last 40 positions are kept.
				if (path.size() > 40)
					path.remove(path.size() - 1);
				if (HitMain(bug.PosX, bug.PosY, gs, gs))
				{
					DamageMain(Hurt(6));
					bug.LifeValue = 0;
				}
				else
					bug.LifeValue -= HitDamage(bug.PosX, bug.PosY, gs * 1.2, gs * 1.2);
				// A collision costs Hurt(6) and destroys the bug; a destroyed bug scores 500 and
				// leaves at once.
				if (bug.LifeValue <= 0)
					Kill(bug.PosX, bug.PosY, gs * 2, 500);
				// A bug leaves when the oldest point of its path, where the tail is, is past the
				// bottom, so its whole body has gone by.
				if (bug.LifeValue <= 0 || path.get(path.size() - 1).posY > m_Height + gs)
				{
					it.remove();
					continue;
				}
			}
			// Segments are drawn every 8 points from the oldest. With a full path of 40 they sit
			// at 39, 31, 23 and 15, and 39 becomes the tail. A tail only shows once the path has
			// 33 points or more.
			for (int i = path.size() - 1; i >= 8; i -= 8)
				Draw(gl, i == path.size() - 1 && i >= 32 ? s.tBugTail : s.tBugBody, path.get(i).posX, path.get(i).posY, gs, gs, 0);
			Draw(gl, s.tBugHead, bug.PosX, bug.PosY, gs * 1.2, gs * 1.2, 0);
		}
	}

	//-----------------------------------------------
	// mission 3: magic water
	//-----------------------------------------------
	void InitMagicWater()
	{
		SceneMagicWater s = m_SceneMagicWater;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_BkArray = InitLayer((int)(m_Height / m_Width) + 2, m_Width);
		s.LastBkIndex = s.m_BkArray.size() - 1;
		s.currBkWidth = m_Width;
		s.m_ShipArray = new ArrayList<GunControl>();
		s.m_PanArray = new ArrayList<YunshiControl>();
		s.m_PanBulletArray = new ArrayList<YunshiControl>();
		s.m_Gun2Array = new ArrayList<GunControl>();
	}
	void RunMagicWater(GL10 gl)
	{
		SceneMagicWater s = m_SceneMagicWater;
		double w = m_Width;
		if (m_bUpdate)
		{
			// the water stretches out and back
			if (m_FrameCount % 100 == 0)
				s.bBkStretch = !s.bBkStretch;
			// The water stretches or narrows by 0.2% of the width a frame, switching every 100
			// frames.
			s.currBkWidth += s.bBkStretch ? w * 0.002 : -w * 0.002;
		}
		// The water layer moves at 0.6 of the floor speed, with its width following the stretch.
		s.LastBkIndex = RunLayer(gl, s.m_BkArray, s.LastBkIndex, s.tBk, m_Speed * 0.6, s.currBkWidth, w, 1.0f);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2 }, null, null, null, null, null);
		// ships with a gun; a shot-down gun shows its wreck and stops
		double ss = w * 0.22, gs = w * 0.09;
		if (Spawn(210))
			s.m_ShipArray.add(NewGun(RandX(ss / 2), -ss, 10));
		for (Iterator<GunControl> it = s.m_ShipArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			// A ship stays after its gun is destroyed, with the wreck on it, until it scrolls off
			// below.
			if (RunGun(g, gs, 70, m_EnemyBulletArray, m_Pic.tBulletEnemy6, 400))
			{
				it.remove();
				continue;
			}
			Draw(gl, s.tShip, g.PosX, g.PosY, ss * 0.5, ss, 0);
			DrawGun(gl, g, s.tShipGun, s.tShipGunOver, gs);
		}
		// platforms fire rings of their own shots
		double ps = w * 0.15;
		if (Spawn(260))
		{
			YunshiControl p = NewYunshi(RandX(ps), -ps, ps, 90, 8);
			// Platforms alternate their two pictures by the list's size when they spawn.
			p.picIndex = s.m_PanArray.size() % 2;
			s.m_PanArray.add(p);
		}
		for (Iterator<YunshiControl> it = s.m_PanArray.iterator(); it.hasNext();)
		{
			YunshiControl p = it.next();
			if (m_bUpdate)
			{
				p.PosY += m_Speed;
				p.Step++;
				// Every 90 frames, once on screen, a platform fires a ring of 8 shots 45 degrees
				// apart.
				if (p.PosY > 0 && FireTime(p.Step, 90))
					for (int a = 0; a < 360; a += 45)
					{
						// These shots are YunshiControl objects with their own speed (0.007 width)
						// and only ever move straight.
						YunshiControl b = NewYunshi(p.PosX, p.PosY, w * 0.04, a, 1);
						b.speed = w * 0.007;
						s.m_PanBulletArray.add(b);
					}
				p.LifeValue = (short)Part(p.LifeValue, p.PosX, p.PosY, ps, ps, 400);
				if (p.LifeValue <= 0 || p.PosY > m_Height + ps)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, p.picIndex == 0 ? s.tPan1 : s.tPan2, p.PosX, p.PosY, ps, ps, 0);
		}
		// The platforms' shots are not in any BulletControl list, so the bomb clears them here.
		if (m_BombHit > 0)
			s.m_PanBulletArray.clear();
		for (Iterator<YunshiControl> it = s.m_PanBulletArray.iterator(); it.hasNext();)
		{
			YunshiControl b = it.next();
			if (m_bUpdate)
			{
				b.PosX += Dx(b.Angle) * b.speed;
				b.PosY += Dy(b.Angle) * b.speed;
				// They cost Hurt(3) on contact. Shield orbs do not stop them and the player cannot
				// shoot them.
				if (HitMain(b.PosX, b.PosY, b.size * 0.5, b.size * 0.5))
				{
					DamageMain(Hurt(3));
					it.remove();
					continue;
				}
				if (!OnScreen(b.PosX, b.PosY, b.size))
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tPanBullet, b.PosX, b.PosY, b.size, b.size, 0);
		}
		// guns on tables
		double ts = w * 0.14;
		if (Spawn(190))
		{
			// Tables alternate between 15% and 85% of the width.
			s.m_Gun2Array.add(NewGun(s.m_Gun2Array.size() % 2 == 0 ? w * 0.15 : w * 0.85, -ts, 12));
			s.LastGun2Index = s.m_Gun2Array.size() - 1;
		}
		for (Iterator<GunControl> it = s.m_Gun2Array.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			// Gun and wreck are 70% of the table's size.
			if (RunGun(g, ts * 0.7, 80, m_EnemyBulletArray, m_Pic.tBulletEnemy7, 400))
			{
				it.remove();
				continue;
			}
			Draw(gl, s.tGun2_Table, g.PosX, g.PosY, ts, ts, 0);
			DrawGun(gl, g, s.tGun2, s.tGun2_over, ts * 0.7);
		}
	}

	//-----------------------------------------------
	// mission 4: base war
	//-----------------------------------------------
	void InitBaseWar()
	{
		SceneBaseWar s = m_SceneBaseWar;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_GunBulletArray = new ArrayList<BulletControl>();
		s.m_Pan1Array = new ArrayList<GunControl>();
		s.m_PlaneArray = new ArrayList<PlaneControl>();
		s.m_GunWayArray = new ArrayList<HorizontalGunWayControl>();
		s.WallPosX = 0;
		s.WallPosY = 0;
		s.bGoCenter = true;
	}
	void RunBaseWar(GL10 gl)
	{
		SceneBaseWar s = m_SceneBaseWar;
		double w = m_Width;
		RunStars(gl, s.m_StarArray, s.tStar_blue, s.tStar_white);
		s.posFog1.y = Drift(s.posFog1.y, 0.5, s.sizeFog1.height);
		s.posFog2.y = Drift(s.posFog2.y, 0.5, s.sizeFog2.height);
		s.tFog1.draw(gl, s.posFog1.x, s.posFog1.y, s.sizeFog1.width, s.sizeFog1.height, s.angleFog1, 0.4f);
		s.tFog2.draw(gl, s.posFog2.x, s.posFog2.y, s.sizeFog2.width, s.sizeFog2.height, s.angleFog2, 0.4f);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBan3, s.tBaseBan4, s.tBaseBan5, s.tBaseBan6 },
				new Texture2D[] { null, null, null, null, null, s.tBaseBan5_right, null },
				s.tBaseBanJiange, null, null, s.tBaseBanLight);
		// platforms with a gun
		double ps = w * 0.18;
		if (Spawn(200))
		{
			s.m_Pan1Array.add(NewGun(RandX(ps / 2), -ps, 10));
			s.LastPan1Index = s.m_Pan1Array.size() - 1;
		}
		for (Iterator<GunControl> it = s.m_Pan1Array.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			// The gun fires into the scene's own shot list, drawn by RunEnemyBullets below.
			if (RunGun(g, ps * 0.5, 70, s.m_GunBulletArray, s.tBullet, 400))
			{
				it.remove();
				continue;
			}
			Draw(gl, s.tPan1, g.PosX, g.PosY, ps, ps, 0);
			// A destroyed gun disappears but its platform stays.
			if (g.LifeValue > 0)
				Draw(gl, s.tGun, g.PosX, g.PosY, ps * 0.5, ps * 0.5, g.Angle - 90);
		}
		RunEnemyBullets(gl, s.m_GunBulletArray);
		// planes on the base ride the floor, then take off upwards, firing
		double pl = w * 0.13;
		if (Spawn(240))
		{
			PlaneControl p = new PlaneControl();
			p.PosX = RandX(pl);
			p.PosY = -pl;
			p.LifeValue = 5;
			s.m_PlaneArray.add(p);
		}
		for (Iterator<PlaneControl> it = s.m_PlaneArray.iterator(); it.hasNext();)
		{
			PlaneControl p = it.next();
			if (m_bUpdate)
			{
				p.DrawCount++;
				// After passing 0.4 of the height a plane speeds up by 0.0003 of the height a
				// frame, to at most 0.012.
				if (p.PosY > m_Height * 0.4)
					p.speed = Math.min(m_Height * 0.012, p.speed + m_Height * 0.0003);
				// Moves down with the floor less its own speed, so once its speed passes m_Speed
				// (0.002 height) it climbs back up the screen.
				p.PosY += m_Speed - p.speed;
				if (p.PosY > 0 && FireTime(p.DrawCount, 50))
					AimFire(m_EnemyBulletArray, p.PosX, p.PosY, m_Pic.tBulletEnemy8, w * 0.04);
				p.LifeValue = Part(p.LifeValue, p.PosX, p.PosY, pl, pl, 300);
				// Removed once two sizes above the top, or destroyed.
				if (p.LifeValue <= 0 || p.PosY < -pl * 2)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tPlane1, p.PosX, p.PosY, pl, pl, 180);
		}
		// horizontal gun ways: four guns each with its own life; the way slides to the centre and back
		if (m_bUpdate)
		{
			// The wall slides between 0 and 15% of the width at 0.2% a frame.
			s.WallPosX += s.bGoCenter ? w * 0.002 : -w * 0.002;
			if (s.WallPosX > w * 0.15 || s.WallPosX < 0)
				s.bGoCenter = !s.bGoCenter;
			s.WallPosY += m_Speed;
		}
		double gs = w * 0.1;
		if (Spawn(280))
		{
			HorizontalGunWayControl g = new HorizontalGunWayControl();
			g.PosY = -gs;
			g.bGunLeft = s.m_GunWayArray.size() % 2 == 0;
			g.GunNumber = 4;
			g.LifeValue1 = g.LifeValue2 = g.LifeValue3 = g.LifeValue4 = 6;
			g.LifeValue = 24;
			g.SendBulletTime = 90;
			s.m_GunWayArray.add(g);
			s.LastGunWayIndex = s.m_GunWayArray.size() - 1;
		}
		for (Iterator<HorizontalGunWayControl> it = s.m_GunWayArray.iterator(); it.hasNext();)
		{
			HorizontalGunWayControl g = it.next();
			// Every gun way starts from the sliding wall on its side.
			g.GunPosX = g.bGunLeft ? s.WallPosX : w - s.WallPosX;
			double[] gx = new double[4];
			// The four guns stand one gun apart from the wall inward. At 480 (gun 48) with the
			// wall at 0, a left way has guns at 24, 72, 120 and 168.
			for (int i = 0; i < 4; i++)
				gx[i] = g.bGunLeft ? g.GunPosX + gs * (0.5 + i) : g.GunPosX - gs * (0.5 + i);
			if (m_bUpdate)
			{
				g.PosY += m_Speed;
				g.drawCount++;
				int[] life = { g.LifeValue1, g.LifeValue2, g.LifeValue3, g.LifeValue4 };
				for (int i = 0; i < 4; i++)
				{
					// Each gun fires at its own 15-frame offset so the four do not fire together.
					if (life[i] > 0 && g.PosY > 0 && FireTime(g.drawCount + i * 15, g.SendBulletTime))
						AimFire(s.m_GunBulletArray, gx[i], g.PosY, s.tBullet, w * 0.04);
					life[i] = Part(life[i], gx[i], g.PosY, gs, gs, 300);
				}
				g.LifeValue1 = life[0];
				g.LifeValue2 = life[1];
				g.LifeValue3 = life[2];
				g.LifeValue4 = life[3];
				// The way's total life counts only the guns still standing.
				g.LifeValue = Math.max(0, life[0]) + Math.max(0, life[1]) + Math.max(0, life[2]) + Math.max(0, life[3]);
				if (g.PosY > m_Height + gs)
				{
					it.remove();
					continue;
				}
			}
			// The way's picture spans the four guns, centred two guns in from the wall.
			Draw(gl, s.tWay, g.bGunLeft ? g.GunPosX + gs * 2 : g.GunPosX - gs * 2, g.PosY, gs * 4, gs * 0.6, 0);
			int[] life = { g.LifeValue1, g.LifeValue2, g.LifeValue3, g.LifeValue4 };
			for (int i = 0; i < 4; i++)
				if (life[i] > 0)
					Draw(gl, s.tGun, gx[i], g.PosY, gs, gs, 0);
		}
	}

	//-----------------------------------------------
	// mission 5: blue net
	//-----------------------------------------------
	void InitBlueNet()
	{
		SceneBlueNet s = m_SceneBlueNet;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_BkArray = InitLayer((int)(m_Height / m_Width) + 2, m_Width);
		s.LastBkIndex = s.m_BkArray.size() - 1;
		s.m_BallArray = new ArrayList<YunshiControl>();
		s.m_GunArray = new ArrayList<GunControl>();
		s.m_ShipArray = new ArrayList<PlaneControl>();
		s.m_ShipBulletArray = new ArrayList<BulletControl>();
		s.m_GunBulletArray = new ArrayList<BulletControl>();
	}
	void RunBlueNet(GL10 gl)
	{
		SceneBlueNet s = m_SceneBlueNet;
		double w = m_Width;
		s.LastBkIndex = RunLayer(gl, s.m_BkArray, s.LastBkIndex, s.tBk, m_Speed * 0.5, w, w, 1.0f);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBan3, s.tBaseBan4, s.tBaseBan5, s.tBaseBan6 },
				null, null, null, null, null);
		s.BaseBanLoopIndex = s.m_BaseBanArray.get(s.LastBaseBanIndex).LoopIndex;
		// balls drift and bounce off the sides
		double bs = w * 0.1;
		if (Spawn(150))
			s.m_BallArray.add(NewYunshi(RandX(bs), -bs, bs, 60 + Const.IntRandom() % 60, 4));
		for (Iterator<YunshiControl> it = s.m_BallArray.iterator(); it.hasNext();)
		{
			YunshiControl b = it.next();
			if (m_bUpdate)
			{
				b.PosX += Dx(b.Angle) * b.speed * 0.6;
				b.PosY += Dy(b.Angle) * b.speed * 0.6;
				// Reflecting at a side turns angle a into 180 - a. Because Dx is -cos and Dy is
				// sin, that flips the sideways move and keeps the downward one; 60 becomes 120.
				if (b.PosX < bs / 2 || b.PosX > w - bs / 2)
					b.Angle = 180 - b.Angle;
				if (HitMain(b.PosX, b.PosY, bs * 0.8, bs * 0.8))
				{
					DamageMain(Hurt(6));
					b.LifeValue = 0;
				}
				else
					b.LifeValue -= HitDamage(b.PosX, b.PosY, bs, bs);
				if (b.LifeValue <= 0)
					Kill(b.PosX, b.PosY, bs, 200);
				if (b.LifeValue <= 0 || b.PosY > m_Height + bs)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tBall, b.PosX, b.PosY, bs, bs, 0);
		}
		// guns on frames at the sides
		double gs = w * 0.12;
		if (Spawn(190))
		{
			s.m_GunArray.add(NewGun(s.m_GunArray.size() % 2 == 0 ? w * 0.12 : w * 0.88, -gs, 10));
			s.LastGunIndex = s.m_GunArray.size() - 1;
		}
		for (Iterator<GunControl> it = s.m_GunArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			if (RunGun(g, gs, 70, s.m_GunBulletArray, s.tBullet, 400))
			{
				it.remove();
				continue;
			}
			Draw(gl, g.PosX < w / 2 ? s.tGunGangJia : s.tGunGangJia_right, g.PosX, g.PosY, gs * 2, gs, 0);
			if (g.LifeValue > 0)
				Draw(gl, s.tGun, g.PosX, g.PosY, gs, gs, g.Angle - 90);
		}
		RunEnemyBullets(gl, s.m_GunBulletArray);
		// ships cross the screen with a laser below them and fire their bullets
		double ss = w * 0.2;
		if (Spawn(270))
		{
			PlaneControl p = new PlaneControl();
			// Ships alternate sides: even ones enter from the left moving right, odd ones from the
			// right moving left.
			p.bFaceToMain = s.m_ShipArray.size() % 2 == 0;
			p.PosX = p.bFaceToMain ? -ss : w + ss;
			p.PosY = m_Height * 0.15;
			p.speed = w * 0.004;
			p.LifeValue = 10;
			s.m_ShipArray.add(p);
		}
		for (Iterator<PlaneControl> it = s.m_ShipArray.iterator(); it.hasNext();)
		{
			PlaneControl p = it.next();
			// The laser is on when DrawCount % 120 is 81 to 119. It is read before the count
			// moves, so drawing and damage in a frame agree.
			boolean laser = p.DrawCount % 120 > 80;
			if (m_bUpdate)
			{
				p.DrawCount++;
				p.PosX += p.bFaceToMain ? p.speed : -p.speed;
				// The laser hangs from the ship to the bottom edge and costs Hurt(1) every 5
				// frames on contact.
				if (laser && m_FrameCount % 5 == 0 && HitMain(p.PosX, (p.PosY + m_Height) / 2, w * 0.04, m_Height - p.PosY))
					DamageMain(Hurt(1));
				if (FireTime(p.DrawCount, 45))
					AimFire(s.m_ShipBulletArray, p.PosX, p.PosY, s.tShipBullet, w * 0.05);
				p.LifeValue = Part(p.LifeValue, p.PosX, p.PosY, ss, ss * 0.5, 500);
				if (p.LifeValue <= 0 || p.PosX < -ss * 2 || p.PosX > w + ss * 2)
				{
					it.remove();
					continue;
				}
			}
			if (laser)
				Draw(gl, s.tShipLaser, p.PosX, (p.PosY + m_Height) / 2, w * 0.04, m_Height - p.PosY, 0);
			Draw(gl, s.tShip, p.PosX, p.PosY, ss, ss * 0.5, 0);
		}
		RunEnemyBullets(gl, s.m_ShipBulletArray);
	}

	//-----------------------------------------------
	// mission 6: red road
	//-----------------------------------------------
	void InitRedRoad()
	{
		SceneRedRoad s = m_SceneRedRoad;
		double w = m_Width;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		// Road tiles are 0.3 width high. At 480 x 800, (int)(800 / 144) + 2 = 7 tiles.
		s.m_WayArray = InitLayer((int)(m_Height / (w * 0.3)) + 2, w * 0.3);
		s.LastWayIndex = s.m_WayArray.size() - 1;
		// Fog is two screen-high tiles; the second (index 1) starts on top.
		s.m_FogArray = InitLayer(2, m_Height);
		s.LastFogIndex = 1;
		s.m_ChilunArray = new ArrayList<RotateChilunControl>();
		s.m_TowerArray = new ArrayList<GunControl>();
		s.m_GunArray = new ArrayList<GunControl>();
		s.m_GunBulletArray = new ArrayList<BulletControl>();
		// the four road guns stand at the road's sides
		s.WayGun1 = NewGun(w * 0.38, -w * 0.1, 10);
		s.WayGun2 = NewGun(w * 0.62, -w * 0.3, 10);
		s.WayGun3 = NewGun(w * 0.38, -w * 0.9, 10);
		s.WayGun4 = NewGun(w * 0.62, -w * 1.1, 10);
	}
	void RunRedRoad(GL10 gl)
	{
		SceneRedRoad s = m_SceneRedRoad;
		double w = m_Width;
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan3, s.tBaseBanPan1, s.tBaseBan4, s.tBaseBan5, s.tBaseBan6, s.tBaseBan7 },
				null, s.tBaseBanJiange, s.tBaseBanLine, s.tBaseBanLine, null);
		// The road is narrower than its tile height: 0.2 width wide, 0.3 high.
		s.LastWayIndex = RunLayer(gl, s.m_WayArray, s.LastWayIndex, s.tWay, m_Speed, w * 0.2, w * 0.3, 1.0f);
		// gear wheels turn, each the other way
		double cs = w * 0.18;
		if (Spawn(160))
		{
			RotateChilunControl c = new RotateChilunControl();
			c.bLeft = s.m_ChilunArray.size() % 2 == 0;
			c.PosX = c.bLeft ? w * 0.1 : w * 0.9;
			c.PosY = -cs;
			s.m_ChilunArray.add(c);
			s.LastChilunIndex = s.m_ChilunArray.size() - 1;
		}
		for (Iterator<RotateChilunControl> it = s.m_ChilunArray.iterator(); it.hasNext();)
		{
			RotateChilunControl c = it.next();
			if (m_bUpdate)
			{
				c.PosY += m_Speed;
				// Wheels turn 3 degrees a frame: left ones anticlockwise in angle, right ones the
				// other way.
				c.Angle += c.bLeft ? -3 : 3;
				c.bOut = c.PosY > m_Height + cs;
				if (c.bOut)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tChilun, c.PosX, c.PosY, cs, cs, c.Angle);
		}
		double ts = w * 0.14, gs = w * 0.1;
		if (Spawn(220))
			s.m_TowerArray.add(NewGun(RandX(ts), -ts, 14));
		// Towers leave a wreck and stay until they scroll off below.
		RunGunList(gl, s.m_TowerArray, ts, 60, s.m_GunBulletArray, s.tGunBullet, s.tTower, s.tTower_over, 500);
		if (Spawn(170))
		{
			s.m_GunArray.add(NewGun(RandX(gs), -gs, 8));
			s.LastGunIndex = s.m_GunArray.size() - 1;
		}
		// Small guns have no wreck, so RunGunList removes them once destroyed.
		RunGunList(gl, s.m_GunArray, gs, 80, s.m_GunBulletArray, s.tGunBullet, s.tGun, null, 300);
		GunControl[] way = { s.WayGun1, s.WayGun2, s.WayGun3, s.WayGun4 };
		for (GunControl g : way)
		{
			RunGun(g, gs, 90, s.m_GunBulletArray, s.tGunBullet, 300);
			// Road guns are drawn only while above the bottom edge plus their size; they never
			// leave the array.
			if (g.PosY < m_Height + gs)
				DrawGun(gl, g, s.tGun, null, gs);
		}
		RunEnemyBullets(gl, s.m_GunBulletArray);
		// The fog is drawn last in the scene, at 0.3 alpha and 1.5 times the floor speed. It
		// covers the scene's parts but not the planes drawn after RunScene.
		s.LastFogIndex = RunLayer(gl, s.m_FogArray, s.LastFogIndex, s.tFog, m_Speed * 1.5, w, m_Height, 0.3f);
	}

	//-----------------------------------------------
	// mission 7: green area
	//-----------------------------------------------
	void InitGreenArea()
	{
		SceneGreenArea s = m_SceneGreenArea;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_BkArray = InitLayer((int)(m_Height / m_Width) + 2, m_Width);
		s.LastBkIndex = s.m_BkArray.size() - 1;
		s.m_TowerArray = new ArrayList<LightballControl>();
		s.m_GunArray = new ArrayList<GunControl>();
		s.m_GunBulletArray = new ArrayList<BulletControl>();
		s.m_KuaiArray = new ArrayList<TiltControl>();
	}
	void RunGreenArea(GL10 gl)
	{
		SceneGreenArea s = m_SceneGreenArea;
		double w = m_Width;
		s.LastBkIndex = RunLayer(gl, s.m_BkArray, s.LastBkIndex, s.tBk, m_Speed * 0.5, w, w, 1.0f);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBan3, s.tBaseBan4, s.tBaseBan5 },
				null, null, null, null, null);
		// light-ball towers fire rings
		double ts = w * 0.15;
		if (Spawn(230))
		{
			LightballControl t = new LightballControl();
			t.PosX = RandX(ts);
			t.PosY = -ts;
			t.LifeValue = 12;
			s.m_TowerArray.add(t);
			s.LastTowerIndex = s.m_TowerArray.size() - 1;
		}
		for (Iterator<LightballControl> it = s.m_TowerArray.iterator(); it.hasNext();)
		{
			LightballControl t = it.next();
			if (m_bUpdate)
			{
				t.PosY += m_Speed;
				t.drawCount++;
				t.roundAngle += 3;
				// Every 100 frames a ring of 6 shots 60 degrees apart, turned by the tower's spin.
				if (t.PosY > 0 && FireTime(t.drawCount, 100))
					for (int a = 0; a < 360; a += 60)
						Fire(s.m_GunBulletArray, t.PosX, t.PosY, a + t.roundAngle, s.tBullet, w * 0.04);
				t.LifeValue = (short)Part(t.LifeValue, t.PosX, t.PosY, ts, ts, 500);
				if (t.LifeValue <= 0 || t.PosY > m_Height + ts)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tTower, t.PosX, t.PosY, ts, ts, t.roundAngle);
		}
		double gs = w * 0.1;
		if (Spawn(170))
		{
			s.m_GunArray.add(NewGun(RandX(gs), -gs, 8));
			s.LastGunIndex = s.m_GunArray.size() - 1;
		}
		RunGunList(gl, s.m_GunArray, gs, 70, s.m_GunBulletArray, s.tBullet, s.tGun, null, 300);
		RunEnemyBullets(gl, s.m_GunBulletArray);
		// floating blocks slide from side to side; touching one hurts
		double ks = w * 0.2;
		if (Spawn(250))
		{
			TiltControl k = new TiltControl();
			k.PosX = w / 2;
			k.PosY = -ks;
			// The towerAngle field holds the block's sway direction, +1 or -1, so neighbours sway
			// opposite ways.
			k.towerAngle = s.m_KuaiArray.size() % 2 == 0 ? 1 : -1;
			s.m_KuaiArray.add(k);
			s.LastKuaiIndex = s.m_KuaiArray.size() - 1;
		}
		for (Iterator<TiltControl> it = s.m_KuaiArray.iterator(); it.hasNext();)
		{
			TiltControl k = it.next();
			if (m_bUpdate)
			{
				k.drawCount++;
				k.PosY += m_Speed;
				// Blocks sway 35% of the width either side of the centre. They cannot be shot, and
				// touching one costs Hurt(2) every 10 frames.
				k.PosX = w / 2 + k.towerAngle * Math.sin(k.drawCount * 0.03) * w * 0.35;
				if (m_FrameCount % 10 == 0 && HitMain(k.PosX, k.PosY, ks, ks * 0.4))
					DamageMain(Hurt(2));
				if (k.PosY > m_Height + ks)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tKuai, k.PosX, k.PosY, ks, ks * 0.4, 0);
		}
		if (m_bUpdate)
		{
			s.FogPosY += m_Speed * 1.5;
			// The single fog sprite returns high above the screen at a random x once well past the
			// bottom.
			if (s.FogPosY > m_Height * 1.5)
			{
				s.FogPosY = -m_Height * 0.8;
				s.FogPosX = RandX(0);
			}
		}
		s.tFog.draw(gl, s.FogPosX, s.FogPosY, w * 1.2, m_Height, 0, 0.3f);
	}

	//-----------------------------------------------
	// mission 8: out space
	//-----------------------------------------------
	void InitOutSpace()
	{
		SceneOutSpace s = m_SceneOutSpace;
		s.m_BaseBanArray = InitBaseBan();
		s.LastBaseBanIndex = s.m_BaseBanArray.size() - 1;
		s.m_CrossArray = new ArrayList<GunControl>();
		s.m_GangJiaArray = new ArrayList<GunControl>();
		s.m_GunArray = new ArrayList<GunControl>();
		s.m_GunBulletArray = new ArrayList<BulletControl>();
		s.m_MisArray = new ArrayList<MisControl>();
	}
	void RunOutSpace(GL10 gl)
	{
		SceneOutSpace s = m_SceneOutSpace;
		double w = m_Width;
		Texture2D[] fogs = { s.tFog1, s.tFog2, s.tFog3, s.tFog4, s.tFog5 };
		// Fog sprites have their own heights, so they are restacked by hand above the current top
		// one, as RunBaseBan does with its tiles.
		for (int i = 0; i < s.m_FogArray.size(); i++)
		{
			StarControl f = s.m_FogArray.get(i);
			if (m_bUpdate)
			{
				f.PosY += m_Speed * 0.4;
				if (f.PosY - f.cgSize.height / 2 > m_Height)
				{
					StarControl top = s.m_FogArray.get(s.LastFogIndex);
					// A sprite goes right above the top sprite; the 0.4 * m_Speed is added when
					// that sprite comes later in the list and has not moved yet this frame.
					f.PosY = top.PosY - top.cgSize.height / 2 - f.cgSize.height / 2 + (s.LastFogIndex > i ? m_Speed * 0.4 : 0);
					s.LastFogIndex = i;
				}
			}
			// Type values 1 to 5 choose the fog picture.
			fogs[(f.Type - 1) % 5].draw(gl, f.PosX, f.PosY, f.cgSize.width, f.cgSize.height, f.angle, 0.5f);
		}
		RunStars(gl, s.m_StarArray, s.tStar_cyan, s.tStar_white);
		s.LastBaseBanIndex = RunBaseBan(gl, s.m_BaseBanArray, s.LastBaseBanIndex,
				new Texture2D[] { s.tBeginBan, s.tBaseBan1, s.tBaseBan2, s.tBaseBanPan1, s.tBaseBan3, s.tBaseBan4, s.tBaseBan5 },
				new Texture2D[] { null, s.tBaseBan1_right, null, null, null, null, null },
				s.tBaseBanJiange, s.tBaseBanLine, s.tBaseBanLine_right, null);
		// light frames at the sides: lights blink in turn, a gear wheel turns
		double fs = w * 0.25;
		if (Spawn(210))
		{
			// The light frames reuse GunControl for position and counters with life 1. No hit test
			// runs on them, so they cannot be shot.
			s.m_GangJiaArray.add(NewGun(s.m_GangJiaArray.size() % 2 == 0 ? fs / 2 : w - fs / 2, -fs, 1));
			s.LastGangJiaIndex = s.m_GangJiaArray.size() - 1;
		}
		Texture2D[] lights = { s.tLight1, s.tLight2, s.tLight3 };
		for (Iterator<GunControl> it = s.m_GangJiaArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			if (m_bUpdate)
			{
				g.PosY += m_Speed;
				g.drawCount++;
				g.Angle += 4;
				if (g.PosY > m_Height + fs)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, g.PosX < w / 2 ? s.tGangJiaLeft : s.tGangJiaRight, g.PosX, g.PosY, fs, fs, 0);
			// The three lights take turns every 15 frames while the gear wheel turns 4 degrees a
			// frame.
			Draw(gl, lights[(g.drawCount / 15) % 3], g.PosX, g.PosY - fs * 0.3, fs * 0.2, fs * 0.2, 0);
			Draw(gl, s.tChilun, g.PosX, g.PosY + fs * 0.2, fs * 0.3, fs * 0.3, g.Angle);
		}
		// crosses turn and drift; they can be shot
		double xs = w * 0.12;
		if (Spawn(190))
		{
			s.m_CrossArray.add(NewGun(RandX(xs), -xs, 6));
			s.LastCrossIndex = s.m_CrossArray.size() - 1;
		}
		for (Iterator<GunControl> it = s.m_CrossArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			if (m_bUpdate)
			{
				g.PosY += m_Speed * 1.5;
				g.drawCount++;
				// A cross takes shot damage first; a collision then costs Hurt(6) and destroys it
				// anyway.
				g.LifeValue -= HitDamage(g.PosX, g.PosY, xs, xs);
				if (HitMain(g.PosX, g.PosY, xs * 0.8, xs * 0.8))
				{
					DamageMain(Hurt(6));
					g.LifeValue = 0;
				}
				if (g.LifeValue <= 0)
					Kill(g.PosX, g.PosY, xs, 300);
				if (g.LifeValue <= 0 || g.PosY > m_Height + xs)
				{
					it.remove();
					continue;
				}
			}
			Draw(gl, s.tCross, g.PosX, g.PosY, xs, xs, g.drawCount * 3);
		}
		// guns on frames fire bullets and missiles; a destroyed gun shows its wreck
		double gs = w * 0.12;
		if (Spawn(200))
		{
			s.m_GunArray.add(NewGun(RandX(gs), -gs, 12));
			s.LastGunIndex = s.m_GunArray.size() - 1;
		}
		for (Iterator<GunControl> it = s.m_GunArray.iterator(); it.hasNext();)
		{
			GunControl g = it.next();
			if (RunGun(g, gs, 60, s.m_GunBulletArray, s.tBullet, 500))
			{
				it.remove();
				continue;
			}
			// Every 150 frames a live gun also launches a missile along its current aim; after 20
			// frames it turns toward the player.
			if (m_bUpdate && g.LifeValue > 0 && g.PosY > 0 && FireTime(g.drawCount, 150))
				s.m_MisArray.add(NewMis(g.PosX, g.PosY, g.Angle, 5));
			Draw(gl, s.tGunGangJia, g.PosX, g.PosY, gs * 1.5, gs * 1.5, 0);
			DrawGun(gl, g, s.tGun, s.tGunOver, gs);
		}
		RunEnemyBullets(gl, s.m_GunBulletArray);
		// Missiles are run after the guns so that new ones are drawn in the frame they are
		// launched; their trail is the player's missile trail from the shared picture set.
		RunEnemyMis(gl, s.m_MisArray, s.tMis, m_Pic.tMisWeiyanArray);
	}
}
