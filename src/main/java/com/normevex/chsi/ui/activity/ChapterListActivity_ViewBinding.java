/*
 * Connects ChapterListActivity to its layout by looking up each view field by id in a root view.
 * Clicks on the back button, the retry image and the order row all go to target.onViewClicked,
 * which tells them apart by view id. The three clickable views are kept in fields so that unbind
 * can detach their listeners after clearing every view field on the activity.
 */
package com.normevex.chsi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  private View toolBarOnBackView;
  private View ivDataHintView;
  private View llNovelOrderView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the required lookups below find nothing and Utils.findRequiredView throws.
   */
  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view; each one is also stored in its own
    // field so unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too quickly after
    // another, which limits duplicate onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolbarHint = Utils.findRequiredViewAsType(source, R.id.toolbar_hint, "field 'toolbarHint'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.tvNovelStatus = Utils.findRequiredViewAsType(source, R.id.tv_novel_status, "field 'tvNovelStatus'", TextView.class);
    target.tvNovelChapterTotal = Utils.findRequiredViewAsType(source, R.id.tv_novel_chapter_total, "field 'tvNovelChapterTotal'", TextView.class);
    target.ivNovelOrder = Utils.findRequiredViewAsType(source, R.id.iv_novel_order, "field 'ivNovelOrder'", ImageView.class);
    target.tvNovelOrder = Utils.findRequiredViewAsType(source, R.id.tv_novel_order, "field 'tvNovelOrder'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_data_hint, "field 'ivDataHint' and method 'onViewClicked'");
    target.ivDataHint = Utils.castView(view, R.id.iv_data_hint, "field 'ivDataHint'", ImageView.class);
    ivDataHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataHint = Utils.findRequiredViewAsType(source, R.id.tv_data_hint, "field 'tvDataHint'", TextView.class);
    target.llDataHint = Utils.findRequiredViewAsType(source, R.id.ll_data_hint, "field 'llDataHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_novel_order, "field 'llNovelOrder' and method 'onViewClicked'");
    target.llNovelOrder = Utils.castView(view, R.id.ll_novel_order, "field 'llNovelOrder'", LinearLayout.class);
    llNovelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivScrollBar = Utils.findRequiredViewAsType(source, R.id.iv_scroll_bar, "field 'ivScrollBar'", ImageView.class);
  }

  /**
   * Can be called only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails the check above instead of touching the
    // activity again.
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolbarHint = null;
    target.toolBarSetting = null;
    target.tvNovelStatus = null;
    target.tvNovelChapterTotal = null;
    target.ivNovelOrder = null;
    target.tvNovelOrder = null;
    target.recycler = null;
    target.ivDataHint = null;
    target.tvDataHint = null;
    target.llDataHint = null;
    target.llNovelOrder = null;
    target.toolBar = null;
    target.ivScrollBar = null;

    // Removing the listeners drops their references to the activity held by those views.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    ivDataHintView.setOnClickListener(null);
    ivDataHintView = null;
    llNovelOrderView.setOnClickListener(null);
    llNovelOrderView = null;
  }
}
