/*
 * Connects BindPhoneActivity's fields to views in its layout and routes clicks on four of them to
 * onViewClicked. The constructor looks up each view by id under the given root and throws if a
 * required view is missing or has the wrong type. unbind nulls the same eight fields and removes
 * the four click listeners. It may run only once.
 */
package com.normevex.chsi.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private BindPhoneActivity target;

  /**
   * This and the next three fields keep the clickable views, so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View view2131231172;

  private View view2131231484;

  private View view2131231176;

  private View view2131230772;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    view2131231172 = view;
    // The debouncing listener passes the click to onViewClicked and drops rapid repeat clicks. The
    // same pattern follows for tv_send_code, toolbar_hint and btn_bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mSendCode'", TextView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_hint, "field 'toolbarHint' and method 'onViewClicked'");
    target.toolbarHint = Utils.castView(view, R.id.toolbar_hint, "field 'toolbarHint'", TextView.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mSendCode = null;
    target.toolbarHint = null;
    target.toolBarSetting = null;
    target.btnBind = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture target.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
