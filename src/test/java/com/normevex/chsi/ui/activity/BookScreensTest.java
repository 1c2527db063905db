/*
 * Drives the book-browsing screens under Robolectric: category, rank, finished, your-like,
 * look-more, search, novel detail and web text. Each test waits with TestSupport.idleUntil until
 * the screen's list or text has filled, then checks what it shows, what it writes to DbController
 * and which activity it starts next. Most screens are built through open, which puts one int or
 * String extra on the intent and runs the full setup lifecycle. tapRow lays out a RecyclerView so
 * that a row's view holder exists, and names turns book lists into titles so a whole list compares
 * as one string. Some tests change shared state (preferences, Constant.BASE_URL, the DbController
 * rows), and their later steps depend on that order.
 */
package com.normevex.chsi.ui.activity;

import static com.normevex.chsi.ui.activity.login.Account.click;
import static com.normevex.chsi.ui.activity.login.Account.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.entity.Book;
import com.normevex.chsi.ui.event.UpdateShelfEvent;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric runner gives real activities, shadows and toasts on the JVM, so each test can
 * read view state and started intents directly.
 */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    /**
     * Every test starts from whatever TestSupport.server() sets up. The book lists and ids
     * asserted below are the answers the screens show under that setup.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void categoryListFollowsEachFilter() {
        // 15 goes in through the Integer branch of open, so the activity receives it as an int
        // extra.
        CategoryActivity a = open(CategoryActivity.class, "sex_category", 15);
        // Loading is asynchronous, so the test waits until the list has items before checking its
        // order.
        TestSupport.idleUntil(() -> !a.list.isEmpty());
        assertEquals("[星河炼灵诀, 边关烽火, 雾港疑案, 青锋问道, 城南小店]", names(a.list).toString());
        // Row 0 is the first title in the list above. Its detail screen must receive that book's
        // id as a String extra.
        tapRow(a.mRecycler, 0);
        assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("book_id"));

        // The status filter keeps three of the five books and leaves them in their original
        // relative order.
        click(a, R.id.tv_status_finish);
        TestSupport.idleUntil(() -> a.list.size() == 3);
        assertEquals("[边关烽火, 雾港疑案, 城南小店]", names(a.list).toString());

        // The change control must show the second row of category options before one of them is
        // picked.
        click(a, R.id.tv_novel_change);
        assertEquals(View.VISIBLE, a.mNovelCategoryTwo.getVisibility());
        // Filters stack: the finished status is still applied, so picking one genre leaves a
        // single book.
        click(a, R.id.tv_novel_xuanyin);
        TestSupport.idleUntil(() -> a.list.size() == 1);
        assertEquals("雾港疑案", a.list.get(0).getBook_name());

        // No girls' finished mystery: the no-data hint replaces the list.
        click(a, R.id.ll_category_girl);
        // The hint becomes visible and the recycler becomes INVISIBLE, not GONE, so its place in
        // the layout is kept.
        TestSupport.idleUntil(() -> a.llDataHint.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", a.mTvDataHint.getText().toString());
        assertEquals(View.INVISIBLE, a.mRecycler.getVisibility());
    }

    @Test
    public void rankListsHotAndPopularityInOrderAndRefreshes() {
        // Rank opens on its hot ordering, so the first three titles here follow the hot order.
        RankActivity a = open(RankActivity.class, "sex_category", 0);
        TestSupport.idleUntil(() -> !a.list.isEmpty());
        assertEquals("[星河炼灵诀, 边关烽火, 一梦回长安]", names(a.list.subList(0, 3)).toString());

        // Switching to the popularity tab reorders the same books. The wait ends when the new
        // first title appears.
        click(a, R.id.ll_popularity_reader);
        TestSupport.idleUntil(() -> "一梦回长安".equals(a.list.get(0).getBook_name()));
        assertEquals("[一梦回长安, 锦书雁归, 星河炼灵诀]", names(a.list.subList(0, 3)).toString());

        // Clearing the list first means the size wait below can only pass once onRefresh has
        // reloaded. The first title shows that the refresh keeps the popularity tab, not the hot
        // one.
        a.list.clear();
        a.onRefresh(a.mRefreshLayout);
        TestSupport.idleUntil(() -> a.list.size() == 9);
        assertEquals("一梦回长安", a.list.get(0).getBook_name());
    }

    @Test
    public void finishShowsTheFinishedBooksOfTheSexInAGrid() {
        // The adapter count must match the two loaded books, so the grid binds exactly the
        // finishList contents.
        FinishActivity a = open(FinishActivity.class, "sex_category", 1);
        TestSupport.idleUntil(() -> !a.finishList.isEmpty());
        assertEquals("[锦书雁归, 山居四季]", names(a.finishList).toString());
        assertEquals(2, a.mRecycler.getAdapter().getItemCount());
        assertEquals("完结", a.mBarTitle.getText().toString());
    }

    @Test
    public void yourLikeShowsTheChosenGenresFirstThreeAsCards() {
        // IS_CHOOSE_CATEGORY switches the screen to the chosen genres, and the four genre flags
        // pick which ones count.
        SharedPreUtils prefs = SharedPreUtils.getInstance();
        prefs.putBoolean(Constant.IS_CHOOSE_CATEGORY, true);
        prefs.putBoolean(Constant.NOVEL_GUYAN, true);
        prefs.putBoolean(Constant.NOVEL_XIANYAN, true);
        prefs.putBoolean(Constant.NOVEL_XUANYI, true);
        prefs.putBoolean(Constant.NOVEL_SOLIER, true);
        YourLikeActivity a = open(YourLikeActivity.class, "sex_category", 0);
        // The third card is filled last, so its text appearing means all three cards are set.
        TestSupport.idleUntil(() -> a.mTvYourLikeThree.getText().length() > 0);
        assertEquals("锦书雁归", a.mTvYourLikeOne.getText().toString());
        assertEquals("晴天的约定", a.mTvYourLikeTwo.getText().toString());
        assertEquals("雾港疑案", a.mTvYourLikeThree.getText().toString());
        // Besides the three cards, the recycler holds one item for these chosen genres.
        assertEquals(1, a.mRecycler.getAdapter().getItemCount());

        // The first card opens the detail screen with its own book id, 5 here.
        click(a, R.id.ll_your_like_one);
        assertEquals("5", nextStarted(a, NovelDetailActivity.class).getStringExtra("book_id"));

        // No genre chosen: every genre.
        prefs.putBoolean(Constant.IS_CHOOSE_CATEGORY, false);
        // A second activity is opened after the preference change, because the first one has
        // already loaded. With no genres chosen, six items reach the recycler and the first card
        // shows a different book.
        YourLikeActivity all = open(YourLikeActivity.class, "sex_category", 0);
        TestSupport.idleUntil(() -> all.mRecycler.getAdapter().getItemCount() == 6);
        assertEquals("一梦回长安", all.mTvYourLikeOne.getText().toString());
    }

    @Test
    public void lookMoreShowsTheHotOrSerialisingList() {
        // The key extra selects both the list and the bar title. The hot list has the same nine
        // books as the rank screen.
        LookMoreActivity hot = open(LookMoreActivity.class, "key", Constant.HOT_KEY_WORD);
        TestSupport.idleUntil(() -> !hot.mLookMoreList.isEmpty());
        assertEquals("热门小说", hot.mBarTitle.getText().toString());
        assertEquals(9, hot.mLookMoreList.size());

        LookMoreActivity serial = open(LookMoreActivity.class, "key", Constant.SERIALIZE_KEY_WORD);
        TestSupport.idleUntil(() -> !serial.mLookMoreList.isEmpty());
        assertEquals("连载小说", serial.mBarTitle.getText().toString());
        assertEquals("[星河炼灵诀, 一梦回长安, 青锋问道, 晴天的约定]", names(serial.mLookMoreList).toString());
    }

    @Test
    public void searchFindsShowsAndKeepsHistory() {
        // Search needs no extra, so it is built directly instead of through open.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the field still empty, the button asks for input with a toast instead of searching.
        click(a, R.id.tv_cancel);
        assertEquals("请输入要搜索的书籍或者关键字", ShadowToast.getTextOfLatestToast());

        // Setting the text alone starts the search: no button press is needed, and the one match
        // fills the adapter.
        a.mEtBookName.setText("城南");
        TestSupport.idleUntil(() -> a.mRecyclerView.getAdapter().getItemCount() == 1);
        // Tapping the result stores it as the first history entry, and the button label reads as
        // the cancel text afterwards.
        tapRow(a.mRecyclerView, 0);
        assertEquals("取消", a.mTvSearch.getText().toString());
        assertEquals("城南小店", DbController.getInstance(a).searAllHistory().get(0).getName());

        // A term with no match shows the hint text instead of rows.
        a.mEtBookName.setText("无此书");
        TestSupport.idleUntil(() -> "暂未匹配到书籍".contentEquals(a.mTvHint.getText()));
        assertEquals(View.VISIBLE, a.mTvHint.getVisibility());

        // Clearing the text brings back the history, which has the one entry saved above.
        click(a, R.id.iv_delete_text);
        assertEquals(1, a.mRecyclerView.getAdapter().getItemCount());
        // Deleting history empties the adapter and shows the empty-history hint in the same view.
        click(a, R.id.iv_delete_history);
        assertEquals(0, a.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.mTvHint.getVisibility());
        assertEquals("暂无搜索记录", a.mTvHint.getText().toString());
    }

    @Test
    public void novelDetailKeepsThePlaceTheChapterListOrReaderSaved() {
        // The controller is kept so that the test can move the detail screen through pause, stop,
        // restart and resume as if the user left and came back.
        ActivityController<NovelDetailActivity> c = Robolectric.buildActivity(NovelDetailActivity.class,
                new Intent().putExtra("book_id", "1")).setup();
        NovelDetailActivity a = c.get();
        TestSupport.idleUntil(() -> a.mNovelTitle.getText().length() > 0);
        click(a, R.id.ll_look_category);
        // Pausing and stopping mirrors the detail screen going into the background while the
        // chapter list is on top.
        c.pause().stop();
        // The chapter list is built from the exact intent the detail screen started, so it gets
        // the extras the app itself passes.
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class, nextStarted(a, ChapterListActivity.class)).setup().get();
        RecyclerView chapters = list.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> chapters.getAdapter().getItemCount() == 3);
        // Picking chapter index 2 saves that place. On resume, the detail screen reads it and
        // relabels its start button.
        tapRow(chapters, 2);
        c.restart().resume();
        assertEquals("继续阅读", a.mStartReader.getText().toString());
        // Adding to the shelf keeps the saved place: position 2, that chapter's name, and both the
        // reader and shelf flags set.
        click(a, R.id.btn_add_shelf);
        BookShelf row = DbController.getInstance(a).searchById("1");
        assertEquals(2, row.getCurChapterPos());
        assertEquals("第三章 无声的电报", row.getChapterName());
        assertTrue(row.getIsReader() && row.getIsAddShelf());

        // the reader's add-to-shelf dialog stores the row and posts UpdateShelfEvent
        NovelDetailActivity b = open(NovelDetailActivity.class, "book_id", "2");
        // The shelf event handler is first called directly, before the book has loaded.
        b.updataShelfStatus(new UpdateShelfEvent(""));
        TestSupport.idleUntil(() -> b.mNovelTitle.getText().length() > 0);
        BookShelf read = new BookShelf();
        read.setBookId("2");
        read.setIsAddShelf(true);
        read.setCurChapterPos(1);
        // The row is written as the reader's dialog would write it, then the event is posted. The
        // posted event alone must switch the button label.
        DbController.getInstance(b).insertOrRepalce(read);
        EventBus.getDefault().post(new UpdateShelfEvent(""));
        assertEquals("已加入", b.mAddShelf.getText().toString());
        // Once the book is on the shelf, a second shelf click shows no toast and leaves the stored
        // chapter position at 1.
        int toasts = ShadowToast.shownToastCount();
        click(b, R.id.btn_add_shelf);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, DbController.getInstance(b).searchById("2").getCurChapterPos());
    }

    @Test
    public void novelDetailShowsTheBookAndItsActions() {
        NovelDetailActivity a = open(NovelDetailActivity.class, "book_id", "3");
        // Both the book fields and the watcher list load asynchronously, so the test waits for
        // both.
        TestSupport.idleUntil(() -> a.mNovelTitle.getText().length() > 0 && !a.mWatcherLists.isEmpty());
        assertEquals("墨九川", a.mNovelAuthor.getText().toString());
        assertEquals("870万人气", a.mNovelPopularity.getText().toString());
        assertEquals("9.3", a.mNovelScore.getText().toString());
        assertEquals("连载中", a.mNovelStatus.getText().toString());
        assertTrue(a.mNovelChapter.getText().toString().startsWith("最新章节 "));
        assertTrue(a.mNovelIntro.getText().toString().contains("林澈"));

        // Clearing the list first means the wait passes only after the change control has loaded
        // four new watcher entries.
        a.mWatcherLists.clear();
        click(a, R.id.tv_novel_change);
        TestSupport.idleUntil(() -> a.mWatcherLists.size() == 4);

        // The shelf click toasts, relabels the button and writes a row with the shelf flag set.
        click(a, R.id.btn_add_shelf);
        assertEquals("加入书架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已加入", a.mAddShelf.getText().toString());
        assertTrue(DbController.getInstance(a).searchById("3").getIsAddShelf());

        // Starting to read opens ReadPreActivity and relabels the start button to the continue
        // text.
        click(a, R.id.btn_start_reader);
        nextStarted(a, ReadPreActivity.class);
        assertEquals("继续阅读", a.mStartReader.getText().toString());
        click(a, R.id.ll_look_category);
        nextStarted(a, ChapterListActivity.class);
        // Without a stored USER_ID the membership button goes to login. Once USER_ID is set, the
        // same button opens the member centre.
        click(a, R.id.btn_vip);
        nextStarted(a, LoginActivity.class);
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "1");
        click(a, R.id.btn_vip);
        nextStarted(a, MemberCenterActivity.class);
    }

    @Test
    public void webShowsTheTextOfItsFlag() {
        // The flg extra chooses the text: 1 fills the privacy view and hides the agreement view, 2
        // fills the agreement view, and 3 shows the R.string.bqsm resource.
        WebActivity privacy = open(WebActivity.class, "flg", 1);
        assertTrue(privacy.mTvYinsi.getText().toString().startsWith("隐私声明"));
        assertEquals(View.GONE, privacy.mTvYonghu.getVisibility());
        WebActivity agreement = open(WebActivity.class, "flg", 2);
        assertTrue(agreement.mTvYonghu.getText().toString().startsWith("用户协议"));
        WebActivity copyright = open(WebActivity.class, "flg", 3);
        assertEquals(copyright.getString(R.string.bqsm), copyright.mTvBanben.getText().toString());
    }

    @Test
    public void noNetworkShowsTheHint() {
        // Port 1 on the loopback address refuses connections, so the request fails and the screen
        // takes its no-network path.
        Constant.BASE_URL = "http://127.0.0.1:1/";
        FinishActivity a = open(FinishActivity.class, "sex_category", 0);
        TestSupport.idleUntil(() -> a.llDataHint.getVisibility() == View.VISIBLE);
        assertEquals("暂无网络", a.tvDataHint.getText().toString());
    }

    /**
     * Integer values go in as int extras and every other value is cast to String, so any other
     * type fails with ClassCastException. setup() runs create, start, resume and visible.
     */
    private static <T extends Activity> T open(Class<T> cls, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else intent.putExtra(key, (String) value);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A RecyclerView only creates holders for rows it has laid out. Measuring and laying it out at
     * 1000 by 1000 makes rows near the top exist. A row outside that area has no holder, and the
     * click then fails with a NullPointerException.
     */
    private static void tapRow(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Keeps list order, so comparing toString() output checks both membership and order.
     */
    private static List<String> names(List<? extends Book> books) {
        List<String> names = new ArrayList<>();
        for (Book b : books) names.add(b.getBook_name());
        return names;
    }
}
