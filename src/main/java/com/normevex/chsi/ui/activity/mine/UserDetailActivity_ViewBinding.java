/*
 * Binds UserDetailActivity to its layout. It fills the six view fields from a root view and sends
 * taps on five views to onViewClicked. unbind clears the fields, the listeners and its own
 * references, and it may run only once.
 */
package com.normevex.chsi.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
    private UserDetailActivity target;

    private View toolBarOnBackView;
    private View rlUserIconView;
    private View rlUserNameView;
    private View rlUserSexView;
    private View btnSureView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with the given description rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
        target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        toolBarOnBackView = view;
        // A debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // ivTurnRight2 is bound as a field only and gets no click listener.
        target.ivTurnRight2 = Utils.findRequiredViewAsType(source, R.id.iv_turn_right2, "field 'ivTurnRight2'", ImageView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_icon, "method 'onViewClicked'");
        rlUserIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClicked'");
        rlUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClicked'");
        rlUserSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means later code in the activity sees null views, which
        // UserSafeActivity-style null checks rely on.
        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.ivTurnRight2 = null;
        target.tvUserSex = null;

        // Removes each listener so the views stop holding the activity through the anonymous
        // classes.
        toolBarOnBackView.setOnClickListener(null);
        toolBarOnBackView = null;
        rlUserIconView.setOnClickListener(null);
        rlUserIconView = null;
        rlUserNameView.setOnClickListener(null);
        rlUserNameView = null;
        rlUserSexView.setOnClickListener(null);
        rlUserSexView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
