package com.selviro.maoxin.util;

import android.util.Log;

public class LogUtil2 {

    private static final String APP_TAG = "AcmeLog";

    public static void debug(String tag, String msg) {
        Log.d(APP_TAG + " " + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(APP_TAG + " " + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(APP_TAG + " " + tag, msg);
    }
}
