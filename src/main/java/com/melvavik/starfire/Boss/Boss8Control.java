/*
 * Holds the stage-8 boss's position, angle, step, draw and end counters, plus its two textures and
 * its bullet list. Load must run before UnLoad, because UnLoad dereferences tBody, tBullet and
 * m_BulletArray, and those stay null until Load assigns them.
 */
package com.melvavik.starfire.Boss;

import com.melvavik.starfire.Control.BulletControl;
import com.melvavik.starfire.GameSystem;
import com.melvavik.starfire.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

// 第8关BOSS控制对象
public class Boss8Control 
{
	public short LifeValue;   // 当前生命值
	
	public boolean bOver;
	public int OverCount;
	
	// 行为相关的属性
	public int Step;
	
	public double PosX;
	public double PosY;
	public double angle;
	public int DrawCount;
	
	public double SendAngle;
	public ArrayList<BulletControl> m_BulletArray;	// BOSS的子弹
	
	
	//加载资源
	public void Load()
	{
		tBody = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/boss/boss8-body.png")); 
		tBullet = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/boss/boss8-bullet.png")); 
		
		// Each Load replaces the list with a new empty one, so any bullets left from before are
		// dropped.
		m_BulletArray = new ArrayList<BulletControl>();
	}
	// 释放资源
	public void UnLoad(GL10 gl)
	{
		tBody.delete(gl);
		tBullet.delete(gl);
		
		m_BulletArray.clear();
	}
	
	// 主图片
	public Texture2D tBody;
	
	public Texture2D tBullet;
}
