/*
 * Wires UserSafeActivity's views. The constructor finds required views in source, sets four target
 * fields and sends clicks from five views to target.onViewClicked through debouncing listeners.
 * unbind reverses this once, clearing the fields and the listeners; a second call throws
 * IllegalStateException.
 */
package com.normevex.chsi.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

/**
 * ButterKnife binder for UserSafeActivity.
 */
public class UserSafeActivity_ViewBinding implements Unbinder {
  private UserSafeActivity target;

  private View mBackView;

  private View mEditPwdView;

  private View mBindPhoneView;

  private View mZhuxiaoView;

  private View mExitView;

  public UserSafeActivity_ViewBinding(UserSafeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSafeActivity_ViewBinding(final UserSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'mBindView' and method 'onViewClicked'");
    target.mBindView = Utils.castView(view, R.id.rl_bind_phone, "field 'mBindView'", RelativeLayout.class);
    mBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'mTvBindStatus'", TextView.class);
    // The edit password, account cancel and exit rows have no target field. Only the saved view is
    // kept, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "method 'onViewClicked'");
    mEditPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'onViewClicked'");
    mZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    mExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSafeActivity target = this.target;
    // Clearing target first makes a repeat call fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.mBindView = null;
    target.mTvBindStatus = null;

    // The saved views are needed because three of the five clicked views have no field on the
    // target.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mEditPwdView.setOnClickListener(null);
    mEditPwdView = null;
    mBindPhoneView.setOnClickListener(null);
    mBindPhoneView = null;
    mZhuxiaoView.setOnClickListener(null);
    mZhuxiaoView = null;
    mExitView.setOnClickListener(null);
    mExitView = null;
  }
}
