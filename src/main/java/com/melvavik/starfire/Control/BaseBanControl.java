package com.melvavik.starfire.Control;

// 基地战关底板
/**
 * Plain data holder; every field is public and starts at zero, false or null until the scene
 * code sets it.
 */
public class BaseBanControl
{
	public double PosX;
	public double PosY;
	
	// 指定底板的索引值
	// 底板图片的号数，从1开始递增
	public int SceneIndex;
	
	// 指定底板的顺序值
	// 用于控制显示的图片的先后显示顺序
	public int LoopIndex;
	
	public boolean bNewScene;
	
	// 宽度及高度
	public double Width;
	public double Height;
	
	// Sprite精灵的专用属性
	// 旋转角度
	public double Angle;
	
	// 是否为单独的普通图片
	// 即不是场景图片
	public boolean bSingle;
	
	// 是否为独立的幻光底板
	public boolean bLight;
	
}
