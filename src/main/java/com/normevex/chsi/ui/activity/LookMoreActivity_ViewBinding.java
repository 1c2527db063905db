/*
 * Binds the views of LookMoreActivity's layout to its fields and sends the back button's clicks to
 * onViewClicked(). The constructor fills the fields once. unbind() clears them, detaches the
 * listener, and may run only once per binding.
 */
package com.normevex.chsi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class LookMoreActivity_ViewBinding implements Unbinder {
    private LookMoreActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the back button.
     */
    private View toolBarOnBackView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups throw.
     */
    public LookMoreActivity_ViewBinding(LookMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookMoreActivity_ViewBinding(final LookMoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'mBarOnBack' and method 'onViewClicked'");
        target.mBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'mBarOnBack'", ImageView.class);
        toolBarOnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'mBarTitle'", TextView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mBar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LookMoreActivity target = this.target;
        // A second unbind() fails here, before it touches fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarOnBack = null;
        target.mBarTitle = null;
        target.mBar = null;
        target.mRecycler = null;

        toolBarOnBackView.setOnClickListener(null);
        toolBarOnBackView = null;
    }
}
