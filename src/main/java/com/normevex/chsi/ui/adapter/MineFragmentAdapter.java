/*
 * Pages fragments from a list that is set after construction; until setFragmentList runs, the
 * count is zero.
 */
package com.normevex.chsi.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主页面底部标签对应的页面适配器
 */
public class MineFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    public MineFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, so later edits to it change the pages. notifyDataSetChanged
     * makes the pager read the count again.
     */
    public void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
