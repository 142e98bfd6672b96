package com.melvavik.starfire;

/**
 * What the mission stat popup shows: enemies destroyed, items picked up, planes left, score.
 */
public class ScoreInfo {
	public int EnemyNum;		// enemies destroyed
	public int MyBulletNum;		// bullet and missile power items
	public int MyBaohuNum;		// shield orbs
	public int MyLifeNum;		// life items
	public int MyJiafenNum;		// bonus score items
	public int BombNum;			// bomb items
	public int CurrMainPlaneNum;	// planes left
	public int TotalScore;
}
