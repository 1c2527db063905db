/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on the
 * clear-text icon, the clear-history icon and the action label to its onViewClicked. The
 * constructor assigns every field and listener at once; unbind reverses that and may run only
 * once, throwing on a second call. The three click targets are also kept in their own fields so
 * unbind can detach their listeners after the activity's references are cleared.
 */
package com.normevex.chsi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0800bb;

  private View view7f0800ba;

  private View view7f0802ab;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws with the field name
    // in the message instead of leaving null.
    target.mEtBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'mEtBookName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'mIvDeleteText' and method 'onViewClicked'");
    target.mIvDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'mIvDeleteText'", ImageView.class);
    view7f0800bb = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'mIvDeleteHistory' and method 'onViewClicked'");
    target.mIvDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'mIvDeleteHistory'", ImageView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mllSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mllSearchHistory'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_cancel, "field 'mTvSearch'", TextView.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBookName = null;
    target.mIvDeleteText = null;
    target.mIvDeleteHistory = null;
    target.mllSearchHistory = null;
    target.mTvHint = null;
    target.mRecyclerView = null;
    target.mTvSearch = null;

    // Listeners are detached from the saved views so those views no longer reach the activity.
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
  }
}
