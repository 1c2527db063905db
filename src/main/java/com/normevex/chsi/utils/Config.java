/*
 * Keeps the reader's display settings in a private SharedPreferences file and caches typefaces
 * loaded from assets. createConfig builds the shared instance from the application context, and
 * getInstance only returns what createConfig last stored, so it is null before that call. Each
 * setter writes one key with apply, which saves asynchronously, and each getter reads the same key
 * back with its own default. Typefaces are created once per asset path and kept in an in-memory
 * map for the life of the instance.
 */
package com.normevex.chsi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Reader settings kept in SharedPreferences. App calls createConfig once at start.
 */
public class Config {
    private static final String SHARED_READ_CONFIG = "read_config";
    private static final String BOOK_BG_KEY = "bookbg";
    private static final String FONT_SIZE_KEY = "fontsize";
    private static final String FONT_SPACE_KEY = "fontspace";
    private static final String FONT_TYPE_KEY = "fonttype";
    private static final String PAGE_MODE_KEY = "pagemode";
    private static final String NIGHT_KEY = "night";
    private static final String LIGHT_KEY = "light";
    private static final String SYSTEM_LIGHT_KEY = "systemlight";
    private static final String EYE_LIGHT_KEY = "eyelight";

    /** Default text size in sp. */
    private static final int DEFAULT_FONT_SIZE_SP = 20;

    /**
     * The shared instance; each createConfig call replaces it instead of reusing it.
     */
    private static Config config;

    private final Context mContext;
    private final SharedPreferences sp;
    private final Map<String, Typeface> typefaceMap = new HashMap<>();

    private Config(Context context) {
        // Keeping the application context means the static instance does not hold the caller's
        // Activity.
        mContext = context.getApplicationContext();
        sp = mContext.getSharedPreferences(SHARED_READ_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * Always builds a new Config, so a second call starts with an empty typeface cache.
     */
    public static synchronized Config createConfig(Context context) {
        config = new Config(context);
        return config;
    }

    public static synchronized Config getInstance() {
        return config;
    }

    /** 0-5 */
    public int getBookBgType() {
        return sp.getInt(BOOK_BG_KEY, 0);
    }

    public void setBookBg(int type) {
        sp.edit().putInt(BOOK_BG_KEY, type).apply();
    }

    /** In px. */
    public float getFontSize() {
        // The default is computed on each call: 20 sp at a scaled density of 3 gives 60 px. Once
        // setFontSize has run, the stored value is used instead.
        return sp.getFloat(FONT_SIZE_KEY, CommonUtil.sp2px(mContext, DEFAULT_FONT_SIZE_SP));
    }

    public void setFontSize(float fontSize) {
        sp.edit().putFloat(FONT_SIZE_KEY, fontSize).apply();
    }

    /** 1 small, 2 middle, 3 large line spacing. */
    public int getFontSpace() {
        return sp.getInt(FONT_SPACE_KEY, 2);
    }

    public void setFontSpace(int fontSpace) {
        sp.edit().putInt(FONT_SPACE_KEY, fontSpace).apply();
    }

    /** An asset path such as "font/qihei.ttf", or "" for the system font. */
    public String getTypefacePath() {
        return sp.getString(FONT_TYPE_KEY, "");
    }

    public void setTypeface(String typefacePath) {
        sp.edit().putString(FONT_TYPE_KEY, typefacePath).apply();
    }

    public Typeface getTypeface() {
        return getTypeface(getTypefacePath());
    }

    /**
     * A null or empty path gives the system default. Otherwise createFromAsset runs on the first
     * request for a path, and the map answers later requests.
     */
    public Typeface getTypeface(String typefacePath) {
        if (typefacePath == null || typefacePath.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaceMap.get(typefacePath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), typefacePath);
            typefaceMap.put(typefacePath, typeface);
        }
        return typeface;
    }

    /** 0 simulation, 1 cover, 2 slide, 3 none. */
    public int getPageMode() {
        return sp.getInt(PAGE_MODE_KEY, 0);
    }

    public void setPageMode(int pageMode) {
        sp.edit().putInt(PAGE_MODE_KEY, pageMode).apply();
    }

    /** True at night. */
    public boolean getDayOrNight() {
        return sp.getBoolean(NIGHT_KEY, false);
    }

    public void setDayOrNight(boolean isNight) {
        sp.edit().putBoolean(NIGHT_KEY, isNight).apply();
    }

    /** Window brightness, 0..1. */
    public float getLight() {
        return sp.getFloat(LIGHT_KEY, 0.5f);
    }

    public void setLight(float light) {
        sp.edit().putFloat(LIGHT_KEY, light).apply();
    }

    public boolean isSystemLight() {
        // Defaults to true when nothing has been stored yet.
        return sp.getBoolean(SYSTEM_LIGHT_KEY, true);
    }

    public void setSystemLight(boolean isSystemLight) {
        sp.edit().putBoolean(SYSTEM_LIGHT_KEY, isSystemLight).apply();
    }

    public boolean isEyeLight() {
        return sp.getBoolean(EYE_LIGHT_KEY, false);
    }

    public void setEyeLight(boolean isEyeLight) {
        sp.edit().putBoolean(EYE_LIGHT_KEY, isEyeLight).apply();
    }
}
