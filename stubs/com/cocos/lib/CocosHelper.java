// Stand-in for the Cocos engine's helper: the engine's game thread is played by the main looper.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper
{
    public static void runOnGameThread(Runnable r)
    {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
