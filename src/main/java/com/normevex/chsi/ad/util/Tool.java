package com.normevex.chsi.ad.util;

import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool {
    /** True once today is past Constants.AD_DATE. */
    public static boolean isDatePass() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return today.compareTo(Constants.AD_DATE) > 0;
    }

    /** Stores the end of the ad-free time one reward video grants, as epoch milliseconds. */
    public static void grantAdFreeTime() {
        SharedPreUtils.getInstance().putString(Constant.END_TIME, String.valueOf(System.currentTimeMillis() + Constants.AD_FREE_TIME));
    }
}
