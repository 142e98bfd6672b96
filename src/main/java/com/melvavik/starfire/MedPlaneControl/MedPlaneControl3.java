package com.melvavik.starfire.MedPlaneControl;

import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * tBody is null until Load runs. rotateAngle and angle are separate, so the tail tilt can change
 * without turning the plane's heading.
 */
public class MedPlaneControl3 
{
	// 位置值
	public double PosX;
	public double PosY;
	
	// 生命值
	// 飞机自身
	// 尾翼
	// 飞机内部
	public short LifeValue1;
	public short LifeValue2;
		
	public int SendAngle;
	
	// 绘制计数器
	public int DrawCount;
		
	// 步骤，用于发射子弹时
	public int Step;
	
	// 本身尾翼倾斜的旋转角度值
	public double rotateAngle;
	
	// 角度
	public double angle;
	
	//加载资源
	public void Load()
	{
		// UnLoad depends on this line, because it deletes tBody without a null check.
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlaneMed/plane-m3.png")); 
	}
	// 释放资源
	public void UnLoad(GL10 gl)
	{
		tBody.delete(gl);
	}
		
	// 主图片
	public Texture2D tBody;
}
