// Stand-in for the publisher's older SDK entry point (SsjjFNSDK), used here for video ads. Ads are
// not rebuilt: each call is recorded in FNSDK.calls, the two video functions are supported, and they
// answer no ad (-1) unless a test sets the answer with FNSDK.setAnswer (0 is success here).
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import com.lanvelor.fnsdk.lib.sdk.FNSDK;

public class SsjjFNSDK
{
    private static final SsjjFNSDK INSTANCE = new SsjjFNSDK();

    public static SsjjFNSDK getInstance()
    {
        return INSTANCE;
    }

    public boolean isSurportFunc(String fn)
    {
        FNSDK.record("isSurportFunc", fn);
        return fn.equals("fnadv_hasLoadedVideo") || fn.equals("fnadv_showVideoAD");
    }

    public void invoke(Activity act, String fn, SsjjFNParams params, SsjjFNListener listener)
    {
        Object[] set = FNSDK.record(fn, params);
        int code = set == null ? -1 : (Integer)set[0];
        listener.onCallback(code, code == 0 ? "succ" : "no ad", new SsjjFNParams());
    }
}
