package com.normevex.chsi.utils;

public class Constant {
    /** The server's base URL, with a trailing slash. Tests point it at the stub server. */
    public static String BASE_URL = "http://localhost:8080/";

    public static final String USER_ID = "user_id";
    /** Preference key of the ad-free end time (epoch milliseconds as text). */
    public static final String END_TIME = "end_time";
    public static boolean isMember = false;

    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    public static final String APPID = "appid";
    public static final String APPID_VALUE = "chsi";

    /** LookMoreActivity keys; 0 means none. */
    public static final int HOT_KEY_WORD = 1;
    public static final int SERIALIZE_KEY_WORD = 2;

    public static final String IS_CHOOSE_CATEGORY = "is_choose_category";
    public static final String IS_FIRST_START_SKIP = "is_first_start_skip";

    /** Genre ids as text; the chosen genres are kept under the same keys. */
    public static final String NOVEL_GUYAN = "2";     // 古言
    public static final String NOVEL_XIANYAN = "3";   // 现言
    public static final String NOVEL_SOLIER = "4";    // 军事
    public static final String NOVEL_RISK = "5";      // 武侠
    public static final String NOVEL_XUANYI = "6";    // 悬疑
    public static final String NOVEL_THROUGH = "7";   // 穿越
    public static final String NOVEL_OTHER = "8";     // 其他
    public static final String NOVEL_CITY = "16";     // 都市
    public static final String NOVEL_FANTASY = "17";  // 玄幻
}
