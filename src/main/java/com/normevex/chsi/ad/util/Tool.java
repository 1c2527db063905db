package com.normevex.chsi.ad.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool {
    /** True once today is past Constants.AD_DATE. */
    public static boolean isDatePass() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return today.compareTo(Constants.AD_DATE) > 0;
    }
}
