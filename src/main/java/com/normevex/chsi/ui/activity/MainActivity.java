/*
 * Hosts the home screen: a ViewPager of book fragments with one custom icon tab per fragment.
 * initData fills mFragmentList and the matching icon array bgs. initWidget builds the tabs from
 * both. processLogic attaches the adapter, opens the second tab and links tabs and pager both
 * ways. The welfare page and its icon are added only when Tool.isDatePass() is true, which gives
 * three or four pages. Two back presses within two seconds show an exit dialog.
 */
package com.normevex.chsi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ad.dialog.ExitDialog;
import com.normevex.chsi.ad.util.Tool;
import com.normevex.chsi.ui.adapter.MineFragmentAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.fragment.BookMallFragment;
import com.normevex.chsi.ui.fragment.BookMineFragment;
import com.normevex.chsi.ui.fragment.BookShelfFragment;
import com.normevex.chsi.ui.fragment.BookWelfareFragment;

import java.util.ArrayList;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getName();

    ViewPager mViewPager;
    TabLayout mTabLayout;

    /**
     * Page order is shelf, mall, optional welfare, mine. Index i here matches bgs[i] and tab i.
     */
    private final ArrayList<android.support.v4.app.Fragment> mFragmentList = new ArrayList<>();

    /**
     * Tab icons, one per entry of mFragmentList and in the same order. They are set together with
     * the list in initFragmentList().
     */
    private int[] bgs;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps up to three pages on each side alive. With at most four pages, every fragment
        // stays created while the user switches tabs. mViewPager must already be bound when this
        // runs.
        mViewPager.setOffscreenPageLimit(3);
        initFragmentList();
    }

    private void initFragmentList() {
        android.support.v4.app.Fragment shelfFragment = new BookShelfFragment();
        android.support.v4.app.Fragment mallFragment = new BookMallFragment();
        android.support.v4.app.Fragment welfareFragment = new BookWelfareFragment();
        android.support.v4.app.Fragment mineFragment = new BookMineFragment();
        mFragmentList.add(shelfFragment);
        mFragmentList.add(mallFragment);
        // Both branches give bgs the same length as the final list: four icons with welfare, three
        // without.
        if (Tool.isDatePass()) {
            mFragmentList.add(welfareFragment);
            bgs = new int[]{R.drawable.selector_book_shelf, R.drawable.selector_book_mall, R.drawable.selector_book_welfare, R.drawable.selector_book_mine};
        } else {
            bgs = new int[]{R.drawable.selector_book_shelf, R.drawable.selector_book_mall, R.drawable.selector_book_mine};
        }
        mFragmentList.add(mineFragment);

    }

    @Override
    protected void initWidget() {
        initTabLayoutItem();
    }

    /**
     * Depends on initFragmentList() having run first. With an empty list no tabs are added, and
     * each tab i reads bgs[i].
     */
    private void initTabLayoutItem() {
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabLayout.Tab mTab = mTabLayout.newTab();
            View tabItem = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            ImageView ivTabItem = tabItem.findViewById(R.id.iv_tab_item);
            ivTabItem.setBackgroundResource(bgs[i]);
            mTab.setCustomView(tabItem);
            if (i == 0) {
                ivTabItem.setFocusable(true);
            }
            mTabLayout.addTab(mTab);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        final MineFragmentAdapter mFragmentAdapter = new MineFragmentAdapter(getSupportFragmentManager());
        mFragmentAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
        // Index 1 is the mall page in both layouts. The tab listener is not attached yet, so the
        // pager is moved by hand on the next line.
        mTabLayout.getTabAt(1).select();

        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition());

        initTabListener();

    }

    /**
     * Tab selection moves the pager, and swiping the pager selects the matching tab.
     */
    private void initTabListener() {
        // Pager swipes select the matching tab; the tab listener below does the reverse.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabCurrentPosition = mTabLayout.getSelectedTabPosition();
                mViewPager.setCurrentItem(tabCurrentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show the hint.
     */
    private long firstTime = 0L;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms stores 10000. A press at 11500 ms is 1500 ms later and
            // opens the exit dialog, while one at 12500 ms shows the hint again. firstTime is not
            // updated when the dialog opens, and both branches consume the key.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;

                return true;
            } else {
                ExitDialog exitDialog = new ExitDialog(this);
                exitDialog.show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
