/*
 * Checks how PageFactory splits a chapter into pages. After openBook, nextPage is called until the
 * current page stops changing, which collects every page. Their lines, joined, must equal the
 * chapter's paragraphs normalised as the test builds them, and prePage must walk back through the
 * same pages in reverse. PageFactory is reached through getInstance(), so
 * ReaderSupport.freshPageFactory resets it first. Constant.isMember is set for the run so that no
 * ad pages appear between text pages, and it is cleared in finally.
 */
package com.normevex.chsi.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.StringUtils;
import com.normevex.chsi.widget.view.PageFactory;
import com.normevex.chsi.widget.view.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paging rules the reader rests on: a chapter's text split into pages and walked back. */
@RunWith(RobolectricTestRunner.class)
public class PageFactoryTest {

    @Test
    public void chapterTextSplitsIntoPagesThatJoinBackAndTurnBack() throws Exception {
        ReaderSupport.freshPageFactory();
        Constant.isMember = true;
        try {
            PageFactory pf = PageFactory.getInstance();
            // A page view and a chapter listener are attached before openBook, which lays out the
            // pages. The listener does nothing because only the page lines are checked.
            pf.setPageWidget(new PageView(RuntimeEnvironment.getApplication()));
            pf.setOnChapterChangeListener(pos -> { });
            Novel.MsgBean book = new Gson().fromJson("{\"book_id\":77,\"book_name\":\"测试书\"}", Novel.MsgBean.class);
            List<Chapter> chapters = new Gson().fromJson("[{\"chapter_id\":1,\"chapter_name\":\"一\"}]",
                    new TypeToken<List<Chapter>>() { }.getType());
            String text = ReaderSupport.longChapter();
            StringBuilder expected = new StringBuilder();
            // Builds what the pages must contain. Each non-empty paragraph has all whitespace
            // removed, gets two leading spaces, and is converted to full width. For example, "a b"
            // becomes two full-width spaces followed by full-width "ab".
            for (String p : text.split("\n")) {
                if (!p.isEmpty()) expected.append(StringUtils.halfToFull("  " + p.replaceAll("\\s", "")));
            }
            pf.openBook(book, chapters, 0, 0, "一", text);

            List<List<String>> pages = new ArrayList<>();
            StringBuilder joined = new StringBuilder();
            // The loop ends when nextPage leaves the same lines object in place, which happens on
            // the last page. The check is by reference, not by content.
            while (pages.isEmpty() || PageFactory.currentPage.getLines() != pages.get(pages.size() - 1)) {
                pages.add(PageFactory.currentPage.getLines());
                // Line breaks are stripped, so only the text and its indentation are compared.
                for (String line : PageFactory.currentPage.getLines()) joined.append(line.replace("\n", ""));
                pf.nextPage();
            }
            assertTrue(pages.size() > 2);
            assertEquals(expected.toString(), joined.toString());

            // The current page is the last one collected, so walking back starts at the page
            // before it, index size minus 2, and prePage must give each earlier list in turn.
            for (int i = pages.size() - 2; i >= 0; i--) {
                pf.prePage();
                assertEquals(pages.get(i), PageFactory.currentPage.getLines());
            }
        } finally {
            Constant.isMember = false;
        }
    }
}
