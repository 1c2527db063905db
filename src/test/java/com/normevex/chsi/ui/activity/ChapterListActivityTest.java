/*
 * Checks the chapter list screen, which is opened with a Novel.MsgBean as its "bean" extra. It
 * loads the chapters, shows the book status and total, flips the order when the order control is
 * tapped, and on a tap starts ReadPreActivity and saves the tapped chapter in the book's row. The
 * second test covers the no-data and no-network hints and the retry started by tapping the hint
 * image. Books come from ReaderSupport.book, and the saved row is read back through
 * ReaderSupport.row.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.normevex.chsi.ui.activity.login.Account.click;
import static com.normevex.chsi.ui.activity.login.Account.nextStarted;
import static com.normevex.chsi.ui.activity.login.Account.text;
import static org.junit.Assert.assertEquals;

/** Job 1: the chapter list (目录). */
@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {

    /**
     * The bean is the only extra, and setup runs the full lifecycle before the list starts
     * loading.
     */
    private static ChapterListActivity open(Novel.MsgBean bean) {
        return Robolectric.buildActivity(ChapterListActivity.class, new Intent().putExtra("bean", bean)).setup().get();
    }

    @Test
    public void listsReversesAndOpensTheTappedChapter() {
        Novel.MsgBean bean = ReaderSupport.book(1);
        ChapterListActivity a = open(bean);
        RecyclerView list = a.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("已完结", text(a, R.id.tv_novel_status));
        // The scroll bar position is only meaningful once the first row is laid out. At the top of
        // the list it sits at y 0.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(0f, a.findViewById(R.id.iv_scroll_bar).getY(), 0f);
        assertEquals("共3章", text(a, R.id.tv_novel_chapter_total));

        // The order label switches, and the list is rebound reversed. The wait lasts until row 0
        // shows the last chapter.
        click(a.findViewById(R.id.ll_novel_order));
        assertEquals("正序", text(a, R.id.tv_novel_order));
        TestSupport.idleUntil(() -> ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString().startsWith("第三章"));
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第三章 无声的电报", first.getText().toString());

        // After reversing, display row 0 is chapter index 2, and the saved position is that index,
        // not the row number.
        click(first);
        Intent next = nextStarted(a, ReadPreActivity.class);
        assertEquals(bean.getBook_id(), ((Novel.MsgBean) next.getSerializableExtra("bean")).getBook_id());
        assertEquals(2, ReaderSupport.row(bean).getCurChapterPos());
        assertEquals("第三章 无声的电报", ReaderSupport.row(bean).getChapterName());
    }

    @Test
    public void showsNoDataAndNoNetworkAndRetriesOnTap() {
        // Only this test starts the server setup, because the missing-book case needs an answer
        // that lists no chapters.
        TestSupport.server();
        // Id 999 is built straight from JSON, so no book in the setup matches it and the screen
        // shows the no-data hint with its retry wording.
        Novel.MsgBean missing = new Gson().fromJson("{\"book_id\":999,\"book_name\":\"无\"}", Novel.MsgBean.class);
        ChapterListActivity a = open(missing);
        TestSupport.idleUntil(() -> text(a, R.id.tv_data_hint).equals("暂无数据，点击重试"));

        Novel.MsgBean bean = ReaderSupport.book(2);
        String url = Constant.BASE_URL;
        // Port 1 refuses connections, which sends the second screen down its no-network path.
        Constant.BASE_URL = "http://localhost:1/";
        ChapterListActivity b = open(bean);
        // The finally block restores the address even if the wait fails. The retry below must
        // reach the real server again.
        try {
            TestSupport.idleUntil(() -> text(b, R.id.tv_data_hint).equals("暂无网络，点击重试"));
        } finally {
            Constant.BASE_URL = url;
        }
        // Tapping the hint image reloads the chapters, which now arrive and fill the list with
        // three rows.
        click(b.findViewById(R.id.iv_data_hint));
        RecyclerView list = b.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
