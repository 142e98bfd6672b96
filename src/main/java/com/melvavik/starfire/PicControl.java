/*
 * Loads every game image from the asset folder into Texture2D objects held in package-visible
 * fields, and later releases them through a GL10 handle. LoadPic fetches each bitmap through the
 * GameSystem singleton and wraps it in a Texture2D. Some images get one field each, and others are
 * loaded in numbered loops that fill ArrayLists with frames in file order. UnLoadPic walks the
 * same groups in the same order, calls delete with the GL handle on every texture, and then
 * empties each list. LoadPic has to run before UnLoadPic, because until then every field and list
 * is null and the first delete call throws a NullPointerException.
 */
package com.melvavik.starfire;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds one shared set of textures that other classes in the package read straight from the
 * fields, since there are no getters. After UnLoadPic the single texture fields still point at the
 * deleted objects, while every list is empty, so any get(i) on a list then throws
 * IndexOutOfBoundsException until LoadPic runs again.
 */
public class PicControl {
    
    //背景
    Texture2D tBk_black;
    
    //主机
    Texture2D tMain1,tMain2,tMain3;
    Texture2D tMainBK1,tMainBK2,tMainBK3;
    Texture2D tMainTailFire1,tMainTailFire2,tMainTailFire3;
    Texture2D tMainBulletAdd1,tMainBulletAdd2,tMainBulletAdd3;
    /**
     * Nine frames in each of the three lists. The digit after BK in the file name matches the list
     * number, so list 1 reads MainPlaneBK101 to MainPlaneBK109 and list 3 reads MainPlaneBK301 to
     * MainPlaneBK309. Frame k in a list comes from the file whose last digit is k+1.
     */
    ArrayList<Texture2D> tMainMPBKArray1;
    ArrayList<Texture2D> tMainMPBKArray2;
    ArrayList<Texture2D> tMainMPBKArray3;
    /**
     * Four frames, baohuPlane1 to baohuPlane4. tBaohuArray further down is loaded from the very
     * same four files but as separate Texture2D objects, so deleting one list leaves the other's
     * textures alone.
     */
    ArrayList<Texture2D> tMainBaohuArray;
    
    //主机子弹
    Texture2D tBulletSelf1,tBulletSelf1Light;
    Texture2D tBulletSelf2,tBulletSelf2Light;
    Texture2D tBulletSelf3;
    /**
     * Ten frames, loaded from bullet-mainAdd3-light1 to bullet-mainAdd3-light10, so the valid
     * indexes run from 0 to 9.
     */
    ArrayList<Texture2D> tBulletAdd3Array;
    
    //GB导弹
    Texture2D tMyMis1,tMyMis2,tMyMis3;
    /**
     * Eleven frames each. The three lists differ only by folder and file prefix, so index 0 of
     * every list holds frame 1 of its own set.
     */
    ArrayList<Texture2D> tMisWeiyanArray;
    ArrayList<Texture2D> tMisWeiyan2Array;
    ArrayList<Texture2D> tMisWeiyan3Array;
    
    //敌机子弹
    Texture2D tBulletEnemy1,tBulletEnemy2,tBulletEnemy3,tBulletEnemy4,tBulletEnemy5,tBulletEnemy6,
                tBulletEnemy7,tBulletEnemy8,tBulletEnemy9,tBulletEnemy10,tBulletEnemy11,tBulletEnemy12,
                tBulletEnemy13,tBulletEnemy14,tBulletEnemy15,tBulletEnemy16,tBulletEnemy17,tBulletEnemy18;
    
    //敌机
    //小飞机s系列
    Texture2D tEnemySmall0,tEnemySmall1,tEnemySmall2,tEnemySmall21,tEnemySmall3,tEnemySmall4,tEnemySmall41,tEnemySmall42,tEnemySmall5,tEnemySmall51,tEnemySmall52;
    Texture2D tEnemySmall6,tEnemySmall7,tEnemySmall71,tEnemySmall72,tEnemySmall8,tEnemySmall9,tEnemySmall91,tEnemySmall10,tEnemySmall10_1,tEnemySmall11,tEnemySmall11_1,tEnemySmall11_2;
    //小型爆炸
    ArrayList<Texture2D> tFireArray;
    /**
     * These five lists do not share a length: fire has 25 frames, small has 15, big has 25, mis
     * has 25 and bk has 17. A fixed frame count that is valid for one list can run past the end of
     * a shorter one.
     */
    ArrayList<Texture2D> tExploSmallArray;
    ArrayList<Texture2D> tExploBigArray;
    ArrayList<Texture2D> tExploMisArray;
    ArrayList<Texture2D> tExploBKArray;
    
    //道具
    Texture2D tJiafen_blue1,tJiafen_blue2,tJiafen_red1,tJiafen_red2;
    /**
     * Same four baohuPlane images as tMainBaohuArray, held as a second, independent set of
     * objects.
     */
    ArrayList<Texture2D> tBaohuArray;
    Texture2D tBulletPlane;
    Texture2D tPowerBullet_power;
    Texture2D tPowerBullet_life;
    Texture2D tPowerBullet_bomb;
    
    //左上分数小区
    Texture2D tScore,tScore_font,tScore_plane,tScore_B;
    Texture2D tLifeValue;
    Texture2D tLifeValue_enemy;
    Texture2D tLifeValue_kuang_self;
    Texture2D tLifeValue_kuang_enemy;
    /**
     * Ten digit images, and here the list index equals the digit shown, because this loop starts
     * at 0 while the frame loops start at 1.
     */
    ArrayList<Texture2D> tNumberArray;
    
    //暂停
    Texture2D tPause;
    
    //清屏陨石
    Texture2D tBomb1,tBomb2,tBomb3;
    /**
     * Nine frames, bombLight1 to bombLight9, at indexes 0 to 8.
     */
    ArrayList<Texture2D> tBombLightArray;
    
    /**
     * Needs no GL handle, unlike the release method. Each texture is built straight from the
     * bitmap that GameSystem.getInstance().getBitmapFromAssets returns for a path relative to the
     * assets root. Every call creates new Texture2D objects and new lists, so textures from an
     * earlier call can no longer be reached through these fields, and UnLoadPic can only release
     * the set from the latest call.
     */
    public void LoadPic() {        //加载图片
       
        //背景
        tBk_black= new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bk/bk-black.png"));
        
        //主机
        tMain1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlane12.png"));
        tMain2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlane22.png"));
        tMain3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlane32.png"));
        tMainBK1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlaneBK1.png"));
        tMainBK2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlaneBK2.png"));
        tMainBK3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/MainPlaneBK3.png"));
        tMainTailFire1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/TailFire1.png"));
        tMainTailFire2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/TailFire2.png"));
        tMainTailFire3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/MainPlane/TailFire3.png"));
        tMainBulletAdd1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-mainAdd1.png"));
        tMainBulletAdd2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-mainAdd2.png"));
        tMainBulletAdd3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-mainAdd3.png"));

        // The loop appends i after the fixed "10" in the name. So i=1 gives MainPlaneBK101.png at
        // index 0, and i=9 gives MainPlaneBK109.png at index 8. The loop bound and the file names
        // on disk must change together, or a path that does not exist gets requested.
        tMainMPBKArray1 = new ArrayList<Texture2D>();
        for(int i=1;i<=9;i++) {
            String ss = "Pic/MainPlane/MainPlaneBK10" +i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMainMPBKArray1.add(tex);
        }
        // Same pattern with "20" in place of "10", giving MainPlaneBK201.png to
        // MainPlaneBK209.png.
        tMainMPBKArray2 = new ArrayList<Texture2D>();
        for(int i=1;i<=9;i++) {
            String ss = "Pic/MainPlane/MainPlaneBK20" +i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMainMPBKArray2.add(tex);
        }
        // Same pattern with "30", giving MainPlaneBK301.png to MainPlaneBK309.png.
        tMainMPBKArray3 = new ArrayList<Texture2D>();
        for(int i=1;i<=9;i++) {
            String ss = "Pic/MainPlane/MainPlaneBK30" +i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMainMPBKArray3.add(tex);
        }
        // Four frames, i=1 to 4, from Pic/other rather than Pic/MainPlane.
        tMainBaohuArray = new ArrayList<Texture2D>();
        for(int i=1;i<=4;i++) {
            String ss = "Pic/other/baohuPlane" +i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMainBaohuArray.add(tex);
        }
        
        //主机子弹
        tBulletSelf1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-main1.png"));
        tBulletSelf2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-main2.png"));
        tBulletSelf3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-main3.png"));
        tBulletSelf1Light = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-main1Light.png"));
        tBulletSelf2Light = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-main2Light.png"));
        
        // Ten frames, i=1 to 10, so the last path is bullet-mainAdd3-light10.png at index 9.
        // Unlike the main plane loops, no zero is inserted before the index.
        tBulletAdd3Array = new ArrayList<Texture2D>();
        for(int i=1;i<=10;i++) {
            String ss = "Pic/bullet/bullet-mainAdd3-light"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tBulletAdd3Array.add(tex);
        }
        //导弹
        tMyMis1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/mis1.png"));
        // Going by the paths, tMyMis2 is loaded from mis3.png and tMyMis3 from mis4.png, and no
        // mis2.png is read here.
        tMyMis2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/mis3.png"));
        tMyMis3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/mis4.png"));
        //导弹尾焰 1-11
        tMisWeiyanArray = new ArrayList<Texture2D>();
        // The first trail set appends the index with no separator (mis-weiyan1.png). The second
        // and third sets put a dash before it, as in mis-weiyan2-1.png, so the path patterns are
        // not interchangeable.
        for(int i=1;i<=11;i++) {
            String ss = "Pic/explo/mis-weiyan/mis-weiyan"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMisWeiyanArray.add(tex);
        }
        tMisWeiyan2Array = new ArrayList<Texture2D>();
        for(int i=1;i<=11;i++) {
            String ss = "Pic/explo/mis-weiyan2/mis-weiyan2-"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMisWeiyan2Array.add(tex);
        }
        tMisWeiyan3Array = new ArrayList<Texture2D>();
        for(int i=1;i<=11;i++) {
            String ss = "Pic/explo/mis-weiyan3/mis-weiyan3-"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tMisWeiyan3Array.add(tex);
        }
        
        //敌机子弹
        tBulletEnemy1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy1.png"));
        tBulletEnemy2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy2.png"));
        tBulletEnemy3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy3.png"));
        tBulletEnemy4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy4.png"));
        tBulletEnemy5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy5.png"));
        tBulletEnemy6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy6.png"));
        tBulletEnemy7 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy7.png"));
        tBulletEnemy8 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy8.png"));
        tBulletEnemy9 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy9.png"));
        tBulletEnemy10 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy10.png"));
        tBulletEnemy11 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy11.png"));
        tBulletEnemy12 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy12.png"));
        tBulletEnemy13 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy13.png"));
        tBulletEnemy14 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy14.png"));
        tBulletEnemy15 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy15.png"));
        tBulletEnemy16 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy16.png"));
        tBulletEnemy17 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy17.png"));
        tBulletEnemy18 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bullet/bullet-enemy18.png"));
        
        //敌机plane-s系列
        //小飞机s
        tEnemySmall0 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s0.png"));
        tEnemySmall1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s1.png"));
        tEnemySmall2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s2.png"));
        tEnemySmall21 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s21.png"));
        tEnemySmall3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s3.png"));
        tEnemySmall4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s4.png"));
        tEnemySmall41 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s41.png"));
        tEnemySmall42 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s42.png"));
        tEnemySmall5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s5.png"));
        tEnemySmall51 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s51.png"));
        tEnemySmall52 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s52.png"));
        tEnemySmall6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s6.png"));
        tEnemySmall7 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s7.png"));
        tEnemySmall71 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s71.png"));
        tEnemySmall72 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s72.png"));
        tEnemySmall8 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s8.png"));
        tEnemySmall9 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s9.png"));
        tEnemySmall91 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s91.png"));
        tEnemySmall10 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s10.png"));
        tEnemySmall10_1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s10-1.png"));
        tEnemySmall11 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s11.png"));
        tEnemySmall11_1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s11-1.png"));
        tEnemySmall11_2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyPlane/plane-s11-2.png"));
        
        //小爆炸
        tFireArray = new ArrayList<Texture2D>();
        // Twenty-five fire frames, fire1.png to fire25.png, stored at indexes 0 to 24.
        for(int i=1;i<=25;i++) {
            String ss = "Pic/explo/fire/fire"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tFireArray.add(tex);
        }
        tExploSmallArray = new ArrayList<Texture2D>();
        // Fifteen frames, explo_s1 to explo_s15, which makes this the shortest of the explosion
        // lists.
        for(int i=1;i<=15;i++) {
            String ss = "Pic/explo/small/explo_s"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tExploSmallArray.add(tex);
        }
        tExploBigArray = new ArrayList<Texture2D>();
        for(int i=1;i<=25;i++) {
            String ss = "Pic/explo/big/explo_b"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tExploBigArray.add(tex);
        }
        tExploMisArray = new ArrayList<Texture2D>();
        for(int i=1;i<=25;i++) {
            String ss = "Pic/explo/explo-mis/explo-mis"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tExploMisArray.add(tex);
        }
        tExploBKArray = new ArrayList<Texture2D>();
        // Seventeen frames, explo-bk1 to explo-bk17, at indexes 0 to 16.
        for(int i=1;i<=17;i++) {
            String ss = "Pic/explo/explo-bk/explo-bk"+i+".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tExploBKArray.add(tex);
        }
        
        //道具
        tJiafen_blue1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/jiafen-blue1.png"));
        tJiafen_blue2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/jiafen-blue2.png"));
        tJiafen_red1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/jiafen-red1.png"));
        tJiafen_red2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/jiafen-red2.png"));
        // Reads the same baohuPlane1 to baohuPlane4 files as tMainBaohuArray into new objects.
        // Both lists are released one after the other in UnLoadPic.
        tBaohuArray = new ArrayList<Texture2D>();
        for(int i=1;i<=4;i++) {
            String ss = "Pic/other/baohuPlane" +i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tBaohuArray.add(tex);
        }
        tBulletPlane = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/bulletplane.png"));
        tPowerBullet_power = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/powerbullet-power.png"));
        tPowerBullet_life = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/powerbullet-life.png"));
        tPowerBullet_bomb = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/other/powerbullet-bomb.png"));
        
        //左上分数小区
        tScore = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score.png"));
        tScore_font = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-font.png"));
        tScore_plane = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-plane.png"));
        tScore_B = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-B.png"));
        tLifeValue = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-lifevalue.png"));
        tLifeValue_enemy = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-lifevalue-enemy.png"));
        tLifeValue_kuang_self = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-kuang-self.png"));
        tLifeValue_kuang_enemy = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/score/score-kuang-enemy.png"));
        tNumberArray = new ArrayList<Texture2D>();
        // Starting at 0 lets a digit's value be used directly as the index. For example, digit 4
        // reads tNumberArray.get(4), which was built from Pic/number/4.png.
        for(int i=0;i<=9;i++) {
            String ss = "Pic/number/" + i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tNumberArray.add(tex);
        }
        
        //暂停
        tPause = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Pause.png"));
        
        //清屏陨石
        tBomb1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bomb/bomb1.png"));
        tBomb2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bomb/bomb2.png"));
        tBomb3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bomb/bomb3.png"));
        tBombLightArray = new ArrayList<Texture2D>();
        // Nine frames, i=1 to 9, from Pic/bomb/bombLight1.png to bombLight9.png.
        for(int i=1;i<=9;i++) {
            String ss = "Pic/bomb/bombLight" + i + ".png";
            Texture2D tex = new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
            tBombLightArray.add(tex);
        }
    }
    public void UnLoadMissionPic(GL10 gl) {      //释放关卡图片
        
    }
    /**
     * Passes the same gl to every delete and releases the groups in the same order LoadPic created
     * them. Single fields are not set to null afterwards, so a second call hands the already
     * deleted textures to delete again. The lists, being cleared, are simply skipped on a second
     * call.
     */
    public void UnLoadPic(GL10 gl) {    //释放图片
        
        //背景
        tBk_black.delete(gl);
        
        //主机
        tMain1.delete(gl);
        tMain2.delete(gl);
        tMain3.delete(gl);
        tMainBK1.delete(gl);
        tMainBK2.delete(gl);
        tMainBK3.delete(gl);
        tMainTailFire1.delete(gl);
        tMainTailFire2.delete(gl);
        tMainTailFire3.delete(gl);
        tMainBulletAdd1.delete(gl);
        tMainBulletAdd2.delete(gl);
        tMainBulletAdd3.delete(gl);
        // The static list form of delete handles every frame in one call. The clear that follows
        // leaves the list with size() 0, so it holds no deleted entries until LoadPic builds a new
        // list.
        Texture2D.delete(gl, tMainMPBKArray1);
        tMainMPBKArray1.clear();
        Texture2D.delete(gl, tMainMPBKArray2);
        tMainMPBKArray2.clear();
        Texture2D.delete(gl, tMainMPBKArray3);
        tMainMPBKArray3.clear();
        Texture2D.delete(gl, tMainBaohuArray);
        tMainBaohuArray.clear();
        
        //主机子弹
        tBulletSelf1.delete(gl);
        tBulletSelf1Light.delete(gl);
        tBulletSelf2.delete(gl);
        tBulletSelf2Light.delete(gl);
        tBulletSelf3.delete(gl);
        // Ten extra-bullet light frames go in one call, then the list is emptied.
        Texture2D.delete(gl, tBulletAdd3Array);
        tBulletAdd3Array.clear();
        //GB导弹
        tMyMis1.delete(gl);
        tMyMis2.delete(gl);
        tMyMis3.delete(gl);
        // The three missile trail lists are deleted and cleared in turn, 11 textures each.
        Texture2D.delete(gl, tMisWeiyanArray);
        tMisWeiyanArray.clear();
        Texture2D.delete(gl, tMisWeiyan2Array);
        tMisWeiyan2Array.clear();
        Texture2D.delete(gl, tMisWeiyan3Array);
        tMisWeiyan3Array.clear();
        
        //敌机子弹
        tBulletEnemy1.delete(gl);
        tBulletEnemy2.delete(gl);
        tBulletEnemy3.delete(gl);
        tBulletEnemy4.delete(gl);
        tBulletEnemy5.delete(gl);
        tBulletEnemy6.delete(gl);
        tBulletEnemy7.delete(gl);
        tBulletEnemy8.delete(gl);
        tBulletEnemy9.delete(gl);
        tBulletEnemy10.delete(gl);
        tBulletEnemy11.delete(gl);
        tBulletEnemy12.delete(gl);
        tBulletEnemy13.delete(gl);
        tBulletEnemy14.delete(gl);
        tBulletEnemy15.delete(gl);
        tBulletEnemy16.delete(gl);
        tBulletEnemy17.delete(gl);
        tBulletEnemy18.delete(gl);
        
        //敌机
        //小飞机s系列
        tEnemySmall0.delete(gl);
        tEnemySmall1.delete(gl);
        tEnemySmall2.delete(gl);
        tEnemySmall21.delete(gl);
        tEnemySmall3.delete(gl);
        tEnemySmall4.delete(gl);
        tEnemySmall41.delete(gl);
        tEnemySmall42.delete(gl);
        tEnemySmall5.delete(gl);
        tEnemySmall51.delete(gl);
        tEnemySmall52.delete(gl);
        tEnemySmall6.delete(gl);
        tEnemySmall7.delete(gl);
        tEnemySmall71.delete(gl);
        tEnemySmall72.delete(gl);
        tEnemySmall8.delete(gl);
        tEnemySmall9.delete(gl);
        tEnemySmall91.delete(gl);
        tEnemySmall10.delete(gl);
        tEnemySmall10_1.delete(gl);
        tEnemySmall11.delete(gl);
        tEnemySmall11_1.delete(gl);
        tEnemySmall11_2.delete(gl);
        //小型爆炸
        Texture2D.delete(gl, tFireArray);
        tFireArray.clear();
        Texture2D.delete(gl, tExploSmallArray);
        tExploSmallArray.clear();
        Texture2D.delete(gl, tExploBigArray);
        tExploBigArray.clear();
        Texture2D.delete(gl, tExploMisArray);
        tExploMisArray.clear();
        Texture2D.delete(gl, tExploBKArray);
        tExploBKArray.clear();
        
        //道具
        tJiafen_blue1.delete(gl);
        tJiafen_blue2.delete(gl);
        tJiafen_red1.delete(gl);
        tJiafen_red2.delete(gl);
        // tBaohuArray holds its own objects even though its files match tMainBaohuArray, so this
        // delete is needed alongside the one for the main plane list.
        Texture2D.delete(gl, tBaohuArray);
        tBaohuArray.clear();
        tBulletPlane.delete(gl);
        tPowerBullet_power.delete(gl);
        tPowerBullet_life.delete(gl);
        tPowerBullet_bomb.delete(gl);
        
        //左上分数小区
        tScore.delete(gl);
        tScore_font.delete(gl);
        tScore_plane.delete(gl);
        tScore_B.delete(gl);
        tLifeValue.delete(gl);
        tLifeValue_enemy.delete(gl);
        tLifeValue_kuang_self.delete(gl);
        tLifeValue_kuang_enemy.delete(gl);
        // After this clear, digit lookups by index fail until LoadPic refills the list.
        Texture2D.delete(gl, tNumberArray);
        tNumberArray.clear();
        
        //暂停
        tPause.delete(gl);
        
        //清屏陨石
        tBomb1.delete(gl);
        tBomb2.delete(gl);
        tBomb3.delete(gl);
        // Last group released. The bomb light list ends empty like every other list.
        Texture2D.delete(gl, tBombLightArray);
        tBombLightArray.clear();
    }

      
}
