/*
 * Shows book recommendations: initData builds a comma-separated list of the novel categories
 * enabled in shared preferences and asks RequestManager for matching books, with this activity as
 * the OnYouLikeListener callback. On success, the first three books fill fixed header slots and
 * the rest go to the RecyclerView adapter. On failure, both are hidden and a no-data or no-network
 * hint is shown instead. Pull-to-refresh repeats the same request, load-more only reports that
 * nothing more exists, and taps on a header slot open NovelDetailActivity for that book.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.adapter.recycle.YourLikeAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.YouLike;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnYouLikeListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

public class YourLikeActivity extends BaseActivity implements OnYouLikeListener
, OnRefreshListener, OnLoadMoreListener{
    /**
     * Fully qualified class name, used as the log tag when the category string is logged.
     */
    private static final String TAG = YourLikeActivity.class.getName();

    // Views are bound by YourLikeActivity_ViewBinding
    ImageView mBarOnBack;
    TextView mBarTitle;
    ImageView mBarSetting;
    Toolbar mBar;
    ImageView mIvYourLikeOne;
    TextView mTvYourLikeOne;
    LinearLayout llYourLikeOne;
    ImageView mIvYourLikeTwo;
    TextView mTvYourLikeTwo;
    LinearLayout llYourLikeTwo;
    ImageView mIvYourLikeThree;
    TextView mTvYourLikeThree;
    LinearLayout llYourLikeThree;
    RecyclerView mRecycler;
    SmartRefreshLayout mRefreshLayout;
    ImageView ivDataHint;
    TextView tvDataHint;
    LinearLayout llDataHint;
    LinearLayout llYourLike;

    /**
     * Comma-joined category keys sent with every request; when no category was chosen it stays
     * empty and the literal "0" is sent instead.
     */
    String likes = "";
    private int mSex;
    private YourLikeAdapter mYourLikeAdapter;
    /**
     * First three results, shown in the fixed header slots and looked up by index in
     * onViewClicked.
     */
    private List<YouLike.MsgBean> landBeans = new ArrayList<>();
    /**
     * Results from the fourth onward; this is the list handed to the adapter in initWidget, so it
     * is refilled in place rather than reassigned.
     */
    private List<YouLike.MsgBean> portBeans = new ArrayList<>();
    /**
     * Kept so onRefresh takes the same query branch that initData took.
     */
    private boolean mIsChooseCateGory;

    @Override
    protected int getContentId() {
        return R.layout.activity_your_like;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取分类小说
        SharedPreUtils sharedPreUtils = SharedPreUtils.getInstance();
        mSex = getIntent().getIntExtra("sex_category",0);
        mIsChooseCateGory = sharedPreUtils.getBoolean(Constant.IS_CHOOSE_CATEGORY, false);
        // Each enabled preference appends its key and a comma in this fixed order, so the order of
        // the string does not depend on the order in which the user picked the categories.
        if (mIsChooseCateGory) {
            if (sharedPreUtils.getBoolean(Constant.NOVEL_XIANYAN, false))
                likes += Constant.NOVEL_XIANYAN + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_GUYAN, false))
                likes += Constant.NOVEL_GUYAN + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_FANTASY, false))
                likes += Constant.NOVEL_FANTASY + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_CITY, false))
                likes += Constant.NOVEL_CITY + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_XUANYI, false))
                likes += Constant.NOVEL_XUANYI + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_RISK, false))
                likes += Constant.NOVEL_RISK + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_THROUGH, false))
                likes += Constant.NOVEL_THROUGH + ",";
            if (sharedPreUtils.getBoolean(Constant.NOVEL_SOLIER, false))
                likes += Constant.NOVEL_SOLIER + ",";
            // Drops the trailing comma: with categories A and B enabled, "A,B," becomes "A,B".
            likes = likes.substring(0, likes.length() - 1);
            LogUtils.i(TAG, likes);
            RequestManager.getInstance().youLike(mSex, likes, this);
        } else {
            RequestManager.getInstance().youLike(mSex,"0",this);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText(R.string.novel_your_like);
        mYourLikeAdapter = new YourLikeAdapter(this, portBeans);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mYourLikeAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mRefreshLayout.setHeaderHeight(60f);
        mRefreshLayout.setFooterHeight(60f);
        // Sets delayed ends for any refresh (2000 ms) and load-more (1000 ms) state before the
        // listeners are attached.
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.finishLoadMore(1000);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Click handler for the views wired in YourLikeActivity_ViewBinding; the setting icon is also
     * routed here but matches no case, so its taps do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.ll_your_like_one:
                // Each slot checks that the list is long enough for its index, so with two results
                // only slots one and two open a book.
                if (landBeans != null && landBeans.size() > 0)
                    startActivity(landBeans.get(0).getBook_id());
                break;
            case R.id.ll_your_like_two:
                if (landBeans != null && landBeans.size() > 1)
                    startActivity(landBeans.get(1).getBook_id());
                break;
            case R.id.ll_your_like_three:
                if (landBeans != null && landBeans.size() > 2)
                    startActivity(landBeans.get(2).getBook_id());
                break;
        }
    }

    @Override
    public void OnYouLikeSuccess(List<YouLike.MsgBean> messages) {
        // Undoes what OnYouLikeFail hid, because a refresh can succeed after an earlier failure.
        llYourLike.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);

        // Both lists are cleared first so that a refresh replaces the earlier results instead of
        // appending to them.
        landBeans.clear();
        portBeans.clear();

        // Split by position: with five messages, indices 0 to 2 go to landBeans and 3 to 4 go to
        // portBeans, which gives the adapter two rows.
        for (int i = 0;i<messages.size();i++) {
            if (i < 3)
                landBeans.add(messages.get(i));
            else
                portBeans.add(messages.get(i));
        }
        initLandView();
        mYourLikeAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the cover and title into each header slot that has a result; slots past the end of the
     * list keep what they showed before.
     */
    private void initLandView() {
        for (int i = 0;i<landBeans.size();i++) {
            if (i == 0) {
                Glide.with(this).load(landBeans.get(i).getBook_cover()).into(mIvYourLikeOne);
                mTvYourLikeOne.setText(landBeans.get(i).getBook_name());
            }
            if (i == 1) {
                Glide.with(this).load(landBeans.get(i).getBook_cover()).into(mIvYourLikeTwo);
                mTvYourLikeTwo.setText(landBeans.get(i).getBook_name());
            }
            if (i == 2) {
                Glide.with(this).load(landBeans.get(i).getBook_cover()).into(mIvYourLikeThree);
                mTvYourLikeThree.setText(landBeans.get(i).getBook_name());
            }
        }
    }

    @Override
    public void OnYouLikeFail(String message, int flag) {
        llYourLike.setVisibility(View.INVISIBLE);
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);
        if (flag == 1) {
            ivDataHint.setImageResource(R.drawable.no_data);
            tvDataHint.setText("暂无数据");
        } else {
            ivDataHint.setImageResource(R.drawable.no_net);
            tvDataHint.setText("暂无网络");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the pull animation at once instead of waiting for the response, then repeats the
        // initial query with the stored sex and category string.
        mRefreshLayout.finishRefresh(true);
        if (mIsChooseCateGory)
            RequestManager.getInstance().youLike(mSex, likes, this);
        else
            RequestManager.getInstance().youLike(mSex, "0", this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging: load-more immediately reports that no more data exists and turns off
        // automatic load-more.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * The book id is stored in the "book_id" extra as a String, not an int.
     */
    private void startActivity(int book_id) {
        Intent intent = new Intent(this, NovelDetailActivity.class);
        intent.putExtra("book_id",book_id + "");
        startActivity(intent);
    }
}
