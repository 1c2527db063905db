/*
 * Binds BookWelfareFragment's video button and news card by id and routes clicks on the video and
 * news buttons to onViewClicked. The news button gets a listener but no field, so only its view is
 * kept for unbind. unbind nulls both fields, detaches both listeners and throws if called twice.
 */
package com.normevex.chsi.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class BookWelfareFragment_ViewBinding implements Unbinder {
  private BookWelfareFragment target;

  private View btnLookVideoView;
  private View btnLookNewsView;

  public BookWelfareFragment_ViewBinding(final BookWelfareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_look_video, "field 'btnLookVideo' and method 'onViewClicked'");
    target.btnLookVideo = Utils.castView(view, R.id.btn_look_video, "field 'btnLookVideo'", Button.class);
    btnLookVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The card found by this id fills llLookNews; the fragment's ad callbacks test this field for
    // null after unbind.
    target.llLookNews = Utils.findRequiredViewAsType(source, R.id.cv_cardview2, "field 'llLookNews'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_bews, "method 'onViewClicked'");
    btnLookNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookWelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLookVideo = null;
    target.llLookNews = null;

    btnLookVideoView.setOnClickListener(null);
    btnLookVideoView = null;
    btnLookNewsView.setOnClickListener(null);
    btnLookNewsView = null;
  }
}
