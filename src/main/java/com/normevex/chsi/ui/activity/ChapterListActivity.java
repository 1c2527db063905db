/*
 * Shows a novel's chapter list. It reads the book passed in the launching Intent, checks the local
 * shelf database for whether the book is already shelved, and requests its chapters through
 * RequestManager with this activity as the OnChapterListener callback. Until onChapterSuccess
 * fills the shared chapterList, the list and the scroll thumb stay hidden behind a loading hint
 * and the order toggle is disabled. The user can flip the list between fetched and reversed order,
 * or drag a custom scroll thumb that scrolls the list in proportion. Tapping a chapter saves a
 * BookShelf record with that chapter's index and opens ReadPreActivity.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.adapter.recycle.ChapterListAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Chapter;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnChapterListener;
import com.normevex.chsi.utils.ChapterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 小说章节列表
 */

public class ChapterListActivity extends BaseActivity implements OnChapterListener {

    private static final String TAG = ChapterListActivity.class.getName();
    /**
     * These view fields are package-private because ChapterListActivity_ViewBinding assigns them
     * from outside the class, and unbind sets them back to null.
     */
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    TextView toolbarHint;
    ImageView toolBarSetting;
    TextView tvNovelStatus;
    TextView tvNovelChapterTotal;
    ImageView ivNovelOrder;
    TextView tvNovelOrder;
    RecyclerView recycler;
    ImageView ivDataHint;
    TextView tvDataHint;
    LinearLayout llDataHint;
    LinearLayout llNovelOrder;
    Toolbar toolBar;
    ImageView ivScrollBar;


    private DbController mDbController;
    private Novel.MsgBean bookBean;
    /**
     * Sent unchanged as the order argument of every chapter request; nothing in this class changes
     * it from 1.
     */
    private int order = 1;
    /**
     * Never reassigned: every update clears, refills or reverses this same list in place and then
     * notifies mAdapter.
     */
    private List<Chapter> chapterList = new ArrayList<>();
    private ChapterListAdapter mAdapter;
    /**
     * True while rows appear in fetched order, false after a reversal; the item click uses it to
     * map a visible row back to its fetched index.
     */
    private boolean isOrder = true;
    /**
     * 是否添加进书架
     */
    private boolean isAddShelf;
    /** 滚动条 按下时的Y坐标 **/
    private float barTouchedLastY;

    @Override
    protected int getContentId() {
        return R.layout.activity_chapter_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing "bean" extra leaves bookBean null, and the getBook_id call below then throws
        // NullPointerException.
        bookBean = (Novel.MsgBean) getIntent().getSerializableExtra("bean");
        mDbController = DbController.getInstance(this);
        // The numeric id becomes a String by concatenation to match the shelf key; if no record is
        // found, isAddShelf keeps its default of false.
        BookShelf searchBook = mDbController.searchById(bookBean.getBook_id() + "");
        if (searchBook != null) {
            isAddShelf = searchBook.getIsAddShelf();
        }
        // The reply arrives in onChapterSuccess or onChapterFail; the same call is repeated by the
        // retry tap in onViewClicked.
        RequestManager.getInstance().chapter(bookBean.getBook_id(), bookBean.getBook_type(), order, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setTextSize(16);
        toolBarTitle.setText(bookBean.getBook_name());
        // A getBook_complete value of 0 shows "连载中"; any other value shows "已完结".
        tvNovelStatus.setText(bookBean.getBook_complete() == 0 ? "连载中" : "已完结");
        tvNovelChapterTotal.setText("共" + bookBean.getAllChapter() + "章");
        ivNovelOrder.setImageResource(R.drawable.order_down);
        // The label names the action the next tap will perform, and changeChapterOrder decides
        // which way to flip by comparing against this exact text.
        tvNovelOrder.setText("倒序");
        // Everything stays hidden behind the loading hint and the order row stays disabled until
        // onChapterSuccess reveals the list.
        ivScrollBar.setVisibility(View.INVISIBLE);
        recycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);
        tvDataHint.setText("努力加载中...");
        llNovelOrder.setEnabled(false);
        mAdapter = new ChapterListAdapter(chapterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // initClick uses mAdapter, which is created in initWidget, so initWidget must run before
        // initClick.
        mAdapter.setOnItemClickListener(new ChapterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BookShelf bookShelf = new BookShelf();
                bookShelf.setBookId(bookBean.getBook_id() + "");
                bookShelf.setBookName(bookBean.getBook_name());
                bookShelf.setIcon(bookBean.getBook_cover());
                bookShelf.setIsUpdate(bookBean.getBook_complete());
                bookShelf.setIsReader(true);
                bookShelf.setIsAddShelf(isAddShelf);
                bookShelf.setCurPage(0);
                // When the list is reversed, the visible position is converted back to the fetched
                // index, e.g. with 10 chapters, tapped row 0 is stored as 10 - 1 - 0 = 9.
                if (isOrder) {
                    bookShelf.setCurChapterPos(position);
                } else {
                    bookShelf.setCurChapterPos(chapterList.size() - 1 - position);
                }
                // The name is read at the visible position of the current list, so it matches the
                // tapped row in either order.
                bookShelf.setChapterName(chapterList.get(position).getChapter_name());
                // The record is written before ReadPreActivity starts, and the reader opens at
                // page 0 of the chosen chapter.
                mDbController.insertOrRepalce(bookShelf);

                Intent intent = new Intent(ChapterListActivity.this, ReadPreActivity.class);
                intent.putExtra("bean", bookBean);
                startActivity(intent);
            }
        });
        // 添加滚动监听
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑动总长度
                int totalY = recyclerView.computeVerticalScrollRange();
                // 屏幕可见总长度
                int computeY = recyclerView.computeVerticalScrollExtent();
                // 已滑动的距离
                int currentY = recyclerView.computeVerticalScrollOffset();
                //iv_scroll_bar的滑动高度
                int height = computeY - ivScrollBar.getHeight();
                ivScrollBar.setY(totalY > computeY ? height * 1.0f / (totalY - computeY) * currentY : 0);
            }
        });
        // 拖动滚动条
        ivScrollBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN records the start Y and then runs the move code with dy 0; MOVE runs it
                // normally; every other action is consumed at once.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        barTouchedLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        return true;
                }
                // iv_scroll_bar移动距离
                float dy = (event.getRawY() - barTouchedLastY);
                // 执行RecyclerView滚动
                moveRecyclerY(dy);
                barTouchedLastY = event.getRawY();
                // Keeps the thumb inside the list: once its bottom reaches the list height it is
                // pinned there; otherwise its top is clamped at 0.
                if (ivScrollBar.getY() + ivScrollBar.getMeasuredHeight() >= recycler.getHeight()) {
                    ivScrollBar.setY(recycler.getHeight() - ivScrollBar.getMeasuredHeight());
                } else {
                    if (ivScrollBar.getY() + dy <= 0) {
                        ivScrollBar.setY(0);
                    } else {
                        ivScrollBar.setY(ivScrollBar.getY() + dy);
                    }
                }
                // Returning true for every event keeps the whole gesture with the thumb.
                return true;
            }
        });
    }

    /**
     * 按滚动条的移动距离 [dy] 按比例换算出列表的滚动距离并滚动
     *
     * @param dy 滑动距离
     */
    private void moveRecyclerY(float dy) {

        //总高度
        int totalY = recycler.computeVerticalScrollRange();

        //页面可见区域高度
        int computeY = recycler.computeVerticalScrollExtent();

        //在页面可见区域高度最大上滑动距离
        int height = computeY - ivScrollBar.getHeight();

        //列表可滚动距离与滚动条可移动距离的比例
        float y = (totalY - computeY) * 1.0f / height;

        //滚动条移动dy对应的列表滚动距离
        int targetY = (int) (y * dy);

        //让recycler滚动 targetY距离
        recycler.scrollBy(0, targetY);
    }


    /**
     * Receives clicks from the three views wired in ChapterListActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.iv_data_hint:
                // The retry image is disabled until onChapterSuccess or onChapterFail enables it
                // again, so repeated taps cannot stack requests.
                ivDataHint.setEnabled(false);
                RequestManager.getInstance().chapter(bookBean.getBook_id(), bookBean.getBook_type(), order, this);
                break;
            case R.id.ll_novel_order:
                changeChapterOrder();
                break;
        }
    }

    @Override
    public void onChapterSuccess(List<Chapter> beans) {
        ChapterUtils.set(chapterList);
        recycler.setVisibility(View.VISIBLE);
        ivScrollBar.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);
        chapterList.clear();
        chapterList.addAll(beans);
        llNovelOrder.setEnabled(true);
        ivDataHint.setEnabled(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChapterFail(String msg, int status) {
        ivDataHint.setEnabled(true);
        if (status == 1) {// 请求无数据
            ivDataHint.setImageResource(R.drawable.no_data);
            tvDataHint.setText("暂无数据，点击重试");
        } else {
            ivDataHint.setImageResource(R.drawable.no_net);
            tvDataHint.setText("暂无网络，点击重试");
        }
    }

    /**
     * Does nothing on an empty list; otherwise both branches reverse the list in place, since two
     * reversals restore the fetched order, while isOrder, the label and the icon track which state
     * is shown.
     */
    private void changeChapterOrder() {
        if (chapterList != null && chapterList.size() > 0) {
            if (tvNovelOrder.getText().toString().equals("倒序")) {
                isOrder = false;
                tvNovelOrder.setText("正序");
                ivNovelOrder.setImageResource(R.drawable.order_up);
                Collections.reverse(chapterList);
                mAdapter.notifyDataSetChanged();
            } else {
                isOrder = true;
                ivNovelOrder.setImageResource(R.drawable.order_down);
                tvNovelOrder.setText("倒序");
                Collections.reverse(chapterList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
