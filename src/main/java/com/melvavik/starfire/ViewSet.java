/*
 * Settings screen for turning music on or off. onCreate marks the saved choice with the
 * selectokbtn background and keeps two flags: m_bMusic, the saved value that gates this screen's
 * click sound, and m_bMusicOn, the pending choice changed by the On and Off buttons. OK and Cancel
 * both go through BtnClick's sound and Timer fade. The last fade tick calls BtnOKFunc, which
 * writes the pending choice to SaveFile, or BtnCancelFunc, which discards it; either one returns
 * to the menu.
 */
package com.melvavik.starfire;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewSet extends Activity {

    /**
     * On and Off act as a pair: each handler gives one the selectokbtn background and the other
     * selectbtn.
     */
    Button m_BtnMusicOn;
    Button m_BtnMusicOff;
    Button m_BtnOK;
    Button m_BtnCancel;

    MediaPlayer m_mpButton;
    /**
     * m_bMusic stays at the saved value for this whole screen, so the click sound follows the
     * stored setting, not a choice made here but not yet confirmed.
     */
    boolean m_bMusic = false;
    /**
     * Pending choice; it is written to SaveFile only by BtnOKFunc.
     */
    boolean m_bMusicOn = true;   // Music on or not

    Button m_CurrClickBtn;
    public Timer m_timerBtnClick;       // timer for button click animation
    int m_btnClickShowStep = 0;
    /**
     * Fade state shared by BtnClick and its timer ticks: phase 0 dims, phase 1 brightens, and
     * alpha moves 0.2 per tick.
     */
    float m_BtnAlpha = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_viewset);

        // Label text is set from resources in code, as are the button captions below.
        TextView myTextView = (TextView)findViewById(R.id.textMusic);
        myTextView.setText(getString(R.string.NewGame_music));

        m_BtnMusicOn = (Button)findViewById(R.id.BtnMusicOn);
        m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
        m_BtnMusicOn.setText(getString(R.string.NewGame_musicon));
        m_BtnMusicOff = (Button)findViewById(R.id.BtnMusicOff);
        m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
        m_BtnMusicOff.setText(getString(R.string.NewGame_musicoff));
        m_BtnOK = (Button)findViewById(R.id.BtnOK);
        m_BtnOK.setText(getString(R.string.btn_ok));
        m_BtnCancel = (Button)findViewById(R.id.BtnCancel);
        m_BtnCancel.setText(getString(R.string.btn_cancel));

        // Get save file
        SaveFile saveFile = new SaveFile(this);

        // Highlights whichever option is currently saved.
        if (saveFile.bMusic)   // music on
        {
            m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
            m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
        }
        else
        {
            m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
            m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
        }

        m_bMusic = saveFile.bMusic;
        // Both flags start equal; only the On and Off handlers change m_bMusicOn afterwards.
        m_bMusicOn = saveFile.bMusic;
        // The hardware volume keys control the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);            // set Music control
        // Init player Object
        m_mpButton = new MediaPlayer ();
        // The sound asset is opened by offset and length and prepared synchronously. An
        // IOException leaves the player null, and clicks then stay silent.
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
            ex.printStackTrace();
            m_mpButton = null;
        }
    }

    /**
     * Releases the player and cancels any fade still running, so no late tick saves settings or
     * opens the menu after destruction.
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
     * Marks the choice immediately; nothing is stored until OK finishes its fade.
     */
    public void onBtnMusicOnClick(View view)
    {
        m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
        m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
        // Requests a redraw of both buttons so the swapped backgrounds show at once.
        m_BtnMusicOn.invalidate();
        m_BtnMusicOff.invalidate();
        m_bMusicOn = true;
    }
    public void onBtnMusicOffClick(View view)
    {
        m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
        m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
        m_BtnMusicOn.invalidate();
        m_BtnMusicOff.invalidate();
        m_bMusicOn = false;
    }

    /**
     * Starts the fade; the save and the return to the menu happen later, in BtnOKFunc.
     */
    public void onBtnOKClick(View view)
    {
        BtnClick(m_BtnOK);
    }
    /**
     * Runs on the UI thread from the final fade tick. A new SaveFile is built, only bMusic is
     * overwritten with the pending choice, then SaveInfoFile is called before the menu starts and
     * this screen finishes.
     */
    public void BtnOKFunc()
    {
        // Get save file
        SaveFile saveFile = new SaveFile(this);

        saveFile.bMusic = m_bMusicOn;
        saveFile.SaveInfoFile();

        // go back to menu activity
        Intent intent = new Intent(this,ViewMenu.class);
        startActivity(intent);
        // close this activity
        finish();
    }
    /**
     * Cancel also fades first; BtnCancelFunc then leaves without saving, so any On or Off choice
     * is lost.
     */
    public void onBtnCancelClick(View view)
    {
        BtnClick(m_BtnCancel);
    }
    public void BtnCancelFunc()
    {
        // go back to menu activity
        Intent intent = new Intent(this,ViewMenu.class);
        startActivity(intent);
        // close this activity
        finish();
    }


    /**
     * Plays the click sound under the saved setting, then starts a 20 ms fade: about three ticks
     * down to alpha 0.5 or below and three or four back up to at least 1.0. The button's id then
     * picks OK or Cancel.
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
        // The earlier timer was cancelled above, so a second tap restarts the fade instead of
        // running two at once.
        m_timerBtnClick = new Timer();   // create timer

        TimerTask BtnClickTask = new TimerTask(){                                               // add timer task
            public void run(){
                runOnUiThread(new Runnable(){
                    public void run(){
                        final float fBtnAlphaStepSub = 0.2f;
                        final float fBtnAlphaStepAdd = 0.2f;
                        // Ticks run on the UI thread through runOnUiThread. On systems older than
                        // Honeycomb setAlpha is skipped, but the timing and the final action stay
                        // the same.
                        if (m_btnClickShowStep == 0)
                        {
                            m_BtnAlpha -= fBtnAlphaStepSub;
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

                                    // The timer was cleared just above, so ticks already queued
                                    // after cancel fail the null check and cannot save or navigate
                                    // a second time.
                                    if (m_CurrClickBtn.getId() == R.id.BtnOK)
                                    {
                                        BtnOKFunc();
                                    }
                                    else if (m_CurrClickBtn.getId() == R.id.BtnCancel)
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
        // First tick at once, then every 20 ms until the fade ends.
        m_timerBtnClick.schedule(BtnClickTask, 0, 20);              // add task to timer
    }

}
