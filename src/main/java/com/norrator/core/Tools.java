package com.norrator.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Locale;

public class Tools
{
    /** The game's one function that takes the platform's replies. */
    private static final String PF_FUNC = "pfCallback";

    /** Device info parked between the two SDK answers that PlatMr merges. */
    public static String platfDt = "";

    /** The notch height in px from the window's display cutout; 0 when there is none or no insets yet. */
    public static int gHairHeight(Activity act)
    {
        if (Build.VERSION.SDK_INT < 28)
        {
            return 0;
        }
        WindowInsets insets = act.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static String getLanguage(Context ctx)
    {
        return locale(ctx).getLanguage();
    }

    public static String getCountry(Context ctx)
    {
        return locale(ctx).getCountry();
    }

    /** The screen's size in pixels as "width*height". */
    public static String getDevPixelsStr(Context ctx)
    {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** Calls the game's function fn with the JSON, inside single quotes, on the game thread. */
    public static void callGame(final String fn, final String json)
    {
        CocosHelper.runOnGameThread(new Runnable()
        {
            @Override
            public void run()
            {
                CocosJavascriptJavaBridge.evalString(fn + "('" + json + "')");
            }
        });
    }

    public static void callPf(String json)
    {
        callGame(PF_FUNC, json);
    }

    private static Locale locale(Context ctx)
    {
        return ctx.getResources().getConfiguration().locale;
    }
}
