// Stand-in for the publisher's game SDK entry point (FNSDK). Sign-in, billing, ads and the servers
// behind them are not rebuilt: every call is recorded (function and params) and logged; answers are
// computed from the call's input or from Android's state; what a person or a server would decide
// (a payment, a picked image, a token, a translation, a rating, a dialog) answers the plain failure
// -1, and only a test's own setAnswer call sets another outcome.
package com.lanvelor.fnsdk.lib.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lanvelor.fnsdk.core.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FNSDK
{
    /** Every call this stand-in got, as "function params", in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, Object[]> answers = new HashMap<>();
    private static Activity activity;
    private static FNBack loginBack;
    private static String user;

    /** Test hook: from now on fn answers code with out. */
    public static void setAnswer(String fn, int code, FNParam out)
    {
        answers.put(fn, new Object[] {code, out});
    }

    /** Test hook: forgets the calls, the set answers and the signed-in user. */
    public static void reset()
    {
        calls.clear();
        answers.clear();
        user = null;
    }

    /** Records and logs one call; returns the answer a test set for it, or null. */
    public static Object[] record(String fn, Object params)
    {
        calls.add(fn + " " + params);
        LogUtil.log("call " + fn + " " + params);
        return answers.get(fn);
    }

    public static void init(FNParam params, FNBack back)
    {
        Object act = params == null ? null : params.get("activity");
        if (act instanceof Activity)
        {
            activity = (Activity)act;
        }
        answer("init", record("init", params), back, act instanceof Activity ? 1 : -1, new FNParam());
    }

    public static void invoke(String fn)
    {
        invoke(fn, null, null);
    }

    public static void invoke(String fn, FNParam params)
    {
        invoke(fn, params, null);
    }

    public static void invoke(String fn, FNParam params, FNBack back)
    {
        Object[] set = record(fn, params);
        if (fn.equals("setCallbackLoginState"))
        {
            loginBack = back;
            return;
        }
        if (fn.equals("login") || fn.equals("switchUser"))
        {
            back = loginBack;
        }
        FNParam out = new FNParam();
        int code = -1;
        if (set == null && activity != null)
        {
            switch (fn)
            {
                case "login":
                    // The device's guest account (its ANDROID_ID) signs in.
                    user = androidId();
                    if (user != null)
                    {
                        out.put("uid", user);
                        out.put("name", "guest_" + user);
                        out.put("ext", "{\"uid\":\"" + user + "\",\"token\":\"" + UUID.nameUUIDFromBytes(user.getBytes()) + "\"}");
                        code = 1;
                    }
                    break;
                case "switchUser":
                    code = user != null ? 5 : 6;
                    user = null;
                    break;
                case "hw_api_deleteAccount":
                    code = user != null ? 1 : -1;
                    user = null;
                    break;
                case "getDeviceInfo":
                    NetworkInfo net = ((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    out.put("deviceId", androidId());
                    out.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
                    out.put("networkName", net == null || !net.isConnected() ? "none" : net.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
                    out.put("operatorName", ((TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
                    out.put("osVersion", Build.VERSION.RELEASE);
                    code = 1;
                    break;
                case "getPlatformInfo":
                    try
                    {
                        Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        out.put("fngid", String.valueOf(meta.get("com.lanvelor.fnsdk.FNGID")));
                        out.put("fnpid", String.valueOf(meta.get("com.lanvelor.fnsdk.FNPID")));
                        code = 1;
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        LogUtil.log("getPlatformInfo " + e);
                    }
                    break;
                case "checkPermissions":
                    code = 1;
                    for (String p : ((String)params.get("permissions")).split(","))
                    {
                        if (activity.checkCallingOrSelfPermission(p.trim()) != PackageManager.PERMISSION_GRANTED)
                        {
                            code = -1;
                        }
                    }
                    break;
                case "hw_api_selectLanguage":
                case "initLogCustomEvent":
                    code = params != null ? 1 : -1;
                    break;
                case "release":
                    code = 1;
                    break;
            }
        }
        answer(fn, set, back, code, out);
    }

    private static void answer(String fn, Object[] set, FNBack back, int code, FNParam out)
    {
        if (set != null)
        {
            code = (Integer)set[0];
            out = (FNParam)set[1];
        }
        if (back != null)
        {
            LogUtil.log("answer " + fn + " " + code + " " + out);
            back.onBack(code, code == 1 ? "succ" : "fail", out);
        }
    }

    private static String androidId()
    {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
