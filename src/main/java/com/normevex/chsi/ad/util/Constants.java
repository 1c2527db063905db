package com.normevex.chsi.ad.util;

public class Constants {
    /** Ads in the reading record: 1 small and large in turn, 2 none, 3 small only, 4 large only. */
    public static int AD_SHOW_ORDER = 1;
    /** Ads and the welfare tab show once today is past this date (yyyy-MM-dd). */
    public static String AD_DATE = "2024-01-01";
    /** Ad-free reading that one reward video grants, in milliseconds. */
    public static final long AD_FREE_TIME = 30 * 60 * 1000;
}
