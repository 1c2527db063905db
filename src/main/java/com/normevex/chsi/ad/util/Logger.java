/*
 * Debug logging; String.valueOf makes a null message print as "null".
 */
package com.normevex.chsi.ad.util;

import android.util.Log;

public class Logger {
    public static void outPut(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
