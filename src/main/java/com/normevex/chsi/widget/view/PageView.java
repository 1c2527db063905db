/*
 * Shows reader pages from two screen-sized bitmaps and turns them with taps, drags and a 300 ms
 * animation in four modes. Callers draw pages into getCurPage and getNextPage. onTouchEvent asks
 * the TouchListener through prePage or nextPage whether a turn may start, then moves mShift toward
 * the width or back to 0. onDraw composes the two bitmaps from mShift, isNext and mPageMode. While
 * an ad view from ReaderAdListener is attached as a child, onDraw draws only mBitmap beneath it.
 */
package com.normevex.chsi.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 阅读页：显示 PageFactory 画好的页面位图，处理点击/拖动翻页和翻页动画，并可显示广告页
 */
public class PageView extends FrameLayout {
    /**
     * Display size read once in the constructor; bitmaps and turn distances use it rather than the
     * measured view size.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Both buffers are RGB_565 and screen-sized; mBitmap points at the one shown when no turn is
     * animating.
     */
    private Bitmap mCurPageBitmap;
    private Bitmap mNextPageBitmap;
    private Bitmap mBitmap;
    //0 仿真 1 覆盖 2 滑动 3 无
    private int mPageMode;
    private TouchListener mTouchListener;
    private ReaderAdListener mReaderAdListener;
    private View mAdView;
    private ValueAnimator mAnimator;
    /**
     * mDownX and mDownY mark the press, mLastX the previous move, and mTouchY the finger height
     * used by the fold.
     */
    private float mDownX, mDownY, mLastX, mTouchY;
    //翻页进度 0..mWidth
    private float mShift;
    /**
     * isMove means the drag passed the slop; isNext means a forward turn; isCancel means the last
     * move went back; isRunning makes onDraw animate; canTurn means the listener allowed the drag.
     */
    private boolean isMove, isNext, isCancel, isRunning, canTurn;
    private int mTouchSlop;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns it back on.
        setWillNotDraw(false);
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
        mCurPageBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        mNextPageBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        mBitmap = mCurPageBitmap;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a touch listener, touches get FrameLayout's default handling.
        if (mTouchListener == null) return super.onTouchEvent(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press snaps any running animation to its end, so its end callback runs
                // before the new gesture.
                if (mAnimator != null && mAnimator.isRunning()) mAnimator.end();
                mDownX = mLastX = x;
                mDownY = mTouchY = event.getY();
                isMove = false;
                isCancel = false;
                canTurn = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The direction is fixed once, when the finger first moves past the slop: moving
                // left means the next page.
                if (!isMove && Math.abs(x - mDownX) > mTouchSlop) {
                    isMove = true;
                    isNext = x < mDownX;
                    // Asks once per drag; if the listener refuses, later moves change nothing.
                    canTurn = ask();
                }
                if (isMove && canTurn) {
                    // isCancel follows the latest movement: on a next-page drag, a move from x 300
                    // to 320 sets it, and a later move back to 310 clears it.
                    if (x != mLastX) isCancel = isNext ? x > mLastX : x < mLastX;
                    // The distance dragged toward the turn, clamped to 0..mWidth: a press at 900
                    // now at 600 on a next turn gives 300.
                    mShift = Math.max(0, Math.min(mWidth, isNext ? mDownX - x : x - mDownX));
                    mTouchY = event.getY();
                    isRunning = true;
                    invalidate();
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the laid-out size when known, otherwise the display size.
                int w = getWidth() > 0 ? getWidth() : mWidth;
                int h = getHeight() > 0 ? getHeight() : mHeight;
                if (!isMove) {
                    // A tap in the middle third both ways goes to center instead of turning; at
                    // width 1080, x must lie between 360 and 720.
                    if (x > w / 3 && x < w * 2 / 3 && mDownY > h / 3 && mDownY < h * 2 / 3) {
                        mTouchListener.center();
                        break;
                    }
                    // Other taps: the right half turns forward and the left half back, with the
                    // fold starting at 90% of the height.
                    isNext = x >= w / 2;
                    mTouchY = mHeight * 0.9f;
                    mShift = 0;
                    // A tap animates the whole turn from 0, but only if the listener allows it.
                    if (ask()) startTurn(mWidth);
                } else if (canTurn) {
                    // Released after moving back: the listener's cancel runs, the current buffer
                    // is shown again, and mShift animates back to 0.
                    if (isCancel) {
                        mTouchListener.cancel();
                        mBitmap = mCurPageBitmap;
                        startTurn(0);
                    } else {
                        startTurn(mWidth);
                    }
                }
                break;
        }
        // Consumes every event so moves and ups keep arriving after the down.
        return true;
    }

    /**
     * Calls prePage or nextPage for the chosen direction and redraws; a null Boolean counts as no
     * turn.
     */
    private boolean ask() {
        Boolean turn = isNext ? mTouchListener.nextPage() : mTouchListener.prePage();
        invalidate();
        return turn != null && turn;
    }

    /**
     * Animates mShift from its current value to the target over 300 ms, redrawing each frame; mode
     * 3 skips the animation and redraws once at rest. Each call builds a new animator, and the end
     * callback clears isRunning.
     */
    private void startTurn(float to) {
        if (mPageMode == 3) {
            isRunning = false;
            invalidate();
            return;
        }
        isRunning = true;
        mAnimator = ValueAnimator.ofFloat(mShift, to).setDuration(300);
        mAnimator.addUpdateListener(a -> {
            mShift = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isRunning = false;
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outside an animation, in mode 3, or while an ad is attached, only mBitmap is drawn.
        if (!isRunning || mPageMode == 3 || mAdView != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
            return;
        }
        //下一页：旧页(cur)离开；上一页：新页(next)进入
        Bitmap top = isNext ? mCurPageBitmap : mNextPageBitmap;
        Bitmap under = isNext ? mNextPageBitmap : mCurPageBitmap;
        // How far the top page has gone left: at width 1080 and mShift 270 this is 270 for next
        // and 810 for previous, so a previous turn starts with the new page fully off to the left.
        float moved = isNext ? mShift : mWidth - mShift;
        if (mPageMode == 2) {
            // Slide: both pages move together, the second following the first's right edge.
            canvas.drawBitmap(top, -moved, 0, null);
            canvas.drawBitmap(under, mWidth - moved, 0, null);
        } else if (mPageMode == 1) {
            // Cover: the lower page stays still while the top page slides over it.
            canvas.drawBitmap(under, 0, 0, null);
            canvas.drawBitmap(top, -moved, 0, null);
        } else {
            canvas.drawBitmap(under, 0, 0, null);
            // Simulation: the fold target moves from x = mWidth at moved 0 to -mWidth at moved =
            // mWidth; ty is kept at most one pixel above the bottom.
            drawFold(canvas, top, mWidth - 2 * moved, Math.min(mTouchY, mHeight - 1));
        }
    }

    /**
     * 仿真：右下角沿角与触点连线的中垂线折起，折起部分画成纸背
     */
    private void drawFold(Canvas canvas, Bitmap top, float tx, float ty) {
        // The corner is (mWidth, mHeight), and (dx, dy) points from it to the fold target.
        float dx = tx - mWidth, dy = ty - mHeight;
        if (Math.abs(dx) < 1 && Math.abs(dy) < 1) {
            canvas.drawBitmap(top, 0, 0, null);
            return;
        }
        // The fold line is the perpendicular bisector of the corner and the target: it passes
        // through their midpoint (mx, my) and is normal to the angle deg.
        float mx = (tx + mWidth) / 2, my = (ty + mHeight) / 2;
        float deg = (float) Math.toDegrees(Math.atan2(dy, dx));
        // big makes the clip rectangles cover the whole page at any rotation.
        int big = 4 * (mWidth + mHeight);
        canvas.save();
        canvas.translate(mx, my);
        canvas.rotate(deg);
        // In this rotated frame, x points from the corner toward the target, so the clip keeps
        // only the side of the fold line away from the corner; the corner side is left open to
        // show the lower page.
        canvas.clipRect(0, -big, big, big);
        canvas.save();
        canvas.rotate(-deg);
        canvas.translate(-mx, -my);
        // Draws the top page in page coordinates, still limited by that clip.
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();
        // Mirroring across the fold line and then clipping to the page rectangle in mirrored
        // coordinates gives the folded flap on the target side, which is filled flat grey as the
        // paper's back.
        canvas.scale(-1, 1);
        canvas.rotate(-deg);
        canvas.translate(-mx, -my);
        canvas.clipRect(0, 0, mWidth, mHeight);
        canvas.drawColor(Color.rgb(220, 220, 215));
        // Restores the outer save, dropping both clips and all transforms.
        canvas.restore();
    }

    /**
     * 当前页是广告：把广告视图盖在页面上
     */
    public boolean drawAdPage(Bitmap bitmap) {
        // Returns false when there is no listener or no ad view, so the caller can draw a normal
        // page.
        if (mReaderAdListener == null) return false;
        View view = mReaderAdListener.getAdView();
        if (view == null) return false;
        if (view.getParent() != this) {
            // A view can have only one parent, so it is detached from any other container first; a
            // view already under this one is not added again.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // While mAdView is set, onDraw skips turn animations.
        mAdView = view;
        return true;
    }

    public void cleanAdView() {
        if (mAdView != null) {
            // Removing the ad child lets normal page drawing and animations resume.
            removeView(mAdView);
            mAdView = null;
        }
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Chooses which bitmap is shown at rest; a cancelled drag resets it to the current buffer
     * itself.
     */
    public void setmBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Callers draw the page into this shared buffer, the same bitmap the view draws from.
     */
    public Bitmap getCurPage() {
        return mCurPageBitmap;
    }

    public Bitmap getNextPage() {
        return mNextPageBitmap;
    }

    /**
     * onDraw treats 1 as cover, 2 as slide and 3 as no animation; 0 and any other value draw the
     * simulated fold.
     */
    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setReaderAdListener(ReaderAdListener readerAdListener) {
        mReaderAdListener = readerAdListener;
    }

    /**
     * Supplies the view shown over an ad page; null means there is no ad.
     */
    public interface ReaderAdListener {
        View getAdView();
    }

    /**
     * prePage and nextPage answer whether a turn may start, with null counting as no; cancel runs
     * when a drag is released going back; center runs on a middle tap.
     */
    public interface TouchListener {
        void center();

        Boolean prePage();

        Boolean nextPage();

        void cancel();
    }
}
