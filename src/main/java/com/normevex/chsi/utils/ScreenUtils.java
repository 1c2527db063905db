/*
 * Reads screen metrics: the width in pixels from the given context, and the navigation bar height
 * from the platform's own dimension resource.
 */
package com.normevex.chsi.utils;

import android.content.Context;
import android.content.res.Resources;

import com.normevex.chsi.ad.application.App;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system navigation bar's height in px, 0 when it has none. */
    public static int getNavigationBarHeight() {
        Resources resources = App.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which selects the 0 result.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
