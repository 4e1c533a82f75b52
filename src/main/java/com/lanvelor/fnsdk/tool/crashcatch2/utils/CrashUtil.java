package com.lanvelor.fnsdk.tool.crashcatch2.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CrashUtil {

    /**
     * Integer meta-data of the app's manifest, def when absent
     */
    public static int getValue(Context context, String name, int def) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? def : metaData.getInt(name, def);
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }

    /**
     * String saved under key in the SharedPreferences file, "" when absent
     */
    public static String getSPData(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }
}
