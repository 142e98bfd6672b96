/*
 * Plays missions two to eight through PlayHelper and checks that each scene's own weapon fires,
 * the boss arrives, its and the scene's textures are drawn, and destroying it brings up the stat
 * popup. Mission two also checks that OK frees the mission's frame textures on the next frame and
 * that closing the activity frees PicControl's; mission eight checks that OK opens ViewEnd.
 */
package com.melvavik.starfire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Each mission played through ViewPlay: its scene's objects appear, they fire, the boss comes
 * after the waves, and destroying it shows the stat popup.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionsTest {
	PlayHelper play;

	/**
	 * Closes the PlayHelper a test left open, unless the test set play to null.
	 */
	@After
	public void tearDown()
	{
		if (play != null)
			play.close();
	}

	// plays mission n until fired holds and then through its boss; textures must have been drawn
	void playMission(int n, BooleanSupplier fired, Runnable shortenBoss, Texture2D... textures) throws Exception
	{
		play = new PlayHelper(n);
		// The player is made near-immortal before waiting, so a long wait for the scene to fire
		// cannot end the run.
		play.keepAlive();
		// fired is checked before each frame, for at most 3000 frames.
		assertTrue("scene fires", play.framesUntil(fired, 3000));
		play.reachBoss();
		// With the boss on, 200 more frames give its textures time to be uploaded and drawn, since
		// wasDrawn needs a non-zero GL name.
		play.frames(200);
		for (Texture2D t : textures)
			assertTrue(play.wasDrawn(t));
		// shortenBoss cuts the boss's life so finishMission's 3000 frames are enough to destroy
		// it.
		shortenBoss.run();
		play.finishMission();
		// The popup comes from ViewPlay's timer, so waitFor pumps the main looper for it; txtTotal
		// marks the stat popup.
		assertTrue(PlayHelper.waitFor(() -> PlayHelper.popupWith(R.id.txtTotal) != null));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void missionTwoMoonFace() throws Exception
	{
		playMission(2, () -> !play.scene.m_SceneMoonFace.m_MisArray.isEmpty(),
				() -> play.scene.m_Boss2.LifeValue = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneMoonFace.tMisBoat));
		assertTrue(play.wasDrawn(s.m_SceneMoonFace.tBugHead));
		assertTrue(play.wasDrawn(s.m_Boss2.tBody));
		assertTrue(play.wasDrawn(s.m_Med2.tBody));
		// the next mission frees this one's frame lists, the end of play the game's own
		ArrayList<Texture2D> mission = new ArrayList<Texture2D>(s.m_Boss2.m_tFlashArray);
		mission.addAll(s.m_SceneMoonFace.m_tMisWeiyanArray);
		ArrayList<Texture2D> game = new ArrayList<Texture2D>();
		// Every ArrayList field of PicControl, read from the scene's m_Pic, is taken as a
		// game-wide frame list.
		for (Field f : PicControl.class.getDeclaredFields())
			if (f.getType() == ArrayList.class)
				game.addAll((ArrayList<Texture2D>)f.get(s.m_Pic));
		// Drawing each texture once uploads it if needed, so its m_Name is non-zero before the
		// zero checks that follow.
		for (Texture2D t : mission)
			t.draw(play.rec.gl, 0, 0, 1, 1, 0, 1);
		for (Texture2D t : game)
			t.draw(play.rec.gl, 0, 0, 1, 1, 0, 1);
		PlayHelper.popupWith(R.id.BtnOK).performClick();
		// Deletion needs a GL10, so the frame after OK is where the mission lists are freed.
		play.frame();
		for (Texture2D t : mission)
			assertEquals(0, t.m_Name);
		play.close();
		// One frame after close lets the renderer free the game-wide lists; play is then cleared
		// so tearDown skips a second close.
		play.frame();
		play = null;
		for (Texture2D t : game)
			assertEquals(0, t.m_Name);
	}

	@Test
	public void missionThreeMagicWater() throws Exception
	{
		playMission(3, () -> !play.scene.m_SceneMagicWater.m_PanBulletArray.isEmpty(), () -> {
			// Every gun's life but the front one is set to 0 and the front one to 1, leaving only
			// that gun to destroy.
			play.scene.m_Boss3.LifeValueGunFront = 1;
			play.scene.m_Boss3.LifeValueGunBack = 0;
			play.scene.m_Boss3.LifeValueGunSide_left = 0;
			play.scene.m_Boss3.LifeValueGunSide_right = 0;
			play.scene.m_Boss3.LifeValueGunSmall1 = 0;
			play.scene.m_Boss3.LifeValueGunSmall2 = 0;
		});
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneMagicWater.tShip));
		assertTrue(play.wasDrawn(s.m_Boss3.tWay));
		assertTrue(play.wasDrawn(s.m_Big3.tJiang));
	}

	@Test
	public void missionFourBaseWar() throws Exception
	{
		playMission(4, () -> !play.scene.m_SceneBaseWar.m_GunBulletArray.isEmpty(), () -> play.scene.m_Boss4.LifeValueHead = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneBaseWar.tPan1));
		assertTrue(play.wasDrawn(s.m_SceneBaseWar.tWay));
		assertTrue(play.wasDrawn(s.m_Boss4.tHead));
	}

	@Test
	public void missionFiveBlueNet() throws Exception
	{
		playMission(5, () -> !play.scene.m_SceneBlueNet.m_ShipBulletArray.isEmpty(), () -> play.scene.m_Boss5.LifeValue = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneBlueNet.tGunGangJia));
		assertTrue(play.wasDrawn(s.m_Boss5.tBody));
		assertTrue(play.wasDrawn(s.m_Big5.tChibang_left));
	}

	@Test
	public void missionSixRedRoad() throws Exception
	{
		playMission(6, () -> !play.scene.m_SceneRedRoad.m_GunBulletArray.isEmpty(), () -> play.scene.m_Boss6.LifeValue = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneRedRoad.tChilun));
		assertTrue(play.wasDrawn(s.m_SceneRedRoad.tTower));
		assertTrue(play.wasDrawn(s.m_Boss6.tHead));
	}

	@Test
	public void missionSevenGreenArea() throws Exception
	{
		playMission(7, () -> !play.scene.m_SceneGreenArea.m_GunBulletArray.isEmpty(), () -> play.scene.m_Boss7.LifeValue = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneGreenArea.tKuai));
		assertTrue(play.wasDrawn(s.m_Boss7.tChibangLeft));
	}

	@Test
	public void missionEightOutSpaceAndTheEnd() throws Exception
	{
		playMission(8, () -> !play.scene.m_SceneOutSpace.m_MisArray.isEmpty(), () -> play.scene.m_Boss8.LifeValue = 1);
		PlayScene s = play.scene;
		assertTrue(play.wasDrawn(s.m_SceneOutSpace.tCross));
		assertTrue(play.wasDrawn(s.m_Boss8.tBody));
		PlayHelper.popupWith(R.id.BtnOK).performClick();
		// getNextStartedActivity reads the intent ViewPlay started when OK was clicked.
		assertEquals(ViewEnd.class.getName(), shadowOf(play.activity).getNextStartedActivity().getComponent().getClassName());
	}
}
