/*
 * Drives the loading screen between a book's detail and the reader against the test server. The
 * first test checks that the title, author and loading text show. It then waits for the intent
 * that opens ReadActivity and checks the chapter position, page, name and content it carries, both
 * with no saved place and with a cached saved place. It also checks that a reply arriving after
 * the screen is gone starts nothing. The second test makes the chapter-list request fail and
 * expects a toast and the screen finishing.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.entity.ChapterContent;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the loading screen between the book and the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReadPreActivityTest {

    @Test
    public void showsTheBookThenOpensTheReaderAtTheSavedChapter() {
        // detailRow writes curChapterPos -1 and curPage 0, so there is no saved place and the
        // hand-over must point at position 0, the first chapter.
        Novel.MsgBean bean = ReaderSupport.book(3);
        ReaderSupport.detailRow(bean, false);
        ReadPreActivity pre = ReaderSupport.loadingScreen(bean);
        assertEquals("星河炼灵诀", ((TextView) pre.findViewById(R.id.tv_novel_title)).getText().toString());
        assertEquals("墨九川", ((TextView) pre.findViewById(R.id.tv_novel_author)).getText().toString());
        assertTrue(((TextView) pre.findViewById(R.id.tv_load)).getText().toString().startsWith("资源加载"));

        // handOver steps the main looper 100 ms at a time until the screen has started an
        // activity, so chapter fetching may take several steps.
        Intent read = ReaderSupport.handOver(pre);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(0, read.getIntExtra("pos", -1));
        assertEquals("第一章 星石", read.getStringExtra("name"));
        assertTrue(read.getStringExtra("content").startsWith("后山的石缝里"));
        assertTrue(pre.isFinishing());

        // a saved place whose chapter is cached is opened from the cache
        BookShelf row = ReaderSupport.row(bean);
        // Position 2 is the third chapter, since the first one is position 0. The cache file is
        // written under the book's name, so the intent must carry its text rather than the
        // server's, along with page 1.
        row.setCurChapterPos(2);
        row.setCurPage(1);
        DbController.getInstance(pre).insertOrRepalce(row);
        FileUtil.createCacheChapter(bean.getBook_name(), "3003_第三章 秘境之门", "缓存里的第三章");
        read = ReaderSupport.handOver(ReaderSupport.loadingScreen(bean));
        assertEquals(2, read.getIntExtra("pos", -1));
        assertEquals(1, read.getIntExtra("page", -1));
        assertEquals("缓存里的第三章", read.getStringExtra("content"));

        // leaving before the replies come starts nothing
        ActivityController<ReadPreActivity> c = Robolectric.buildActivity(ReadPreActivity.class,
                new Intent().putExtra("bean", bean)).setup();
        // The screen is destroyed first and the chapter reply is then delivered by hand; a second
        // of looper time must still pass with no activity started.
        c.pause().stop().destroy();
        c.get().onChapterContentSuccess(new Gson().fromJson("{\"content_content\":\"晚到\"}", ChapterContent.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void chapterListFailureToastsAndCloses() {
        Novel.MsgBean bean = ReaderSupport.book(3);
        String url = Constant.BASE_URL;
        // Port 1 on localhost refuses connections, so the chapter-list request fails. BASE_URL is
        // a static field, and the finally block puts it back for later tests.
        Constant.BASE_URL = "http://localhost:1/";
        try {
            ReadPreActivity pre = ReaderSupport.loadingScreen(bean);
            TestSupport.idleUntil(pre::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast() != null);
        } finally {
            Constant.BASE_URL = url;
        }
    }
}
