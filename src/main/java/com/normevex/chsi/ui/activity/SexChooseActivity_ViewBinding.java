/*
 * Binds SexChooseActivity's radio group, both radio buttons and both buttons from its layout, and
 * forwards clicks on btn_next and btn_skip to onViewClicked. Only those two clickable views are
 * kept in fields, so unbind can remove their listeners after clearing the activity's five
 * references; a second unbind throws.
 */
package com.normevex.chsi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class SexChooseActivity_ViewBinding implements Unbinder {
  private SexChooseActivity target;

  private View view7f08003b;

  private View view7f08003e;

  @UiThread
  public SexChooseActivity_ViewBinding(SexChooseActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run;
    // SexChooseActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexChooseActivity_ViewBinding(final SexChooseActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if an id is absent or its view is of another type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f08003b = view;
    // Debounced so rapid repeated taps do not run onViewClicked, and so start activities, more
    // than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'mRbBoy'", RadioButton.class);
    target.mRbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'mRbGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onViewClicked'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    view7f08003e = view;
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
    SexChooseActivity target = this.target;
    // target is nulled first so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mBtnNext = null;
    target.mRbBoy = null;
    target.mRbGirl = null;
    target.mBtnSkip = null;

    view7f08003b.setOnClickListener(null);
    view7f08003b = null;
    view7f08003e.setOnClickListener(null);
    view7f08003e = null;
  }
}
