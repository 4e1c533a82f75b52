// Stand-in for the game SDK's channel-info getter, which the crash-log helper reaches by name. The
// SDK's log system is not rebuilt: the call is recorded in FNSDK.calls.
package com.lanvelor.fnsdk.core.log2;

import android.content.Context;

import com.lanvelor.fnsdk.lib.sdk.FNSDK;

public class ChannelGetter
{
    private static final ChannelGetter INSTANCE = new ChannelGetter();

    public static ChannelGetter getInstance()
    {
        return INSTANCE;
    }

    public void initYDInfoBeforeLogAppOpen(Context context)
    {
        FNSDK.record("ChannelGetter.initYDInfoBeforeLogAppOpen", context.getPackageName());
    }
}
