/*
 * Gives the screen tests shared steps. These cover making a logged-in user on the test server,
 * reading the stored id, clicking, typing and reading views, fetching the last started intent or
 * an added fragment, and waiting for a toast. Server calls answer through listeners on later
 * looper turns. Each call is therefore followed by TestSupport.idleUntil on a one-element array
 * that the callback fills.
 */
package com.normevex.chsi.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.entity.Register;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.ui.listener.OnRegisterListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Test steps shared by the screen tests. */
public class Account {

    /** Registers a user on the stub server, logs it in locally and returns its id. */
    public static String newUser(String phone, String password) {
        TestSupport.server();
        // One-element arrays let the anonymous listeners, which may only capture effectively final
        // locals, hand a result back.
        final boolean[] sent = {false};
        RequestManager.getInstance().registercode(phone, new OnCodeListener() {
            @Override
            public void onCodeSuccess(String msg) {
                sent[0] = true;
            }

            @Override
            public void onCodeFail(String msg) {
            }
        });
        // Registration needs a code, so the code request must have succeeded before register is
        // called.
        TestSupport.idleUntil(() -> sent[0]);
        final String[] id = {null};
        // The code passed is the server's lastCode for this phone, so the registration is accepted
        // and the reply carries the new user's id.
        RequestManager.getInstance().register(phone, password, 0, TestSupport.server().lastCode(phone),
                new OnRegisterListener() {
                    @Override
                    public void onRegisterSuccess(String msg, Register.MsgBean data, String token, String timestamp) {
                        id[0] = data.getUser_id();
                    }

                    @Override
                    public void onRegisterFail(String msg) {
                    }
                });
        TestSupport.idleUntil(() -> id[0] != null);
        // userId() reads this same preference back, and the tests treat an empty value there as
        // logged out.
        SharedPreUtils.getInstance().putString(Constant.USER_ID, id[0]);
        return id[0];
    }

    public static String userId() {
        return SharedPreUtils.getInstance().getString(Constant.USER_ID);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and idles, which also lets the debouncing listeners take the next click. */
    public static void click(View view) {
        // Idling runs whatever the click posted, such as toasts, debounce resets and started
        // requests, before the test checks anything.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent the activity started last, checked to open the expected screen. */
    public static Intent nextStarted(Activity activity, Class<?> expected) {
        // getNextStartedActivity gives null when nothing was started, so a missing start shows up
        // as a NullPointerException rather than a failed assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Returns the first added fragment that is an instance of type, subclasses included.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then waits for the next toast (one from a server reply, say) and returns it. */
    public static String clickForToast(Activity activity, int id) {
        // Counting toasts before the click means an older toast that is still the latest is not
        // taken for the new one, even when both have the same text.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }
}
