/*
 * Small display helpers: sp-to-pixel conversion with the display's metrics, and text shortening.
 */
package com.normevex.chsi.utils;

import android.content.Context;
import android.util.TypedValue;

public class CommonUtil {
    public static float sp2px(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** The text cut to maxLen characters, with "..." when cut. */
    public static String subString(String text, int maxLen) {
        if (text == null) {
            return "";
        }
        // Example: ("abcdef", 4) gives "abcd...", seven characters; a negative maxLen makes
        // substring throw.
        return text.length() > maxLen ? text.substring(0, maxLen) + "..." : text;
    }
}
