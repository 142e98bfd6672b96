/*
 * Runs the menu screens under Robolectric and checks where their buttons lead, what they write to
 * the SaveFile, how the score table ranks entries and how the crash handler passes exceptions on.
 * A screen change follows a button fade, so click performs the click and polls with
 * PlayHelper.waitFor until the shadow activity reports a started Intent. setUp gives every media
 * source a 500 ms duration so the click sound can be prepared. Saved state is read back through a
 * new SaveFile each time.
 */
package com.melvavik.starfire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp()
	{
		// Duration 500 ms and no preparation delay, for any data source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/**
	 * A new object each call, so values come from what was saved rather than from an earlier
	 * instance.
	 */
	SaveFile save()
	{
		return new SaveFile(RuntimeEnvironment.getApplication());
	}
	// clicks a button and waits out its fade; the screen started then, or null
	static Intent click(Activity a, int id) throws InterruptedException
	{
		a.findViewById(id).performClick();
		Intent[] next = new Intent[1];
		// getNextStartedActivity takes the Intent off Robolectric's queue, so the short-circuit
		// keeps the one already found instead of polling again.
		PlayHelper.waitFor(() -> next[0] != null || (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		// Null if waitFor gave up before any screen started.
		return next[0];
	}
	static String target(Intent i)
	{
		// Screens are compared by the Intent's component class name.
		return i.getComponent().getClassName();
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception
	{
		int[] ids = { R.id.BtnPlay, R.id.BtnSet, R.id.BtnScore };
		Class<?>[] to = { ViewNewGame.class, ViewSet.class, ViewScore.class };
		// A new menu each round, since a click finishes it.
		for (int i = 0; i < 3; i++)
		{
			ViewMenu menu = Robolectric.setupActivity(ViewMenu.class);
			assertEquals(to[i].getName(), target(click(menu, ids[i])));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void newGameOkSavesLevelAndPlane() throws Exception
	{
		ViewNewGame a = Robolectric.setupActivity(ViewNewGame.class);
		a.findViewById(R.id.BtnHardHard).performClick();
		a.findViewById(R.id.BtnPlaneBlue).performClick();
		assertEquals(ViewSelMission.class.getName(), target(click(a, R.id.BtnOK)));
		assertEquals(Const.HARD_HARD, save().HardLevel);
		assertEquals(Const.MAINTYPE_BLUE, save().MainPlaneIndex);
	}

	@Test
	public void newGameCancelSavesNothing() throws Exception
	{
		ViewNewGame a = Robolectric.setupActivity(ViewNewGame.class);
		a.findViewById(R.id.BtnHardEasy).performClick();
		a.findViewById(R.id.BtnPlaneRed).performClick();
		assertEquals(ViewMenu.class.getName(), target(click(a, R.id.BtnCancel)));
		// Cancel leaves the save at HARD_NORMAL and MAINTYPE_CYAN, the values a new app run starts
		// with.
		assertEquals(Const.HARD_NORMAL, save().HardLevel);
		assertEquals(Const.MAINTYPE_CYAN, save().MainPlaneIndex);
	}

	@Test
	public void selMissionStartsAnOpenMissionOnly()
	{
		SaveFile sf = save();
		// Missions 1 to 3 are open.
		sf.MaxMissionNo = 3;
		sf.SaveInfoFile();
		ViewSelMission a = Robolectric.setupActivity(ViewSelMission.class);
		// Mission 5 is past MaxMissionNo 3, so nothing starts and CurrMission stays 1.
		a.findViewById(R.id.BtnMis5).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(1, save().CurrMission);
		a.findViewById(R.id.BtnMis3).performClick();
		// An open mission starts at once, with no fade to wait out.
		assertEquals(ViewPlay.class.getName(), target(shadowOf(a).getNextStartedActivity()));
		assertEquals(3, save().CurrMission);
	}

	@Test
	public void setOkSavesMusicOffAndCancelKeepsIt() throws Exception
	{
		ViewSet a = Robolectric.setupActivity(ViewSet.class);
		a.findViewById(R.id.BtnMusicOff).performClick();
		assertEquals(ViewMenu.class.getName(), target(click(a, R.id.BtnCancel)));
		// Off was chosen but cancelled, so music stays on.
		assertTrue(save().bMusic);
		a = Robolectric.setupActivity(ViewSet.class);
		a.findViewById(R.id.BtnMusicOff).performClick();
		click(a, R.id.BtnOK);
		assertFalse(save().bMusic);
		// OK without a choice keeps the saved Off
		a = Robolectric.setupActivity(ViewSet.class);
		click(a, R.id.BtnOK);
		assertFalse(save().bMusic);
	}

	@Test
	public void scoreShowsTheSavedLevelAndSwitches()
	{
		SaveFile sf = save();
		sf.HardLevel = Const.HARD_EASY;
		// Separate easy and hard tables; HardLevel easy makes the screen open on the easy one.
		sf.AddScore(Const.HARD_EASY, 700);
		sf.AddScore(Const.HARD_HARD, 900);
		ViewScore a = Robolectric.setupActivity(ViewScore.class);
		assertEquals("700", ((TextView)a.findViewById(R.id.txt1score)).getText().toString());
		// An empty eighth row shows "0".
		assertEquals("0", ((TextView)a.findViewById(R.id.txt8score)).getText().toString());
		a.findViewById(R.id.BtnHard).performClick();
		assertEquals("900", ((TextView)a.findViewById(R.id.txt1score)).getText().toString());
	}

	// the screens of the first commit, each with the button that leaves it
	static final Class<?>[] SCREENS = { ViewScore.class, ViewSelMission.class, ViewSet.class };
	/**
	 * LEAVE and TO line up with SCREENS by index.
	 */
	static final int[] LEAVE = { R.id.BtnOK, R.id.BtnCancel, R.id.BtnOK };
	static final Class<?>[] TO = { ViewMenu.class, ViewNewGame.class, ViewMenu.class };

	@SuppressWarnings("unchecked")
	static ActivityController<Activity> open(Class<?> screen)
	{
		// The unchecked cast lets one helper build any screen class.
		return Robolectric.buildActivity((Class<Activity>)screen).setup();
	}
	// lets the timers run for ms, through PlayHelper's wait
	static void idleFor(int ms) throws InterruptedException
	{
		// The end is fixed first; waitFor returns once the clock passes it.
		long end = System.currentTimeMillis() + ms;
		PlayHelper.waitFor(() -> System.currentTimeMillis() >= end);
	}

	@Test
	public void screensWorkWithoutTheClickSound() throws Exception
	{
		// the sound file cannot be read
		DataSource.setFileDescriptorTransform((fd, offset) -> "button.wav");
		ShadowMediaPlayer.addException(DataSource.toDataSource("button.wav"), new IOException("unreadable"));
		for (int i = 0; i < SCREENS.length; i++)
		{
			ActivityController<Activity> c = open(SCREENS[i]);
			assertEquals(TO[i].getName(), target(click(c.get(), LEAVE[i])));
			// Each screen is torn down before the next one opens.
			c.pause().stop().destroy();
		}
	}

	@Test
	public void aSecondTapOrTheEndStopsTheFirstFade() throws Exception
	{
		for (int i = 0; i < SCREENS.length; i++)
		{
			Activity a = open(SCREENS[i]).get();
			// The first tap starts a fade; click taps again and waits for the screen change.
			a.findViewById(LEAVE[i]).performClick();
			assertEquals(TO[i].getName(), target(click(a, LEAVE[i])));
			View btn = a.findViewById(LEAVE[i]);
			float alpha = btn.getAlpha();
			idleFor(200);
			// An alpha unchanged over 200 ms shows that no fade is still running.
			assertEquals(alpha, btn.getAlpha(), 0);
		}
		// a screen closed mid-fade does not go on to the next
		ActivityController<Activity> c = open(ViewScore.class);
		c.get().findViewById(R.id.BtnOK).performClick();
		// Destroyed in the middle of the fade started by the click.
		c.pause().stop().destroy();
		idleFor(200);
		assertNull(shadowOf(c.get()).getNextStartedActivity());
	}

	@Test
	public void endOkReturnsToTheMenu() throws Exception
	{
		ViewEnd a = Robolectric.setupActivity(ViewEnd.class);
		assertEquals(ViewMenu.class.getName(), target(click(a, R.id.BtnOK)));
	}

	@Test
	public void addScoreRanksFirstMiddleAndNotPlaced()
	{
		SaveFile sf = save();
		// Eight scores fill the normal table.
		for (int n : new int[] { 800, 700, 600, 500, 400, 300, 200, 100 })
			sf.AddScore(Const.HARD_NORMAL, n);
		// 900 beats all eight and takes rank 1, pushing 100 out; 650 falls between 700 and 600,
		// rank 4, pushing 200 out; 200 is then below the lowest 300 and gets 0.
		assertEquals(1, sf.AddScore(Const.HARD_NORMAL, 900));
		assertEquals(4, sf.AddScore(Const.HARD_NORMAL, 650));
		assertEquals(0, sf.AddScore(Const.HARD_NORMAL, 200));
		assertEquals(Arrays.asList(900, 800, 700, 650, 600, 500, 400, 300), save().ScoreArrayNormal);
	}

	@Test
	public void crashHandlerWritesTheTraceAndHandsOn()
	{
		Throwable[] handed = new Throwable[1];
		// Set first, so init has a previous handler to hand the exception to.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
		CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
		RuntimeException boom = new RuntimeException("boom");
		// Calls the installed handler directly instead of crashing a thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		assertSame(boom, handed[0]);
		// Exactly one file whose name starts with "crash-" in the files directory.
		File[] logs = RuntimeEnvironment.getApplication().getFilesDir().listFiles((d, n) -> n.startsWith("crash-"));
		assertEquals(1, logs.length);
		// Reset so later tests run without these handlers.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}
}
