/*
 * Binds BookShelfFragment's views from its inflated layout and routes clicks on the two tab
 * layouts to its onViewClicked. The constructor fills the fragment's package-private view fields
 * by id and keeps the two clickable views so that unbind can detach their listeners; unbind then
 * clears every field and can run only once.
 */
package com.normevex.chsi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  private View llMyShelfView;
  private View llRecentlyReaderView;

  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from this description,
    // when the id is missing from the layout or the view has a different type.
    target.mMyShelf = Utils.findRequiredViewAsType(source, R.id.tv_my_shelf, "field 'mMyShelf'", TextView.class);
    target.mIndicatorShelf = Utils.findRequiredViewAsType(source, R.id.tv_indicator_shelf, "field 'mIndicatorShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_shelf, "field 'llMyShelf' and method 'onViewClicked'");
    target.llMyShelf = Utils.castView(view, R.id.ll_my_shelf, "field 'llMyShelf'", LinearLayout.class);
    llMyShelfView = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked and filters rapid
    // repeat clicks, so a double tap does not run the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecentlyReader = Utils.findRequiredViewAsType(source, R.id.tv_recently_reader, "field 'mRecentlyReader'", TextView.class);
    target.mIndicatorReader = Utils.findRequiredViewAsType(source, R.id.tv_indicator_reader, "field 'mIndicatorReader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recently_reader, "field 'llRecentlyReader' and method 'onViewClicked'");
    target.llRecentlyReader = Utils.castView(view, R.id.ll_recently_reader, "field 'llRecentlyReader'", LinearLayout.class);
    llRecentlyReaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.frame_ad = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frame_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyShelf = null;
    target.mIndicatorShelf = null;
    target.llMyShelf = null;
    target.mRecentlyReader = null;
    target.mIndicatorReader = null;
    target.llRecentlyReader = null;
    target.recycler = null;
    target.frame_ad = null;

    // Detaching the listeners drops the anonymous listeners' references to the fragment.
    llMyShelfView.setOnClickListener(null);
    llMyShelfView = null;
    llRecentlyReaderView.setOnClickListener(null);
    llRecentlyReaderView = null;
  }
}
