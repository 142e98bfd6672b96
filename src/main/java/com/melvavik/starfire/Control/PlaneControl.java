package com.melvavik.starfire.Control;

/**
 * Many plane kinds share this record. ReserveValue1 and ReserveValue2 carry stage 8 boss data and
 * the Wind fields carry stage 9 data, so their meaning depends on the stage that owns the plane.
 * angle is an int, while SelfAngle and SendAngle are doubles.
 */
public class PlaneControl 
{
	public double PosX;
	public double PosY;
	
	// 角度相关的属性
	// 自身旋转的角度
	public double SelfAngle;
	
	// 角度（该角度有可能用于方向或旋转用）
	public int angle;
	public double speed;
	
	// 飞行的类型状态值
	// 0 ~ 普通直线飞行
	public int flyType;
	
	// 对于飞机自身而渺 
	// 本体自身的旋转值
	public double AroundAngle;
	
	// 本体发送子弹的角度，即该值是要发送子弹时的角度
	// 在先跟跟踪飞机，然后再发射时显得尤其必要
	public double SendAngle;
	
	// 生命值
	public int LifeValue;
	 
	// 宽度
	public double width;
	// 高度
	public double height;
	// 图片索引号
	public int picIndex;
	
	// 是否已经绘制完成
	public boolean bOver;
	
	// 是否显示导弹，或继续发送导弹
	public boolean bSendBullet;
	
	// 第8关Boss专用属性参数-----------------------------
	   // 航线相关
	   // 决定飞机是在中间时还是要飞到左右两边去的
	   // 这边是当前的偏差值，正数为右边走，负数为左边走
	   public double ReserveValue1;
	   // 飞机的目标深度
	   // 由自身所在的深度值到目标点深度，飞机可根据偏移值确定本体偏移
	   // 也就确定本体上下板的大小范围
	   public double ReserveValue2;
	//--------------------------------------------------
	
	//下面为第9关的相关属性-----------------------------
	// 环绕旋转角度
	 public double WindAngle;
	// 长度，飞机要旋转的时候才有长度，在0时一直为点
	 public double WindDis;
	// 宽度
	 public double WindWidth;
	 // 步骤
	 public int WindStep;
	 
	// 尾气是否显示在前面，决定尾气的角度问题
	 public boolean bWindFront;
	//--------------------------------------------------
	 
	
	// 上方BOSS飞机的开火方向值
	// 0左 1中 2右
	public int runStep;
	
	// 预留属性2
	// 判断飞机是否面对玩家飞机
	public boolean bFaceToMain;
	
	
	// 慢速绘制飞机，例如在第3关攻击用飞机，慢下来这样在连续且齐集的攻击时弹幕容易看
	public int DrawStep;
	
	// 计数器属性，有些飞机的特殊动画显示会用的到
	public int DrawCount;
	
	// 飞机单次发射的子弹次数，这样可以保证一次到位
	public int SendCount;
	
	// 发射子弹的步骤值
	public short SendStep;
	
	// 类型值
	// 类型0 ~ 用于Boss大飞机
	public int Type;
}
