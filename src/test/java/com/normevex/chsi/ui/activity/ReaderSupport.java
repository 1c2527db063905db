package com.normevex.chsi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.normevex.chsi.TestSupport;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnNovelListener;
import com.normevex.chsi.widget.view.PageFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the reader: a book from the server, the detail screen's shelf row, the reader opened through the loading screen, touches. */
class ReaderSupport {

    /** PageFactory is a process-wide singleton; each test's App gets a fresh one, as a new process would. */
    static void freshPageFactory() throws Exception {
        TestSupport.enableClicks();
        Field f = PageFactory.class.getDeclaredField("pageFactory");
        f.setAccessible(true);
        f.set(null, null);
        PageFactory.createPageFactory(RuntimeEnvironment.getApplication());
    }

    /** Draws a few frames of the window so that view animations settle. */
    static void frames(Activity a) {
        View root = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565));
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    static Novel.MsgBean book(int id) {
        TestSupport.server();
        Novel.MsgBean[] bean = new Novel.MsgBean[1];
        RequestManager.getInstance().novelDetail(id + "", new OnNovelListener() {
            @Override
            public void onSuccess(Novel novel) {
                bean[0] = novel.getMsg();
            }

            @Override
            public void onFail(String msg) {
            }
        });
        TestSupport.idleUntil(() -> bean[0] != null);
        return bean[0];
    }

    /** The row NovelDetailActivity writes before 开始阅读 (no saved place yet). */
    static void detailRow(Novel.MsgBean bean, boolean onShelf) {
        BookShelf row = new BookShelf();
        row.setBookId(bean.getBook_id() + "");
        row.setBookName(bean.getBook_name());
        row.setIcon(bean.getBook_cover());
        row.setIsUpdate(bean.getBook_complete());
        row.setIsReader(true);
        row.setIsAddShelf(onShelf);
        row.setCurPage(0);
        row.setCurChapterPos(-1);
        DbController.getInstance(RuntimeEnvironment.getApplication()).insertOrRepalce(row);
    }

    static BookShelf row(Novel.MsgBean bean) {
        return DbController.getInstance(RuntimeEnvironment.getApplication()).searchById(bean.getBook_id() + "");
    }

    static ReadPreActivity loadingScreen(Novel.MsgBean bean) {
        return Robolectric.buildActivity(ReadPreActivity.class, new Intent().putExtra("bean", bean)).setup().get();
    }

    /** Waits until the loading screen hands over to the reader; returns that intent. */
    static Intent handOver(ReadPreActivity pre) {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(pre).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    static ActivityController<ReadActivity> reader(Novel.MsgBean bean) {
        return Robolectric.buildActivity(ReadActivity.class, handOver(loadingScreen(bean))).setup();
    }

    /** The lines of the page on show, joined. */
    static String page() {
        return String.join("", PageFactory.currentPage.getLines());
    }

    /** A chapter long enough for several pages. */
    static String longChapter() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 48; i++) {
            text.append("第").append(i).append("段 风雪夜里，哨所的灯一直亮着，照着回来的路。 Keep 1 light on.\n\n");
        }
        return text.toString();
    }

    /** A horizontal drag through the given fractions of the view's width, at mid height. */
    static void drag(View v, float... fx) {
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < fx.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == fx.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, v.getWidth() * fx[i], y, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap at the given fractions of the view's width and height. */
    static void tap(View v, float fx, float fy) {
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }
}
