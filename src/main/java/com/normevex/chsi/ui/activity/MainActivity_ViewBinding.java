/*
 * Binds the pager and tab strip of MainActivity's layout to its fields. unbind() nulls them and
 * throws if it is called a second time.
 */
package com.normevex.chsi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevex.chsi.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;


    /**
     * Looks the views up from the window's decor view, so the activity's content view must already
     * be set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mViewPager'",
                ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator,
                "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.mTabLayout = null;


    }
}
