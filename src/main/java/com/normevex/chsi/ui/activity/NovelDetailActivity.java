/*
 * Shows the detail page for the book in the book_id extra and lets the user add it to the shelf or
 * start reading. The stored shelf record, read through DbController, sets the button states and
 * the reading position. RequestManager fetches the book detail and a recommendation list, and
 * their callbacks fill the views and the list adapter. Adding to the shelf, or starting to read
 * for the first time, writes the record back with insertDb() and updates the buttons. The activity
 * stays registered on EventBus from initData until onDestroy.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.adapter.recycle.OurWatchAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.entity.OurWatch;
import com.normevex.chsi.ui.event.BookShelfEvent;
import com.normevex.chsi.ui.event.UpdateShelfEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnNovelListener;
import com.normevex.chsi.ui.listener.OnOurWatchListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NovelDetailActivity extends BaseActivity implements OnNovelListener, OnOurWatchListener {

    ImageView mNovelIcon;
    TextView mNovelTitle;
    TextView mNovelAuthor;
    TextView mNovelPopularity;
    TextView mNovelScore;
    Button mStartReader;
    Button mAddShelf;
    TextView mNovelIntro;
    TextView mNovelChapter;
    TextView mNovelStatus;
    TextView mNovelChange;
    RecyclerView mRecycler;

    ImageView mlBarOnBack;
    TextView mBarTitle;
    ImageView mBarSetting;
    Toolbar mBar;
    FrameLayout adLayoutLeft;

    /**
     * Backing list for mOurWatchAdapter. It is refilled in place, never replaced, because the
     * adapter was built with this same list.
     */
    List<OurWatch.MsgBean> mWatcherLists = new ArrayList<>();

    private OurWatchAdapter mOurWatchAdapter;

    /**
     * Book detail from the last onSuccess. It stays null until then, and every click that needs
     * the book is ignored while it is null.
     */
    private Novel.MsgBean bean;

    private String mBook_id;

    private DbController mDbController;

    /**
     * Loaded from the stored record and set to true by the buttons. isAddShelf can turn false only
     * in updataShelfStatus, when the record says so.
     */
    private boolean isAddShelf = false;
    private boolean isReader = false;

    /**
     * Reading position defaults to chapter -1 and page 0 until a stored record supplies values.
     * insertDb() writes them back.
     */
    private int mCurChapterPos = -1;
    private int mCurPage = 0;
    private String mChapterName = "";

    @Override
    protected int getContentId() {
        return R.layout.activity_novel_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
        mBook_id = getIntent().getStringExtra("book_id");
        mDbController = DbController.getInstance(this);
        readDb();
    }

    /**
     * Loads the flags and reading position from the record for mBook_id. With no record the fields
     * keep their current values, which are the defaults on first load.
     */
    private void readDb() {
        BookShelf bookShelf = mDbController.searchById(mBook_id);
        if (null != bookShelf) {
            isAddShelf = bookShelf.getIsAddShelf();
            isReader = bookShelf.getIsReader();
            mCurChapterPos = bookShelf.getCurChapterPos();
            mCurPage = bookShelf.getCurPage();
            mChapterName = bookShelf.getChapterName();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reader and the chapter list store the reading place while this page waits.
        readDb();
        changeButton();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBar.setBackgroundColor(Color.rgb(0x6a, 0x9a, 0x99));
        mlBarOnBack.setImageResource(R.drawable.on_back);

        mOurWatchAdapter = new OurWatchAdapter(this, mWatcherLists);
        // Turns off the list's own vertical scrolling, so the recommendations do not scroll inside
        // the list.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);

        mRecycler.setAdapter(mOurWatchAdapter);

        changeButton();

        ADHelper.getInstance().showLeftInfoAD(this, adLayoutLeft, 0);

    }

    /**
     * Only moves the buttons to their continue and added looks. When a flag is false, that button
     * keeps its current text and style.
     */
    private void changeButton() {
        if (isReader) {
            mStartReader.setText("继续阅读");
        }

        if (isAddShelf) {
            mAddShelf.setText("已加入");
            mAddShelf.setTextColor(Color.WHITE);
            mAddShelf.setBackgroundResource(R.drawable.shape_detail_no_add_shelf);
        }

    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Both requests answer through this activity's listener methods: onSuccess/onFail for the
        // detail and onOurWatchSuccess/onOurWatchFail for the list.
        RequestManager.getInstance().novelDetail(mBook_id, this);
        RequestManager.getInstance().ourWatch(Constant.APPID, Tool.getIMEI(this), this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_shelf:
                if (bean != null) {
                    // If the book is already added, nothing is written or posted again, so
                    // repeated clicks show no second toast.
                    if (isAddShelf) return;
                    isAddShelf = true;
                    insertDb();

                    Toast.makeText(this, "加入书架成功", Toast.LENGTH_SHORT).show();

                    changeButton();

                    // Tells other subscribers the shelf changed; the payload is an empty string.
                    EventBus.getDefault().post(BookShelfEvent.getInstance(""));
                }

                break;
            case R.id.btn_start_reader:
                if (bean != null) {
                    // Only the first start writes the record. Later clicks just open the reader
                    // with the same bean.
                    if (!isReader) {
                        isReader = true;
                        insertDb();
                        changeButton();

                    }
                    Intent intent = new Intent(this, ReadPreActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);

                }

                break;
            case R.id.tv_novel_change:
                // Requests a fresh recommendation list; the reply replaces the current items in
                // onOurWatchSuccess.
                RequestManager.getInstance().ourWatch(Constant.APPID, Tool.getIMEI(this), this);
                break;
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.ll_look_category:
                if (bean != null) {
                    Intent intent = new Intent(this, ChapterListActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }

                break;
            case R.id.btn_vip:

                // A non-empty stored user id counts as logged in and opens the member center.
                // Otherwise the login screen opens.
                if (!TextUtils.isEmpty(SharedPreUtils.getInstance().getString(Constant.USER_ID))) {
                    startActivity(new Intent(this, MemberCenterActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Writes the full record from bean, both flags and the reading position, so bean must be
     * non-null; every caller checks this first. The id is turned into text with + "".
     */
    private void insertDb() {
        BookShelf bookShelf = new BookShelf();
        bookShelf.setBookId(bean.getBook_id() + "");
        bookShelf.setBookName(bean.getBook_name());
        bookShelf.setIcon(bean.getBook_cover());
        bookShelf.setIsUpdate(bean.getBook_complete());
        bookShelf.setIsReader(isReader);
        bookShelf.setIsAddShelf(isAddShelf);

        bookShelf.setCurPage(mCurPage);
        bookShelf.setCurChapterPos(mCurChapterPos);
        bookShelf.setChapterName(mChapterName);
        mDbController.insertOrRepalce(bookShelf);
    }


    @Override
    public void onSuccess(Novel novel) {

        // Stored before the view updates, so the buttons work even if filling a view throws below.
        bean = novel.getMsg();

        try {
            Glide.with(this).load(bean.getBook_cover()).into(mNovelIcon);
            mNovelTitle.setText(bean.getBook_name());
            mNovelAuthor.setText(bean.getBook_author());
            mNovelPopularity.setText(bean.getMood());
            mNovelScore.setText(bean.getScore());

            mNovelIntro.setText("\t\t\t\t" + bean.getBook_brief());
            mNovelChapter.setText("最新章节 " + bean.getNewest());

            // 0 shows the ongoing status; any other value shows the completed status.
            mNovelStatus.setText(bean.getBook_complete() == 0 ? "连载中" : "已完结");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOurWatchSuccess(List<OurWatch.MsgBean> msgBeanList) {
        // Replaces the items instead of appending, so pressing change again does not grow the
        // list.
        mWatcherLists.clear();
        mWatcherLists.addAll(msgBeanList);

        mOurWatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOurWatchFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before posting, so this instance receives nothing more. The post asks other
        // subscribers to refresh the shelf.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(BookShelfEvent.getInstance(""));
    }

    /**
     * Delivered on the main thread, so the button can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataShelfStatus(UpdateShelfEvent event) {
        // Reads the stored record again to show the added state. It only ever switches the button
        // to added, never back. The event may come before the detail reply or for a book with no row.
        BookShelf bookShelf = mDbController.searchById(mBook_id);
        isAddShelf = bookShelf != null && bookShelf.getIsAddShelf();
        if (isAddShelf) {
            mAddShelf.setText("已加入");
            mAddShelf.setTextColor(Color.WHITE);
            mAddShelf.setBackgroundResource(R.drawable.shape_detail_no_add_shelf);

        }
    }
}
