/*
 * Checks single play rules on mission one: each test calls PlayScene's methods or sets its fields,
 * then steps frames or touches ViewPlay through PlayHelper and reads the result. setUp waits for
 * the fly-in to end because DamageMain ignores damage while bStart holds.
 */
package com.melvavik.starfire;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.Control.GunControl;
import com.melvavik.starfire.Control.PlaneControl;
import com.melvavik.starfire.MedPlaneControl.MedPlaneControl1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules play rests on: damage and reborn, items, the bomb, the high score, difficulty,
 * shots and what they hit, waves, wrecked guns and boss parts.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	PlayHelper play;
	PlayScene s;

	@Before
	public void setUp()
	{
		play = new PlayHelper(1);
		s = play.scene;
		assertTrue(play.framesUntil(() -> !s.m_Main.bStart, 300));
	}
	@After
	public void tearDown()
	{
		play.close();
	}

	@Test
	public void damageTakesLifeAndAPlaneIsRebornUntilNoneRemain()
	{
		s.m_Main.BulletLevel = 4;
		s.DamageMain(10);
		assertEquals(Const.CONST_MAIN_LIFE - 10, s.m_Main.LifeValue);
		// A full-life hit costs one plane: MainNum drops by one, life is back at CONST_MAIN_LIFE,
		// bullet level falls from 4 to 1 and the new plane flies in with bStart set.
		s.DamageMain(Const.CONST_MAIN_LIFE);
		assertEquals(Const.CONST_MAIN_NUM - 1, s.m_Main.MainNum);
		assertEquals(Const.CONST_MAIN_LIFE, s.m_Main.LifeValue);
		assertEquals(1, s.m_Main.BulletLevel);
		assertTrue(s.m_Main.bStart);
		// no damage while flying in
		s.DamageMain(5);
		assertEquals(Const.CONST_MAIN_LIFE, s.m_Main.LifeValue);
		// bStart is cleared by hand so the last plane can be hit at once; with MainNum 1 a
		// full-life hit ends all planes.
		s.m_Main.bStart = false;
		s.m_Main.MainNum = 1;
		s.DamageMain(Const.CONST_MAIN_LIFE);
		assertTrue(s.GetbAllMainPlaneOver());
	}

	// an item dropped on the plane, picked up in the next frame
	void pick(boolean power)
	{
		// Placed on the plane's own position so the next frame's pickup takes it.
		s.DropItem(s.m_Main.PosX, s.m_Main.PosY, power);
		play.frame();
	}

	@Test
	public void eachItemHasItsEffectAndIsCounted()
	{
		s.m_Main.LifeValue = 5;
		int bombs = s.m_Main.BombNum;
		// From life 5, the test expects six power items in a row to give bullet level 2, the track
		// missile, level 3 with one shield orb, a bomb and full life; three of them count as
		// MyBulletNum.
		pick(true);
		assertEquals(2, s.m_Main.BulletLevel);
		pick(true);
		assertEquals(Const.MISTYPE_TRACK, s.m_Main.MisType);
		pick(true);
		pick(true);
		assertEquals(1, s.m_Main.BaohuNums);
		assertEquals(3, s.m_Main.BulletLevel);
		pick(true);
		assertEquals(bombs + 1, s.m_Main.BombNum);
		pick(true);
		assertEquals(Const.CONST_MAIN_LIFE, s.m_Main.LifeValue);
		int score = s.getCurrScore();
		pick(false);
		// At least 500, as other scoring may land in the same frame.
		assertTrue(s.getCurrScore() >= score + 500);
		ScoreInfo si = s.GetScoreInfo();
		assertEquals(3, si.MyBulletNum);
		assertEquals(1, si.MyBaohuNum);
		assertEquals(1, si.BombNum);
		assertEquals(1, si.MyLifeNum);
		assertEquals(1, si.MyJiafenNum);
		// two shield orbs at most, bullet level five at most
		for (int i = 0; i < 12; i++)
			pick(true);
		assertEquals(2, s.m_Main.BaohuNums);
		assertEquals(5, s.m_Main.BulletLevel);
		assertEquals(Const.MISTYPE_FRONT, s.m_Main.MisType);
	}

	@Test
	public void aShieldOrbStopsAnEnemyBullet()
	{
		s.m_Main.BaohuNums = 1;
		play.frame();
		double x = s.m_Main.rcBaohu1.origin.x + s.m_Main.rcBaohu1.size.width / 2;
		double y = s.m_Main.rcBaohu1.origin.y + s.m_Main.rcBaohu1.size.height / 2;
		s.m_EnemyBulletArray.clear();
		// Angle 90 points down in the game's angles, so the bullet starts 2 px above the orb's
		// centre and meets it on the next frame.
		s.Fire(s.m_EnemyBulletArray, x, y - 2, 90, s.m_Pic.tBulletEnemy1, 4);
		int life = s.m_Main.LifeValue;
		play.frame();
		assertTrue(s.m_EnemyBulletArray.isEmpty());
		assertEquals(life, s.m_Main.LifeValue);
	}

	@Test
	public void theBombIconSpendsABombClearsBulletsAndHitsEnemies()
	{
		PlaneControl p = new PlaneControl();
		p.PosX = s.m_Width / 2;
		p.PosY = s.m_Height * 0.2;
		p.width = p.height = 30;
		p.LifeValue = 50;
		s.m_PlaneArray.add(p);
		s.Fire(s.m_EnemyBulletArray, 50, 50, 90, s.m_Pic.tBulletEnemy1, 8);
		int bombs = s.m_Main.BombNum;
		// A tap 5 px inside m_rcBomb's corner; its effects are checked after one frame.
		play.touch(MotionEvent.ACTION_DOWN, (float)s.m_rcBomb.origin.x + 5, (float)s.m_rcBomb.origin.y + 5);
		play.frame();
		assertEquals(bombs - 1, s.m_Main.BombNum);
		assertFalse(s.m_PlaneArray.contains(p));
		assertTrue(s.m_EnemyBulletArray.isEmpty());
		// with none left the icon does nothing
		s.m_Main.BombNum = 0;
		s.m_PlaneArray.add(p);
		p.LifeValue = 50;
		play.touch(MotionEvent.ACTION_DOWN, (float)s.m_rcBomb.origin.x + 5, (float)s.m_rcBomb.origin.y + 5);
		play.frame();
		assertEquals(0, s.m_Main.BombNum);
	}

	@Test
	public void theHighScoreFollowsTheScoreOnlyWhenHigher()
	{
		// The current score starts at 0, so 300 stays under 500 and leaves it, and 600 passes it
		// and replaces it.
		s.setHighScore(500);
		s.AddScore(300);
		assertEquals(500, s.getHighScore());
		s.AddScore(300);
		assertEquals(600, s.getHighScore());
	}

	@Test
	public void easyFiresLessAndHurtsLessThanHard()
	{
		s.setHardLevel(Const.HARD_EASY);
		int easyHurt = s.Hurt(10);
		int easyShots = 0;
		for (int i = 1; i <= 600; i++)
			if (s.FireTime(i, 60)) easyShots++;
		s.setHardLevel(Const.HARD_HARD);
		int hardShots = 0;
		for (int i = 1; i <= 600; i++)
			if (s.FireTime(i, 60)) hardShots++;
		assertTrue(easyHurt < s.Hurt(10));
		assertTrue(easyShots < hardShots);
	}

	@Test
	public void theLaserHitsAlongItsLineAndAnAddOnShotOnlyWhereItIs()
	{
		s.m_MyBulletArray.clear();
		s.m_Main.BulletLevel = 5;
		s.m_Main.DrawCount = 10;
		s.MainFire();
		BulletControl add = s.m_MyBulletArray.get(0);
		// A point 0.4 of the shot's height above its position is off the shot, so it must take no
		// damage.
		double above = add.bulletPosY - add.size.height * 0.4;
		assertEquals(0, s.HitDamage(add.bulletPosX, above, 4, 4));
		// A laser at (100, 300) pointing -90, up, hits (100, 220), 80 px along its line, with its
		// damage 2.
		s.AddMyBullet(100, 300, -90, s.m_Pic.tBulletSelf3, 20, 200, 2, Const.BULLET_LASER);
		assertEquals(2, s.HitDamage(100, 220, 4, 4));
	}

	@Test
	public void aMediumPlanesTailCanBeShotBesideItsBody()
	{
		s.m_PlaneArray.clear();
		s.m_Main.PosX = 0;
		s.StartMedPlane();
		s.m_bMedOn = true;
		MedPlaneControl1 p = s.m_Med1;
		p.PosY = s.m_Height * 0.22;
		p.Step = 1;
		double size = s.m_Width * 0.25;
		s.m_MyBulletArray.clear();
		// The shot starts one size below PosY and 0.35 of the size right of PosX, where the tail
		// is and the body is not.
		s.AddMyBullet(p.PosX + size * 0.35, p.PosY + size, -90, s.m_Pic.tBulletSelf1, 4, 20, 5, Const.BULLET_BEFORE);
		play.frames(15);
		// After 15 frames LifeValue2 must be 15 while LifeValue1 is 40.
		assertEquals(15, p.LifeValue2);
		assertEquals(40, p.LifeValue1);
	}

	@Test
	public void aSideEntryWaveKeepsAllItsPlanes()
	{
		s.m_PlaneArray.clear();
		s.m_WaveIndex = 0;
		// With m_WaveDelay 39, one frame must launch wave 0 whole: the index moves to 1 and all
		// five planes are in.
		s.m_WaveDelay = 39;
		play.frame();
		assertEquals(1, s.m_WaveIndex);
		assertEquals(5, s.m_PlaneArray.size());
	}

	@Test
	public void noSceneObjectComesAfterTheBossIsDestroyed()
	{
		s.m_bUpdate = true;
		s.BossOver(100, 100, 50, 1);
		assertTrue(s.GetbCurrMissionOver());
		s.m_SceneStarWar.m_GangjiaArray.clear();
		s.m_SceneStarWar.m_YunshiArray.clear();
		play.frames(400);
		assertTrue(s.m_SceneStarWar.m_GangjiaArray.isEmpty());
		assertTrue(s.m_SceneStarWar.m_YunshiArray.isEmpty());
	}

	@Test
	public void aWreckedGunStopsFiringAndAnOffScreenOneCannotBeHit()
	{
		s.m_Main.PosX = s.m_Width / 2;
		GunControl g = s.NewGun(s.m_Width / 2, s.m_Height * 0.2, 1);
		s.m_MyBulletArray.clear();
		s.AddMyBullet(g.PosX, g.PosY, -90, s.m_Pic.tBulletSelf1, 4, 4, 2, Const.BULLET_BEFORE);
		s.m_bUpdate = true;
		// The player's bullet sits on the gun, so this RunGun call wrecks it; ten more calls must
		// fire nothing.
		s.RunGun(g, 20, 1, s.m_EnemyBulletArray, s.m_Pic.tBulletEnemy1, 100);
		assertTrue(g.LifeValue <= 0);
		s.m_EnemyBulletArray.clear();
		for (int i = 0; i < 10; i++)
			s.RunGun(g, 20, 1, s.m_EnemyBulletArray, s.m_Pic.tBulletEnemy1, 100);
		assertTrue(s.m_EnemyBulletArray.isEmpty());
		// At y -50 the gun is above the screen, so a bullet placed right on it must deal 0 damage.
		GunControl off = s.NewGun(s.m_Width / 2, -50, 1);
		s.AddMyBullet(off.PosX, off.PosY, -90, s.m_Pic.tBulletSelf1, 4, 4, 2, Const.BULLET_BEFORE);
		assertEquals(0, s.HitDamage(off.PosX, off.PosY, 20, 20));
	}

	@Test
	public void aBossPartKeepsItsOwnLife()
	{
		s.m_bUpdate = true;
		s.m_MyBulletArray.clear();
		s.AddMyBullet(100, 100, -90, s.m_Pic.tBulletSelf1, 4, 4, 3, Const.BULLET_BEFORE);
		// Part takes the part's life and returns it less the hits: 10 minus the shot's 3 is 7.
		assertEquals(7, s.Part(10, 100, 100, 20, 20, 100));
		// a destroyed part takes no more hits and uses no shot
		s.AddMyBullet(100, 100, -90, s.m_Pic.tBulletSelf1, 4, 4, 3, Const.BULLET_BEFORE);
		// With life 0 nothing is taken, so the second bullet stays and the array holds one.
		assertEquals(0, s.Part(0, 100, 100, 20, 20, 100));
		assertEquals(1, s.m_MyBulletArray.size());
	}
}
