// Stands in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.SmartRefreshLayout (not served):
// the support library's SwipeRefreshLayout does the pull-down; a pull-up of footer height while
// the content can't scroll further down starts a load-more, as does scrolling the content to its
// end while auto load-more is on.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mFooterHeight;
    private float mDownY;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mAutoLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterHeight = 60 * getResources().getDisplayMetrics().density;
    }

    /**
     * Only how far the pull must go before a refresh starts changes here, through
     * SwipeRefreshLayout's trigger distance, while the library's method sets the height of its
     * header view.
     */
    public SmartRefreshLayout setHeaderHeight(float dp) {
        setDistanceToTriggerSync((int) (dp * getResources().getDisplayMetrics().density));
        return this;
    }

    public SmartRefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp * getResources().getDisplayMetrics().density;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    /** Ends the refresh; a refreshed list may have more data again. */
    public RefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        mNoMoreData = false;
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, delayed);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The load-more starts once the finger has travelled the footer height, and no
                // footer view is drawn, unlike the library, which shows its footer during the
                // pull.
                if (mDownY - ev.getY() >= mFooterHeight && !contentCanScrollDown()) loadMore();
                break;
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        // Told at once when a pull-down starts the refresh, not when the spinner's animation ends.
        if (!wasRefreshing && isRefreshing() && mRefreshListener != null) mRefreshListener.onRefresh(this);
        return handled;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (mAutoLoadMore && dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) loadMore();
    }

    private void loadMore() {
        if (mLoadMoreListener != null && !mLoading && !mNoMoreData && !isRefreshing()) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean contentCanScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(1)) return true;
        }
        return false;
    }
}
