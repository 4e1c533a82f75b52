// Stand-in for the publisher's game SDK log helper: writes to the Android log.
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil
{
    public static void log(String msg)
    {
        Log.d("FNSDK", msg);
    }
}
