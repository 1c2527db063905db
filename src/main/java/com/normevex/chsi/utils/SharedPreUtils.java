/*
 * Wraps one private preferences file in a lazily created singleton with typed get and put calls.
 * The file is looked up again through App.getContext on every call, so the instance keeps no state
 * of its own. Writes use apply, so they return before the data reaches disk.
 */
package com.normevex.chsi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevex.chsi.ad.application.App;

/**
 * The app's preferences, read through App.getContext() on each call.
 */
public class SharedPreUtils {
    private static final String SHARED_NAME = "chsi_pref";
    private static SharedPreUtils sInstance;

    public static synchronized SharedPreUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreUtils();
        }
        return sInstance;
    }

    private SharedPreferences getShared() {
        return App.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Missing keys read as "" here, unlike getEndTime.
        return getShared().getString(key, "");
    }

    public void putString(String key, String value) {
        getShared().edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return getShared().getInt(key, def);
    }

    public void putInt(String key, int value) {
        getShared().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return getShared().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        getShared().edit().putBoolean(key, value).apply();
    }

    /** Epoch milliseconds as text; "0" when nothing is stored. */
    public String getEndTime(String key) {
        // Parsing the "0" default as a long gives epoch 0, a time already past.
        return getShared().getString(key, "0");
    }
}
