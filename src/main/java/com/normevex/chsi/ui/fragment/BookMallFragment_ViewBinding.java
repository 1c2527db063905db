/*
 * Connects BookMallFragment to its inflated layout: the constructor looks up the pager, tab bar
 * and search icon by id and stores them in the fragment's fields, and routes clicks on the search
 * icon to onViewClicked. unbind reverses this once, clearing the fields and the click listener; a
 * second call throws.
 */
package com.normevex.chsi.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class BookMallFragment_ViewBinding implements Unbinder {
  private BookMallFragment target;

  /**
   * Holds the search icon so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131230923;

  public BookMallFragment_ViewBinding(final BookMallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131230923 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookMallFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIvSearch = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
  }
}
