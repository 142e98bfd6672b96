/*
 * Plain per-bullet record with no methods, whose fields callers read and write directly. A new
 * instance has size null, every number zero and both flags false until a caller sets them.
 */
package com.melvavik.starfire.Control;

import com.melvavik.starfire.SelfDefine.CGSize;

public class BulletControl 
{
	// 子弹相关的属性
	// 宽度和高度是已经乘以了缩放比的值
	public CGSize size;
	public int drawCount;
	
	public short LifeValue;    // 生命值
	public short picIndex;	   // 用于子弹为串珠的索引值
	public int    angle;       // 角度
	public double runLen;
	public double speed;
	public int bulletType;         // 子弹所属的类型，主子弹为0，Boss子弹为1,环绕子弹为2,敌机子弹为3
	public double bulletPosX;
	public double bulletPosY;
	
	public int bulletLevel;		//表示子弹的威力，跟子弹的移动速度有关系。每杀死一个敌机就+1，最高为9级
	
	public boolean bShow;
	// 是否设置显示宽和高，用于比例缩小处理
	public boolean bSetSize;
	
	// 预留属性一
	// 绕圈子弹时：twsitAngle
	public double reserveValue1;
	
	// 子子弹的类型值
	// 飞机子弹的类型值
	// 绕圈子弹时：软激光
	public int subType;
	
	// 自身旋转的角度
	public int rotateAngle;
}
