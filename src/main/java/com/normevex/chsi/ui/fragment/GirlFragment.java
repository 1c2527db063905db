/*
 * Builds a home-screen tab that fills an image carousel, two three-slot recommendation rows and a
 * hot list from two network requests, and opens detail or listing screens on taps. initData and
 * onRefresh send the same banner and recommend requests with this fragment as the listener.
 * Replies arrive in onSuccess/onFail and onRecommendSuccess/onRecommendFail, which fill the shared
 * lists that the click handlers later index. GirlFragment_ViewBinding sets and clears the view
 * fields, and every reply callback returns early once they are cleared.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.ADHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.CategoryActivity;
import com.normevex.chsi.ui.activity.FinishActivity;
import com.normevex.chsi.ui.activity.LookMoreActivity;
import com.normevex.chsi.ui.activity.NovelDetailActivity;
import com.normevex.chsi.ui.activity.RankActivity;
import com.normevex.chsi.ui.activity.YourLikeActivity;
import com.normevex.chsi.ui.adapter.recycle.HotAdapter;
import com.normevex.chsi.ui.base.BaseFragment;
import com.normevex.chsi.ui.entity.BannerContent;
import com.normevex.chsi.ui.entity.Recommend;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.http.loader.YouthBannerImageLoader;
import com.normevex.chsi.ui.listener.OnBannerContentListener;
import com.normevex.chsi.ui.listener.OnRecommendListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.Tool;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GirlFragment extends BaseFragment implements OnBannerListener, OnBannerContentListener, OnRecommendListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent as the category argument of both requests and as the "sex_category" extra of the
     * category, rank, finish, your-like and look-more intents; the value is passed through
     * unchanged.
     */
    private static final int GIRL = 1;
    /**
     * Set by GirlFragment_ViewBinding and nulled in its unbind, so the reply callbacks test this
     * one field to learn whether all the views still exist.
     */
    Banner mYouthBanner;

    /**
     * Three slots filled from mAuthorList in index order; onViewClicked uses the same indices when
     * they are tapped.
     */
    ImageView mIvEditorRecommendOne;
    TextView mTvEditorRecommendOne;
    ImageView mIvEditorRecommendTwo;
    TextView mTvEditorRecommendTwo;
    ImageView mIvEditorRecommendThree;
    TextView mTvEditorRecommendThree;

    /**
     * Same three-slot pattern, fed from mSerializeList.
     */
    ImageView mIvSerializeRecommendOne;
    TextView mTvSerializeRecommendOne;
    ImageView mIvSerializeRecommendTwo;
    TextView mTvSerializeRecommendTwo;
    ImageView mIvSerializeRecommendThree;
    TextView mTvSerializeRecommendThree;

    RecyclerView mHotRecycler;

    SmartRefreshLayout mRefreshLayout;

    FrameLayout frameLayout;
    /**
     * Holds the last banner reply and stays null until the first one arrives; OnBannerClick
     * indexes it by carousel position.
     */
    private List<BannerContent.MsgBean> mBannerBeans;
    /**
     * Image URLs, one per entry of mBannerBeans and in the same order; each banner reply clears
     * and refills it.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Entries of list type 1, 2 and 3 from the last recommend reply; each list is cleared on every
     * reply, so a refresh replaces entries rather than appending them.
     */
    private List<Recommend.MsgBean> mAuthorList = new ArrayList<>();
    private List<Recommend.MsgBean> mHotList = new ArrayList<>();
    private List<Recommend.MsgBean> mSerializeList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.fragment_item_girl;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        // Puts an ad into the bound frameLayout; the third argument is passed as given.
        ADHelper.getInstance().showInfoAD(getActivity(), frameLayout, 0);

        // Both requests are asynchronous and report back through the listener interfaces this
        // class implements. Their replies may come in either order, since each one fills its own
        // views and lists.
        RequestManager.getInstance().banner(GIRL, this);
        RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI(getContext()), GIRL, this);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Sets the pull header and footer heights, then calls finish with delays in milliseconds,
        // then sets the listeners that route pulls to onRefresh and onLoadMore.
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setFooterHeight(60);
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.finishLoadMore(1000);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Position indexes mBannerBeans directly. This works because mImageList was built from it
        // one-to-one in the same order. An empty result empties it but leaves the old images showing,
        // so a tap on one opens nothing.
        if (position >= mBannerBeans.size()) return;
        // Banner entries carry the book id as a string, which goes straight into the "book_id"
        // extra; the int overload of startActivity turns recommend ids into the same string form.
        String book_id = mBannerBeans.get(position).getBan_book();
        Intent intent = new Intent(getContext(), NovelDetailActivity.class);
        intent.putExtra("book_id", book_id);
        startActivity(intent);
    }

    @Override
    public void onSuccess(List<BannerContent.MsgBean> bannerBeans) {
        // A reply that comes after onDestroyView finds the views unbound, so it changes nothing, as
        // in the other reply callbacks.
        if (mYouthBanner == null) return;
        mBannerBeans = bannerBeans;
        mImageList.clear();
        // Example: a reply with entries A, B, C yields the URLs of A, B, C at indices 0, 1, 2, so
        // tapping the third image gives position 2 and opens mBannerBeans.get(2).
        for (int i = 0; i < mBannerBeans.size(); i++) {
            mImageList.add(mBannerBeans.get(i).getBan_img());
        }
        // Only a non-empty reply restarts the carousel.
        if (mImageList != null && mImageList.size() > 0) {
            initBanner();
        }
    }

    @Override
    public void onFail(String desc) {
        if (mYouthBanner == null) return;
        // A failure only shows the message; lists and views keep the last successful data.
        Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
    }

    private void initBanner() {
        // The style and indicator gravity values are passed to the Banner library as given. Images
        // rotate every 3000 ms with autoplay on. start() comes after the images, loader and
        // listener are set, because it builds the pages from them.
        mYouthBanner.setBannerStyle(1);
        mYouthBanner.setImageLoader(new YouthBannerImageLoader());
        mYouthBanner.setImages(mImageList);
        mYouthBanner.setBannerAnimation(Transformer.Default);
        mYouthBanner.setDelayTime(3000);
        mYouthBanner.isAutoPlay(true);
        mYouthBanner.setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void onRecommendSuccess(List<Recommend.MsgBean> msgBeans) {
        if (mYouthBanner == null) return;
        // Entries whose type is not 1, 2 or 3 are dropped. Example: types [2, 1, 3, 2, 1] give
        // mAuthorList two entries, mHotList two and mSerializeList one.
        mAuthorList.clear();
        mHotList.clear();
        mSerializeList.clear();
        for (int i = 0; i < msgBeans.size(); i++) {
            Recommend.MsgBean msgBean = msgBeans.get(i);
            int type = msgBean.getListType();
            if (type == 1) mAuthorList.add(msgBean);
            if (type == 2) mHotList.add(msgBean);
            if (type == 3) mSerializeList.add(msgBean);
        }
        // Each builder reads only its own list, so the order of these three calls does not matter.
        initEditorView();

        initHotView();

        initSerializeView();
    }

    private void initHotView() {
        // A new adapter and layout manager are set on each reply, so the list shows mHotList as it
        // is now.
        HotAdapter hotAdapter = new HotAdapter(getContext(),mHotList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext()){
            // The layout manager reports that it cannot scroll vertically, so the list does not
            // scroll on its own inside the page.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mHotRecycler.setLayoutManager(manager);
        mHotRecycler.setAdapter(hotAdapter);
    }

    private void initSerializeView() {
        // Only the first three entries are shown. When there are fewer than three, the remaining
        // slots keep whatever image and title they had before; for example, two entries fill slots
        // one and two and leave slot three unchanged.
        for (int i = 0; i < mSerializeList.size(); i++) {
            Recommend.MsgBean msgBean = mSerializeList.get(i);
            if (i == 0) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvSerializeRecommendOne);
                mTvSerializeRecommendOne.setText(msgBean.getBook_name());
            }
            if (i == 1) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvSerializeRecommendTwo);
                mTvSerializeRecommendTwo.setText(msgBean.getBook_name());
            }
            if (i == 2) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvSerializeRecommendThree);
                mTvSerializeRecommendThree.setText(msgBean.getBook_name());
            }
        }
    }

    private void initEditorView() {
        // Same rule as initSerializeView, fed from mAuthorList.
        for (int i = 0; i < mAuthorList.size(); i++) {
            Recommend.MsgBean msgBean = mAuthorList.get(i);
            if (i == 0) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvEditorRecommendOne);
                mTvEditorRecommendOne.setText(msgBean.getBook_name());
            }
            if (i == 1) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvEditorRecommendTwo);
                mTvEditorRecommendTwo.setText(msgBean.getBook_name());
            }
            if (i == 2) {
                Glide.with(getContext()).load(msgBean.getBook_cover()).into(mIvEditorRecommendThree);
                mTvEditorRecommendThree.setText(msgBean.getBook_name());
            }

        }
    }

    @Override
    public void onRecommendFail(String desc) {
        // Like onFail, this leaves the lists and views with their last data.
        if (mYouthBanner == null) return;
        Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called with the tapped view by the click listeners that GirlFragment_ViewBinding installs.
     * Each slot case checks the list size against the slot index, so a tap before the recommend
     * reply, or on a slot with no entry, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_editor_recommend_one:
                if (mAuthorList != null && mAuthorList.size() > 0) startActivity(mAuthorList.get(0).getBook_id());
                break;
            case R.id.ll_editor_recommend_two:
                if (mAuthorList != null && mAuthorList.size() > 1) startActivity(mAuthorList.get(1).getBook_id());
                break;
            case R.id.ll_editor_recommend_three:
                if (mAuthorList != null && mAuthorList.size() > 2) startActivity(mAuthorList.get(2).getBook_id());
                break;
            case R.id.ll_serialize_recommend_one:
                if (mSerializeList != null && mSerializeList.size() > 0) startActivity(mSerializeList.get(0).getBook_id());
                break;
            case R.id.ll_serialize_recommend_two:
                if (mSerializeList != null && mSerializeList.size() > 1) startActivity(mSerializeList.get(1).getBook_id());
                break;
            case R.id.ll_serialize_recommend_three:
                if (mSerializeList != null && mSerializeList.size() > 2) startActivity(mSerializeList.get(2).getBook_id());
                break;

            // The two "more" links share LookMoreActivity and differ only in the key taken from
            // Constant.
            case R.id.tv_more_serialize:
                startLookMore(Constant.SERIALIZE_KEY_WORD);
                break;

            case R.id.tv_more_hot:
                startLookMore(Constant.HOT_KEY_WORD);
                break;

            // The intent declared in this case is reused by the three cases after it, since all
            // switch cases share one scope.
            case R.id.ll_novel_category:
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                intent.putExtra("sex_category", GIRL);
                startActivity(intent);
                break;
            case R.id.ll_novel_rank_list:
                intent = new Intent(getContext(), RankActivity.class);
                intent.putExtra("sex_category", GIRL);
                startActivity(intent);
                break;
            case R.id.ll_novel_finish:
                intent = new Intent(getContext(), FinishActivity.class);
                intent.putExtra("sex_category", GIRL);
                startActivity(intent);
                break;
            case R.id.ll_novel_your_like:
                intent = new Intent(getContext(), YourLikeActivity.class);
                intent.putExtra("sex_category", GIRL);
                startActivity(intent);
                break;
        }
    }

    private void startLookMore(int key) {
        Intent intent = new Intent(getContext(), LookMoreActivity.class);
        intent.putExtra("key",key);
        intent.putExtra("sex_category", GIRL);
        startActivity(intent);
    }

    /**
     * Overloads Fragment.startActivity(Intent) by parameter type. The id is turned into a string,
     * for example 42 becomes "42", to match the string extra that the banner path puts under
     * "book_id".
     */
    private void startActivity(int book_id) {
        Intent intent = new Intent(getContext(), NovelDetailActivity.class);
        intent.putExtra("book_id", "" + book_id);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the indicator at once, before either reply comes back; the views update later,
        // whenever the callbacks run.
        mRefreshLayout.finishRefresh(true);
        RequestManager.getInstance().banner(GIRL, this);
        RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI(getContext()), GIRL, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no paging: any pull-up shows the no-more-data state and turns off automatic
        // load-more, so reaching the end no longer starts a load on its own.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
}
