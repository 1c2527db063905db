/*
 * Lays out a row whose first child fills the row and whose optional second child sits just past
 * its right edge, shown by scrolling the row left by that child's width. The nested listener is
 * added to a RecyclerView and watches its touch stream. On a mostly horizontal drag it takes over
 * the gesture and scrolls the row that was under the finger at the down, clamped between closed
 * and fully open. On release it snaps the row open or shut at the halfway point. It remembers the
 * row it left open so that the next down elsewhere closes that row first.
 */
package com.normevex.chsi.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目：第一个子 View 为内容，第二个为菜单，左滑露出菜单
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With a single child there is no menu, so open, the drag clamp and the snap rule all work
     * with a width of 0 and the row never moves.
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * A positive scroll X moves the content left and brings the menu, laid out beyond the right
     * edge, into view.
     */
    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under EXACTLY or AT_MOST the row takes the full offered width. Only an unspecified width
        // falls back to the content's own width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu is measured exactly at its layout width and the content's height, so the
            // menu must declare a fixed pixel width in its layout params.
            menu.measure(MeasureSpec.makeMeasureSpec(menu.getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The content fills the whole row. The menu is then placed from the right edge outward,
        // off screen until the row scrolls.
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            getChildAt(1).layout(width, 0, width + getMenuWidth(), b - t);
        }
    }

    /**
     * 在 RecyclerView 上拦截横向滑动，交给手指下的 SwipeItemLayout
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Minimum finger travel before a move counts as a swipe. It is read once from the platform
         * and scaled to the screen density.
         */
        private final int mTouchSlop;
        /**
         * Row under the finger at the last down, or null if that child is not a swipe row. Moves
         * and the release act only on this row.
         */
        private SwipeItemLayout mTarget;
        /**
         * Row that the last release snapped open. It is cleared only when a later down on another
         * row closes it.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private int mStartScroll;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTarget = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A row closed elsewhere, as by its delete, takes no tap to close.
                    if (mOpened != null && mOpened != mTarget && mOpened.getScrollX() > 0) {
                        mOpened.close();
                        mOpened = null;
                        // Returning true claims the gesture for onTouchEvent, so the tap that
                        // closes the open row is not also delivered to the row beneath it.
                        return true;
                    }
                    // The starting offset lets a drag on an already open row continue from its
                    // open position instead of jumping back to 0.
                    mStartScroll = mTarget == null ? 0 : mTarget.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    // The move must pass the slop and be more horizontal than vertical. A diagonal
                    // drag of 30 px across and 40 px down stays with the list's own scrolling.
                    if (mTarget != null && Math.abs(dx) > mTouchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        // Stops the list's parents, such as a paging container, from intercepting
                        // the rest of this gesture once the swipe is claimed.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mTarget == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Finger travel is subtracted from the start offset. Starting closed at x 400
                    // and moving to 200 gives 0 - (-200) = 200, which the next line clamps to the
                    // range 0 to the menu width.
                    int x = mStartScroll - (int) (e.getX() - mDownX);
                    mTarget.scrollTo(Math.max(0, Math.min(x, mTarget.getMenuWidth())), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps to whichever end is nearer. With a 150 px menu, a scroll of 80 opens
                    // the row (80 > 75) and a scroll of 75 closes it.
                    if (mTarget.getScrollX() > mTarget.getMenuWidth() / 2) {
                        mTarget.open();
                        mOpened = mTarget;
                    } else {
                        mTarget.close();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
