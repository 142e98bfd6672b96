/*
 * Runs one play session as a full-screen activity. onCreate registers the activity and screen size
 * with GameSystem, builds a PlayScene from the saved settings, starts it and a repeating timer,
 * and then hands drawing to a GLSurfaceView with its renderer. Each timer tick posts work to the
 * UI thread. That work shows the ad strip once, records progress and shows a stats popup when a
 * mission ends, and shows a game-over score table when every main plane is lost. The pause, stats
 * and game-over popups pause the scene and stop the background sound. Their buttons null the popup
 * fields, which IsPopupShown reads to see whether a popup is open, and then resume play or leave
 * for another activity.
 */
package com.melvavik.starfire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi") 
public class ViewPlay extends Activity {
	/**
	 * The one scene for this activity, also handed to GameSystem in onCreate. Every lifecycle
	 * method, listener and timer tick goes through it, and onDestroy sets it to null.
	 */
	PlayScene m_scenePlay;
	/**
	 * Created in RunTimerFunc. onDestroy cancels it and sets it to null, and queued ticks test
	 * that null to stop.
	 */
	public Timer m_timerRun;
	
	Button m_BtnResume;
	Button m_BtnMenu;
	Button m_BtnOverHintMenu;
	Button m_BtnOverHintAgain;
	Button m_BtnStatOK;
	AdView m_adView;
	
	private PopupWindow  m_popupWindowPause;
	private View m_viewPause;
	/**
	 * Latch so that a finished mission saves progress and opens the stats popup only once. It
	 * stays true until the stats OK button starts the next mission.
	 */
	private boolean m_bStatShow = false;
	/**
	 * Latch so that losing every main plane opens the game-over popup only once. It stays true
	 * until the Again button restarts play.
	 */
	private boolean m_bOverHintShow = false;
	private PopupWindow  m_popupWindowOverHint;
	private View m_viewOverHint;
	/**
	 * Set just before finish() when leaving for the menu or end screen, so the onPause that
	 * follows opens no pause popup.
	 */
	private boolean m_bClose = false;
	private PopupWindow  m_popupWindowStat;
	private View m_viewStat;
	/**
	 * Latch read by createViewAD. It is cleared at the end of onCreate, so the first timer tick
	 * builds the ad popup and later ticks skip it.
	 */
	boolean m_bShowAD = false;
	private PopupWindow  m_popupWindowAD;
	private View m_viewAdMob;
	/**
	 * Highest mission index that still plays. CurrMission is raised by one as each mission ends,
	 * so at 8 it becomes 9 and StatOK sends the player to ViewEnd instead.
	 */
	int MAX_MISSION = 8;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The crash handler is set up first, then the window is made full-screen and title-less
		// before setContentView. Android requires requestWindowFeature to come before any content
		// is set.
		super.onCreate(savedInstanceState);

		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// GameSystem gets the activity and the real pixel size before the scene is created and
		// registered with it.
		GameSystem.getInstance().setMainActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		GameSystem.getInstance().setWindowSize(dm.widthPixels, dm.heightPixels);
		
		// 创建场景
		m_scenePlay = new PlayScene();
		m_scenePlay.setWindowSize(dm.widthPixels, dm.heightPixels);
		m_scenePlay.SetContext(this.getApplicationContext());
		m_scenePlay.SetActivity(this);
		GameSystem.getInstance().setScene(m_scenePlay);
		// The scene is loaded from the save and started, and its timer is scheduled, before the GL
		// view and renderer exist.
		StartGame();
		
		// 创建并设置GLSurfaceView
		GLSurfaceView.Renderer render = new MyRenderer();
		GLSurfaceView glView = new GLSurfaceView(this);
		glView.setRenderer(render);
		setContentView(glView);
		// Hardware volume keys then change the music stream rather than the ringer.
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		m_bShowAD = false;
	}
	/**
	 * Called on every timer tick, but the m_bShowAD latch lets it build the ad only once. The
	 * banner sits in a screen-sized popup that is pushed down to the bottom of the screen.
	 */
	private void createViewAD() {
		if (!m_bShowAD) {
			m_bShowAD = true;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
			m_viewAdMob = inflater.inflate(R.layout.activity_viewadmob,null);
			// 创建AdView
			m_adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
			LinearLayout layout = (LinearLayout)m_viewAdMob.findViewById(R.id.mainLayout);
			// 把AdView加入layout中
			layout.addView(m_adView);
			  // Initiate a generic request to load it with an ad
			m_adView.loadAd(new AdRequest());
			m_popupWindowAD = new PopupWindow(m_viewAdMob, dm.widthPixels, dm.heightPixels);
	        // The y offset leaves 1.5 banner heights at the bottom. For example, a height of 800
	        // and a banner height of 50 give 800 - 75 = 725. The other popups subtract the same
	        // 75, so they end above this strip.
	        m_popupWindowAD.showAsDropDown(m_viewAdMob, 0, dm.heightPixels - (int)(AdSize.BANNER.getHeight() * 1.5));
		}
	}
	/**
	 * Copies the saved mission, plane, difficulty, music and control settings into the scene. It
	 * takes the high score from the slot that matches the difficulty, and a HardLevel matching
	 * none of the three constants leaves the high score unset. It then starts the scene and the
	 * tick timer.
	 */
	private void StartGame() {
		SaveFile sfFile = new SaveFile(this);
		m_scenePlay.setMissionIndex(sfFile.CurrMission);
		m_scenePlay.setMainPlaneIndex(sfFile.MainPlaneIndex);
		m_scenePlay.setHardLevel((short)sfFile.HardLevel);
		if (sfFile.HardLevel == Const.HARD_EASY) {
			m_scenePlay.setHighScore(sfFile.HighScore_easy);
		} else if (sfFile.HardLevel == Const.HARD_NORMAL) {
			m_scenePlay.setHighScore(sfFile.HighScore_normal);
		} else if (sfFile.HardLevel == Const.HARD_HARD) {
			m_scenePlay.setHighScore(sfFile.HighScore_hard);
		}
		m_scenePlay.setbMusic(sfFile.bMusic);
		m_scenePlay.setControlType(sfFile.ControlType);
		m_scenePlay.start();
		
		RunTimerFunc();
	}
	/**
	 * Clears both popup latches and schedules the tick. The TimerTask runs on a timer thread, so
	 * it hands all view and scene work to runOnUiThread.
	 */
	private void RunTimerFunc() {
		m_bStatShow = false;
		m_bOverHintShow = false;
		m_timerRun = new Timer();
		TimerTask RunTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A tick queued before onDestroy finds the timer gone and does nothing.
						if (m_timerRun == null) {
							return;
						}
						createViewAD();
						// A finished mission advances CurrMission and MaxMissionNo by one, for
						// example from 3 to 4. It stores the scene's high score in the current
						// difficulty's slot and saves the file before the stats popup opens.
						// StatOK then reads the raised CurrMission back.
						if (!m_bStatShow && m_scenePlay.GetbCurrMissionOver()) {
							m_bStatShow = true;
							SaveFile sfFile = new SaveFile(ViewPlay.this);
							sfFile.CurrMission ++;
							sfFile.MaxMissionNo ++;
							int nScore = m_scenePlay.getHighScore();
							if (sfFile.HardLevel == Const.HARD_EASY) {
								sfFile.HighScore_easy = nScore;
							} else if (sfFile.HardLevel == Const.HARD_NORMAL) {
								sfFile.HighScore_normal = nScore;
							} else if (sfFile.HardLevel == Const.HARD_HARD) {
								sfFile.HighScore_hard = nScore;
							}
							sfFile.SaveInfoFile();
							
							createViewStat();
						}
						// Checked separately from the mission check, so one tick can open both
						// popups.
						if (!m_bOverHintShow && m_scenePlay.GetbAllMainPlaneOver()) {
							m_bOverHintShow = true;
							createViewOverHint();
						}
					}
				});
			}
		};
		// First tick after 1000 ms, then one every 500 ms.
		m_timerRun.schedule(RunTask, 1000, 500);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the timer and setting the field to null makes any tick already queued on the
		// UI thread return early. The scene then releases its images and music.
		super.onDestroy();
		m_timerRun.cancel();
		m_timerRun = null;
		m_scenePlay.UnLoadImage();
		m_scenePlay.StopMusic();
		m_scenePlay = null;
		if (m_adView != null) {
			m_adView.destroy();
		}
		// Popups still open go with the activity.
		for (PopupWindow popup : new PopupWindow[] { m_popupWindowAD, m_popupWindowPause, m_popupWindowStat, m_popupWindowOverHint }) {
			if (popup != null) {
				popup.dismiss();
			}
		}
		// Asks for a garbage collection after the scene's images have been unloaded.
		System.gc();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		// The sound stops on every pause, including the one that comes from leaving through
		// finish().
		m_scenePlay.StopBKSound();
		// m_bClose is set before finish() when leaving for another screen, so that pause does not
		// open a popup. IsPopupShown stops a pause popup from stacking on one that is already
		// open.
		if (!m_bClose) {
			if (!IsPopupShown()) {
				m_scenePlay.setPause(true);
				createViewPause();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// Behind a popup the scene stays paused and silent until the popup's button.
		if (!m_scenePlay.getPause()) {
			m_scenePlay.StartBKSound();
		}
	}
	// The pause, mission-stat or game-over popup is open.
	private boolean IsPopupShown() {
		// Each field is only non-null between popup creation and its button's dismiss. The ad
		// popup is not counted because it stays open all session.
		return m_popupWindowPause != null || m_popupWindowStat != null || m_popupWindowOverHint != null;
	}
	
	/**
	 * Does not pause the scene itself. onPause sets pause before calling it, and onTouchEvent
	 * calls it only when the scene is already paused.
	 */
	private void createViewPause() {
		m_scenePlay.StopBKSound();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		m_viewPause = inflater.inflate(R.layout.activity_viewpause,null);
		// 获取各个按钮
		m_BtnResume = (Button)m_viewPause.findViewById(R.id.BtnResume);
		m_BtnResume.setText(getString(R.string.btn_resume));
		m_BtnResume.setOnClickListener(ResumeListener);
		m_BtnMenu = (Button)m_viewPause.findViewById(R.id.BtnMenu);
		m_BtnMenu.setText(getString(R.string.btn_menu));
		m_BtnMenu.setOnClickListener(MenuListener);
		
		// Full width, and the screen height minus 1.5 banner heights, so the ad strip below stays
		// visible.
		m_popupWindowPause = new PopupWindow(m_viewPause, dm.widthPixels, dm.heightPixels - (int)(AdSize.BANNER.getHeight() * 1.5));
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		m_popupWindowPause.setBackgroundDrawable(dw);
		m_popupWindowPause.update();
        m_popupWindowPause.showAsDropDown(m_viewPause, 0, 0);
	}
	/**
	 * Pauses and silences the scene, then builds the game-over table. All eight rows start cyan so
	 * that only the row of the new entry turns red.
	 */
	private void createViewOverHint() {
		m_scenePlay.StopBKSound();
		m_scenePlay.setPause(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		m_viewOverHint = inflater.inflate(R.layout.activity_viewoverhint,null);
		((TextView)m_viewOverHint.findViewById(R.id.txt1)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt1score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt2)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt2score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt3)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt3score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt4)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt4score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt5)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt5score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt6)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt6score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt7)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt7score)).setTextColor(Color.CYAN);

		((TextView)m_viewOverHint.findViewById(R.id.txt8)).setTextColor(Color.CYAN);
		((TextView)m_viewOverHint.findViewById(R.id.txt8score)).setTextColor(Color.CYAN);
		
		SaveFile sfFile = new SaveFile(this);
		// AddScore puts the current score into the table for the saved difficulty. The index it
		// returns is used as a 1-based row, so 3 reddens txt3 and txt3score. Any index outside 1
		// to 8 leaves every row cyan.
		int nIndex = sfFile.AddScore(sfFile.HardLevel, m_scenePlay.getCurrScore());
		if (sfFile.HardLevel == Const.HARD_EASY) {
			ShowEndHintScore(sfFile.ScoreArrayEasy);
		} else if (sfFile.HardLevel == Const.HARD_NORMAL) {
			ShowEndHintScore(sfFile.ScoreArrayNormal);
		} else if (sfFile.HardLevel == Const.HARD_HARD) {
			ShowEndHintScore(sfFile.ScoreArrayHard);
		}
		if (nIndex == 1) {
			((TextView)m_viewOverHint.findViewById(R.id.txt1)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt1score)).setTextColor(Color.RED);
		} else if (nIndex == 2) {
			((TextView)m_viewOverHint.findViewById(R.id.txt2)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt2score)).setTextColor(Color.RED);
		} else if (nIndex == 3) {
			((TextView)m_viewOverHint.findViewById(R.id.txt3)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt3score)).setTextColor(Color.RED);
		} else if (nIndex == 4) {
			((TextView)m_viewOverHint.findViewById(R.id.txt4)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt4score)).setTextColor(Color.RED);
		} else if (nIndex == 5) {
			((TextView)m_viewOverHint.findViewById(R.id.txt5)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt5score)).setTextColor(Color.RED);
		} else if (nIndex == 6) {
			((TextView)m_viewOverHint.findViewById(R.id.txt6)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt6score)).setTextColor(Color.RED);
		} else if (nIndex == 7) {
			((TextView)m_viewOverHint.findViewById(R.id.txt7)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt7score)).setTextColor(Color.RED);
		} else if (nIndex == 8) {
			((TextView)m_viewOverHint.findViewById(R.id.txt8)).setTextColor(Color.RED);
			((TextView)m_viewOverHint.findViewById(R.id.txt8score)).setTextColor(Color.RED);
		}
		
		m_BtnOverHintAgain = (Button)m_viewOverHint.findViewById(R.id.BtnAgain);
		m_BtnOverHintAgain.setText(getString(R.string.btn_again));
		m_BtnOverHintAgain.setOnClickListener(OverHintAgainListener);
		m_BtnOverHintMenu = (Button)m_viewOverHint.findViewById(R.id.BtnMenu);
		m_BtnOverHintMenu.setText(getString(R.string.btn_menu));
		m_BtnOverHintMenu.setOnClickListener(OverHintMenuListener);
		m_popupWindowOverHint = new PopupWindow(m_viewOverHint, dm.widthPixels, dm.heightPixels - (int)(AdSize.BANNER.getHeight() * 1.5));
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		m_popupWindowOverHint.setBackgroundDrawable(dw);
		m_popupWindowOverHint.update();
        m_popupWindowOverHint.showAsDropDown(m_viewOverHint, 0, 0);
	}
	/**
	 * Writes the first eight entries, each cast to Integer, into the eight score rows. With fewer
	 * than eight entries nothing is written, and the rows keep their layout text. Entries past the
	 * eighth are never shown.
	 */
	private void ShowEndHintScore(ArrayList arr) {
		if (arr.size() >= 8) {
			((TextView)m_viewOverHint.findViewById(R.id.txt1score)).setText(String.valueOf((Integer)arr.get(0)));
			((TextView)m_viewOverHint.findViewById(R.id.txt2score)).setText(String.valueOf((Integer)arr.get(1)));
			((TextView)m_viewOverHint.findViewById(R.id.txt3score)).setText(String.valueOf((Integer)arr.get(2)));
			((TextView)m_viewOverHint.findViewById(R.id.txt4score)).setText(String.valueOf((Integer)arr.get(3)));
			((TextView)m_viewOverHint.findViewById(R.id.txt5score)).setText(String.valueOf((Integer)arr.get(4)));
			((TextView)m_viewOverHint.findViewById(R.id.txt6score)).setText(String.valueOf((Integer)arr.get(5)));
			((TextView)m_viewOverHint.findViewById(R.id.txt7score)).setText(String.valueOf((Integer)arr.get(6)));
			((TextView)m_viewOverHint.findViewById(R.id.txt8score)).setText(String.valueOf((Integer)arr.get(7)));
		}
	}
	/**
	 * Pauses and silences the scene, then fills the mission summary. It loads seven icons from the
	 * assets and shows the matching counts from the scene's ScoreInfo, with the total score last.
	 */
	private void createViewStat() {
		m_scenePlay.StopBKSound();
		m_scenePlay.setPause(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		m_viewStat = inflater.inflate(R.layout.activity_viewstat,null);
		ImageView img = (ImageView)m_viewStat.findViewById(R.id.imgEnemy);
		img.setImageBitmap(Const.GetAssetBitmap(this, "Pic/EnemyPlane/plane-s0.png"));
		ImageView imgb = (ImageView)m_viewStat.findViewById(R.id.imgBullet);
		imgb.setImageBitmap(Const.GetAssetBitmap(this, "Pic/other/bulletplane.png"));
		ImageView imgBH = (ImageView)m_viewStat.findViewById(R.id.imgBaohu);
		imgBH.setImageBitmap(Const.GetAssetBitmap(this, "Pic/other/baohuPlane1.png"));
		ImageView imgLife = (ImageView)m_viewStat.findViewById(R.id.imgLife);
		imgLife.setImageBitmap(Const.GetAssetBitmap(this, "Pic/other/powerbullet-life.png"));
		ImageView imgJF = (ImageView)m_viewStat.findViewById(R.id.imgJiafen);
		imgJF.setImageBitmap(Const.GetAssetBitmap(this, "Pic/other/jiafen-blue1.png"));
		ImageView imgBomb = (ImageView)m_viewStat.findViewById(R.id.imgBomb);
		imgBomb.setImageBitmap(Const.GetAssetBitmap(this, "Pic/other/powerbullet-bomb.png"));
		ImageView imgmy = (ImageView)m_viewStat.findViewById(R.id.imgMainPlane);
		imgmy.setImageBitmap(Const.GetAssetBitmap(this, "Pic/MainPlane/MainPlane11.png"));
		ScoreInfo si = m_scenePlay.GetScoreInfo();
		TextView txtEnemy = (TextView)m_viewStat.findViewById(R.id.txtEnemy);
		txtEnemy.setText(String.valueOf(si.EnemyNum));
		TextView txtBullet = (TextView)m_viewStat.findViewById(R.id.txtBullet);
		txtBullet.setText(String.valueOf(si.MyBulletNum));
		TextView txtBaoHu = (TextView)m_viewStat.findViewById(R.id.txtBaohu);
		txtBaoHu.setText(String.valueOf(si.MyBaohuNum));
		TextView txtLife = (TextView)m_viewStat.findViewById(R.id.txtLife);
		txtLife.setText(String.valueOf(si.MyLifeNum));
		TextView txtJF = (TextView)m_viewStat.findViewById(R.id.txtJiafen);
		txtJF.setText(String.valueOf(si.MyJiafenNum));
		TextView txtBomb = (TextView)m_viewStat.findViewById(R.id.txtBomb);
		txtBomb.setText(String.valueOf(si.BombNum));
		TextView txtMain = (TextView)m_viewStat.findViewById(R.id.txtMainPlane);
		txtMain.setText(String.valueOf(si.CurrMainPlaneNum));
		TextView txtTotal = (TextView)m_viewStat.findViewById(R.id.txtTotal);
		txtTotal.setText(String.valueOf(si.TotalScore));
		
		m_BtnStatOK = (Button)m_viewStat.findViewById(R.id.BtnOK);
		m_BtnStatOK.setText(getString(R.string.btn_ok));
		m_BtnStatOK.setOnClickListener(StatOKListener);
		m_popupWindowStat = new PopupWindow(m_viewStat, dm.widthPixels, dm.heightPixels - (int)(AdSize.BANNER.getHeight() * 1.5));

        // Unlike the pause and game-over popups, no background drawable is set here.
        m_popupWindowStat.showAsDropDown(m_viewStat, 0, 0);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		// Coordinates are taken from the activity's touch event and passed straight to the scene.
		float x = e.getX();
		float y = e.getY();

		// Returning true for every action consumes each gesture. Actions other than down, move and
		// up are consumed without reaching the scene.
		switch (e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			m_scenePlay.setTouchBegin(x, y);
			// Any touch while the scene is paused brings up the pause popup, unless a popup is
			// already open. The touch position is handed to the scene first.
			if (m_scenePlay.getPause() && !IsPopupShown()) {
				createViewPause();
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			m_scenePlay.setTouchMove(x, y);
			return true;
		case MotionEvent.ACTION_UP:
			m_scenePlay.setTouchEnd();
			return true;
		}

		return true;
	}
	/**
	 * Restarts play after a game over. It resets m_bOverHintShow after restarting, so the next
	 * loss of all planes opens the table again.
	 */
	View.OnClickListener OverHintAgainListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			m_popupWindowOverHint.dismiss();	
			m_popupWindowOverHint = null;
			m_viewOverHint = null;
			// The scene is restarted while still paused, then unpaused, and only then is the music
			// started.
			m_scenePlay.ReStartMain();
			m_scenePlay.setPause(false);
			m_bOverHintShow = false;
			m_scenePlay.StartBKSound();

		}
	};
	/**
	 * Leaves for the menu without adding the score again, because createViewOverHint already
	 * passed it to AddScore.
	 */
	View.OnClickListener OverHintMenuListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			m_popupWindowOverHint.dismiss();	
			m_popupWindowOverHint = null;
			m_viewOverHint = null;
			m_bClose = true;
			Intent intent = new Intent(ViewPlay.this, ViewMenu.class);
			startActivity(intent);
			finish();
		}
	};
	/**
	 * Reads back the save that the tick already advanced. While CurrMission is at most
	 * MAX_MISSION, it starts that mission, unpauses, and resets m_bStatShow so the next mission
	 * end is detected.
	 */
	View.OnClickListener StatOKListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SaveFile sfFile = new SaveFile(ViewPlay.this);
			if (sfFile.CurrMission <= MAX_MISSION) {
				m_scenePlay.setMissionIndex(sfFile.CurrMission);
				m_scenePlay.start();
				m_scenePlay.setPause(false);
				m_scenePlay.StartBKSound();
				m_popupWindowStat.dismiss();	
				m_popupWindowStat = null;
				m_viewStat = null;
				m_bStatShow = false;
			} else {
				// Set before finish() so the onPause that follows opens no pause popup. The stat
				// popup is dismissed in onDestroy.
				m_bClose = true;
				Intent intent = new Intent(ViewPlay.this, ViewEnd.class);
				startActivity(intent);
				finish();
			}
		}
	};
	/**
	 * Dismisses the pause popup and sets its fields to null, so IsPopupShown no longer reports it,
	 * then resumes the scene and its music.
	 */
	View.OnClickListener ResumeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			m_popupWindowPause.dismiss();	
			m_popupWindowPause = null;
			m_viewPause = null;
			m_scenePlay.setPause(false);
			m_scenePlay.StartBKSound();

		}
	};
	/**
	 * Leaving from the pause popup gives the current score to the difficulty's score table before
	 * the menu opens. m_bClose is set before finish() so onPause opens no new pause popup.
	 */
	View.OnClickListener MenuListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SaveFile sfFile = new SaveFile(ViewPlay.this);
			sfFile.AddScore(sfFile.HardLevel, m_scenePlay.getCurrScore());
			
			m_popupWindowPause.dismiss();	
			m_popupWindowPause = null;
			m_viewPause = null;
			m_bClose = true;
			Intent intent = new Intent(ViewPlay.this, ViewMenu.class);
			startActivity(intent);
			finish();
		}
	};
}
