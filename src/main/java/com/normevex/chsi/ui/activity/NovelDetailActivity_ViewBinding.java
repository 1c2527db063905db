/*
 * Binds NovelDetailActivity's detail, toolbar and ad views to its fields. It attaches click
 * listeners to six views, all sent to onViewClicked(View), which tells them apart by id. Each
 * clicked view is also kept in a field here so unbind() can detach its listener. The constructor
 * fills everything once. unbind() nulls the activity's fields, then detaches and drops the
 * listeners, and throws if it is called again.
 */
package com.normevex.chsi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class NovelDetailActivity_ViewBinding implements Unbinder {
    private NovelDetailActivity target;

    /**
     * Views that carry click listeners, kept only so unbind() can clear them.
     */
    private View startReaderView;

    private View addShelfView;

    private View novelChangeView;

    private View barOnBackView;

    /**
     * The category row and the VIP button get a listener but have no field in the activity, so
     * these references are the only ones to them.
     */
    private View lookCategoryView;

    private View vipView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set. A
     * missing id makes the required lookup throw.
     */
    public NovelDetailActivity_ViewBinding(NovelDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup checks both presence and type. A view of the wrong class makes the cast helper
     * throw, with the quoted field name in its message.
     */
    public NovelDetailActivity_ViewBinding(final NovelDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mNovelIcon = Utils.findRequiredViewAsType(source, R.id.iv_novel_icon, "field 'mNovelIcon'", ImageView.class);
        target.mNovelTitle = Utils.findRequiredViewAsType(source, R.id.tv_novel_title, "field 'mNovelTitle'", TextView.class);
        target.mNovelAuthor = Utils.findRequiredViewAsType(source, R.id.tv_novel_author, "field 'mNovelAuthor'", TextView.class);
        target.mNovelPopularity = Utils.findRequiredViewAsType(source, R.id.tv_novel_popularity, "field 'mNovelPopularity'", TextView.class);
        target.mNovelScore = Utils.findRequiredViewAsType(source, R.id.tv_novel_score, "field 'mNovelScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_reader, "field 'mStartReader' and method 'onViewClicked'");
        target.mStartReader = Utils.castView(view, R.id.btn_start_reader, "field 'mStartReader'", Button.class);
        this.startReaderView = view;
        // The clicked view p0 is passed on so the activity can switch on its id. The debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-to-shelf and start-reading buttons share one handler. onViewClicked uses bean
        // and the shelf flags to decide what each click does.
        view = Utils.findRequiredView(source, R.id.btn_add_shelf, "field 'mAddShelf' and method 'onViewClicked'");
        target.mAddShelf = Utils.castView(view, R.id.btn_add_shelf, "field 'mAddShelf'", Button.class);
        this.addShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNovelIntro = Utils.findRequiredViewAsType(source, R.id.tv_novel_intro, "field 'mNovelIntro'", TextView.class);
        target.mNovelChapter = Utils.findRequiredViewAsType(source, R.id.tv_novel_chapter, "field 'mNovelChapter'", TextView.class);
        target.mNovelStatus = Utils.findRequiredViewAsType(source, R.id.tv_novel_status, "field 'mNovelStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_novel_change, "field 'mNovelChange' and method 'onViewClicked'");
        target.mNovelChange = Utils.castView(view, R.id.tv_novel_change, "field 'mNovelChange'", TextView.class);
        this.novelChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // The back arrow; onViewClicked finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'mlBarOnBack' and method 'onViewClicked'");
        target.mlBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'mlBarOnBack'", ImageView.class);
        this.barOnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'mBarTitle'", TextView.class);
        target.mBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'mBarSetting'", ImageView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mBar'", Toolbar.class);
        target.adLayoutLeft = Utils.findRequiredViewAsType(source, R.id.adLayout_left, "field 'adLayoutLeft'", FrameLayout.class);
        // Bound only for its click, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_look_category, "method 'onViewClicked'");
        this.lookCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onViewClicked'");
        this.vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws here, before any field is touched.
     */
    @Override
    public void unbind() {
        NovelDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNovelIcon = null;
        target.mNovelTitle = null;
        target.mNovelAuthor = null;
        target.mNovelPopularity = null;
        target.mNovelScore = null;
        target.mStartReader = null;
        target.mAddShelf = null;
        target.mNovelIntro = null;
        target.mNovelChapter = null;
        target.mNovelStatus = null;
        target.mNovelChange = null;
        target.mRecycler = null;
        target.mlBarOnBack = null;
        target.mBarTitle = null;
        target.mBarSetting = null;
        target.mBar = null;
        target.adLayoutLeft = null;

        // Listeners are removed so the views no longer call into the released activity, and then
        // the references are dropped.
        startReaderView.setOnClickListener(null);
        startReaderView = null;

        addShelfView.setOnClickListener(null);
        addShelfView = null;

        novelChangeView.setOnClickListener(null);
        novelChangeView = null;

        barOnBackView.setOnClickListener(null);
        barOnBackView = null;

        lookCategoryView.setOnClickListener(null);
        lookCategoryView = null;

        vipView.setOnClickListener(null);
        vipView = null;
    }
}
