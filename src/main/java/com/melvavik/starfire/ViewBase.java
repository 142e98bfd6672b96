package com.melvavik.starfire;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen screen with the click sound and the button fade of the other screens:
 * alpha 1.0 -> 0.4 -> 1.0 in 0.2 steps every 20 ms, then BtnFunc runs with the button's id.
 */
public abstract class ViewBase extends Activity {

    MediaPlayer m_mpButton;
    boolean m_bMusic = false;

    Button m_CurrClickBtn;
    public Timer m_timerBtnClick;       // timer for button click animation
    int m_btnClickShowStep = 0;
    float m_BtnAlpha = 1.0f;

    // the action of a button, after its fade
    abstract void BtnFunc(int id);

    protected void onCreate(Bundle savedInstanceState, int layout) {
        super.onCreate(savedInstanceState);

        // Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);

        m_bMusic = new SaveFile(this).bMusic;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Init player Object
        m_mpButton = new MediaPlayer ();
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

    void BtnClick(Button btn)
    {
        // play music
        if (m_bMusic && m_mpButton != null)
            m_mpButton.start();                  // play music

        m_btnClickShowStep = 0;
        m_BtnAlpha = 1.0f;
        m_CurrClickBtn = btn;
        // A second tap starts the fade again, stopping the first tap's timer
        if (m_timerBtnClick != null)
            m_timerBtnClick.cancel();
        m_timerBtnClick = new Timer();   // create timer

        TimerTask BtnClickTask = new TimerTask(){
            public void run(){
                runOnUiThread(new Runnable(){
                    public void run(){
                        if (m_timerBtnClick == null)
                            return;
                        if (m_btnClickShowStep == 0)
                        {
                            m_BtnAlpha -= 0.2f;
                            if (m_BtnAlpha <= 0.5f)
                                m_btnClickShowStep = 1;
                        }
                        else
                        {
                            m_BtnAlpha += 0.2f;
                        }
                        m_CurrClickBtn.setAlpha(Math.min(m_BtnAlpha, 1.0f));
                        if (m_btnClickShowStep == 1 && m_BtnAlpha >= 1.0f)
                        {
                            // click over, stop timer
                            m_timerBtnClick.cancel();
                            m_timerBtnClick = null;
                            BtnFunc(m_CurrClickBtn.getId());
                        }
                    }
                });
            }
        };
        m_timerBtnClick.schedule(BtnClickTask, 0, 20);              // add task to timer
    }

    // open another screen and close this one
    void GoTo(Class<?> cls)
    {
        startActivity(new android.content.Intent(this, cls));
        finish();
    }
}
