/*
 * Writes info-level Android log lines under the crashcatch2 tag, or under a tag the caller passes.
 */
package com.lanvelor.fnsdk.tool.crashcatch2.utils;

import android.util.Log;

/**
 * Info log of the crash-log helper
 */
public class CrashLog {

    public static final String TAG = "crashcatch2";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
