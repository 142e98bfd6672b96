package com.melvavik.starfire.Control;

import java.util.ArrayList;

// 导弹对象
/**
 * PathArray is never created in this class, so it stays null until the missile code assigns
 * it; check it before use.
 */
public class MisControl 
{
	public double PosX;
	public double PosY;
	
	// 用于导弹的源发点在 飞机外时 
	public double OriginX;
	
	// １ ~ 飞机发出，按角度发出，不跟踪飞机
	// ２ ~ 地面发出，起点为飞机一侧机翼处
	// ３ ~ 地面发送，起点在地面上（暂时只有在基地战安装于地面上的炮台用此）
	// ４ ~ 地面发送，在飞行距离完成后，开始追踪敌方飞机
	// ５ ~ 地面发送，在飞机事先定好的位置相对导弹平台成角发射，等发射后开始追踪敌方飞机
	// ６ ~ 地面发送，发射后跟随地形变化位置
	public int Type;
	
	// 保存发射时的飞机索引号
	public int PlaneIndex;
	
	public double speed;
	public double angle;
	
	// 导弹时间生命，单位为帧
	public int LifeValue;
	
	// 导弹运动步骤
	// 步骤值是帧次数的值
	// 每次改变时都要进行相应的改变
	// 作用在于更加易于
	// 再导弹生命值和导弹图片的索引上直接进行使用
	// 0 ~ 预飞时
	// 1 ~ 预飞完成
	// 2 ~ 正常跟踪
	public int Step;
	
	// 要完成的路径的值
	// 例如在导弹一开始发出时就确定好的情况下
	// 用这个路径来控制整个导弹
	public ArrayList<PathControl> PathArray;
	
	// 是否为跟踪类型导弹
	public boolean bTrack;
}
