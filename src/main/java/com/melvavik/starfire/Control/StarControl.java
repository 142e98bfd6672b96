package com.melvavik.starfire.Control;

import com.melvavik.starfire.SelfDefine.CGSize;

/**
 * SceneBaseWar.Load sets PosX, PosY, angle and size but never cgSize, so cgSize stays null for
 * those stars.
 */
public class StarControl 
{
	// 结构值
	// 消息值
	// 类型0 ~ 固定星球
	// 类型1 ~ 卫星
	public int Type;
	
	// 属性值
	public double PosX;
	public double PosY;
	public double size;
	// 角度
	public double angle;
	public CGSize cgSize;
}
