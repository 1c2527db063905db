/*
 * Covers the login screen and the register and forgot-password screens it opens, against the test
 * server. Each form's client-side checks are driven in order and their toasts read. A wrong code
 * or password leaves the stored id empty, and the right one stores the user's id and finishes the
 * screens. Replies that arrive after a screen is destroyed must still store an id without a crash.
 * The stored user id is the only sign of being logged in that the tests read, so open() empties it
 * first.
 */
package com.normevex.chsi.ui.activity.login;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ad.application.App;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> open() {
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @Test
    public void passwordLoginChecksEachEntryThenLogsIn() {
        String id = newUser("13900000001", "secret1");
        ActivityController<LoginActivity> c = open();
        LoginActivity a = c.get();
        type(a, R.id.et_input_phone, "13900000001");
        // The format toast is read right after typing, before any click, so the screen checks the
        // number as the text changes.
        type(a, R.id.et_input_phone, "12900000001");
        assertEquals("手机号码格式有误，请重新输入", toast());
        click(a, R.id.btn_user_login);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.et_input_phone, "13900000001");
        type(a, R.id.et_input_password, "12345");
        click(a, R.id.btn_user_login);
        assertEquals("密码长度不得小于6位数", toast());
        // "wrong12" has six characters, so it passes the length check and the next refusal is the
        // unticked agreement.
        type(a, R.id.et_input_password, "wrong12");
        click(a, R.id.btn_user_login);
        assertEquals("请勾选用户协议与隐私政策", toast());
        click(a, R.id.rb_check);
        // With the box ticked the request goes out; waiting for its toast and then finding the id
        // still empty shows the wrong password was refused.
        clickForToast(a, R.id.btn_user_login);
        assertEquals("", userId());

        type(a, R.id.et_input_password, "secret1");
        click(a, R.id.btn_user_login);
        TestSupport.idleUntil(() -> id.equals(userId()));
        // The screen finishes only after some delay, so a second of looper time passes before the
        // check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        c.destroy();

        // a reply that comes after the screen has gone still logs in, without a crash
        c = open();
        a = c.get();
        type(a, R.id.et_input_phone, "13900000001");
        type(a, R.id.et_input_password, "secret1");
        click(a, R.id.rb_check);
        // performClick without idling leaves the request in flight, so the reply lands after
        // destroy().
        a.findViewById(R.id.btn_user_login).performClick();
        c.destroy();
        TestSupport.idleUntil(() -> id.equals(userId()));
    }

    @Test
    public void smsCodeCountsDownAndOnlyTheServersCodeLogsIn() {
        String id = newUser("13900000002", "secret1");
        ActivityController<LoginActivity> c = open();
        LoginActivity a = c.get();
        // Switching to the code tab selects its label and deselects the password label.
        click(a, R.id.ll_login_code);
        assertTrue(a.findViewById(R.id.tv_login_code).isSelected());
        assertFalse(a.findViewById(R.id.tv_login_psw).isSelected());
        click(a, R.id.rb_check);
        type(a, R.id.et_input_phone, "13900000002");
        clickForToast(a, R.id.tv_send_code);
        assertFalse(a.findViewById(R.id.tv_send_code).isEnabled());
        // The send button stays disabled while its countdown text runs; waiting for this text
        // shows the countdown moves with looper time.
        TestSupport.idleUntil(() -> text(a, R.id.tv_send_code).startsWith("剩余 11"));
        String code = TestSupport.server().lastCode("13900000002");

        // Picks a six-digit code that surely differs from the server's: 111111 if the server's is
        // 000000, otherwise 000000.
        type(a, R.id.et_input_code, code.equals("000000") ? "111111" : "000000");
        clickForToast(a, R.id.btn_user_login);
        assertEquals("", userId());
        type(a, R.id.et_input_code, code);
        click(a, R.id.btn_user_login);
        TestSupport.idleUntil(() -> id.equals(userId()));
        c.destroy();
    }

    @Test
    public void wechatNeedsTheAgreementAndWechatThenHandsOverTheRequest() {
        ActivityController<LoginActivity> c = open();
        LoginActivity a = c.get();
        click(a, R.id.ll_wx_login);
        assertEquals("请勾选用户协议与隐私政策", toast());
        click(a, R.id.rb_check);
        click(a, R.id.ll_wx_login);
        // Without WeChat installed, the ticked click only toasts and the screen stays open.
        assertEquals("未安装微信", toast());
        assertFalse(a.isFinishing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = Constant.WX_PACKAGE_NAME;
        // Installing a package under Constant.WX_PACKAGE_NAME in the shadow package manager makes
        // WeChat look present. The next click then sends a SendAuth request, read back from
        // App.mWxApi, and closes the screen.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        click(a, R.id.ll_wx_login);
        SendAuth.Req req = (SendAuth.Req) ((WXAPIFactory.Api) App.mWxApi).lastReq;
        assertEquals("snsapi_userinfo", req.scope);
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void registerWithTheServersCodeLogsTheNewUserIn() {
        ActivityController<LoginActivity> lc = open();
        LoginActivity login = lc.get();
        click(login, R.id.tv_user_register);
        Intent i = shadowOf(login).getNextStartedActivity();
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, i).setup();
        RegisterActivity a = c.get();
        type(a, R.id.et_input_phone, "13900000003");
        // Clearing the number after typing it makes the send-code click hit the empty-phone check.
        type(a, R.id.et_input_phone, "");
        click(a, R.id.tv_send_code);
        assertEquals("请输入手机号码", toast());
        type(a, R.id.et_input_phone, "13900000003");
        type(a, R.id.et_input_password, "abc");
        click(a, R.id.tv_send_code);
        assertEquals("密码长度不得小于6位数", toast());
        type(a, R.id.et_input_password, "abcdef");
        clickForToast(a, R.id.tv_send_code);
        String code = TestSupport.server().lastCode("13900000003");
        click(a, R.id.btn_user_register);
        // Registering with no code typed is refused before any request.
        assertEquals("请输入手机验证码", toast());
        type(a, R.id.et_input_code, code.equals("000000") ? "111111" : "000000");
        clickForToast(a, R.id.btn_user_register);
        assertEquals("", userId());

        type(a, R.id.et_input_code, code);
        click(a, R.id.btn_user_register);
        TestSupport.idleUntil(() -> !userId().isEmpty());
        // A successful registration finishes the login screen at once, while the register screen
        // itself finishes only after a further second.
        assertTrue(login.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        c.destroy();
        lc.destroy();

        // opened without the login screen, as after a restore, and left before the reply comes
        String first = userId();
        // Built with no intent. The click, finish and destroy all happen before the reply, and the
        // wait ends only when the stored id differs from the previous user's.
        c = Robolectric.buildActivity(RegisterActivity.class).setup();
        a = c.get();
        type(a, R.id.et_input_phone, "13900000005");
        type(a, R.id.et_input_password, "abcdef");
        clickForToast(a, R.id.tv_send_code);
        type(a, R.id.et_input_code, TestSupport.server().lastCode("13900000005"));
        a.findViewById(R.id.btn_user_register).performClick();
        a.finish();
        c.destroy();
        TestSupport.idleUntil(() -> !userId().equals(first));
    }

    @Test
    public void forgotPasswordSetsANewPasswordWithTheServersCode() {
        newUser("13900000004", "oldpass");
        ActivityController<LoginActivity> lc = open();
        click(lc.get(), R.id.tv_user_forget);
        Intent i = shadowOf(lc.get()).getNextStartedActivity();
        // The forget link marks its intent with flg 1, and the forget screen shows the
        // find-password title for it.
        assertEquals(1, i.getIntExtra("flg", 0));
        ActivityController<ForgetActivity> c = Robolectric.buildActivity(ForgetActivity.class, i).setup();
        ForgetActivity a = c.get();
        assertEquals("找回密码", text(a, R.id.toolBar_title));
        type(a, R.id.et_phone, "13900000004");
        // An emptied phone field is refused with the correct-number prompt on confirm.
        type(a, R.id.et_phone, "");
        click(a, R.id.btn_sure);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.et_phone, "13900000004");
        type(a, R.id.et_password, "newpass");
        // The two passwords differ in their last letter, which is enough for the mismatch toast.
        type(a, R.id.et_again_password, "newpasx");
        click(a, R.id.btn_sure);
        assertEquals("两次密码输入不一致", toast());
        type(a, R.id.et_again_password, "newpass");
        clickForToast(a, R.id.tv_send_code);
        type(a, R.id.et_code, TestSupport.server().lastCode("13900000004"));
        clickForToast(a, R.id.btn_sure);
        // After a successful reset the forget screen finishes; the login screen is still open and
        // must accept the new password.
        assertTrue(a.isFinishing());
        c.destroy();

        // the new password now logs in
        type(lc.get(), R.id.et_input_phone, "13900000004");
        type(lc.get(), R.id.et_input_password, "newpass");
        click(lc.get(), R.id.rb_check);
        click(lc.get(), R.id.btn_user_login);
        TestSupport.idleUntil(() -> !userId().isEmpty());
        lc.destroy();
    }
}
