/*
 * Drives ReadActivity through ReaderSupport. detailRow stores the book's shelf row, reader builds
 * the activity, tap and drag send touches to the page view at fractional positions, page() returns
 * the text on show, and row() reads the saved row. As the tests assert, a tap at 0.9 of the width
 * turns forward, a tap at 0.1 turns back, and a tap in the centre toggles the menus. Chapter turns
 * save the new chapter position to the row. Config changes made through the dialogs persist into
 * later reader instances.
 */
package com.normevex.chsi.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.FileUtil;
import com.normevex.chsi.widget.diolog.AddShelfDialog;
import com.normevex.chsi.widget.diolog.ReadLightDialog;
import com.normevex.chsi.widget.diolog.ReadSettingDialog;
import com.normevex.chsi.widget.view.PageFactory;
import com.normevex.chsi.widget.view.PageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.normevex.chsi.ui.activity.login.Account.click;
import static com.normevex.chsi.ui.activity.login.Account.nextStarted;
import static com.normevex.chsi.ui.activity.ReaderSupport.page;
import static com.normevex.chsi.ui.activity.ReaderSupport.row;
import static com.normevex.chsi.ui.activity.ReaderSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-9: reading, menus, night mode, the two dialogs, leaving, ad pages. */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /**
     * PageFactory is a single instance shared by every ReadActivity, so it is reset before each
     * test. Otherwise pages and font state from one test would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        ReaderSupport.freshPageFactory();
    }

    /**
     * The row must exist before the reader is built, because the reader and its back handling read
     * the shelf flag from it.
     */
    private static ReadActivity open(Novel.MsgBean bean, boolean onShelf) {
        ReaderSupport.detailRow(bean, onShelf);
        return ReaderSupport.reader(bean).get();
    }

    @Test
    public void turnsPagesAcrossChaptersAndReopensAtTheSavedPlace() {
        Novel.MsgBean bean = ReaderSupport.book(1);
        ReaderSupport.detailRow(bean, true);
        // The controller is kept so that the activity can later be paused, stopped and destroyed
        // before a second reader is opened.
        ActivityController<ReadActivity> c = ReaderSupport.reader(bean);
        ReadActivity a = c.get();
        View pv = a.findViewById(R.id.page_view);
        // The first page opens with the chapter's indented first paragraph. The indent is two
        // full-width spaces.
        assertTrue(page().startsWith("　　卡车在山口停下时"));
        // A backward tap on the first page of the first chapter has nowhere to go and only shows a
        // toast.
        tap(pv, 0.1f, 0.5f);
        assertEquals("当前是第一页", ShadowToast.getTextOfLatestToast());

        // A forward tap at the end of a short chapter loads the next one. The wait lasts until
        // both the saved position and the shown text have moved.
        tap(pv, 0.9f, 0.5f);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 1 && page().contains("凌晨三点"));
        tap(pv, 0.9f, 0.5f);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 2 && page().contains("演习那天"));
        tap(pv, 0.1f, 0.5f);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 1 && page().contains("凌晨三点"));
        tap(pv, 0.9f, 0.5f);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 2);

        // The book is on the shelf, so back finishes at once with no add-to-shelf dialog.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // The new reader's intent carries pos 2 taken from the saved row, so it reopens on the
        // third chapter.
        ActivityController<ReadActivity> again = ReaderSupport.reader(bean);
        assertEquals(2, again.getIntent().getIntExtra("pos", -1));
        assertTrue(page().contains("演习那天"));
        // Turning forward from the last chapter only toasts.
        tap(again.get().findViewById(R.id.page_view), 0.9f, 0.5f);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragsTurnPagesAndADragThatGoesBackCancels() {
        Novel.MsgBean bean = ReaderSupport.book(7);
        // A long cached first chapter gives several pages, so a drag can move within the chapter
        // without any network load.
        FileUtil.createCacheChapter(bean.getBook_name(), "7001_第一章 雾中汽笛", ReaderSupport.longChapter());
        View pv = open(bean, true).findViewById(R.id.page_view);
        String first = page();
        // Going by the assertions, the first drag turns forward, the second turns back, and the
        // third cancels, leaving the first page in place.
        ReaderSupport.drag(pv, 0.8f, 0.6f, 0.4f, 0.2f);
        String second = page();
        assertFalse(second.equals(first));
        ReaderSupport.drag(pv, 0.2f, 0.4f, 0.6f, 0.8f);
        assertEquals(first, page());
        ReaderSupport.drag(pv, 0.8f, 0.5f, 0.6f, 0.7f);
        assertEquals(first, page());
        // A plain tap afterwards still reaches the second page, which shows that the cancelled
        // drag left the page state intact.
        tap(pv, 0.9f, 0.5f);
        assertEquals(second, page());
    }

    @Test
    public void menusToggleAndMoveBetweenChapters() {
        Novel.MsgBean bean = ReaderSupport.book(2);
        ReadActivity a = open(bean, true);
        View pv = a.findViewById(R.id.page_view);
        // A centre tap shows both menus, and a second centre tap hides them again.
        tap(pv, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.top_menu).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_menu).getVisibility());
        tap(pv, 0.5f, 0.5f);
        assertEquals(View.GONE, a.findViewById(R.id.top_menu).getVisibility());

        SeekBar progress = a.findViewById(R.id.chapter_progress);
        // Next chapter also moves the progress bar to the new chapter index, 1 here.
        click(a.findViewById(R.id.next_chapter));
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 1 && page().contains("山脚的茶摊上"));
        assertEquals(1, progress.getProgress());
        click(a.findViewById(R.id.pre_chapter));
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 0);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand. The jump
        // happens on release.
        progress.setProgress(3);
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 2 && page().contains("渡船在江心"));

        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        // ReaderSupport.frames lets the drawer animation run, so isDrawerOpen reflects the
        // finished state.
        click(a.findViewById(R.id.tv_category));
        ReaderSupport.frames(a);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView list = a.findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        // The current chapter, index 2, is drawn in a different colour from the other entries.
        int current = ((TextView) list.getAdapter().getView(2, null, list)).getCurrentTextColor();
        assertTrue(current != ((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor());
        // Picking an entry jumps to that chapter and closes the drawer.
        list.performItemClick(null, 0, 0);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 0 && page().contains("师父说"));
        ReaderSupport.frames(a);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void lateFailedAndEmptyChaptersKeepThePlace() {
        Novel.MsgBean bean = ReaderSupport.book(2);
        // Only the third chapter is cached, so the second needs a network reply while the third
        // can be shown at once.
        FileUtil.createCacheChapter(bean.getBook_name(), "2003_第三章 夜渡", "缓存里的第三章");
        ReadActivity a = open(bean, true);
        View next = a.findViewById(R.id.next_chapter);
        // the second chapter's reply comes after the cached third is on show
        next.performClick();
        // The second click moves on to the cached third chapter before the reply for the second
        // arrives. After the fixed one-second wait, the late reply has neither replaced the page
        // nor changed the cached file.
        TestSupport.enableClicks();
        next.performClick();
        long end = System.currentTimeMillis() + 1000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(page().contains("缓存里的第三章"));
        assertEquals("缓存里的第三章", FileUtil.getPointChapterContent(bean.getBook_name(), "2003_第三章 夜渡"));

        String url = Constant.BASE_URL;
        // With the address refusing connections, a failed load only toasts and the saved position
        // stays at 2.
        Constant.BASE_URL = "http://localhost:1/";
        click(a.findViewById(R.id.pre_chapter));
        TestSupport.idleUntil(() -> "章节加载失败".equals(ShadowToast.getTextOfLatestToast()));
        Constant.BASE_URL = url;
        assertEquals(2, row(bean).getCurChapterPos());
        // With the address restored, the same move loads chapter index 1.
        click(a.findViewById(R.id.pre_chapter));
        TestSupport.idleUntil(() -> page().contains("山脚的茶摊上"));
        assertEquals(1, row(bean).getCurChapterPos());

        // A whitespace-only cached chapter shows an empty page, but the position still moves to 0.
        FileUtil.createCacheChapter(bean.getBook_name(), "2001_第一章 下山", " \n ");
        click(a.findViewById(R.id.pre_chapter));
        assertEquals("", page());
        assertEquals(0, row(bean).getCurChapterPos());
    }

    @Test
    public void nightModeSwitchesPageColoursAndLabel() {
        ReadActivity a = open(ReaderSupport.book(2), true);
        TextView night = a.findViewById(R.id.tv_night_mode);
        PageView pv = a.findViewById(R.id.page_view);
        assertEquals("夜间", night.getText().toString());
        // Switching to night mode flips the label, saves the flag in Config and paints the page
        // view black.
        click(night);
        assertEquals("日间", night.getText().toString());
        assertTrue(Config.getInstance().getDayOrNight());
        assertEquals(Color.BLACK, ((ColorDrawable) pv.getBackground()).getColor());
        click(a.findViewById(R.id.tv_setting));
        Dialog d = ShadowDialog.getLatestDialog();
        // In night mode a background choice keeps the page black. The choice is applied when day
        // mode returns, which is why background 3 shows after the switch back.
        clickIn(d, R.id.iv_bg_three);
        assertEquals(Color.BLACK, ((ColorDrawable) pv.getBackground()).getColor());
        assertEquals("日间", night.getText().toString());
        d.dismiss();
        click(night);
        assertEquals("夜间", night.getText().toString());
        assertEquals(a.getResources().getColor(R.color.pageview_bg_3), ((ColorDrawable) pv.getBackground()).getColor());
        // Night mode is switched on again before reopening. The new reader starts with the night
        // label, and toggling it clears the flag in Config.
        click(night);
        TextView reopened = open(ReaderSupport.book(2), true).findViewById(R.id.tv_night_mode);
        assertEquals("日间", reopened.getText().toString());
        click(reopened);
        assertFalse(Config.getInstance().getDayOrNight());
    }

    @Test
    public void settingsDialogChangesSizeTypefaceBackgroundSpacingAndMode() throws Exception {
        // The font is set to its maximum in Config before the page factory is reset, so the reader
        // starts at that size.
        float max = RuntimeEnvironment.getApplication().getResources().getDimension(R.dimen.reading_max_text_size);
        Config.getInstance().setFontSize(max);
        ReaderSupport.freshPageFactory();
        ReadActivity a = open(ReaderSupport.book(4), true);
        FrameLayout banner = a.findViewById(R.id.banner_container);
        int banners = banner.getChildCount();
        click(a.findViewById(R.id.tv_setting));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ReadSettingDialog && d.isShowing());
        // Adding past the maximum is clamped, and the size stays at max.
        clickIn(d, R.id.text_size_add);
        assertEquals(max, PageFactory.getInstance().getFontSize(), 0);
        // One reduce step lowers the size by 1 in both PageFactory and Config. The value label
        // shows the size cut to an int.
        clickIn(d, R.id.text_size_reduce);
        assertEquals(max - 1, PageFactory.getInstance().getFontSize(), 0);
        assertEquals(max - 1, Config.getInstance().getFontSize(), 0);
        assertEquals((int) (max - 1) + "", ((TextView) d.findViewById(R.id.text_size_value)).getText().toString());

        clickIn(d, R.id.rb_typeface_qihei);
        assertEquals("font/qihei.ttf", Config.getInstance().getTypefacePath());
        // Background 3 is stored as type 2. It sets both the text colour and the page colour and
        // leaves the banner child count unchanged.
        clickIn(d, R.id.iv_bg_three);
        assertEquals(2, Config.getInstance().getBookBgType());
        assertEquals(a.getResources().getColor(R.color.read_font_3), PageFactory.getInstance().getTextColor());
        assertEquals(a.getResources().getColor(R.color.pageview_bg_3),
                ((ColorDrawable) a.findViewById(R.id.page_view).getBackground()).getColor());
        assertEquals(banners, banner.getChildCount());
        // Spacing option three stores 3, and the cover page mode stores 1.
        clickIn(d, R.id.iv_space_three);
        assertEquals(3, Config.getInstance().getFontSpace());
        clickIn(d, R.id.rb_cover);
        assertEquals(1, Config.getInstance().getPageMode());
    }

    @Test
    public void brightnessDialogSetsTheWindowAndTogglesSystemAndEyeCare() {
        Novel.MsgBean bean = ReaderSupport.book(4);
        ReadActivity a = open(bean, true);
        click(a.findViewById(R.id.tv_light));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ReadLightDialog && d.isShowing());
        SeekBar bar = d.findViewById(R.id.sb_light_progress);
        // The slider stays disabled while system brightness is on. Turning system brightness off
        // enables it.
        assertFalse(bar.isEnabled());
        clickIn(d, R.id.iv_system);
        assertFalse(Config.getInstance().isSystemLight());
        assertTrue(bar.isEnabled());
        // Progress is read as a percentage: 35 sets the window brightness and the saved light to
        // 0.35.
        bar.setProgress(35);
        assertEquals(0.35f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(0.35f, Config.getInstance().getLight(), 0.001f);
        clickIn(d, R.id.iv_system);
        assertTrue(Config.getInstance().isSystemLight());
        assertFalse(bar.isEnabled());

        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        int children = drawer.getChildCount();
        // Eye care adds one child to the drawer and keeps the page view and chapter list findable.
        // Turning it off removes that child again.
        clickIn(d, R.id.iv_eye);
        assertTrue(Config.getInstance().isEyeLight());
        assertEquals(children + 1, drawer.getChildCount());
        assertNotNull(a.findViewById(R.id.page_view));
        assertNotNull(a.findViewById(R.id.list_view));
        clickIn(d, R.id.iv_eye);
        assertEquals(children, drawer.getChildCount());
        d.dismiss();
        // A chapter jump after eye care is turned off must not add the overlay back, so the drawer
        // keeps its original child count.
        click(a.findViewById(R.id.tv_category));
        ((ListView) a.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        TestSupport.idleUntil(() -> row(bean).getCurChapterPos() == 1);
        assertEquals(children, drawer.getChildCount());
    }

    @Test
    public void leavingABookNotOnTheShelfOffersToAddIt() {
        Novel.MsgBean bean = ReaderSupport.book(5);
        ReadActivity a = open(bean, false);
        // The book is not on the shelf, so back opens the add-to-shelf dialog instead of
        // finishing.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AddShelfDialog && d.isShowing());
        // Accepting closes the dialog, sets the shelf flag in the row and finishes the reader.
        clickIn(d, R.id.tv_dialog_like);
        assertFalse(d.isShowing());
        assertTrue(row(bean).getIsAddShelf());
        assertTrue(a.isFinishing());

        // The row now says the book is on the shelf, so this reader's back finishes directly. The
        // latest dialog is still the earlier one.
        ReadActivity b = ReaderSupport.reader(bean).get();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == d);
    }

    @Test
    public void nonMembersGetAdPagesWithMembershipAndVideo() {
        Novel.MsgBean bean = ReaderSupport.book(6);
        // A long cached chapter makes sure there are enough text pages for an ad page to appear.
        FileUtil.createCacheChapter(bean.getBook_name(), "6001_第一章 不准的预报", ReaderSupport.longChapter());
        ReadActivity a = open(bean, true);
        PageView pv = a.findViewById(R.id.page_view);
        // For a non-member, the first three pages have no pay button. The third forward tap lands
        // on an ad page.
        for (int i = 0; i < 3; i++) {
            assertNull(pv.findViewById(R.id.btn_pay));
            tap(pv, 0.9f, 0.5f);
        }
        Button pay = pv.findViewById(R.id.btn_pay);
        assertEquals("开通会员", pay.getText().toString());
        Button video = pv.findViewById(R.id.btn_look_video);
        assertEquals("看视频", video.getText().toString());
        assertEquals(View.VISIBLE, video.getVisibility());
        // With no user id stored, the membership button sends the user to login.
        click(pay);
        nextStarted(a, LoginActivity.class);

        // Members get no ad page within four turns. The flag is reset in finally so the rest of
        // the test runs as a non-member again.
        Constant.isMember = true;
        try {
            noAdPages(bean);
        } finally {
            Constant.isMember = false;
        }
        // The first video click grants ad-free time. The second is refused with a toast because
        // that time is not used up yet.
        click(video);
        click(video);
        assertEquals("当前免广告时间还未用完", ShadowToast.getTextOfLatestToast());
        noAdPages(bean);
    }

    /**
     * Builds a fresh reader from the saved row each time, then checks that four forward turns show
     * no pay button.
     */
    private static void noAdPages(Novel.MsgBean bean) {
        PageView pv = ReaderSupport.reader(bean).get().findViewById(R.id.page_view);
        for (int i = 0; i < 4; i++) {
            tap(pv, 0.9f, 0.5f);
            assertNull(pv.findViewById(R.id.btn_pay));
        }
    }

    private static void clickIn(Dialog d, int id) {
        click(d.findViewById(id));
    }
}
