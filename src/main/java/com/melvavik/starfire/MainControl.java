package com.melvavik.starfire;

import com.melvavik.starfire.SelfDefine.CGPoint;
import com.melvavik.starfire.SelfDefine.CGRect;

/**
 * Main Plane Control 
 *
 */
public class MainControl {
	//-----------------------------------------------
	// main plane type
	//-----------------------------------------------
	short Type;
	//-----------------------------------------------
	// main plane number
	//-----------------------------------------------
	short MainNum;
	//-----------------------------------------------
	// rectangle region
	//-----------------------------------------------
	double width;
	double height;
	//-----------------------------------------------
	// current position
	//-----------------------------------------------
	double PosX;
	double PosY;
	//-----------------------------------------------
	// current finger position
	//-----------------------------------------------
	CGPoint	posCurrFinger;
	CGPoint posPre;
	//-----------------------------------------------
	// draw count
	//-----------------------------------------------
	int	DrawCount;
	//-----------------------------------------------
	// Main plane state
	//-----------------------------------------------
	short State;
	//-----------------------------------------------
	// Main plane bk angle
	//-----------------------------------------------
	double MainPlaneBKAngle;
	
	//-----------------------------------------------
	// Last Step for state change
	//-----------------------------------------------
	short	Step;
	//-----------------------------------------------
	// Main plane life value
	//-----------------------------------------------
	int 	LifeValue;
	//-----------------------------------------------
	// Main accelerometer value
	//-----------------------------------------------
	CGPoint	m_preAccelerPoint;
	//-----------------------------------------------
	// Main plane over time
	//-----------------------------------------------
	double	OverTime;
	//-----------------------------------------------
	// Main plane start state
	//-----------------------------------------------
	boolean	bStart;
	//-----------------------------------------------
	// main plane start state step
	//-----------------------------------------------
	short	StartStep;
	//-----------------------------------------------
	// main plane start state draw count
	//-----------------------------------------------
	int		StartDrawCount;
	//-----------------------------------------------
	// main plane start state weiyan height 
	//-----------------------------------------------
	double	WeiyanHeight;
	//-----------------------------------------------
	// main plane start state weiyan grow or not
	//-----------------------------------------------
	boolean	bWeiyanGrow;
	//-----------------------------------------------
	// main plane control type setting
	//-----------------------------------------------
	short	ControlType;
	//-----------------------------------------------
	// Bao hu state information
	//-----------------------------------------------
	short		BaohuNums; //number of bao hu
	double		BaohuAngle; //Bao hu rotate angle
	short		BaohuPicIndex; //picture index
	CGRect		rcBaohu1,rcBaohu2; //Bao hu rect
	//-----------------------------------------------
	// mission special add value
	//-----------------------------------------------
	short	MisType; //mission bullet type
	int		MisInterCount; //mission draw interval count
	//-----------------------------------------------
	// bomb number
	//-----------------------------------------------
	int		BombNum;
	//-----------------------------------------------
	// bullet type
	//-----------------------------------------------
	int		BulletType; 
	//-----------------------------------------------
	// bullet level
	//-----------------------------------------------
	int		BulletLevel;
	//-----------------------------------------------
	//bullet add value 1 (double value)
	//-----------------------------------------------
	double		BulletAdd2Dis;
	double		BulletAdd2YPos1;
	double		BulletAdd2YPos2;
	//-----------------------------------------------
	//bullet add value 2 (cross value)
	//-----------------------------------------------
	double		BulletCrossDis;
	boolean		bBulletCrossOpen;
	//-----------------------------------------------
	//bullet add value 3 (push three)
	//-----------------------------------------------
	boolean		bBulletAdd3NoTrack1;
	boolean		bBulletAdd3NoTrack2;
	short		BulletAdd3PicIndex1;
	short		BulletAdd3PicIndex2;
	CGPoint		BulletAdd3Pos1,BulletAdd3Pos2;
	//-----------------------------------------------
	// init the self value
	//-----------------------------------------------
	public MainControl()
	{
		// Allocated once here so the Make() calls in StartMission write into existing objects
		// instead of hitting null.
		posCurrFinger = new CGPoint();
		posPre = new CGPoint();
		m_preAccelerPoint = new CGPoint();
		rcBaohu1 = new CGRect();
		rcBaohu2 = new CGRect();
		BulletAdd3Pos1 = new CGPoint();
		BulletAdd3Pos2 = new CGPoint();
		
		Type = Const.MAINTYPE_CYAN;
		MainPlaneBKAngle = 0.0;
	}
	//-----------------------------------------------
	// Init main control value 
	//-----------------------------------------------
	public void Init( double screenWidth,double screenHeight)
	{
		// Plane size follows screen width: a 480-wide screen gives 86.4 x 69.12.
		width = 0.18*screenWidth;
		height = width*0.8;
		MainNum = Const.CONST_MAIN_NUM;
		Type = Const.MAINTYPE_CYAN;
		ControlType = Const.CONTROL_TOUCH;
		
		// Init runs StartReborn, which in turn runs StartMission, so this one call resets every
		// field those two set.
		StartReborn(screenWidth,screenHeight);
	}
	//-----------------------------------------------
	// start a new mission
	//-----------------------------------------------
	public void		StartMission(double screenWidth,double screenHeight)
	{
		// The plane starts centred on the bottom edge, and the finger point is set above it at 70%
		// of the height.
		PosX = 0.5*screenWidth;
		PosY = 1.0*screenHeight;
		
		posCurrFinger.Make(PosX, 0.7*screenHeight);
		posPre.Make(posCurrFinger.x, posCurrFinger.y);
		
		DrawCount = 0;
		Step = Const.MAINSTATE_START;
		
		// Resets life, state and start timers only. Shields, bombs and bullet upgrades are left as
		// they are, so they carry over into a new mission.
		LifeValue = Const.CONST_MAIN_LIFE;
		State = Const.MAINSTATE_START;
		m_preAccelerPoint.Make(0.0, 0.0);
		OverTime = 0.0;
		bStart = true;
		
		StartStep = 0;
		StartDrawCount = 0;
		
		// Derived from screen width, not height: a width of 480 gives 720.
		WeiyanHeight = screenWidth*1.5;
	}
	//-----------------------------------------------
	// start a new reborn in the mission
	//-----------------------------------------------
	public void		StartReborn(double screenWidth,double screenHeight)
	{
		BaohuNums = 0; 
		// IntRandom gives 0..9999, so this is a start angle of 0..359.
		BaohuAngle = Const.IntRandom()%360; 
		BaohuPicIndex = 0;
		
		MisType = Const.MISTYPE_NONE;
		MisInterCount = 0;
		
		// A reborn drops all power-ups back to 3 bombs and level-1 BULLET_BEFORE. The StartMission
		// call below then resets position and life too, so LifeValue is set twice.
		BombNum = 3;
		LifeValue = Const.CONST_MAIN_LIFE;
		
		BulletType = Const.BULLET_BEFORE;
		BulletLevel = 1;
		
		StartMission(screenWidth,screenHeight);
	}
}
