/*
 * Shows a ranking list in a RecyclerView for one category taken from the launching intent, with
 * two tabs that switch between ranking types. Every fetch goes through RequestManager.rank with
 * the current category and type. The result comes back through onRankSuccess, which refills the
 * list behind the adapter, or through onRankFail, which hides the list and shows a hint panel.
 * Pull-to-refresh repeats the same request, while load-more is always ended as having no more
 * data.
 */
package com.normevex.chsi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.adapter.recycle.RankAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Rank;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnRankListener;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity implements OnRankListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * These views are assigned by RankActivity_ViewBinding, so they stay null until that binding
     * runs and are set back to null by its unbind.
     */
    ImageView mBarOnBack;
    TextView mBarTitle;
    TextView mTvHotReader;
    TextView mTvIndicatorOne;
    LinearLayout llHotReader;
    TextView mTvPopularityReader;
    TextView mTvIndicatorTwo;
    LinearLayout llPopularityReader;
    RecyclerView mRecycler;
    SmartRefreshLayout mRefreshLayout;
    ImageView ivDataHint;
    TextView tvDataHint;
    LinearLayout llDataHint;

    // category类别
    private int mSex;
    // 1为热门，2为人气
    private int mType = 1;
    private RankAdapter mRankAdapter;
    /**
     * Backing list handed to the adapter in initAdapter; it is only cleared and refilled in place,
     * never reassigned, so the adapter keeps the instance it was built with.
     */
    List<Rank.MsgBean> list = new ArrayList<>();


    @Override
    protected int getContentId() {
        return R.layout.activity_rank;
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // A missing extra falls back to category 0, and the value is passed unchanged to every
        // rank request.
        mSex = getIntent().getIntExtra("sex_category", 0);

        // The first request uses mType's initial value 1, which matches the hot tab that
        // initWidget marks as selected.
        RequestManager.getInstance().rank(mSex, mType, this);

    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mTvHotReader.setSelected(true);
        mTvIndicatorOne.setVisibility(View.VISIBLE);
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("排行榜");

        initAdapter();
    }

    private void initAdapter() {
        mRankAdapter = new RankAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(mRankAdapter);

    }

    @Override
    protected void initClick() {
        super.initClick();

        // Header and footer heights are set before the listeners are attached; finishRefresh(2000)
        // and finishLoadMore(1000) ask the layout to end any refresh or load-more after 2000 ms
        // and 1000 ms.
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setFooterHeight(60);
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.finishLoadMore(1000);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.ll_hot_reader:

                // Clicking the tab that is already selected still resends the request and reloads
                // the same list.
                mType = 1;
                mTvHotReader.setSelected(true);
                mTvIndicatorOne.setVisibility(View.VISIBLE);
                mTvPopularityReader.setSelected(false);
                mTvIndicatorTwo.setVisibility(View.INVISIBLE);

                RequestManager.getInstance().rank(mSex, mType, this);
                break;

            case R.id.ll_popularity_reader:

                mType = 2;
                mTvHotReader.setSelected(false);
                mTvIndicatorOne.setVisibility(View.INVISIBLE);
                mTvPopularityReader.setSelected(true);
                mTvIndicatorTwo.setVisibility(View.VISIBLE);

                RequestManager.getInstance().rank(mSex, mType, this);
                break;
        }
    }

    @Override
    public void onRankSuccess(List<Rank.MsgBean> mList) {
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);

        // The list is refilled in place before notifyDataSetChanged. A null mList makes addAll
        // throw NullPointerException, and an empty one leaves the list visible but empty with the
        // hint panel hidden.
        list.clear();
        list.addAll(mList);
        mRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRankFail(String msg, int flag) {
        // The list is hidden but not cleared, so the previous rows stay in the adapter and
        // reappear on the next success.
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);

        // 1为无数据，其余为无网络
        if (flag == 1) {
            ivDataHint.setImageResource(R.drawable.no_data);
            tvDataHint.setText("暂无数据");
        } else {
            ivDataHint.setImageResource(R.drawable.no_net);
            tvDataHint.setText("暂无网络");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator is closed right away as successful before the request is sent, so
        // it does not wait for onRankSuccess or onRankFail.
        mRefreshLayout.finishRefresh(true);
        RequestManager.getInstance().rank(mSex, mType, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Every load-more attempt is ended as having no more data, so the list only ever holds
        // what a single rank request returns.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.setEnableAutoLoadMore(false); //关闭滚动到底部的自动加载事件
    }
}
