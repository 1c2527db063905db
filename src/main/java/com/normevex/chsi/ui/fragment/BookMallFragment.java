/*
 * Shows three pages in a ViewPager under a TabLayout with custom tab views, and keeps the selected
 * tab and the visible page in step. initData fills the page list, initWidget builds the tabs, and
 * processLogic attaches the adapter, picks a starting tab from the stored "sex_category" value and
 * then installs both listeners. The tab listener moves the pager and styles tabs; the pager
 * listener selects the matching tab, so a swipe or a tap ends in the same styling path. The view
 * fields are filled by BookMallFragment_ViewBinding and must be bound before initData touches
 * mViewPager.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.ad.application.App;
import com.normevex.chsi.ui.activity.SearchActivity;
import com.normevex.chsi.ui.adapter.CommonItemAdapter;
import com.normevex.chsi.ui.base.BaseFragment;
import com.normevex.chsi.utils.SharedPreUtils;

import java.util.ArrayList;

public class BookMallFragment extends BaseFragment {
    private static final String TAG = BookMallFragment.class.getName();

    /**
     * These three fields are set by BookMallFragment_ViewBinding and set back to null by its
     * unbind.
     */
    ViewPager mViewPager;
    TabLayout mTabLayout;
    ImageView mIvSearch;
    /**
     * Index i here must match index i in mFragmentList and the i-th tab built in initWidget.
     */
    private String[] titles = {"精选", "男生", "女生"};
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Only 0, 15 and 1 pick a starting tab in initAdapter; any other stored value leaves the pager
     * on whatever tab TabLayout already has selected.
     */
    private int mSexCategory;


    @Override
    protected int getContentId() {
        return R.layout.fragment_book_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 设置缓存页面，当前页面的相邻N各页面都会被缓存
        mViewPager.setOffscreenPageLimit(2);
        // A missing key yields 0, which initAdapter maps to tab 0.
        mSexCategory = SharedPreUtils.getInstance().getInt("sex_category", 0);
        ChoicenessFragment choicenessFragment = new ChoicenessFragment();
        BoyFragment boyFragment = new BoyFragment();

        GirlFragment girlFragment = new GirlFragment();

        // The add order defines the page indices and must line up with titles.
        mFragmentList.add(choicenessFragment);
        mFragmentList.add(boyFragment);
        mFragmentList.add(girlFragment);

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The bound 3 must equal the titles length and the fragment count. A custom view replaces the
        // default tab text so the indicator can be toggled.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // The inflated layout must contain both R.id.text1 and R.id.indicator, since selectTab
            // and the tab listener look both up.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_text_item, null);
            TextView textView = view.findViewById(R.id.text1);
            textView.setText(titles[i]);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        //初始化
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }


    private void initAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonItemAdapter mFragmentAdapter = new CommonItemAdapter(getChildFragmentManager());
        mFragmentAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
        //默认选择(精选)
        if (mSexCategory == 0) {
            selectTab(0);
        }
        //默认选择(男生)
        if (mSexCategory == 15) {
            selectTab(1);
        }
        //默认选择(女生)
        if (mSexCategory == 1) {
            selectTab(2);
        }
    }

    /**
     * state is a tab index and must be 0 to 2; getTabAt returns null for any other value.
     */
    private void selectTab(int state) {
        mTabLayout.getTabAt(state).select();
        // The position is read back from TabLayout after select(), so it equals state here.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition());
        TabLayout.Tab tab = mTabLayout.getTabAt(state);
        View view = tab.getCustomView();
        TextView textView = tab.getCustomView().findViewById(R.id.text1);
        TextView indicator = view.findViewById(R.id.indicator);
        textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);
    }

    private void initTabListener() {
        // Selected tabs get TabLayoutTextSize and a visible indicator; unselected ones get
        // TabLayoutTextSizeDefault and a hidden indicator.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This makes the pager listener call select() on the same tab; since it is already
                // selected, that lands in the empty onTabReselected instead of looping back here.
                mViewPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = view.findViewById(R.id.indicator);
                textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = view.findViewById(R.id.indicator);
                textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On a swipe this selects the tab, whose listener then calls setCurrentItem on the
                // page already showing.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Wired to the search icon's click by BookMallFragment_ViewBinding.
     */
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }
}
