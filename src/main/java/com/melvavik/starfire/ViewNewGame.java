/*
 * Lets the player pick a difficulty and a plane before the mission list. The saved pair is read on
 * create and shown by marking the chosen buttons. Taps on the choice buttons only move the pending
 * m_HardLevel and m_MainPlaneIndex and swap backgrounds at once, while OK and Cancel go through
 * ViewBase's fade before BtnFunc either writes the pair to SaveFile and opens ViewSelMission or
 * returns to ViewMenu.
 */
package com.melvavik.starfire;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Difficulty and plane choice. The buttons change only the pending choice; OK saves HardLevel and
 * MainPlaneIndex and opens ViewSelMission, Cancel returns to the menu without saving.
 */
public class ViewNewGame extends ViewBase {

    Button m_BtnEasy;
    Button m_BtnNormal;
    Button m_BtnHard;
    Button m_BtnPlaneCyan;
    Button m_BtnPlaneRed;
    Button m_BtnPlaneBlue;
    Button m_BtnOK;
    Button m_BtnCancel;

    /**
     * Pending choice, held in memory only until OK; leaving by Cancel or by closing the screen
     * drops it.
     */
    int m_HardLevel;
    int m_MainPlaneIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_viewnewgame);

        ((TextView)findViewById(R.id.textLevel)).setText(getString(R.string.NewGame_level));
        ((TextView)findViewById(R.id.textPlane)).setText(getString(R.string.NewGame_planetype));
        m_BtnEasy = (Button)findViewById(R.id.BtnHardEasy);
        m_BtnEasy.setText(getString(R.string.NewGame_leveleasy));
        m_BtnNormal = (Button)findViewById(R.id.BtnHardNormal);
        m_BtnNormal.setText(getString(R.string.NewGame_levelnormal));
        m_BtnHard = (Button)findViewById(R.id.BtnHardHard);
        m_BtnHard.setText(getString(R.string.NewGame_levelhard));
        m_BtnPlaneCyan = (Button)findViewById(R.id.BtnPlaneCyan);
        m_BtnPlaneRed = (Button)findViewById(R.id.BtnPlaneRed);
        m_BtnPlaneBlue = (Button)findViewById(R.id.BtnPlaneBlue);
        m_BtnOK = (Button)findViewById(R.id.BtnOK);
        m_BtnOK.setText(getString(R.string.btn_ok));
        m_BtnCancel = (Button)findViewById(R.id.BtnCancel);
        m_BtnCancel.setText(getString(R.string.btn_cancel));

        // show the saved choice
        SaveFile saveFile = new SaveFile(this);
        // Going through SelLevel and SelPlane stores the saved values as pending too, so OK with
        // no tap saves them back unchanged.
        SelLevel(saveFile.HardLevel);
        SelPlane(saveFile.MainPlaneIndex);
    }

    /**
     * Gives selectokbtn to each level button whose constant equals level and selectbtn to the
     * rest; a value matching no constant is still stored but marks no button.
     */
    private void SelLevel(int level)
    {
        m_HardLevel = level;
        m_BtnEasy.setBackgroundResource(level == Const.HARD_EASY ? R.drawable.selectokbtn : R.drawable.selectbtn);
        m_BtnNormal.setBackgroundResource(level == Const.HARD_NORMAL ? R.drawable.selectokbtn : R.drawable.selectbtn);
        m_BtnHard.setBackgroundResource(level == Const.HARD_HARD ? R.drawable.selectokbtn : R.drawable.selectbtn);
    }

    private void SelPlane(int index)
    {
        m_MainPlaneIndex = index;
        // Plane buttons get no text here; the chosen one shows only by its ok image, picked the
        // same way as in SelLevel.
        m_BtnPlaneCyan.setBackgroundResource(index == Const.MAINTYPE_CYAN ? R.drawable.selectplane1ok : R.drawable.selectplane1);
        m_BtnPlaneRed.setBackgroundResource(index == Const.MAINTYPE_RED ? R.drawable.selectplane2ok : R.drawable.selectplane2);
        m_BtnPlaneBlue.setBackgroundResource(index == Const.MAINTYPE_BLUE ? R.drawable.selectplane3ok : R.drawable.selectplane3);
    }

    /**
     * Choice taps skip BtnClick, so they make no click sound and no fade.
     */
    public void onBtnEasyClick(View view)
    {
        SelLevel(Const.HARD_EASY);
    }
    public void onBtnNormalClick(View view)
    {
        SelLevel(Const.HARD_NORMAL);
    }
    public void onBtnHardClick(View view)
    {
        SelLevel(Const.HARD_HARD);
    }
    public void onBtnPlaneCyanClick(View view)
    {
        SelPlane(Const.MAINTYPE_CYAN);
    }
    public void onBtnPlaneRedClick(View view)
    {
        SelPlane(Const.MAINTYPE_RED);
    }
    public void onBtnPlaneBlueClick(View view)
    {
        SelPlane(Const.MAINTYPE_BLUE);
    }
    public void onBtnOKClick(View view)
    {
        BtnClick(m_BtnOK);
    }
    public void onBtnCancelClick(View view)
    {
        BtnClick(m_BtnCancel);
    }

    @Override
    void BtnFunc(int id)
    {
        if (id == R.id.BtnOK)
        {
            // SaveFile is read again here and only the two chosen fields are set on it before
            // SaveInfoFile writes it.
            SaveFile saveFile = new SaveFile(this);
            saveFile.HardLevel = m_HardLevel;
            saveFile.MainPlaneIndex = m_MainPlaneIndex;
            saveFile.SaveInfoFile();
            GoTo(ViewSelMission.class);
        }
        else
        {
            // Any other id, which here can only be Cancel's, returns to the menu without saving.
            GoTo(ViewMenu.class);
        }
    }
}
