/*
 * Drives the app's screens under Robolectric. The flows covered are first-run consent and
 * preferences, the main tab bar, the mall's channels and entries, the shelf list with its swipe
 * delete, and the welfare page. Taps go through helpers shared with the login tests, and the
 * started intents are checked before the next screen is built from them. Several tests also
 * deliver network callbacks to fragments of a destroyed activity, to make sure such late replies
 * do not throw.
 */
package com.normevex.chsi.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ad.util.Constants;
import com.normevex.chsi.ad.util.Tool;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.news.fragment.NewsActivity;
import com.normevex.chsi.ui.activity.CategoryActivity;
import com.normevex.chsi.ui.activity.CategoryChooseActivity;
import com.normevex.chsi.ui.activity.FinishActivity;
import com.normevex.chsi.ui.activity.LookMoreActivity;
import com.normevex.chsi.ui.activity.MainActivity;
import com.normevex.chsi.ui.activity.NovelDetailActivity;
import com.normevex.chsi.ui.activity.RankActivity;
import com.normevex.chsi.ui.activity.SearchActivity;
import com.normevex.chsi.ui.activity.SexChooseActivity;
import com.normevex.chsi.ui.activity.YourLikeActivity;
import com.normevex.chsi.ui.entity.BannerContent;
import com.normevex.chsi.ui.entity.TencentAD;
import com.normevex.chsi.ui.fragment.BookMallFragment;
import com.normevex.chsi.ui.fragment.BookShelfFragment;
import com.normevex.chsi.ui.fragment.BookWelfareFragment;
import com.normevex.chsi.ui.fragment.BoyFragment;
import com.normevex.chsi.ui.listener.OnBannerContentListener;
import com.normevex.chsi.ui.listener.OnRecommendListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.normevex.chsi.ui.activity.login.Account.click;
import static com.normevex.chsi.ui.activity.login.Account.fragment;
import static com.normevex.chsi.ui.activity.login.Account.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the main screen's tabs, the mall, the shelf and the welfare page, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        // Runs before every test so BASE_URL points at the stub server and ButterKnife click
        // debouncing is re-enabled.
        TestSupport.server();
    }

    @Test
    public void firstRunAgreesPicksSexAndGenresThenOpensMain() {
        SexChooseActivity sex = Robolectric.setupActivity(SexChooseActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.tv_dialog_agree));
        assertFalse(agreement.isShowing());

        click(sex.findViewById(R.id.rb_girl));
        click(sex.findViewById(R.id.btn_next));
        // Picking the girl option stores 1 under sex_category before the next screen starts.
        assertEquals(1, SharedPreUtils.getInstance().getInt("sex_category", 0));
        Intent next = nextStarted(sex, CategoryChooseActivity.class);

        // The next screen is built from the captured intent so any extras it carries reach it.
        CategoryChooseActivity category = Robolectric.buildActivity(CategoryChooseActivity.class, next).setup().get();
        ((CheckBox) category.findViewById(R.id.cb_city)).setChecked(true);
        click(category.findViewById(R.id.btn_enter));
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constant.NOVEL_CITY, false));
        // The lookup default is true, so reading false proves the unchecked genre was written out
        // as false.
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constant.NOVEL_GUYAN, true));
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constant.IS_CHOOSE_CATEGORY, false));
        nextStarted(category, MainActivity.class);
        assertTrue(category.isFinishing());

        SexChooseActivity again = Robolectric.setupActivity(SexChooseActivity.class);
        // The latest dialog is still the first one, so no consent dialog is shown once the user
        // has agreed. The start screen goes straight to the main screen once genres were chosen.
        assertTrue(ShadowDialog.getLatestDialog() == agreement);
        nextStarted(again, MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(1, SharedPreUtils.getInstance().getInt("sex_category", 0));
    }

    @Test
    public void disagreeClosesTheStartAndSkipOpensMain() {
        SexChooseActivity sex = Robolectric.setupActivity(SexChooseActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_disagree));
        assertTrue(sex.isFinishing());

        sex = Robolectric.setupActivity(SexChooseActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agree));
        click(sex.findViewById(R.id.btn_skip));
        nextStarted(sex, MainActivity.class);

        CategoryChooseActivity category = Robolectric.setupActivity(CategoryChooseActivity.class);
        click(category.findViewById(R.id.btn_skip));
        // The default of true shows that skipping writes false rather than leaving the key unset.
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constant.IS_CHOOSE_CATEGORY, true));
        nextStarted(category, MainActivity.class);
    }

    @Test
    public void mainOpensOnMallTabsSwitchPagesAndBackTwiceAsksToQuit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = main.findViewById(R.id.tab_vp);
        // The tab count depends on Tool.isDatePass(): 4 tabs when it holds, otherwise 3. The pager
        // opens on page 1.
        assertEquals(Tool.isDatePass() ? 4 : 3, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());
        // Moving the pager also moves the tab selection, so the two stay in step in both
        // directions.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast. The second shows an exit dialog whose positive
        // button finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        click(exit.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mallOpensOnStoredChannelWithServerContentAndEntries() {
        // The stored value 15 is expected back as the sex_category extra of each entry screen
        // below.
        SharedPreUtils.getInstance().putInt("sex_category", 15);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        BookMallFragment mall = fragment(main.getSupportFragmentManager(), BookMallFragment.class);
        ViewPager channels = mall.getView().findViewById(R.id.viewPager);
        assertEquals(1, channels.getCurrentItem());

        final View page = fragment(mall.getChildFragmentManager(), BoyFragment.class).getView();
        final RecyclerView hot = page.findViewById(R.id.recycler);
        // The hot list fills only after the stub server replies, so the test idles the looper
        // until it has items.
        TestSupport.idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        assertFalse(((TextView) page.findViewById(R.id.tv_editor_recommend_one)).getText().toString().isEmpty());
        assertFalse(((TextView) page.findViewById(R.id.tv_serialize_recommend_one)).getText().toString().isEmpty());

        // The banner's first child is the pager that holds the slides.
        ViewPager slides = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.idleUntil(() -> slides.getChildCount() > 0);
        click(slides.getChildAt(0));
        assertFalse(nextStarted(main, NovelDetailActivity.class).getStringExtra("book_id").isEmpty());
        // a refresh brings no banners while the old slides still show: a tap on one opens nothing
        for (Fragment tab : mall.getChildFragmentManager().getFragments()) {
            ViewPager old = (ViewPager) ((ViewGroup) tab.getView().findViewById(R.id.banner)).getChildAt(0);
            TestSupport.idleUntil(() -> old.getChildCount() > 0);
            ((OnBannerContentListener) tab).onSuccess(new ArrayList<>());
            click(old.getChildAt(0));
        }
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Pairs of entry view id and the activity its tap must start.
        Object[][] entries = {{R.id.ll_novel_category, CategoryActivity.class}, {R.id.ll_novel_rank_list, RankActivity.class},
                {R.id.ll_novel_finish, FinishActivity.class}, {R.id.ll_novel_your_like, YourLikeActivity.class}};
        for (Object[] entry : entries) {
            click(page.findViewById((Integer) entry[0]));
            assertEquals(15, nextStarted(main, (Class<?>) entry[1]).getIntExtra("sex_category", 0));
        }
        click(page.findViewById(R.id.tv_more_serialize));
        assertEquals(Constant.SERIALIZE_KEY_WORD, nextStarted(main, LookMoreActivity.class).getIntExtra("key", 0));
        click(mall.getView().findViewById(R.id.iv_search));
        nextStarted(main, SearchActivity.class);

        // replies that come after the pages' views were unbound
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        List<Fragment> tabs = fragment(gone.get().getSupportFragmentManager(), BookMallFragment.class).getChildFragmentManager().getFragments();
        // The activity is destroyed before the callbacks run, so they hit fragments whose views
        // are gone. The test passes as long as none of them throws.
        gone.destroy();
        for (Fragment tab : tabs) {
            ((OnBannerContentListener) tab).onSuccess(Collections.singletonList(new BannerContent.MsgBean()));
            ((OnBannerContentListener) tab).onFail("");
            ((OnRecommendListener) tab).onRecommendSuccess(new ArrayList<>());
            ((OnRecommendListener) tab).onRecommendFail("");
        }
    }

    @Test
    public void shelfListsRecommendationsAndShelfBooksRecentReadsWithAdsAndSwipeDeletes() {
        // Book 1 is on the shelf and read. Book 2 is only read.
        for (int id = 1; id <= 2; id++) {
            BookShelf book = new BookShelf();
            book.setBookId("" + id);
            book.setBookName("book " + id);
            book.setIsAddShelf(id == 1);
            book.setIsReader(true);
            DbController.getInstance(RuntimeEnvironment.getApplication()).insertOrRepalce(book);
        }

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_tl_indicator)).getTabAt(0).select();
        View shelf = fragment(main.getSupportFragmentManager(), BookShelfFragment.class).getView();
        RecyclerView list = shelf.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // The row count is taken in the default list mode, before the recent-reads tab changes the
        // adapter.
        int rows = list.getAdapter().getItemCount();

        Constants.AD_SHOW_ORDER = 1;
        click(shelf.findViewById(R.id.ll_recently_reader));
        // two read books: order 1 puts an ad between them
        assertEquals(3, list.getAdapter().getItemCount());

        click(shelf.findViewById(R.id.ll_my_shelf));
        // The list is measured and laid out by hand so its children get real positions for the
        // touch events.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getChildAt(rows - 1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A 200 px drag to the left is past the slop and purely horizontal, so the swipe listener
        // takes it. The release then snaps the row open if the scroll passes half the menu width.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, y, 0));
        assertTrue(row.getScrollX() > 0);
        // Deleting removes the row and clears the book's shelf flag in the database.
        click(row.findViewById(R.id.tv_delete));
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertTrue(DbController.getInstance(main).searchByAdd(true).isEmpty());
        // the next tap opens a book
        list.layout(0, 0, 480, 4000);
        y = list.getChildAt(0).getHeight() / 2f;
        // The tap lands on the first row after the swiped row was deleted. The row left open must
        // not swallow the tap, so the book opens.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, y, 0));
        // Idling the looper runs the click work posted by the tap before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(main, NovelDetailActivity.class);
    }

    @Test
    public void welfarePlaysVideoOrSaysTimeLeftOpensNewsAndShowsCardAsServerSays() {
        assertTrue("welfare tab shows while Tool.isDatePass()", Tool.isDatePass());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_tl_indicator)).getTabAt(2).select();
        View welfare = fragment(main.getSupportFragmentManager(), BookWelfareFragment.class).getView();
        View card = welfare.findViewById(R.id.cv_cardview2);
        // The card becomes visible only after the stub server's reply arrives.
        TestSupport.idleUntil(() -> card.getVisibility() == View.VISIBLE);

        // The first tap shows no toast and stores an end time about AD_FREE_TIME from now,
        // allowing up to a minute of slack.
        click(welfare.findViewById(R.id.btn_look_video));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        long left = Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)) - System.currentTimeMillis();
        assertTrue(left > Constants.AD_FREE_TIME - 60000 && left <= Constants.AD_FREE_TIME);
        // While ad-free time remains, a second tap only shows a toast.
        click(welfare.findViewById(R.id.btn_look_video));
        assertEquals("当前免广告时间还未用完", ShadowToast.getTextOfLatestToast());

        click(welfare.findViewById(R.id.btn_look_bews));
        Intent news = nextStarted(main, NewsActivity.class);
        NewsActivity page = Robolectric.buildActivity(NewsActivity.class, news).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The news page loads the server base URL with "news" appended.
        assertEquals(TestSupport.server().url() + "news", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(page.isFinishing());

        // the ad reply comes after the page's views were unbound
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        BookWelfareFragment late = fragment(gone.get().getSupportFragmentManager(), BookWelfareFragment.class);
        gone.destroy();
        // Both callbacks run on a fragment whose activity was destroyed. The test passes if
        // neither throws.
        late.onOffSuccess(new TencentAD.DataBean());
        late.onOffFail(0, "");
    }
}
