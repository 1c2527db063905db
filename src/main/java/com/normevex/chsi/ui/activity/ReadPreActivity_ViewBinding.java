/*
 * Binds ReadPreActivity's seven view fields from its layout and makes the load label its one click
 * target, forwarding clicks to onViewClicked(). The label view is kept here so unbind can remove
 * its listener. unbind clears the fields and throws if run a second time.
 */
package com.normevex.chsi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class ReadPreActivity_ViewBinding implements Unbinder {
  private ReadPreActivity target;

  private View mLoadView;

  /**
   * Searches from the decor view, so the content view must be set first.
   */
  public ReadPreActivity_ViewBinding(ReadPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadPreActivity_ViewBinding(final ReadPreActivity target, View source) {
    this.target = target;

    View view;
    target.mNovelAuthor = Utils.findRequiredViewAsType(source, R.id.tv_novel_author, "field 'mNovelAuthor'", TextView.class);
    target.mNovelTitle = Utils.findRequiredViewAsType(source, R.id.tv_novel_title, "field 'mNovelTitle'", TextView.class);
    target.mNovelIcon = Utils.findRequiredViewAsType(source, R.id.iv_novel_icon, "field 'mNovelIcon'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mIntroduction'", TextView.class);
    target.mBanquan = Utils.findRequiredViewAsType(source, R.id.tv_banquan, "field 'mBanquan'", TextView.class);
    // The load label is looked up once, cast for the field and reused for the listener. The
    // listener drops the clicked view because onViewClicked takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_load, "field 'mLoad' and method 'onViewClicked'");
    target.mLoad = Utils.castView(view, R.id.tv_load, "field 'mLoad'", TextView.class);
    mLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReadPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNovelAuthor = null;
    target.mNovelTitle = null;
    target.mNovelIcon = null;
    target.mLayout = null;
    target.mIntroduction = null;
    target.mBanquan = null;
    target.mLoad = null;

    // Detaching the listener releases the reference it holds to the activity.
    mLoadView.setOnClickListener(null);
    mLoadView = null;
  }
}
