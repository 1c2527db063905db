/*
 * Thin wrappers over android.util.Log; e uses the fixed tag "chsi", and null messages are logged
 * as "null".
 */
package com.normevex.chsi.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "chsi";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
