/*
 * Shows a page of book recommendations: an image banner, three fixed slots filled from listType 1,
 * a recycler list from listType 2, three fixed slots from listType 3, and shortcuts to the
 * category, rank, finish and your-like screens. initData shows an ad and sends two requests. Their
 * replies come back, in either order, through onSuccess/onFail and
 * onRecommendSuccess/onRecommendFail. Each reply refills the shared lists mBannerBeans,
 * mAuthorList, mHotList and mSerializeList and then redraws its views. Taps read those same lists
 * to pick the book id sent to NovelDetailActivity. Pull-to-refresh repeats both requests, and
 * load-more is turned off the first time it fires.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers itself for banner taps, both request callbacks and both refresh gestures, so every one
 * of these paths reads and writes the fields below.
 */
public class BoyFragment extends BaseFragment implements OnBannerListener, OnBannerContentListener, OnRecommendListener, OnRefreshListener, OnLoadMoreListener {


    /**
     * Each view field is set by BoyFragment_ViewBinding's constructor and set back to null by its
     * unbind, so all of them are null together once the bindings are cleared.
     */
    @BindView(R.id.banner)
    Banner mYouthBanner;
    @BindView(R.id.iv_editor_recommend_one)
    ImageView mIvEditorRecommendOne;
    @BindView(R.id.tv_editor_recommend_one)
    TextView mTvEditorRecommendOne;
    @BindView(R.id.iv_editor_recommend_two)
    ImageView mIvEditorRecommendTwo;
    @BindView(R.id.tv_editor_recommend_two)
    TextView mTvEditorRecommendTwo;
    @BindView(R.id.iv_editor_recommend_three)
    ImageView mIvEditorRecommendThree;
    @BindView(R.id.tv_editor_recommend_three)
    TextView mTvEditorRecommendThree;
    @BindView(R.id.iv_serialize_recommend_one)
    ImageView mIvSerializeRecommendOne;
    @BindView(R.id.tv_serialize_recommend_one)
    TextView mTvSerializeRecommendOne;
    @BindView(R.id.iv_serialize_recommend_two)
    ImageView mIvSerializeRecommendTwo;
    @BindView(R.id.tv_serialize_recommend_two)
    TextView mTvSerializeRecommendTwo;
    @BindView(R.id.iv_serialize_recommend_three)
    ImageView mIvSerializeRecommendThree;
    @BindView(R.id.tv_serialize_recommend_three)
    TextView mTvSerializeRecommendThree;
    @BindView(R.id.recycler)
    RecyclerView mHotRecycler;
    @BindView(R.id.ll_editor_recommend_one)
    LinearLayout llEditorRecommendOne;
    @BindView(R.id.ll_editor_recommend_two)
    LinearLayout llEditorRecommendTwo;
    @BindView(R.id.ll_editor_recommend_three)
    LinearLayout llEditorRecommendThree;
    @BindView(R.id.ll_editor_recommend)
    LinearLayout llEditorRecommend;
    @BindView(R.id.ll_serialize_recommend_one)
    LinearLayout llSerializeRecommendOne;
    @BindView(R.id.ll_serialize_recommend_two)
    LinearLayout llSerializeRecommendTwo;
    @BindView(R.id.ll_serialize_recommend_three)
    LinearLayout llSerializeRecommendThree;
    @BindView(R.id.ll_serialize_recommend)
    LinearLayout llSerializeRecommend;
    @BindView(R.id.tv_more_hot)
    TextView mMoreHot;
    @BindView(R.id.tv_more_serialize)
    TextView mMoreSerialize;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Container handed to ADHelper in initData; it has no other use here.
     */
    @BindView(R.id.adLayout)
    FrameLayout frameLayout;

    /**
     * Banner image sources, kept at the same indexes as mBannerBeans so a slide position maps back
     * to the bean it came from; the same list is cleared and refilled on each banner reply.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    /**
     * Null until the first banner reply. The banner's listener is only set in initBanner, which
     * runs after this field is assigned, so OnBannerClick never reads it while it is null.
     */
    private List<BannerContent.MsgBean> mBannerBeans;
    /**
     * These three lists are created once and never reassigned. Each recommend reply clears and
     * refills them, and onViewClicked reads them again to map a tapped slot to its book.
     */
    private List<Recommend.MsgBean> mAuthorList = new ArrayList<>();
    private List<Recommend.MsgBean> mHotList = new ArrayList<>();
    private List<Recommend.MsgBean> mSerializeList = new ArrayList<>();


    @Override
    protected int getContentId() {
        return R.layout.fragment_item_boy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // frameLayout is read here, so this relies on the bindings already being in place.
        super.initData(savedInstanceState);
        //显示信息流广告
        ADHelper.getInstance().showInfoAD(getActivity(), frameLayout, 0);
        //获取Banner数据
        RequestManager.getInstance().banner(15, this);
        //获取编辑推荐/热门&完本/热门推荐数据
        RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI
                (getContext()), 15, this);
    }

    @Override
    protected void initClick() {
        super.initClick();

        // The heights apply to the pull-down header and the pull-up footer of the refresh layout.
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setFooterHeight(60);
        // These delayed finish calls are made once, during setup; later refreshes and load-mores
        // are ended in onRefresh and onLoadMore.
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.finishLoadMore(1000);
        // Listeners are attached last, after the layout is configured; both callbacks act on
        // mRefreshLayout.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void OnBannerClick(int position) {
        // The position is the slide index, which matches mImageList and so mBannerBeans, unless an
        // empty refresh emptied mBannerBeans and left the old slides showing; such a tap opens nothing.
        if (position >= mBannerBeans.size())
            return;
        // The banner bean's ban_book string goes to the detail screen unchanged under "book_id",
        // the same key that the private startActivity(int) uses. For example, a tap on slide 2
        // opens the third bean's book.
        String ban_book = mBannerBeans.get(position).getBan_book();
        Intent intent = new Intent(getContext(), NovelDetailActivity.class);
        intent.putExtra("book_id", ban_book);
        startActivity(intent);
    }

    @Override
    public void onSuccess(List<BannerContent.MsgBean> bannerContentList) {
        // A reply that comes after onDestroyView finds the views unbound, so it changes nothing, as
        // in the other reply callbacks.
        if (mYouthBanner == null) return;
        // Clearing before refilling keeps exactly one image per bean: a reply of 4 beans gives
        // images at indexes 0 to 3, matching the bean positions that OnBannerClick uses.
        this.mBannerBeans = bannerContentList;
        mImageList.clear();
        for (int i = 0; i < mBannerBeans.size(); ++i) {
            mImageList.add(mBannerBeans.get(i).getBan_img());
        }
        // Only a non-empty image list restarts the banner with the new images.
        if (mImageList != null && mImageList.size() > 0)
            initBanner();
    }

    @Override
    public void onFail(String message) {
        if (mYouthBanner == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void initBanner() {
        // Rebuilds the whole banner setup and restarts it on each call. It hands over the shared
        // mImageList and makes this fragment the click listener, which is why OnBannerClick
        // indexes mBannerBeans.
        mYouthBanner.setBannerStyle(1)    //样式
                .setImageLoader(new YouthBannerImageLoader())//加载
                .setImages(mImageList)                         //图片
                .setBannerAnimation(Transformer.Default)         //动画
                .setDelayTime(3000)                              //轮播时间
                .isAutoPlay(true)                              //自动轮播
                .setIndicatorGravity(6)         //设置指示器位置
                .setOnBannerListener(this)                       //设置监听器
                .start();
    }


    @Override
    public void onRecommendSuccess(List<Recommend.MsgBean> recommendList) {
        if (mYouthBanner == null) return;
        // The lists are cleared first so that a refresh replaces the items instead of appending to
        // them. For example, types [1, 2, 2, 3, 4] give one item in mAuthorList, two in mHotList
        // and one in mSerializeList, and the type-4 item is dropped.
        mAuthorList.clear();
        mHotList.clear();
        mSerializeList.clear();
        for (int i = 0; i < recommendList.size(); ++i) {
            Recommend.MsgBean msgBean = recommendList.get(i);
            int listType = msgBean.getListType();
            if (listType == 1)
                mAuthorList.add(msgBean);
            if (listType == 2)
                mHotList.add(msgBean);
            if (listType == 3)
                mSerializeList.add(msgBean);
        }

        // All three sections are redrawn from the lists just filled, even when some of those lists
        // are empty.
        initEditorView();
        initHotView();
        initSerializeView();
    }

    private void initHotView() {
        // A new adapter and a new layout manager are built on every reply, and the adapter is
        // given mHotList.
        HotAdapter adapter = new HotAdapter(getContext(), mHotList);
        // Vertical scrolling is disabled for this recycler, so it does not scroll its own rows.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);

        mHotRecycler.setLayoutManager(manager);
        mHotRecycler.setAdapter(adapter);
    }

    private void initSerializeView() {
        // Only indexes 0 to 2 have a slot, so items after the third are skipped. With fewer than
        // three items, the unmatched slots keep whatever they showed before.
        for (int i = 0; i < mSerializeList.size(); ++i) {
            Recommend.MsgBean msgBean = mSerializeList.get(i);
            if (i == 0) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvSerializeRecommendOne);
                mTvSerializeRecommendOne.setText(msgBean.getBook_name());
            }
            if (i == 1) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvSerializeRecommendTwo);
                mTvSerializeRecommendTwo.setText(msgBean.getBook_name());
            }
            if (i == 2) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvSerializeRecommendThree);
                mTvSerializeRecommendThree.setText(msgBean.getBook_name());
            }
        }
    }

    private void initEditorView() {

        // Fills the editor slots from mAuthorList by the same index-to-slot rule as
        // initSerializeView.
        for (int i = 0; i < mAuthorList.size(); ++i) {
            Recommend.MsgBean msgBean = mAuthorList.get(i);
            if (i == 0) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvEditorRecommendOne);
                mTvEditorRecommendOne.setText(msgBean.getBook_name());
            }
            if (i == 1) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvEditorRecommendTwo);
                mTvEditorRecommendTwo.setText(msgBean.getBook_name());
            }
            if (i == 2) {
                Glide.with(getContext()).load(msgBean.getBook_cover())
                        .into(mIvEditorRecommendThree);
                mTvEditorRecommendThree.setText(msgBean.getBook_name());
            }
        }
    }

    @Override
    public void onRecommendFail(String message) {
        // Same guard as onFail; a failed reply leaves all three lists and their views unchanged.
        if (mYouthBanner == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.ll_editor_recommend_one, R.id.ll_editor_recommend_two, R.id.ll_editor_recommend_three, R.id.tv_more_hot, R.id.ll_novel_category, R.id.ll_novel_rank_list, R.id.ll_novel_finish, R.id.ll_novel_your_like, R.id.ll_serialize_recommend_one, R.id.ll_serialize_recommend_two, R.id.ll_serialize_recommend_three, R.id.tv_more_serialize})
    public void onViewClicked(View view) {
        // Each slot checks the list size before indexing, so a slot with no matching item does
        // nothing. For example, with two items in mAuthorList, a tap on the third editor slot
        // needs a size above 2 and opens nothing.
        switch (view.getId()) {
            case R.id.ll_editor_recommend_one:
                if (mAuthorList != null && mAuthorList.size() > 0)
                    startActivity(mAuthorList.get(0).getBook_id());
                break;
            case R.id.ll_editor_recommend_two:
                if (mAuthorList != null && mAuthorList.size() > 1)
                    startActivity(mAuthorList.get(1).getBook_id());
                break;
            case R.id.ll_editor_recommend_three:
                if (mAuthorList != null && mAuthorList.size() > 2)
                    startActivity(mAuthorList.get(2).getBook_id());
                break;
            case R.id.ll_serialize_recommend_one:
                if (mSerializeList != null && mSerializeList.size() > 0)
                    startActivity(mSerializeList.get(0).getBook_id());
                break;
            case R.id.ll_serialize_recommend_two:
                if (mSerializeList != null && mSerializeList.size() > 1)
                    startActivity(mSerializeList.get(1).getBook_id());
                break;
            case R.id.ll_serialize_recommend_three:
                if (mSerializeList != null && mSerializeList.size() > 2)
                    startActivity(mSerializeList.get(2).getBook_id());
                break;
            // The two "more" links differ only in the key constant passed to startLookMore.
            case R.id.tv_more_hot:
                startLookMore(Constant.HOT_KEY_WORD);
                break;
            case R.id.tv_more_serialize:
                startLookMore(Constant.SERIALIZE_KEY_WORD);
                break;
            case R.id.ll_novel_category:
                // The four shortcut screens receive the same sex_category value, 15, that initData
                // and onRefresh pass to the requests.
                Intent categoryIntent = new Intent(getContext(), CategoryActivity.class);
                categoryIntent.putExtra("sex_category", 15);
                startActivity(categoryIntent);
                break;
            case R.id.ll_novel_rank_list:
                Intent rankIntent = new Intent(getContext(), RankActivity.class);
                rankIntent.putExtra("sex_category", 15);
                startActivity(rankIntent);
                break;
            case R.id.ll_novel_finish:
                Intent finishIntent = new Intent(getContext(), FinishActivity.class);
                finishIntent.putExtra("sex_category", 15);
                startActivity(finishIntent);
                break;
            case R.id.ll_novel_your_like:
                Intent yourLikeIntent = new Intent(getContext(), YourLikeActivity.class);
                yourLikeIntent.putExtra("sex_category", 15);
                startActivity(yourLikeIntent);
                break;
        }
    }

    /**
     * Opens the list screen with the given key and the same sex_category value, 15.
     */
    private void startLookMore(int keyWord) {
        Intent intent = new Intent(getContext(), LookMoreActivity.class);
        intent.putExtra("key", keyWord);
        intent.putExtra("sex_category", 15);
        startActivity(intent);
    }

    /**
     * Overloads Fragment.startActivity(Intent); the call inside resolves to that Intent version
     * and does not call itself. The int id becomes a String, for example 1024 becomes "1024",
     * matching the String type that OnBannerClick puts under the same key.
     */
    private void startActivity(int bookId) {
        Intent intent = new Intent(getContext(), NovelDetailActivity.class);
        intent.putExtra("book_id", "" + bookId);
        startActivity(intent);
    }

    /**
     * 下拉刷新重新获取banner数据和编辑推荐/热门&完本/热门推荐数据并停止刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh is ended at once as successful, before the requests are sent, so the header
        // closes without waiting; the new data shows up later through the reply callbacks.
        mRefreshLayout.finishRefresh(true);
        RequestManager.getInstance().banner(15, this);
        RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI
                (getContext()), 15, this);
    }

    /**
     * 没有更多了,不需要上拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Shows the no-more-data footer and turns off automatic load-more, since the page has
        // nothing to add at the bottom.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

}
