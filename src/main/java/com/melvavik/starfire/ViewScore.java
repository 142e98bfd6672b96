/*
 * Shows an eight-row high-score table for one of three difficulty levels, in cyan text. It opens
 * on the level stored in SaveFile and lets the player switch levels with three tab-like buttons.
 * Level buttons call ShowScore directly. The OK button instead goes through BtnClick: a button
 * sound plays, then a Timer fades the button out and back in, and only when the fade finishes does
 * BtnOKFunc return to the menu. The fade fields are shared between BtnClick and the timer ticks,
 * which run on the UI thread through runOnUiThread.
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
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ViewScore extends Activity {

    /**
     * The three level buttons act as tabs. ShowScore darkens all three and then lights the one
     * whose scores are on screen, so at most one is highlighted at a time.
     */
    Button m_BtnEasy;
    Button m_BtnNormal;
    Button m_BtnHard;
    Button m_BtnOK;

    /**
     * Plays the click sound. It is prepared once in onCreate and released in onDestroy. It is left
     * null when the sound asset fails to load, and every use checks for null, so clicks then stay
     * silent.
     */
    MediaPlayer m_mpButton;
    /**
     * Copy of the saved music setting, read once in onCreate; BtnClick plays the click sound only
     * when it is true.
     */
    boolean m_bMusic = false;

    Button m_CurrClickBtn;
    /**
     * At most one fade timer is referenced here. BtnClick replaces it on each tap, and the final
     * tick or onDestroy cancels it and sets it to null.
     */
    public Timer m_timerBtnClick;       // timer for button click animation
    /**
     * Fade phase read by each timer tick: 0 means the button is dimming, 1 means it is brightening
     * back.
     */
    int m_btnClickShowStep = 0;
    /**
     * Button alpha carried from tick to tick; each tick changes it by 0.2.
     */
    float m_BtnAlpha = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set only after requestWindowFeature, because Android requires window
        // features to be requested before content is added.
        setContentView(R.layout.activity_viewscore);

        // The rank labels txt1 to txt8 and the score cells txt1score to txt8score are colored in
        // code. Together they form the eight rows that ShowScore fills.
        TextView myTextView = (TextView)findViewById(R.id.txt1);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt2);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt3);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt4);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt5);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt6);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt7);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt8);
        myTextView.setTextColor(android.graphics.Color.CYAN);

        myTextView = (TextView)findViewById(R.id.txt1score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt2score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt3score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt4score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt5score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt6score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt7score);
        myTextView.setTextColor(android.graphics.Color.CYAN);
        myTextView = (TextView)findViewById(R.id.txt8score);
        myTextView.setTextColor(android.graphics.Color.CYAN);

        // All three level buttons start dark with their level names. The saved level is then lit
        // below, and ShowScore clears and relights that same level, so the end result matches.
        m_BtnEasy = (Button)findViewById(R.id.BtnEasy);
        m_BtnEasy.setBackgroundResource(R.drawable.scorebtndark);
        m_BtnEasy.setText(getString(R.string.NewGame_leveleasy));
        m_BtnNormal = (Button)findViewById(R.id.BtnNormal);
        m_BtnNormal.setBackgroundResource(R.drawable.scorebtndark);
        m_BtnNormal.setText(getString(R.string.NewGame_levelnormal));
        m_BtnHard = (Button)findViewById(R.id.BtnHard);
        m_BtnHard.setBackgroundResource(R.drawable.scorebtndark);
        m_BtnHard.setText(getString(R.string.NewGame_levelhard));

        // Get save file
        SaveFile saveFile = new SaveFile(this);

        // Show sel level
        if (saveFile.HardLevel == Const.HARD_EASY)
            m_BtnEasy.setBackgroundResource(R.drawable.scorebtnlight);
        else if (saveFile.HardLevel == Const.HARD_NORMAL)
            m_BtnNormal.setBackgroundResource(R.drawable.scorebtnlight);
        else if (saveFile.HardLevel == Const.HARD_HARD)
            m_BtnHard.setBackgroundResource(R.drawable.scorebtnlight);

        // Show score of sel level
        ShowScore(saveFile.HardLevel);

        // OK is the only button on this screen routed through the fade. Its id, R.id.BtnOK, is
        // what the final fade tick checks before leaving.
        m_BtnOK = (Button)findViewById(R.id.BtnOK);
        m_BtnOK.setText(getString(R.string.btn_ok));

        // The sound setting is fixed for the life of this screen.
        m_bMusic = saveFile.bMusic;
        // Init player Object
        m_mpButton = new MediaPlayer ();
        // The sound is opened through an AssetFileDescriptor so that MediaPlayer reads only the
        // asset's slice, given by start offset and length. prepare() runs synchronously here, so
        // later start() calls can play at once.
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
            // On any IOException from opening or preparing, the player is dropped so that BtnClick
            // and onDestroy skip it.
            ex.printStackTrace();
            m_mpButton = null;
        }
    }

    /**
     * Frees the player and stops any fade in progress, so no timer tick can touch views or start
     * the menu after the screen is gone.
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
     * Fills the eight score cells from the chosen level's list and lights that level's button.
     * HardLevel must be one of Const.HARD_EASY, HARD_NORMAL or HARD_HARD, and the chosen list must
     * hold at least eight entries.
     */
    private void ShowScore(int HardLevel)
    {
        // Clear old select
        m_BtnEasy.setBackgroundResource(R.drawable.scorebtndark);
        m_BtnNormal.setBackgroundResource(R.drawable.scorebtndark);
        m_BtnHard.setBackgroundResource(R.drawable.scorebtndark);

        // Get save file
        SaveFile saveFile = new SaveFile(this);

        // Stays null unless HardLevel matches one of the three levels below.
        ArrayList<Integer> scoreArray = null;
        // Get Score

        if (HardLevel == Const.HARD_EASY)
        {
            scoreArray = saveFile.ScoreArrayEasy;
            m_BtnEasy.setBackgroundResource(R.drawable.scorebtnlight);
        }
        else if (HardLevel == Const.HARD_NORMAL)
        {
            scoreArray = saveFile.ScoreArrayNormal;
            m_BtnNormal.setBackgroundResource(R.drawable.scorebtnlight);
        }
        else if (HardLevel == Const.HARD_HARD)
        {
            scoreArray = saveFile.ScoreArrayHard;
            m_BtnHard.setBackgroundResource(R.drawable.scorebtnlight);
        }

        TextView myText;
        myText = (TextView)findViewById(R.id.txt1score);
        // Entries 0 to 7 go to rows 1 to 8 in list order, each converted with String.valueOf. For
        // example, a list starting 5000, 3200 shows 5000 in row 1 and 3200 in row 2.
        myText.setText(String.valueOf(scoreArray.get(0)));
        myText = (TextView)findViewById(R.id.txt2score);
        myText.setText(String.valueOf(scoreArray.get(1)));
        myText = (TextView)findViewById(R.id.txt3score);
        myText.setText(String.valueOf(scoreArray.get(2)));
        myText = (TextView)findViewById(R.id.txt4score);
        myText.setText(String.valueOf(scoreArray.get(3)));
        myText = (TextView)findViewById(R.id.txt5score);
        myText.setText(String.valueOf(scoreArray.get(4)));
        myText = (TextView)findViewById(R.id.txt6score);
        myText.setText(String.valueOf(scoreArray.get(5)));
        myText = (TextView)findViewById(R.id.txt7score);
        myText.setText(String.valueOf(scoreArray.get(6)));
        myText = (TextView)findViewById(R.id.txt8score);
        myText.setText(String.valueOf(scoreArray.get(7)));
    }

    /**
     * The level buttons switch the table immediately, with no sound and no fade.
     */
    public void onBtnEasyClick(View view)
    {
        ShowScore(Const.HARD_EASY);
    }

    public void onBtnNormalClick(View view)
    {
        ShowScore(Const.HARD_NORMAL);
    }

    public void onBtnHardClick(View view)
    {
        ShowScore(Const.HARD_HARD);
    }

    /**
     * The tap only starts the fade; leaving the screen happens later, in BtnOKFunc, called from
     * the last timer tick.
     */
    public void onBtnOKClick(View view)
    {
        BtnClick(m_BtnOK);
    }
    /**
     * Runs on the UI thread from the final fade tick. It starts the menu and finishes this screen,
     * so pressing back does not return here.
     */
    public void BtnOKFunc()
    {
        // go back to menu activity
        Intent intent = new Intent(this,ViewMenu.class);
        startActivity(intent);
        // close this activity
        finish();
    }
    /**
     * Plays the click sound if allowed, then starts a 20 ms timer that dims the button until alpha
     * is 0.5 or less and raises it until alpha is at least 1.0. For example, from 1.0 the steps go
     * 0.8, 0.6, about 0.4, then back up, so a tap takes roughly six or seven ticks (about 120 to
     * 140 ms) before its action runs.
     */
    private void BtnClick(Button btn)
    {
        // play music
        if (m_bMusic && m_mpButton != null)
            m_mpButton.start();                  // play music

        // Each tap restarts in the dimming phase; alpha continues from whatever value the last
        // fade left.
        m_btnClickShowStep = 0;
        m_CurrClickBtn = btn;
        // A second tap starts the fade again, stopping the first tap's timer
        if (m_timerBtnClick != null)
            m_timerBtnClick.cancel();
        m_timerBtnClick = new Timer();   // create timer

        TimerTask BtnClickTask = new TimerTask(){                                               // add timer task
            public void run(){
                // Timer ticks run on the Timer's own thread, so view changes and navigation are
                // posted to the UI thread.
                runOnUiThread(new Runnable(){
                    public void run(){
                        final float fBtnAlphaStepSub = 0.2f;
                        final float fBtnAlphaStepAdd = 0.2f;
                        if (m_btnClickShowStep == 0)
                        {
                            m_BtnAlpha -= fBtnAlphaStepSub;
                            // View.setAlpha exists only from Honeycomb on. On older systems the
                            // button does not visibly fade, but the ticks still count down, so the
                            // action is delayed the same way.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            {
                                m_CurrClickBtn.setAlpha(m_BtnAlpha);
                            }
                            // Switching at or below 0.5 stops the dimming phase even if float
                            // rounding leaves alpha slightly above 0.4.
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
                                    // The null check matters because ticks already posted to the
                                    // UI thread can still run after cancel. Only the first tick to
                                    // reach full alpha clears the timer and acts, so BtnOKFunc
                                    // runs once.
                                    m_timerBtnClick.cancel();
                                    m_timerBtnClick = null;

                                    // The button's view id chooses the action; any other button
                                    // would only fade.
                                    if (m_CurrClickBtn.getId() == R.id.BtnOK)
                                    {
                                        BtnOKFunc();
                                    }
                                }
                            }
                        }

                    }
                });
            }
        };
        // First tick fires at once, then every 20 ms until the fade completes.
        m_timerBtnClick.schedule(BtnClickTask, 0, 20);              // add task to timer
    }

}
