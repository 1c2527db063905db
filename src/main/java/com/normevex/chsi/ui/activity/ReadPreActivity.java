/*
 * Shows a book's intro screen while the chapter to open is fetched, then hands off to
 * ReadActivity. initData themes the views, starts a timer that animates the loading label, reads
 * the saved reading position and requests the chapter list. onChapterSuccess picks the saved
 * chapter and either reads it from the file cache or requests its content; both paths fill the
 * shared intent field and post message 2, which starts ReadActivity after half a second and
 * finishes this screen. A content failure stops the timer and enables the load label, whose click
 * retries with the ids saved earlier. onDestroy cancels the timer and nulls mHandler, which the
 * callbacks check before touching views.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.normevex.chsi.R;
import com.normevex.chsi.ad.util.Logger;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.ChapterContent;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnChapterContentListener;
import com.normevex.chsi.ui.listener.OnChapterListener;
import com.normevex.chsi.utils.ChapterUtils;
import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.FileUtil;
import com.normevex.chsi.utils.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReadPreActivity extends BaseActivity implements OnChapterListener, OnChapterContentListener {
    TextView mNovelAuthor;
    TextView mNovelTitle;
    ImageView mNovelIcon;
    LinearLayout mLayout;
    TextView mIntroduction;
    TextView mBanquan;
    TextView mLoad;
    /**
     * The book passed in under the extra key "bean"; it is read in initData and used by every
     * later step.
     */
    private Novel.MsgBean mBookBean;
    private Chapter mChapter;
    /**
     * Saved chapter index and page from the bookshelf record; both stay 0 when the book is not on
     * the shelf.
     */
    private int mCurChapterPos;
    private int mCurPage;
    private DbController mDbController;
    /**
     * Built by whichever success path runs and consumed by message 2, so it must be set before
     * that message is posted.
     */
    private Intent intent;
    /**
     * Ids of the chapter whose content request was last sent from getPointChapterContent, kept so
     * a retry can repeat it.
     */
    private int mChapter_bookid;
    private int mChapter_chapterId;
    private int mChapter_type;

    @Override
    protected int getContentId() {
        return R.layout.activity_read_pre;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBookBean = (Novel.MsgBean) getIntent().getSerializableExtra("bean");

        // Background types 0 to 3 share dark text rgb(50,50,50) over different backgrounds, while
        // 4 and 5 get lighter text; any other value leaves the layout's own colours.
        switch (Config.getInstance().getBookBgType()) {
            case 0:
                mLayout.setBackgroundResource(R.color.pageview_bg_1);
                mNovelAuthor.setTextColor(Color.rgb(50, 50, 50));
                mNovelTitle.setTextColor(Color.rgb(50, 50, 50));
                mIntroduction.setTextColor(Color.rgb(50, 50, 50));
                mBanquan.setTextColor(Color.rgb(50, 50, 50));
                mLoad.setTextColor(Color.rgb(50, 50, 50));
                break;
            case 1:
                mLayout.setBackgroundResource(R.color.pageview_bg_2);
                mNovelAuthor.setTextColor(Color.rgb(50, 50, 50));
                mNovelTitle.setTextColor(Color.rgb(50, 50, 50));
                mIntroduction.setTextColor(Color.rgb(50, 50, 50));
                mBanquan.setTextColor(Color.rgb(50, 50, 50));
                mLoad.setTextColor(Color.rgb(50, 50, 50));
                break;
            case 2:
                mLayout.setBackgroundResource(R.color.pageview_bg_3);
                mNovelAuthor.setTextColor(Color.rgb(50, 50, 50));
                mNovelTitle.setTextColor(Color.rgb(50, 50, 50));
                mIntroduction.setTextColor(Color.rgb(50, 50, 50));
                mBanquan.setTextColor(Color.rgb(50, 50, 50));
                mLoad.setTextColor(Color.rgb(50, 50, 50));
                break;
            case 3:
                mLayout.setBackgroundResource(R.color.pageview_bg_4);
                mNovelAuthor.setTextColor(Color.rgb(50, 50, 50));
                mNovelTitle.setTextColor(Color.rgb(50, 50, 50));
                mIntroduction.setTextColor(Color.rgb(50, 50, 50));
                mBanquan.setTextColor(Color.rgb(50, 50, 50));
                mLoad.setTextColor(Color.rgb(50, 50, 50));
                break;
            case 4:
                mLayout.setBackgroundResource(R.color.pageview_bg_5);
                mNovelAuthor.setTextColor(Color.rgb(221, 202, 186));
                mNovelTitle.setTextColor(Color.rgb(221, 202, 186));
                mIntroduction.setTextColor(Color.rgb(221, 202, 186));
                mBanquan.setTextColor(Color.rgb(221, 202, 186));
                mLoad.setTextColor(Color.rgb(221, 202, 186));
                break;
            case 5:
                mLayout.setBackgroundResource(R.color.pageview_bg_6);
                mNovelAuthor.setTextColor(Color.rgb(177, 188, 200));
                mNovelTitle.setTextColor(Color.rgb(177, 188, 200));
                mIntroduction.setTextColor(Color.rgb(177, 188, 200));
                mBanquan.setTextColor(Color.rgb(177, 188, 200));
                mLoad.setTextColor(Color.rgb(177, 188, 200));
                break;
        }
        // Ticks begin now, but they change the label only while its text is one of the three
        // loading strings.
        startTimer();

        mDbController = DbController.getInstance(this);
        BookShelf book = mDbController.searchById(mBookBean.getBook_id() + "");
        if (book != null) {
            mCurChapterPos = book.getCurChapterPos();
            mCurPage = book.getCurPage();
        }
        RequestManager.getInstance().chapter(mBookBean.getBook_id(), mBookBean.getBook_type(), 1, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Glide.with(this).load(mBookBean.getBook_cover()).into(mNovelIcon);

        mNovelTitle.setText(mBookBean.getBook_name());
        mNovelAuthor.setText(mBookBean.getBook_author());
        mLoad.setEnabled(false);
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResource();
    }

    List<Chapter> mChapterList = new ArrayList<>();

    /**
     * Retry from the load label: re-sends the content request with the saved ids, resets the label
     * to a loading string so timer ticks animate it again, and disables it until the reply.
     */
    public void onViewClicked() {
        RequestManager.getInstance().chapterContent(mChapter_bookid, mChapter_chapterId, mChapter_type, this);
        mLoad.setText("资源加载中...");
        // After a failure mTimer is null, so this creates a new Timer, since a cancelled Timer
        // cannot be scheduled again.
        startTimer();
        mLoad.setEnabled(false);
    }

    @Override
    public void onChapterSuccess(List<Chapter> msg) {
        // mHandler is null once the screen is released; a reply after that is dropped.
        if (mHandler == null) return;
        // The new list replaces any earlier one and is also handed to ChapterUtils.
        mChapterList.clear();
        mChapterList.addAll(msg);
        ChapterUtils.set(mChapterList);

        // A saved position of -1 falls back to the first chapter.
        if (mCurChapterPos == -1) {
            mCurChapterPos = 0;
        }
        mChapter = mChapterList.get(mCurChapterPos);
        getPointChapterContent(mChapter);
    }

    private void getPointChapterContent(Chapter bean) {
        // Cache entries are keyed by book name plus chapter id and name; for example, id 12 named
        // "A" gives "12_A". onChapterContentSuccess builds the same key when it stores fetched
        // content.
        boolean ischapter = FileUtil.isCacheChapter(mBookBean.getBook_name(),
                bean.getChapter_id() + "_" + bean.getChapter_name());
        Logger.outPut("debug", "isCacheChapter = " + ischapter);
        if (ischapter) {
            String content = FileUtil.getPointChapterContent(mBookBean.getBook_name(),
                    bean.getChapter_id() + "_" + bean.getChapter_name());
            Logger.outPut("debug", "content = " + content);
            intent = new Intent(this, ReadActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("pos", mCurChapterPos);
            intent.putExtra("page", mCurPage);
            intent.putExtra("name", bean.getChapter_name());
            intent.putExtra("bookBean", mBookBean);
            mHandler.sendEmptyMessageDelayed(2, 500);
        } else {
            // remembered for a retry from the load button
            mChapter_bookid = bean.getChapter_bookid();
            mChapter_chapterId = bean.getChapter_chapterId();
            mChapter_type = bean.getChapter_type();
            RequestManager.getInstance().chapterContent(
                    bean.getChapter_bookid(), bean.getChapter_chapterId(), bean.getChapter_type(), ReadPreActivity.this);
        }
    }

    @Override
    public void onChapterFail(String msg, int errorCode) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onChapterContentSuccess(ChapterContent content) {
        if (mHandler == null) return;
        mLoad.setText("资源加载成功");
        // Content is cleaned with Tool.replaceStr before caching, so the cached copy matches the
        // one sent to ReadActivity and a later cache hit needs no cleaning.
        String currentChapterContent = Tool.replaceStr(content.getContent_content());
        // Uses mChapter, set in onChapterSuccess, so the file key matches the one checked in
        // getPointChapterContent.
        FileUtil.createCacheChapter(mBookBean.getBook_name(), mChapter.getChapter_id() + "_" + mChapter.getChapter_name(), currentChapterContent);
        intent = new Intent(this, ReadActivity.class);
        intent.putExtra("content", currentChapterContent);

        intent.putExtra("pos", mCurChapterPos);
        intent.putExtra("page", mCurPage);
        intent.putExtra("name", mChapter.getChapter_name());
        intent.putExtra("bookBean", mBookBean);

        //稍后跳转阅读界面
        mHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void onChapterContentFail(String msg, int errorCode) {
        Logger.outPut("debug", "onChapterContentFail");
        if (mHandler == null) return;
        // Stopping the timer freezes the label so the failure text stays; the field is nulled so
        // startTimer builds a fresh timer on retry.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The error code is appended, and the resulting text matches no loading string, so any
        // stray tick leaves it alone.
        mLoad.setText("资源加载失败,请点击重试" + errorCode);
        mLoad.setEnabled(true);
    }

    private Timer mTimer;
    /**
     * Message 1 advances the loading dots and message 2 opens the reader; both handlers touch
     * views, hence the guard below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick sent while the screen was being released finds the views unbound.
            if (mHandler == null) return;
            switch (msg.what) {
                case 1:
                    // Each if tests the text read before any change, so one tick moves exactly one
                    // step: "." to "..", ".." to "...", and "..." back to ".".
                    String text = mLoad.getText().toString();
                    if (text.equals("资源加载中.")) {
                        mLoad.setText("资源加载中..");
                    }
                    if (text.equals("资源加载中..")) {
                        mLoad.setText("资源加载中...");
                    }
                    if (text.equals("资源加载中...")) {
                        mLoad.setText("资源加载中.");
                    }
                    break;
                case 2:
                    //跳转阅读界面
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                    break;
            }
        }
    };

    /**
     * The timer is cancelled first so no further ticks are scheduled. A tick already running reads
     * mHandler once and skips it when nulled here.
     */
    private void releaseResource() {
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if(mHandler != null){
            // Removing all callbacks and messages drops a pending open (message 2), so a destroyed
            // screen never starts the reader.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The task first runs after 500 ms and then every 500 ms on the timer's own thread, not
        // the main thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reads mHandler once into a local, so the null check and the send use the same
                // reference even if release nulls the field in between.
                Handler handler = mHandler;
                if (handler != null) handler.obtainMessage(1).sendToTarget();
            }
        }, 500, 500);
    }
}
