package com.lanvelor.fnsdk.tool.crashcatch2.utils;

public class StringUtils {

    /**
     * Hidden-string decoder: no decoder is written here, the argument is handed back unchanged
     */
    public static String dd(String s) {
        return s;
    }
}
