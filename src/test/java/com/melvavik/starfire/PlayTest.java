/*
 * Drives one PlayScene through a PlayHelper under Robolectric, feeding it touch events and frames
 * and then checking the scene's fields, the textures it drew and the popups it opened. Each test
 * builds its own helper on mission 1 and keeps it in the play field, so tearDown can close it
 * whatever state the test left. A test that destroys the game itself clears play. Waits are
 * bounded by frame counts or by PlayHelper.waitFor, and their boolean result is asserted.
 */
package com.melvavik.starfire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Shared with tearDown; null means there is nothing left to close.
	 */
	PlayHelper play;

	@After
	public void tearDown()
	{
		// aCheckQueuedBeforeTheEndDoesNothing destroys the controller itself and nulls play, so
		// close must be skipped then.
		if (play != null)
			play.close();
	}

	@Test
	public void dragMovesThePlaneAndItsShotsDestroyAnEnemyForScore()
	{
		play = new PlayHelper(1);
		PlayScene s = play.scene;
		// The plane flies in while bStart is set, so touches are checked only after that ends,
		// within 300 frames.
		assertTrue(play.framesUntil(() -> !s.m_Main.bStart, 300));
		// A huge life keeps the plane alive under enemy fire while its shots run up the score.
		s.m_Main.LifeValue = 1000000;
		double x = s.m_Main.PosX;
		play.touch(MotionEvent.ACTION_DOWN, (float)s.m_Width / 2, (float)s.m_Height * 0.6f);
		play.touch(MotionEvent.ACTION_MOVE, (float)s.m_Width / 2 - 50, (float)s.m_Height * 0.6f);
		play.touch(MotionEvent.ACTION_UP, 0, 0);
		// The plane moves by the finger's delta, not to the finger: moving from width/2 to
		// width/2-50 shifts PosX by exactly -50.
		assertEquals(x - 50, s.m_Main.PosX, 0.01);
		// a finger that stays down through a reborn moves the next plane once it has flown in
		play.touch(MotionEvent.ACTION_DOWN, (float)s.m_Width / 2, (float)s.m_Height * 0.6f);
		// Damage equal to the full life destroys the plane while the finger is still down.
		s.DamageMain(s.m_Main.LifeValue);
		assertTrue(play.framesUntil(() -> !s.m_Main.bStart, 300));
		play.touch(MotionEvent.ACTION_MOVE, (float)s.m_Width / 2 - 20, (float)s.m_Height * 0.6f);
		// The baseline is taken after the first move, so the check covers only the 40-pixel step
		// from width/2-20 to width/2-60.
		x = s.m_Main.PosX;
		play.touch(MotionEvent.ACTION_MOVE, (float)s.m_Width / 2 - 60, (float)s.m_Height * 0.6f);
		play.touch(MotionEvent.ACTION_UP, 0, 0);
		assertEquals(x - 40, s.m_Main.PosX, 0.01);
		// A positive score means a shot destroyed an enemy; 2000 frames is the limit.
		assertTrue(play.framesUntil(() -> s.getCurrScore() > 0, 2000));
		assertTrue(s.GetScoreInfo().EnemyNum > 0);
		assertTrue(play.wasDrawn(s.m_Pic.tMain1));
		assertTrue(play.wasDrawn(s.m_SceneStarWar.tBeginBan));
	}

	@Test
	public void pauseButtonOpensThePausePopupAndResumeContinues()
	{
		play = new PlayHelper(1);
		PlayScene s = play.scene;
		play.frames(5);
		// Touches 5 pixels inside the pause rectangle's origin corner.
		play.touch(MotionEvent.ACTION_DOWN, (float)(s.m_rcPause.origin.x + 5), (float)(s.m_rcPause.origin.y + 5));
		assertTrue(s.getPause());
		Button resume = (Button)PlayHelper.popupWith(R.id.BtnResume);
		assertNotNull(resume);
		// a touch on the open pause popup's strip opens no second one
		PopupWindow pause = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		play.touch(MotionEvent.ACTION_DOWN, 5, (float)s.m_Height - 5);
		// The same PopupWindow afterwards shows that the touch created none.
		assertSame(pause, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		int frame = s.m_FrameCount;
		play.frames(5);
		// No frames are counted while paused.
		assertEquals(frame, s.m_FrameCount);
		resume.performClick();
		assertFalse(s.getPause());
		assertFalse(pause.isShowing());
		play.frames(5);
		// Exactly the five frames after resume are counted.
		assertEquals(frame + 5, s.m_FrameCount);
	}

	@Test
	public void aCheckQueuedBeforeTheEndDoesNothing() throws Exception
	{
		play = new PlayHelper(1);
		// Stopped but not destroyed, so ViewPlay's timer is still alive.
		play.controller.pause().stop();
		// ViewPlay's timer queues its check on the main thread, which runs it after onDestroy
		Thread.sleep(1200);
		play.controller.destroy();
		// Cleared so tearDown does not close an already destroyed game.
		play = null;
		// Runs the check queued on the main thread after destroy; the test passes if nothing is
		// thrown.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void destroyingTheBossShowsTheStatPopupAndOkStartsMissionTwo() throws Exception
	{
		play = new PlayHelper(1);
		PlayScene s = play.scene;
		play.reachBoss();
		assertTrue(play.framesUntil(() -> s.m_Boss1.Step == 1, 500));
		assertTrue(play.wasDrawn(s.m_Boss1.tBody));
		// One life point leaves the boss a single hit from destruction.
		s.m_Boss1.LifeValue = 1;
		play.finishMission();
		// The stat popup is not up at once, so waitFor polls for it.
		assertTrue(PlayHelper.waitFor(() -> PlayHelper.popupWith(R.id.txtEnemy) != null));
		ScoreInfo si = s.GetScoreInfo();
		assertTrue(si.EnemyNum > 0);
		assertEquals(String.valueOf(si.EnemyNum), ((TextView)PlayHelper.popupWith(R.id.txtEnemy)).getText().toString());
		assertEquals(String.valueOf(s.getCurrScore()), ((TextView)PlayHelper.popupWith(R.id.txtTotal)).getText().toString());
		SaveFile sf = new SaveFile(RuntimeEnvironment.getApplication());
		// The save has already moved on to mission 2, unlocked it and stored this run's score as
		// the high score.
		assertEquals(2, sf.CurrMission);
		assertEquals(2, sf.MaxMissionNo);
		assertEquals(s.getCurrScore(), sf.HighScore_normal);
		PlayHelper.popupWith(R.id.BtnOK).performClick();
		assertEquals(2, s.MissionIndex);
		assertNotNull(s.m_SceneMoonFace);
		assertFalse(s.GetbCurrMissionOver());
		assertFalse(s.getPause());
		// the music that the stat popup stopped plays again
		assertTrue(s.m_mpBK.isPlaying());
	}

	@Test
	public void losingTheLastPlaneShowsTheRankAndAgainRestarts() throws Exception
	{
		play = new PlayHelper(1);
		PlayScene s = play.scene;
		// A non-zero score gives the rank popup an entry to place.
		s.CurrScore = 1234;
		// With MainNum 1 this plane is the last one.
		s.m_Main.MainNum = 1;
		assertTrue(play.framesUntil(() -> !s.m_Main.bStart, 300));
		s.m_Main.LifeValue = 1;
		assertTrue(play.framesUntil(() -> s.GetbAllMainPlaneOver(), 5000));
		assertTrue(PlayHelper.waitFor(() -> PlayHelper.popupWith(R.id.BtnAgain) != null));
		TextView first = (TextView)PlayHelper.popupWith(R.id.txt1score);
		assertEquals(String.valueOf(s.getCurrScore()), first.getText().toString());
		// The row with this run's score is red; the next row is cyan.
		assertEquals(Color.RED, first.getCurrentTextColor());
		assertEquals(Color.CYAN, ((TextView)PlayHelper.popupWith(R.id.txt2score)).getCurrentTextColor());
		// leaving the app and a touch open no pause popup over it
		play.controller.pause().resume();
		play.touch(MotionEvent.ACTION_DOWN, 5, (float)s.m_Height - 5);
		assertNotNull(PlayHelper.popupWith(R.id.BtnAgain));
		PlayHelper.popupWith(R.id.BtnAgain).performClick();
		assertFalse(s.GetbAllMainPlaneOver());
		// Again restores the plane count to CONST_MAIN_NUM and the score to 0.
		assertEquals(Const.CONST_MAIN_NUM, s.m_Main.MainNum);
		assertEquals(0, s.getCurrScore());
		assertFalse(s.getPause());
	}
}
