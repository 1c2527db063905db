/*
 * Connects LoginActivity's @BindView fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each id under the given root, casts the view to the field's
 * type and assigns it. For each clickable id it keeps the view and installs a
 * DebouncingOnClickListener that passes the view to onViewClicked. unbind() undoes all of this by
 * nulling every bound field on the activity, removing each click listener and dropping the stored
 * views, and it can run only once per instance.
 */
package com.normevex.chsi.ui.activity.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses null here to detect a second call.
   */
  private LoginActivity target;

  /**
   * These views are kept so unbind() can remove their listeners. Five of them also back fields
   * (back, both tabs, send code, login button), and the other five are click targets only.
   */
  private View toolBarOnBackView;
  private View llLoginPswView;
  private View llLoginCodeView;
  private View sendCodeView;
  private View btnUserLoginView;
  private View wxLoginView;
  private View userRegisterView;
  private View userForgetView;
  private View yonghuView;
  private View yinsiView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs, or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source and names the quoted field or
   * method in its message. A layout without one of these ids therefore fails here rather than
   * later with a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // For an id that is both a field and a click target, the view is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'mBarOnBack' and method 'onViewClicked'");
    target.mBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'mBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // The debouncing listener ignores taps that follow too quickly on one another, so a fast
    // double tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'mBarTitle'", TextView.class);
    target.mLoginPsw = Utils.findRequiredViewAsType(source, R.id.tv_login_psw, "field 'mLoginPsw'", TextView.class);
    target.mIndicatorPsw = Utils.findRequiredViewAsType(source, R.id.tv_indicator_psw, "field 'mIndicatorPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_psw, "field 'llLoginPsw' and method 'onViewClicked'");
    target.llLoginPsw = Utils.castView(view, R.id.ll_login_psw, "field 'llLoginPsw'", LinearLayout.class);
    llLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'mLoginCode'", TextView.class);
    target.mIndicatorCode = Utils.findRequiredViewAsType(source, R.id.tv_indicator_code, "field 'mIndicatorCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
    target.llLoginCode = Utils.castView(view, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mInputPhone'", EditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mInputPassword'", EditText.class);
    target.llInputPsw = Utils.findRequiredViewAsType(source, R.id.ll_input_psw, "field 'llInputPsw'", LinearLayout.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputCode = Utils.findRequiredViewAsType(source, R.id.ll_input_code, "field 'llInputCode'", LinearLayout.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_user_login, "field 'btnUserLogin' and method 'onViewClicked'");
    target.btnUserLogin = Utils.castView(view, R.id.btn_user_login, "field 'btnUserLogin'", Button.class);
    btnUserLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'mRbCheck'", RadioButton.class);
    // The remaining five ids have no field; only the view is kept, so unbind() can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_register, "method 'onViewClicked'");
    userRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_forget, "method 'onViewClicked'");
    userForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
    yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of reaching setOnClickListener on stored views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that touches a view field must check it for null, as the handler
    // and onCodeFail do for mSendCode.
    target.mBarOnBack = null;
    target.mBarTitle = null;
    target.mLoginPsw = null;
    target.mIndicatorPsw = null;
    target.llLoginPsw = null;
    target.mLoginCode = null;
    target.mIndicatorCode = null;
    target.llLoginCode = null;
    target.mInputPhone = null;
    target.mInputPassword = null;
    target.llInputPsw = null;
    target.mInputCode = null;
    target.mSendCode = null;
    target.llInputCode = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.btnUserLogin = null;
    target.mRbCheck = null;

    // Each listener holds the activity as its target, so removing it before dropping the view
    // means the views no longer point back to the activity.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    llLoginPswView.setOnClickListener(null);
    llLoginPswView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    btnUserLoginView.setOnClickListener(null);
    btnUserLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    userRegisterView.setOnClickListener(null);
    userRegisterView = null;
    userForgetView.setOnClickListener(null);
    userForgetView = null;
    yonghuView.setOnClickListener(null);
    yonghuView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
  }
}
