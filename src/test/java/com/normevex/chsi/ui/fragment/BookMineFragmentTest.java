/*
 * Robolectric test of the 我的 tab fragment inside MainActivity as the account changes. Logged out,
 * it shows the login prompt, its rows open login, about and help, settings demands a login, and
 * the clean row empties the chapter cache. After a user is stored and a MessageEvent is posted, it
 * shows the server's user with member and sex icons and opens the member and settings screens.
 * Clearing the id and posting again brings back the prompt. mine looks up the fragment's view on
 * each call, and opens checks what a row click started.
 */
package com.normevex.chsi.ui.fragment;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import com.normevex.chsi.utils.FileUtil;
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
        // Looks the fragment up anew on every call instead of keeping a view from before setup.
        return fragment(main.get().getSupportFragmentManager(), BookMineFragment.class).getView();
    }

    /**
     * Clicks a row of the tab and asserts that MainActivity's next started activity is the given
     * screen.
     */
    private void opens(int id, Class<?> screen) {
        click(mine().findViewById(id));
        nextStarted(main.get(), screen);
    }

    @Test
    public void mineShowsLoginOrTheServersUserAndFollowsAccountChanges() {
        // Called before MainActivity is built; the returned server itself is not used in this
        // test.
        TestSupport.server();
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View v = mine();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_user_login).getVisibility());
        opens(R.id.tv_user_no_login, LoginActivity.class);
        // With no stored id the settings row opens LoginActivity instead and shows the 请先登录 toast.
        opens(R.id.rl_user_setting, LoginActivity.class);
        assertEquals("请先登录", toast());
        opens(R.id.rl_user_about, AboutActivity.class);
        opens(R.id.rl_user_issue, IssueHelpActivity.class);
        // A cached chapter gives the clean row something to remove, so the isCacheChapter check
        // afterwards is meaningful.
        FileUtil.createCacheChapter("书", "1_第一章", "正文");
        click(v.findViewById(R.id.rl_user_clean));
        assertEquals("缓存已清除", toast());
        assertFalse(FileUtil.isCacheChapter("书", "1_第一章"));

        newUser("13400000001", "secret1");
        EventBus.getDefault().post(new MessageEvent(""));
        // The member icon only gets a drawable once the server's user info has been shown, so the
        // test waits on it before checking the rest.
        TestSupport.idleUntil(() -> ((ImageView) v.findViewById(R.id.iv_member)).getDrawable() != null);
        assertEquals(View.GONE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        assertFalse(((TextView) v.findViewById(R.id.tv_user_name)).getText().toString().isEmpty());
        assertEquals(R.drawable.user_no_member,
                shadowOf(((ImageView) v.findViewById(R.id.iv_member)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.user_girl,
                shadowOf(((ImageView) v.findViewById(R.id.iv_user_sex)).getDrawable()).getCreatedFromResId());
        opens(R.id.ll_member_center, MemberCenterActivity.class);
        opens(R.id.rl_user_setting, SettingActivity.class);

        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        EventBus.getDefault().post(new MessageEvent(""));
        // Checked right after the post with no idling: going back to the logged-out view must not
        // wait for any server reply.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_user_no_login).getVisibility());
        main.destroy();
    }
}
