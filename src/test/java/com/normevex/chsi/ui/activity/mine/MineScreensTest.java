/*
 * Checks three screens under Mine against the test server. About shows a version and a contact
 * line fetched from the server, and opens WebActivity for each of its three links. Feedback counts
 * typed characters out of 150 and clears both fields once the server accepts a submission. The
 * member centre loads prices and the expiry line and takes a plan and payment choice. After an
 * unpaid result it re-enables paying with the default choice and no membership.
 */
package com.normevex.chsi.ui.activity.mine;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.activity.WebActivity;
import com.normevex.chsi.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void aboutShowsVersionAndContactAndOpensItsTexts() {
        TestSupport.server();
        ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity a = c.get();
        assertFalse(text(a, R.id.tv_version_code).isEmpty());
        // The contact line comes from a server reply, so it is waited for rather than read at
        // once.
        TestSupport.idleUntil(() -> text(a, R.id.tv_contact).equals("客服QQ：800012345"));
        int[] links = {R.id.tv_privacy, R.id.tv_user, R.id.tv_version};
        String[] titles = {"隐私声明", "用户协议", "版本声明"};
        // links and titles are matched by index, and each link also passes flg k + 1, so the three
        // texts get flg 1, 2 and 3.
        for (int k = 0; k < 3; k++) {
            click(a, links[k]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(titles[k], i.getStringExtra("title"));
            assertEquals(k + 1, i.getIntExtra("flg", 0));
        }
        c.destroy();
    }

    @Test
    public void feedbackCountsTypedTextAndIsClearedOnceStored() {
        TestSupport.server();
        ActivityController<IssueHelpActivity> c = Robolectric.buildActivity(IssueHelpActivity.class).setup();
        IssueHelpActivity a = c.get();
        click(a, R.id.btn_commit);
        assertEquals("请输入您的意见或建议", toast());
        type(a, R.id.et_input_suggestion, "字太小了");
        // The count is the number of characters typed, here four characters, shown as "4/150".
        assertEquals("4/150", text(a, R.id.tv_count));
        type(a, R.id.et_input_contact, "13600000000");
        assertEquals("提交成功，感谢您的反馈", clickForToast(a, R.id.btn_commit));
        assertEquals("", text(a, R.id.et_input_suggestion));
        assertEquals("", text(a, R.id.et_input_contact));
        assertEquals("0/150", text(a, R.id.tv_count));
        c.destroy();
    }

    @Test
    public void payingThroughTheBillingStandInLeavesANonMember() {
        newUser("13600000001", "secret1");
        ActivityController<MemberCenterActivity> c = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        MemberCenterActivity a = c.get();
        // Paying is enabled and the expiry line filled only after the server replies, so both are
        // waited for.
        TestSupport.idleUntil(() -> a.findViewById(R.id.btn_pay).isEnabled()
                && !text(a, R.id.tv_expiration_date).isEmpty());
        assertTrue(text(a, R.id.tv_year_pay).startsWith("￥"));
        assertFalse(text(a, R.id.tv_pay_title_month).isEmpty());
        // The defaults are the day plan and tv_pay_zhifubao; the two clicks below move the choice
        // to year and ll_pay_wx.
        assertTrue(a.findViewById(R.id.ll_pay_day).isSelected());
        assertTrue(a.findViewById(R.id.tv_pay_zhifubao).isSelected());

        click(a, R.id.ll_pay_year);
        click(a, R.id.ll_pay_wx);
        assertTrue(a.findViewById(R.id.ll_pay_year).isSelected());
        assertFalse(a.findViewById(R.id.ll_pay_day).isSelected());
        assertTrue(a.findViewById(R.id.tv_pay_wx).isSelected());
        // performClick without idling lets the test see the button disabled while the payment is
        // in flight.
        a.findViewById(R.id.btn_pay).performClick();
        assertFalse(a.findViewById(R.id.btn_pay).isEnabled());
        // the stand-in answers unpaid; the screen re-queries the user and resets its choice
        TestSupport.idleUntil(() -> a.findViewById(R.id.btn_pay).isEnabled()
                && a.findViewById(R.id.ll_pay_day).isSelected());
        // The expiry line falls back to the non-member prompt, and Constant.isMember stays false.
        assertEquals("点亮会员图标可获取免广告特权", text(a, R.id.tv_expiration_date));
        assertFalse(Constant.isMember);
        c.destroy();
    }
}
