/*
 * Lists books that match three filters held in mSex, mStatus and mType. A click on a filter
 * updates its highlight and then asks RequestManager for the whole matching list again. Results
 * come back through OnCategoryListener: success refills the adapter's list in place, and failure
 * hides the list and shows a hint that tells an empty result from a network problem.
 * Pull-to-refresh repeats the current request, and load-more is closed at once because the reply
 * is never paged. The starting sex comes from the "sex_category" intent extra.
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
import com.normevex.chsi.ui.adapter.recycle.BookAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Category;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnCategoryListener;
import com.normevex.chsi.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Books filtered by sex (全部/男/女), status (全部/完结/连载) and genre; the genre rows two and
 * three fold out with tv_novel_change / iv_change.
 */
public class CategoryActivity extends BaseActivity implements OnCategoryListener, OnRefreshListener, OnLoadMoreListener {

    ImageView mBarOnBack;
    TextView mBarTitle;
    TextView mSexAll;
    TextView mIndicatorAll;
    LinearLayout llSexAll;
    TextView mSexBoy;
    TextView mIndicatorBoy;
    LinearLayout llSexBoy;
    TextView mSexGirl;
    TextView mIndicatorGirl;
    LinearLayout llSexGirl;
    TextView mStatusAll;
    TextView mStatusFinish;
    TextView mStatusSerialize;
    TextView mNovelAll;
    TextView mNovelJunshi;
    TextView mNovelWuxia;
    TextView mNovelGuyan;
    TextView mNovelXuanyin;
    TextView mNovelQita;
    TextView mNovelXuanhuan;
    TextView mNovelXianyan;
    TextView mNovelDushi;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecycler;
    TextView mTvChange;
    LinearLayout mNovelCategoryTwo;
    LinearLayout mNovelCategoryThree;
    ImageView mIvChange;
    ImageView mIvDataHint;
    TextView mTvDataHint;
    LinearLayout llDataHint;

    // 0全部，15男，1女
    private int mSex;
    // 0全部，1完结，2连载
    private int mStatus = 0;
    // 类别id，"0"为全部
    private String mType = "0";
    /**
     * Wraps the same list object as the field list, so onCategorySuccess refills that list and
     * notifies the adapter instead of building a new one.
     */
    private BookAdapter<Category.MsgBean> mCategoryAdapter;
    /**
     * Shared with the adapter and refilled in place by onCategorySuccess.
     */
    List<Category.MsgBean> list = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Defaults to 0 (全部) when the extra is absent. A value other than 0, 15 or 1 highlights no
        // sex tab but is still sent in the request.
        mSex = getIntent().getIntExtra("sex_category", 0);
        requestCategory();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("分类");
        // selectSex also writes mSex. Status and genre start at 全部, which matches the initial
        // mStatus 0 and mType "0".
        selectSex(mSex);
        selectStatus(mStatusAll);
        selectType(mNovelAll);

        mCategoryAdapter = new BookAdapter<>(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mCategoryAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setFooterHeight(60);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    private void requestCategory() {
        // mType is kept as text and parsed here, so every genre constant must be a decimal integer
        // string or parseInt throws NumberFormatException.
        RequestManager.getInstance().category(mSex, mStatus, Integer.parseInt(mType), this);
    }

    /**
     * Keeps the field and the tab highlights in step: one tab and its indicator are marked, or
     * none for an unknown code. For example, sex 15 selects 男 and makes the other two indicators
     * INVISIBLE, so they keep their space.
     */
    private void selectSex(int sex) {
        mSex = sex;
        mSexAll.setSelected(sex == 0);
        mIndicatorAll.setVisibility(sex == 0 ? View.VISIBLE : View.INVISIBLE);
        mSexBoy.setSelected(sex == 15);
        mIndicatorBoy.setVisibility(sex == 15 ? View.VISIBLE : View.INVISIBLE);
        mSexGirl.setSelected(sex == 1);
        mIndicatorGirl.setVisibility(sex == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Compares view identity, so only the passed TextView ends up selected. The caller must set
     * mStatus itself.
     */
    private void selectStatus(TextView status) {
        mStatusAll.setSelected(status == mStatusAll);
        mStatusFinish.setSelected(status == mStatusFinish);
        mStatusSerialize.setSelected(status == mStatusSerialize);
    }

    /**
     * The same identity test over all nine genre views. A genre view left out of this array would
     * keep a stale highlight.
     */
    private void selectType(TextView type) {
        TextView[] types = {mNovelAll, mNovelJunshi, mNovelWuxia, mNovelGuyan, mNovelXuanyin,
                mNovelQita, mNovelXuanhuan, mNovelXianyan, mNovelDushi};
        for (TextView tv : types) {
            tv.setSelected(tv == type);
        }
    }

    /**
     * Each filter branch breaks to the single requestCategory at the end, so one click sends one
     * request. Back and the fold toggle return early and send none.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                return;
            case R.id.ll_category_all:
                selectSex(0);
                break;
            case R.id.ll_category_boy:
                selectSex(15);
                break;
            case R.id.ll_category_girl:
                selectSex(1);
                break;
            case R.id.tv_status_all:
                mStatus = 0;
                selectStatus(mStatusAll);
                break;
            case R.id.tv_status_finish:
                mStatus = 1;
                selectStatus(mStatusFinish);
                break;
            case R.id.tv_status_serialize:
                mStatus = 2;
                selectStatus(mStatusSerialize);
                break;
            case R.id.tv_novel_all:
                mType = "0";
                selectType(mNovelAll);
                break;
            case R.id.tv_novel_junshi:
                mType = Constant.NOVEL_SOLIER;
                selectType(mNovelJunshi);
                break;
            case R.id.tv_novel_wuxia:
                mType = Constant.NOVEL_RISK;
                selectType(mNovelWuxia);
                break;
            case R.id.tv_novel_guyan:
                mType = Constant.NOVEL_GUYAN;
                selectType(mNovelGuyan);
                break;
            case R.id.tv_novel_xuanyin:
                mType = Constant.NOVEL_XUANYI;
                selectType(mNovelXuanyin);
                break;
            case R.id.tv_novel_qita:
                mType = Constant.NOVEL_OTHER;
                selectType(mNovelQita);
                break;
            case R.id.tv_novel_xuanhuan:
                mType = Constant.NOVEL_FANTASY;
                selectType(mNovelXuanhuan);
                break;
            case R.id.tv_novel_xianyan:
                mType = Constant.NOVEL_XIANYAN;
                selectType(mNovelXianyan);
                break;
            case R.id.tv_novel_dushi:
                mType = Constant.NOVEL_CITY;
                selectType(mNovelDushi);
                break;
            case R.id.tv_novel_change:
            case R.id.iv_change:
                // Folds the second and third genre rows out or in; no new request.
                boolean show = mNovelCategoryTwo.getVisibility() != View.VISIBLE;
                mNovelCategoryTwo.setVisibility(show ? View.VISIBLE : View.GONE);
                mNovelCategoryThree.setVisibility(show ? View.VISIBLE : View.GONE);
                mTvChange.setText(show ? "收起" : "更多");
                // Rotating the arrow by 180 flips it while the extra rows are open.
                mIvChange.setRotation(show ? 180 : 0);
                return;
        }
        requestCategory();
    }

    @Override
    public void onCategorySuccess(List<Category.MsgBean> beans) {
        // Both visibilities are set each time, because an earlier failure may have hidden the list
        // and shown the hint.
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);
        list.clear();
        // Clearing first replaces the old results instead of appending to them, since each reply
        // carries the full list.
        list.addAll(beans);
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryFail(String msg, int status) {
        // INVISIBLE keeps the list's layout space while the hint is shown.
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);
        // 1为无数据，其余为无网络
        if (status == 1) {
            mIvDataHint.setImageResource(R.drawable.no_data);
            mTvDataHint.setText("暂无数据");
        } else {
            mIvDataHint.setImageResource(R.drawable.no_net);
            mTvDataHint.setText("暂无网络");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header closes at once, before the reply arrives; the list changes later
        // through the listener.
        mRefreshLayout.finishRefresh(true);
        requestCategory();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The whole list comes in one reply.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        // Turning off auto load-more stops the footer from firing again when the end of the list
        // scrolls into view.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
}
