/*
 * Final screen of the run: its one OK button fades through ViewBase's BtnClick, and BtnFunc then
 * opens ViewMenu and closes this screen.
 */
package com.melvavik.starfire;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown after mission 8; OK returns to the menu.
 */
public class ViewEnd extends ViewBase {

    Button m_BtnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ViewBase's onCreate loads the layout, so findViewById works only after it.
        onCreate(savedInstanceState, R.layout.activity_viewend);

        m_BtnOK = (Button)findViewById(R.id.BtnOK);
        m_BtnOK.setText(getString(R.string.btn_ok));
    }

    public void onBtnOKClick(View view)
    {
        BtnClick(m_BtnOK);
    }

    @Override
    void BtnFunc(int id)
    {
        GoTo(ViewMenu.class);
    }
}
