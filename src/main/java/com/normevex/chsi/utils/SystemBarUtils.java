/*
 * Changes an Activity's system UI flags on its decor view. Each public call ORs in one set of
 * flags and clears another through setFlags, keeping every other flag already set. The show calls
 * clear the hide flag; the hide calls add it together with the layout flags.
 */
package com.normevex.chsi.utils;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the status and navigation bars over the content ("stable": the layout does
 * not move when they change).
 */
public class SystemBarUtils {
    /**
     * Layout flags that let content extend under the status bar; LAYOUT_NAV does the same for the
     * navigation bar.
     */
    private static final int LAYOUT_STATUS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int LAYOUT_NAV = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public static void showUnStableStatusBar(Activity activity) {
        setFlags(activity, LAYOUT_STATUS, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showUnStableNavBar(Activity activity) {
        setFlags(activity, LAYOUT_NAV, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void hideStableStatusBar(Activity activity) {
        setFlags(activity, LAYOUT_STATUS | View.SYSTEM_UI_FLAG_FULLSCREEN, 0);
    }

    public static void hideStableNavBar(Activity activity) {
        // IMMERSIVE_STICKY keeps the navigation bar hidden again after a swipe shows it briefly.
        setFlags(activity, LAYOUT_NAV | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, 0);
    }

    private static void setFlags(Activity activity, int add, int clear) {
        View decorView = activity.getWindow().getDecorView();
        // Adding is applied before clearing, so a flag passed in both arguments ends up cleared.
        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | add) & ~clear);
    }
}
