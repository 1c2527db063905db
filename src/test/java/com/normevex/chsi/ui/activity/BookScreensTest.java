package com.normevex.chsi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.entity.Book;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static <T extends Activity> T open(Class<T> cls, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else intent.putExtra(key, (String) value);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(a.getMainLooper()).idle();
    }

    private static List<String> names(List<? extends Book> books) {
        List<String> names = new ArrayList<>();
        for (Book b : books) names.add(b.getBook_name());
        return names;
    }
}
