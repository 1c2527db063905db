/*
 * Robolectric tests of Config and of two utility values. The first test checks that defaults fall
 * within their ranges, that each bundled font path yields a typeface, and that settings written
 * through one Config are read back by a new one from the same application. The second test checks
 * that the stored end time parses as 0 and that Tool.isDatePass follows Constants.AD_DATE.
 */
package com.normevex.chsi.utils;

import android.app.Application;
import android.graphics.Typeface;

import com.normevex.chsi.ad.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void defaultsInRangeAndSettingsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Config config = Config.createConfig(app);
        assertTrue(config.getBookBgType() >= 0 && config.getBookBgType() <= 5);
        assertTrue(config.getFontSpace() >= 1 && config.getFontSpace() <= 3);
        assertTrue(config.getPageMode() >= 0 && config.getPageMode() <= 3);
        assertTrue(config.getLight() >= 0f && config.getLight() <= 1f);
        assertTrue(config.getFontSize() > 0f);
        assertEquals("", config.getTypefacePath());
        assertFalse(config.getDayOrNight());
        // The empty path is included: it must give a typeface too, like each font file.
        for (String path : new String[]{"", "font/qihei.ttf", "font/fzkatong.ttf", "font/bysong.ttf"}) {
            assertNotNull(path, config.getTypeface(path));
        }

        config.setFontSpace(3);
        config.setFontSize(30);
        config.setTypeface("font/bysong.ttf");
        config.setLight(0.8f);
        config.setDayOrNight(true);
        // A second Config built from the same application must see the values the first one set,
        // so the setters are expected to store them, not just hold them in the object.
        Config again = Config.createConfig(app);
        assertEquals(3, again.getFontSpace());
        assertEquals(30f, again.getFontSize(), 0f);
        assertEquals("font/bysong.ttf", again.getTypefacePath());
        // The argument-free getTypeface is expected to give the typeface of the stored path.
        assertEquals(again.getTypeface("font/bysong.ttf"), again.getTypeface());
        assertEquals(0.8f, again.getLight(), 0f);
        assertTrue(again.getDayOrNight());
    }

    @Test
    public void endTimeIsNumericAndAdDateGates() {
        // In the fresh application of each Robolectric test nothing has set the end time, so it
        // reads as "0".
        assertEquals(0L, Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)));
        assertTrue(Tool.isDatePass());
        String date = Constants.AD_DATE;
        try {
            // A date far in the future makes isDatePass false; the finally block puts the static
            // value back even if the assertion fails.
            Constants.AD_DATE = "2999-01-01";
            assertFalse(Tool.isDatePass());
        } finally {
            Constants.AD_DATE = date;
        }
    }
}
