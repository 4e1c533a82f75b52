// Stand-in for the game SDK's log manager, which the crash-log helper reaches by name. The SDK's log
// system is not rebuilt: the call is recorded in FNSDK.calls.
package com.lanvelor.fnsdk.core;

import android.content.Context;

import com.lanvelor.fnsdk.lib.sdk.FNSDK;

public class SsjjFNLogManager
{
    private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();

    public static SsjjFNLogManager getInstance()
    {
        return INSTANCE;
    }

    public void initGameInfo(Context context)
    {
        FNSDK.record("SsjjFNLogManager.initGameInfo", context.getPackageName());
    }
}
