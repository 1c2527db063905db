/*
 * The same fragment pager as MineFragmentAdapter, with nothing overridden.
 */
package com.normevex.chsi.ui.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 书城频道页面适配器
 */
public class CommonItemAdapter extends MineFragmentAdapter {

    public CommonItemAdapter(FragmentManager fm) {
        super(fm);
    }
}
