package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.norrator.platf.PlatMr;

public class AppActivity extends CocosActivity
{
    private int videoHairHigh = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        PlatMr.instance().initMr(this);
    }

    /** Keeps the notch height that PlatMr measured, for the game's video layer. */
    public void setVideoHairHigh(int top)
    {
        videoHairHigh = top;
    }

    /** The back key goes to the game, which decides (it may ask for exit with id 8). */
    @Override
    public void onBackPressed()
    {
        PlatMr.instance().checkBack();
    }
}
