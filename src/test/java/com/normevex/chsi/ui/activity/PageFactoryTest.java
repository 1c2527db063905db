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
            pf.setPageWidget(new PageView(RuntimeEnvironment.getApplication()));
            pf.setOnChapterChangeListener(pos -> { });
            Novel.MsgBean book = new Gson().fromJson("{\"book_id\":77,\"book_name\":\"测试书\"}", Novel.MsgBean.class);
            List<Chapter> chapters = new Gson().fromJson("[{\"chapter_id\":1,\"chapter_name\":\"一\"}]",
                    new TypeToken<List<Chapter>>() { }.getType());
            StringBuilder text = new StringBuilder();
            StringBuilder expected = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                String p = "第" + i + "段 风雪夜里，哨所的灯一直亮着，照着回来的路。 Keep 1 light on.";
                text.append(p).append("\n\n");
                expected.append(StringUtils.halfToFull("  " + p.replaceAll("\\s", "")));
            }
            pf.openBook(book, chapters, 0, 0, "一", text.toString());

            List<List<String>> pages = new ArrayList<>();
            StringBuilder joined = new StringBuilder();
            while (pages.isEmpty() || PageFactory.currentPage.getLines() != pages.get(pages.size() - 1)) {
                pages.add(PageFactory.currentPage.getLines());
                for (String line : PageFactory.currentPage.getLines()) joined.append(line.replace("\n", ""));
                pf.nextPage();
            }
            System.out.println("pages " + pages.size() + " " + pages.get(0));
            assertTrue(pages.size() > 1);
            assertEquals(expected.toString(), joined.toString());

            for (int i = pages.size() - 2; i >= 0; i--) {
                pf.prePage();
                assertEquals(pages.get(i), PageFactory.currentPage.getLines());
            }
        } finally {
            Constant.isMember = false;
        }
    }
}
