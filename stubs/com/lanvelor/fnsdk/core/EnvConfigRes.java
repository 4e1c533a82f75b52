// Stand-in for the game SDK's environment config, which the crash-log helper reaches by name. The
// SDK's config is not rebuilt: the call is recorded in FNSDK.calls.
package com.lanvelor.fnsdk.core;

import android.content.Context;

import com.lanvelor.fnsdk.lib.sdk.FNSDK;

public class EnvConfigRes
{
    public static void init(Context context)
    {
        FNSDK.record("EnvConfigRes.init", context.getPackageName());
    }
}
