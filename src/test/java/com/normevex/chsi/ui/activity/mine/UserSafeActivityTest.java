/*
 * Robolectric tests of the account-and-security screen as reached from settings. They cover
 * changing the password through ForgetActivity, binding a phone through BindPhoneActivity, logging
 * out, and deleting the account. Each test puts a user on TestSupport's stub server, then calls
 * openSafe. openSafe keeps both activity controllers in fields so that close can destroy them
 * after the test. Screens that a click starts are built from the intent the shadow recorded as the
 * next started activity. Replies from the server are waited for with TestSupport.idleUntil on a
 * condition over the views or the activity state.
 */
package com.normevex.chsi.ui.activity.mine;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.activity.login.BindPhoneActivity;
import com.normevex.chsi.ui.activity.login.ForgetActivity;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.event.BindPhoneEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnUserInfoListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserSafeActivityTest {
    private ActivityController<SettingActivity> setting;
    /**
     * The binding test destroys this controller and assigns a new one built without an intent, so
     * close destroys whichever screen was opened last.
     */
    private ActivityController<UserSafeActivity> safe;

    /** 设置 → 账号与安全, as the 我的 tab opens them for a logged-in user. */
    private UserSafeActivity openSafe() {
        Intent i = new Intent().putExtra("icon", "http://localhost/icon.png").putExtra("name", "n").putExtra("sex", 15);
        // setup() drives the settings screen through create, start and resume, so its rows can be
        // clicked at once.
        setting = Robolectric.buildActivity(SettingActivity.class, i).setup();
        click(setting.get(), R.id.rl_user_safe);
        // Built from the exact intent the settings screen started, so UserSafeActivity gets
        // whatever extras that intent carries.
        safe = Robolectric.buildActivity(UserSafeActivity.class, shadowOf(setting.get()).getNextStartedActivity()).setup();
        return safe.get();
    }

    @After
    public void close() {
        // Destroys the screen opened last before the one it was opened from.
        safe.destroy();
        setting.destroy();
    }

    @Test
    public void changePasswordLogsOutAndOpensLogin() {
        newUser("13700000001", "oldpass");
        UserSafeActivity a = openSafe();
        assertEquals("账号与安全", text(a, R.id.toolBar_title));
        // The bound number comes from the server's user info, so the test waits for the text
        // instead of reading it at once; once bound, the bind row must be disabled.
        TestSupport.idleUntil(() -> text(a, R.id.tv_bind_status).equals("已绑定：13700000001"));
        assertFalse(a.findViewById(R.id.rl_bind_phone).isEnabled());

        click(a, R.id.rl_edit_pwd);
        Intent i = shadowOf(a).getNextStartedActivity();
        // flg 2 is the value under which ForgetActivity titles itself 修改密码, as the next assertion
        // checks.
        assertEquals(2, i.getIntExtra("flg", 0));
        ActivityController<ForgetActivity> c = Robolectric.buildActivity(ForgetActivity.class, i).setup();
        ForgetActivity f = c.get();
        assertEquals("修改密码", text(f, R.id.toolBar_title));
        type(f, R.id.et_phone, "13700000001");
        type(f, R.id.et_password, "newpass");
        type(f, R.id.et_again_password, "newpass");
        clickForToast(f, R.id.tv_send_code);
        // The code is read back from the stub server by lastCode, so the test never needs to know
        // how codes are made.
        type(f, R.id.et_code, TestSupport.server().lastCode("13700000001"));
        click(f, R.id.btn_sure);
        TestSupport.idleUntil(f::isFinishing);
        // A successful change is expected to log the user out, with an empty stored id, to open
        // LoginActivity, and to finish both the security and the settings screens.
        nextStarted(f, LoginActivity.class);
        assertEquals("", userId());
        assertTrue(a.isFinishing());
        assertTrue(setting.get().isFinishing());
        c.destroy();
    }

    @Test
    public void bindingAPhoneWithTheServersCodeShowsTheRowBound() {
        String id = TestSupport.server().addUserWithoutPhone();
        SharedPreUtils.getInstance().putString(Constant.USER_ID, id);
        UserSafeActivity a = openSafe();
        TestSupport.idleUntil(() -> text(a, R.id.tv_bind_status).equals("未绑定"));
        click(a, R.id.rl_bind_phone);
        ActivityController<BindPhoneActivity> c = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        BindPhoneActivity b = c.get();
        assertEquals("绑定手机", text(b, R.id.toolBar_title));
        type(b, R.id.et_phone, "13700000009");
        // Clearing the phone before the first bind shows that the phone is checked before the
        // code: an empty phone gives the phone error even though no code was typed.
        type(b, R.id.et_phone, "");
        click(b, R.id.btn_bind);
        assertEquals("请输入正确的手机号码", toast());
        type(b, R.id.et_phone, "13700000009");
        click(b, R.id.btn_bind);
        assertEquals("请输入验证码", toast());
        clickForToast(b, R.id.tv_send_code);
        String code = TestSupport.server().lastCode("13700000009");
        // Picks a code sure to differ from the sent one: a server code of 000000 gets 111111
        // typed, and any other code gets 000000.
        type(b, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(b, R.id.btn_bind));
        assertFalse(b.isFinishing());

        type(b, R.id.et_code, code);
        click(b, R.id.btn_bind);
        TestSupport.idleUntil(() -> text(a, R.id.tv_bind_status).equals("已绑定：13700000009"));
        assertTrue(b.isFinishing());
        assertFalse(a.findViewById(R.id.rl_bind_phone).isEnabled());
        c.destroy();

        // a reply that comes after the screen has gone is taken without a crash
        EventBus.getDefault().post(new BindPhoneEvent(""));
        a.finish();
        safe.destroy();
        long end = System.currentTimeMillis() + 1000;
        // Keeps the test idling for one second of wall-clock time after the destroy; the test only
        // needs nothing to throw meanwhile.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        // opened without the settings screen, as after a restore: a failure is still shown
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        // With the stored id emptied, the screen's own user lookup is expected to end in the 用户不存在
        // toast even without the settings screen behind it.
        safe = Robolectric.buildActivity(UserSafeActivity.class).setup();
        TestSupport.idleUntil(() -> "用户不存在".equals(toast()));
    }

    @Test
    public void logoutAsksThenLeavesTheAppLoggedOut() {
        newUser("13700000002", "secret1");
        // Set beforehand so that the logout can be seen to clear it.
        Constant.isMember = true;
        UserSafeActivity a = openSafe();
        click(a, R.id.rl_exit);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btn_no));
        assertFalse(d.isShowing());
        // Answering no closes the dialog and leaves the stored id in place.
        assertFalse(userId().isEmpty());

        click(a, R.id.rl_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals("", userId());
        assertFalse(Constant.isMember);
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        String id = newUser("13700000003", "secret1");
        UserSafeActivity a = openSafe();
        click(a, R.id.rl_zhuxiao);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.btn_zhuxiao_cancel));
        assertFalse(d.isShowing());

        click(a, R.id.rl_zhuxiao);
        // Only the confirm button of the second dialog deletes the account; the cancelled first
        // dialog left it in place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_zhuxiao_sure));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals("", userId());

        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must still set the flag.
        final boolean[] gone = {false};
        // Asks the server directly for the deleted id: only the failure callback sets the flag, so
        // a user the server still knows leaves idleUntil waiting.
        RequestManager.getInstance().queryUserInfo(id, new OnUserInfoListener() {
            @Override
            public void onUserInfoSuccess(UserInfo.MsgBean msgBean) {
            }

            @Override
            public void onUserInfoFail(String msg, int code) {
                gone[0] = true;
            }
        });
        TestSupport.idleUntil(() -> gone[0]);
    }
}
