/*
 * Mission-select screen with eight image buttons and a Cancel button. onCreate reads MaxMissionNo
 * from SaveFile: missions up to that number show their normal picture, and higher ones show a lock
 * picture. A mission tap goes straight to MissionClick, which ignores locked missions; for
 * unlocked ones it stores the mission as current and opens the play screen. Cancel goes through
 * BtnClick's sound and Timer fade, and only the last fade tick calls BtnCancelFunc to return to
 * the new-game screen.
 */
package com.melvavik.starfire;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melvavik.starfire.SelfDefine.CustomImageButton;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewSelMission extends Activity {

    MediaPlayer m_mpButton;
    boolean m_bMusic = false;

    /**
     * One image button per mission, 1 to 8; each onBtnMisNClick passes its own number to
     * MissionClick.
     */
    CustomImageButton m_BtnMis1;
    CustomImageButton m_BtnMis2;
    CustomImageButton m_BtnMis3;
    CustomImageButton m_BtnMis4;
    CustomImageButton m_BtnMis5;
    CustomImageButton m_BtnMis6;
    CustomImageButton m_BtnMis7;
    CustomImageButton m_BtnMis8;
    /**
     * Cancel is the only control that uses the fade animation before acting.
     */
    Button m_BtnCancel;

    /**
     * Fade state shared by BtnClick and its timer ticks: the button being faded, the timer, the
     * phase (0 dimming, 1 brightening) and the current alpha.
     */
    Button m_CurrClickBtn;
    public Timer m_timerBtnClick;       // timer for button click animation
    int m_btnClickShowStep = 0;
    float m_BtnAlpha = 1.0f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_viewselmission);

        // Read once to choose normal or lock images; MissionClick reads a fresh SaveFile again
        // when tapped.
        SaveFile saveFile = new SaveFile(this);

        m_BtnMis1 = (CustomImageButton)findViewById(R.id.BtnMis1);
        // Mission 1 always gets its normal image, whatever MaxMissionNo holds.
        m_BtnMis1.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission1.png"));
        m_BtnMis2 = (CustomImageButton)findViewById(R.id.BtnMis2);
        // A mission n shows its normal image when MaxMissionNo is n or more. For example, with
        // MaxMissionNo 3, missions 1 to 3 look normal and 4 to 8 show lock images; MissionClick
        // applies the same test.
        if (saveFile.MaxMissionNo >= 2)
            m_BtnMis2.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission2.png"));
        else
            m_BtnMis2.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission2Lock.png"));

        m_BtnMis3 = (CustomImageButton)findViewById(R.id.BtnMis3);
        if (saveFile.MaxMissionNo >= 3)
            m_BtnMis3.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission3.png"));
        else
            m_BtnMis3.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission3Lock.png"));

        m_BtnMis4 = (CustomImageButton)findViewById(R.id.BtnMis4);
        if (saveFile.MaxMissionNo >= 4)
            m_BtnMis4.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission4.png"));
        else
            m_BtnMis4.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission4Lock.png"));

        m_BtnMis5 = (CustomImageButton)findViewById(R.id.BtnMis5);
        if (saveFile.MaxMissionNo >= 5)
            m_BtnMis5.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission5.png"));
        else
            m_BtnMis5.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission5Lock.png"));

        m_BtnMis6 = (CustomImageButton)findViewById(R.id.BtnMis6);
        if (saveFile.MaxMissionNo >= 6)
            m_BtnMis6.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission6.png"));
        else
            m_BtnMis6.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission6Lock.png"));

        m_BtnMis7 = (CustomImageButton)findViewById(R.id.BtnMis7);
        if (saveFile.MaxMissionNo >= 7)
            m_BtnMis7.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission7.png"));
        else
            m_BtnMis7.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/selMission7Lock.png"));

        m_BtnMis8 = (CustomImageButton)findViewById(R.id.BtnMis8);
        if (saveFile.MaxMissionNo >= 8)
            m_BtnMis8.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission8.png"));
        else
            m_BtnMis8.setImageBitmap(Const.GetAssetBitmap(this,"Pic/UI/selMission8Lock.png"));

        m_BtnCancel = (Button)findViewById(R.id.BtnCancel);
        m_BtnCancel.setText(getString(R.string.btn_cancel));


        // Saved music flag, read once; it gates only the click sound on Cancel.
        m_bMusic = saveFile.bMusic;
        // Init player Object
        m_mpButton = new MediaPlayer ();
        // The sound is opened through the asset's offset and length so MediaPlayer plays just that
        // slice. It is prepared synchronously, so start() can play it on a tap without waiting.
        try {
            // open button sound asset
            AssetFileDescriptor afd = getAssets().openFd("Music/button.wav");
            m_mpButton.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            afd.close();
            m_mpButton.prepare();
            m_mpButton.setLooping(false);         // Don't repeat the music
            m_mpButton.setVolume(1,1);            // set volume
        }
        catch (IOException ex)
        {
            // A failed load leaves the player null, and every use checks for null, so Cancel still
            // works in silence.
            ex.printStackTrace();
            m_mpButton = null;
        }

    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Releases the sound player and cancels a running fade, so no late tick can start the new-game
     * screen after this one is destroyed.
     */
    protected void onDestroy()
    {
        super.onDestroy();

        // Need to release mediaplayer
        if (m_mpButton != null)
            m_mpButton.release();
        m_mpButton = null;
        // A fade still running ends with the screen
        if (m_timerBtnClick != null)
            m_timerBtnClick.cancel();
        m_timerBtnClick = null;
    }

    /**
     * MisNo is compared with a freshly read MaxMissionNo. A locked mission (MisNo above it) does
     * nothing, with no sound or feedback. An unlocked one is saved as CurrMission before the play
     * screen starts, then this screen finishes.
     */
    private void MissionClick(int MisNo)
    {
        // Get save file
        SaveFile saveFile = new SaveFile(this);
        if (MisNo <= saveFile.MaxMissionNo)
        {
            saveFile.CurrMission = MisNo;
            // Saving before startActivity means the chosen mission is already stored when the play
            // screen is created.
            saveFile.SaveInfoFile();
            // need to new play activity
            Intent intent = new Intent(this,ViewPlay.class);
            startActivity(intent);
            // close this activity
            finish();
        }
    }

    /**
     * Mission buttons skip BtnClick, so they play no click sound and start no fade.
     */
    public void onBtnMis1Click(View view)
    {
        MissionClick(1);
    }
    public void onBtnMis2Click(View view)
    {
        MissionClick(2);
    }
    public void onBtnMis3Click(View view)
    {
        MissionClick(3);
    }
    public void onBtnMis4Click(View view)
    {
        MissionClick(4);
    }
    public void onBtnMis5Click(View view)
    {
        MissionClick(5);
    }
    public void onBtnMis6Click(View view)
    {
        MissionClick(6);
    }
    public void onBtnMis7Click(View view)
    {
        MissionClick(7);
    }
    public void onBtnMis8Click(View view)
    {
        MissionClick(8);
    }
    /**
     * Starts the fade; the return to the new-game screen happens in BtnCancelFunc once the fade
     * completes.
     */
    public void onBtnCancelClick(View view)
    {
        BtnClick(m_BtnCancel);
    }
    /**
     * Called on the UI thread by the final fade tick; finish() removes this screen so back does
     * not return to it.
     */
    public void BtnCancelFunc()
    {
        // go back to new game activity
        Intent intent = new Intent(this,ViewNewGame.class);
        startActivity(intent);
        // close this activity
        finish();
    }

    /**
     * Plays the click sound if allowed, then runs a 20 ms timer. Alpha drops by 0.2 per tick until
     * it is 0.5 or less, then rises by 0.2 per tick until it is at least 1.0. That takes about six
     * or seven ticks in total, after which Cancel's action runs.
     */
    private void BtnClick(Button btn)
    {
        // play music
        if (m_bMusic && m_mpButton != null)
            m_mpButton.start();                  // play music

        m_btnClickShowStep = 0;
        m_CurrClickBtn = btn;
        // A second tap starts the fade again, stopping the first tap's timer
        if (m_timerBtnClick != null)
            m_timerBtnClick.cancel();
        // Any previous fade timer was cancelled just above, so only this timer drives the shared
        // fade fields.
        m_timerBtnClick = new Timer();   // create timer

        TimerTask BtnClickTask = new TimerTask(){                                               // add timer task
            public void run(){
                // Views may be changed only on the UI thread, so each Timer tick posts its work
                // there.
                runOnUiThread(new Runnable(){
                    public void run(){
                        final float fBtnAlphaStepSub = 0.2f;
                        final float fBtnAlphaStepAdd = 0.2f;
                        if (m_btnClickShowStep == 0)
                        {
                            m_BtnAlpha -= fBtnAlphaStepSub;
                            // setAlpha needs Honeycomb or later; older systems skip the visual
                            // fade but keep the same tick timing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            {
                                m_CurrClickBtn.setAlpha(m_BtnAlpha);
                            }
                            if (m_BtnAlpha <= 0.5f)
                            {
                                m_btnClickShowStep = 1;
                            }
                        }
                        else if (m_btnClickShowStep == 1)
                        {
                            m_BtnAlpha += fBtnAlphaStepAdd;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            {
                                m_CurrClickBtn.setAlpha(m_BtnAlpha);
                            }
                            if (m_BtnAlpha >= 1.0f)
                            {
                                // click over, stop timer
                                if (m_timerBtnClick!=null){
                                    m_timerBtnClick.cancel();
                                    m_timerBtnClick = null;

                                    // Only the Cancel button's id leads to navigation; mission
                                    // buttons never reach this timer.
                                    if (m_CurrClickBtn.getId() == R.id.BtnCancel)
                                    {
                                        BtnCancelFunc();
                                    }
                                }
                            }
                        }

                    }
                });
            }
        };
        // Zero delay, then a 20 ms period between ticks until the fade ends.
        m_timerBtnClick.schedule(BtnClickTask, 0, 20);              // add task to timer
    }

}
