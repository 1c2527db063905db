package com.normevex.chsi.ui.fragment;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.activity.MainActivity;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.AboutActivity;
import com.normevex.chsi.ui.activity.mine.IssueHelpActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.activity.mine.SettingActivity;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookMineFragmentTest {

    private ActivityController<MainActivity> main;

    private View mine() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BookMineFragment) return f.getView();
        }
        throw new AssertionError("no 我的 tab");
    }

    private String opened(int id) {
        click(mine().findViewById(id));
        return shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineShowsLoginOrTheServersUserAndFollowsAccountChanges() {
        TestSupport.server();
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View v = mine();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_user_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(R.id.tv_user_no_login));
        assertEquals(LoginActivity.class.getName(), opened(R.id.rl_user_setting));
        assertEquals("请先登录", toast());
        assertEquals(AboutActivity.class.getName(), opened(R.id.rl_user_about));
        assertEquals(IssueHelpActivity.class.getName(), opened(R.id.rl_user_issue));

        newUser("13400000001", "secret1");
        EventBus.getDefault().post(new MessageEvent(""));
        TestSupport.idleUntil(() -> ((ImageView) v.findViewById(R.id.iv_member)).getDrawable() != null);
        assertEquals(View.GONE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        assertFalse(((TextView) v.findViewById(R.id.tv_user_name)).getText().toString().isEmpty());
        assertEquals(R.drawable.user_no_member,
                shadowOf(((ImageView) v.findViewById(R.id.iv_member)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.user_girl,
                shadowOf(((ImageView) v.findViewById(R.id.iv_user_sex)).getDrawable()).getCreatedFromResId());
        assertEquals(MemberCenterActivity.class.getName(), opened(R.id.ll_member_center));
        assertEquals(SettingActivity.class.getName(), opened(R.id.rl_user_setting));

        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        EventBus.getDefault().post(new MessageEvent(""));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        main.destroy();
    }
}
