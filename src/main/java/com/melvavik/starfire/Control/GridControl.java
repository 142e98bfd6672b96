package com.melvavik.starfire.Control;

/**
 * bulletArrayIndex is a position in a bullet list, so it is valid only while that list is not
 * reordered or shortened.
 */
public class GridControl 
{
	// 子弹栅格
	// 当某部分子弹出现在栅格里时，将该栅格置为有子弹号数
	// 当在另外为有子弹号数的栅格里找到碰撞时，马上返回碰撞时所在的栅格号
	
	// 子弹对象类型（玩家O，敌机1）
	public short BulletHost;
	// 子弹类型
	public short bulletType;
	// 子弹数组号码值
	public int bulletArrayIndex;
}
