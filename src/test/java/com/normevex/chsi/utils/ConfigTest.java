package com.normevex.chsi.utils;

import com.normevex.chsi.ad.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void endTimeIsNumericAndAdDateGates() {
        assertEquals(0L, Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)));
        assertTrue(Tool.isDatePass());
        String date = Constants.AD_DATE;
        try {
            Constants.AD_DATE = "2999-01-01";
            assertFalse(Tool.isDatePass());
        } finally {
            Constants.AD_DATE = date;
        }
    }
}
