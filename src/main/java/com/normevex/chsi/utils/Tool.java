/*
 * Stateless static helpers over Android system services, resources and strings, used across the
 * UI. The only shared state is the precompiled phone-number pattern. isDatePass just forwards to
 * the Tool class in the ad package.
 */
package com.normevex.chsi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.Settings;

import java.util.Random;
import java.util.regex.Pattern;

import butterknife.Unbinder;

public class Tool {
    /**
     * Eleven digits whose first digit is 1 and second is 3 to 9: 13812345678 matches, 12812345678
     * does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 0..99 */
    public static int getAdRandom() {
        // A fresh Random is created on every call.
        return new Random().nextInt(100);
    }

    /** A warm overlay colour; filter 0..100 sets its strength. */
    public static int getFilterColor(int filter) {
        // Example: filter 50 gives alpha 50*255/100 = 127 by integer division.
        return Color.argb(filter * 255 / 100, 255, 170, 0);
    }

    /** The system brightness, 0..1. */
    public static float getSystemBrightness(Activity activity) {
        int value = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
        return value / 255f;
    }

    /** Turns the server's markup into plain text with newlines. */
    public static String replaceStr(String str) {
        if (str == null) {
            return "";
        }
        // Case-insensitive: <br>, <br/>, <BR /> and <p> or </p> each become a newline, and &nbsp;
        // becomes a plain space; other tags stay.
        return str.replaceAll("(?i)<br\\s*/?>|</?p>", "\n").replace("&nbsp;", " ");
    }

    public static boolean isDatePass() {
        return com.normevex.chsi.ad.util.Tool.isDatePass();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isInstall(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which gives the false result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getResString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Answers the versionName text, not a numeric code; a missing name becomes "null".
            return String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device id the server takes; the Android id stands in for it. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static Bitmap getLoacalBitmap(String path) {
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static void destroyButterKnife(Unbinder unbinder) {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
