/*
 * Shows a two-tab book shelf in one RecyclerView: the shelf tab uses a recommendation adapter over
 * mLists, and the recently-read tab uses a record adapter over a list that mixes read books with
 * ad entries. initData registers for EventBus, starts the recommendation request and loads shelf
 * rows from the database, and initWidget builds both adapters. The request callback, the tab
 * clicks and BookShelfEvent updates all edit those same lists in place and then call
 * notifyDataSetChanged.
 */
package com.normevex.chsi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.ad.util.Constants;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.entity.AdType;
import com.normevex.chsi.ui.adapter.recycle.BookReadRecordAdapter;
import com.normevex.chsi.ui.adapter.recycle.ShelfRecommendAdapter;
import com.normevex.chsi.ui.base.BaseFragment;
import com.normevex.chsi.ui.entity.ShelfRecommend;
import com.normevex.chsi.ui.event.BookShelfEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnShelfRecommendListener;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.widget.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookShelfFragment extends BaseFragment implements OnShelfRecommendListener {

    TextView mMyShelf;
    TextView mIndicatorShelf;
    LinearLayout llMyShelf;
    TextView mRecentlyReader;
    TextView mIndicatorReader;
    LinearLayout llRecentlyReader;
    RecyclerView recycler;

    FrameLayout frame_ad;

    /**
     * Holds the recommendations at element 0 and the shelf rows at element 1 once onSuccess has
     * appended them to the empty list; both refresh paths check for two elements before touching
     * element 1.
     */
    private List<List> mLists = new ArrayList<>();

    // 适配器相关
    private ShelfRecommendAdapter mShelfRecommendAdapter;
    private BookReadRecordAdapter mBookReadRecordAdapter;

    private List<BookShelf> mBookDbShelves;
    /**
     * Recently-read rows: BookShelf records with AdType entries inserted on tab clicks, which is
     * why the element type is Object.
     */
    private List<Object> mBookRecordShelves = new ArrayList<>();

    /**
     * With FIRST_AD_POSITION and ITEMS_PER_AD, ads go at indexes 1, 4, 7 and so on, and each index
     * is checked against the list size after the earlier inserts.
     */
    public static int FIRST_AD_POSITION = 1;
    public static int ITEMS_PER_AD = 3;
    
    /**
     * Type of the next ad in show order 1. It flips between 1 and 2 on each insert and, because it
     * is a field, continues from its last value on the next tab click.
     */
    private int adFlg = 1;


    @Override
    protected int getContentId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without an unregister in between.
        EventBus.getDefault().register(this);
        // 网络请求
        RequestManager.getInstance().shelfRecommend(this);

        // 从数据库获取数据
        this.mBookDbShelves = DbController.getInstance(getContext()).searchByAdd(true);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        this.mMyShelf.setSelected(true);
        this.mIndicatorShelf.setVisibility(View.VISIBLE);

        setUpAdapter();
    }


    /**
     * 设置适配器
     */
    private void setUpAdapter() {
        // The fragment edits mBookRecordShelves and mLists in place and then notifies these
        // adapters, rather than handing them new lists.
        this.mBookReadRecordAdapter = new BookReadRecordAdapter(this.getContext(), getActivity(), this.mBookRecordShelves);
        this.mShelfRecommendAdapter = new ShelfRecommendAdapter(this.getContext(), getActivity(), mLists);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this.getContext()));
        recycler.setAdapter(this.mShelfRecommendAdapter);
        
        // Until onSuccess has appended both lists, an info ad is shown in frame_ad.
        if (mLists.size() < 2){
            ADHelper.getInstance().showInfoAD(getActivity(), frame_ad, 0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_shelf:
                // 我的书架
                mMyShelf.setSelected(true);
                mIndicatorShelf.setVisibility(View.VISIBLE);

                mRecentlyReader.setSelected(false);
                mIndicatorReader.setVisibility(View.INVISIBLE);

                recycler.setAdapter(this.mShelfRecommendAdapter);

                if (mLists.size() < 2){
                    ADHelper.getInstance().showInfoAD(getActivity(), frame_ad, 0);
                }

                // 更新书架内容
                if (this.mLists == null || this.mLists.size() < 2) {
                    return;
                }
                // Removes element 1 and appends a fresh shelf query, which keeps the
                // recommendations at element 0; with exactly two elements this swaps in the
                // current shelf rows.
                this.mLists.remove(1);
                this.mBookDbShelves = DbController.getInstance(getContext()).searchByAdd(true);
                this.mLists.add(this.mBookDbShelves);
                this.mShelfRecommendAdapter.notifyDataSetChanged();

                break;
            case R.id.ll_recently_reader:
                // 最近阅读
                mMyShelf.setSelected(false);
                mIndicatorShelf.setVisibility(View.INVISIBLE);

                mRecentlyReader.setSelected(true);
                mIndicatorReader.setVisibility(View.VISIBLE);

                recycler.setAdapter(this.mBookReadRecordAdapter);

                // 从数据库获取数据
                List<BookShelf> bookShelves = DbController.getInstance(getContext()).searchByReader(true);
                LogUtils.e("bookShelves = " + bookShelves.size());
                for (BookShelf bean : bookShelves) {
                    LogUtils.e("id = " + bean.getId() + "___" + bean.getBookName());
                }
                // Starts again from the database rows alone, so ad entries from an earlier click
                // are dropped before new ones are inserted.
                this.mBookRecordShelves.clear();
                this.mBookRecordShelves.addAll(bookShelves);
                // 根据选择广告模式展示
                switch (Constants.AD_SHOW_ORDER) {
                    case 1: //一大一小
                        // Each insert grows the list, so later positions are checked against a
                        // larger size: five records r0 to r4 get an ad at 1 (six items) and at 4
                        // (seven items), then position 7 fails the size check, giving r0, ad, r1,
                        // r2, ad, r3, r4.
                        for (int i = 0; i < this.mBookRecordShelves.size(); i++) {
                            if (i < 6) {
                                int position = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                                if (position < this.mBookRecordShelves.size()) {
                                    AdType bean = new AdType();
                                    bean.setType(adFlg);
                                    if (adFlg == 1){
                                        adFlg = 2;
                                    }else{
                                        adFlg = 1;
                                    }
                                    this.mBookRecordShelves.add(position, bean);
                                }
                            }
                        }
                        break;
                    case 2:
                        break;
                    case 3: //只设置小图
                        // Same spacing with at most three ads; three records get one ad at index
                        // 1, because the next position, 4, is not below the new size of 4.
                        for (int i = 0; i < this.mBookRecordShelves.size(); i++) {
                            if (i < 3) {
                                int position = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                                if (position < this.mBookRecordShelves.size()) {
                                    AdType bean = new AdType();
                                    bean.setType(1);
                                    this.mBookRecordShelves.add(position, bean);
                                }
                            }
                        }
                        break;
                    case 4:
                        for (int i = 0; i < this.mBookRecordShelves.size(); i++) {
                            if (i < 3) {
                                int position = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                                if (position < this.mBookRecordShelves.size()) {
                                    AdType bean = new AdType();
                                    bean.setType(2);
                                    this.mBookRecordShelves.add(position, bean);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                this.mBookReadRecordAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 书架推荐列表请求成功回调
     *
     * @param msg msg
     */
    @Override
    public void onSuccess(List<ShelfRecommend.MsgBean> msg) {
        // Appends the recommendations and then the shelf rows loaded in initData, forming the
        // two-element layout that the refresh code checks for.
        this.mLists.add(msg);
        this.mLists.add(this.mBookDbShelves);
        this.mShelfRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * 书架推荐列表请求失败回调
     *
     * @param errorMsg  errorMsg
     * @param errorCode errorCode
     */
    @Override
    public void onFail(String errorMsg, int errorCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 接收书架更新事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BookShelfEvent event) {
        // Delivered on the main thread while the fragment is registered, and refreshes the data of
        // both tabs whichever one is showing.
        this.mBookDbShelves = DbController.getInstance(getContext()).searchByAdd(true);
        // 推荐列表未加载时只刷新数据
        if (this.mLists.size() >= 2) {
            this.mLists.remove(1);
            this.mLists.add(this.mBookDbShelves);
        }

        this.mShelfRecommendAdapter.notifyDataSetChanged();

        // The recent list is reloaded without ad entries; those are inserted only when the
        // recently-read tab is clicked.
        List<BookShelf> bookShelves = DbController.getInstance(getContext()).searchByReader(true);
        this.mBookRecordShelves.clear();
        this.mBookRecordShelves.addAll(bookShelves);
        this.mBookReadRecordAdapter.notifyDataSetChanged();
    }
}
