/*
 * Starting screen with three buttons. Each tap runs ViewBase's sound and fade, and only when the
 * fade ends does BtnFunc open the chosen screen and finish this one; a second tap during a fade
 * restarts it for the newer button.
 */
package com.melvavik.starfire;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: Play opens ViewNewGame, Settings ViewSet, Scores ViewScore.
 */
public class ViewMenu extends ViewBase {

    Button m_BtnPlay;
    Button m_BtnSet;
    Button m_BtnScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_viewmenu);

        m_BtnPlay = (Button)findViewById(R.id.BtnPlay);
        m_BtnPlay.setText(getString(R.string.Menu_play));
        m_BtnSet = (Button)findViewById(R.id.BtnSet);
        m_BtnSet.setText(getString(R.string.Menu_set));
        m_BtnScore = (Button)findViewById(R.id.BtnScore);
        m_BtnScore.setText(getString(R.string.Menu_score));
    }

    public void onBtnPlayClick(View view)
    {
        BtnClick(m_BtnPlay);
    }
    public void onBtnSetClick(View view)
    {
        BtnClick(m_BtnSet);
    }
    public void onBtnScoreClick(View view)
    {
        BtnClick(m_BtnScore);
    }

    @Override
    void BtnFunc(int id)
    {
        // BtnFunc gets the id of the button given to BtnClick; an id matching none of the three
        // does nothing and leaves this screen open.
        if (id == R.id.BtnPlay)
            GoTo(ViewNewGame.class);
        else if (id == R.id.BtnSet)
            GoTo(ViewSet.class);
        else if (id == R.id.BtnScore)
            GoTo(ViewScore.class);
    }
}
