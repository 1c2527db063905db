/*
 * Builds a recommendation page from two server requests: a slide banner, two rows of three book
 * covers, a hot book list and shortcut entries. initData sends a banner request and a recommend
 * request, each with this fragment as listener. onSuccess feeds the banner, and onRecommendSuccess
 * splits one reply into three lists by listType and fills the cover rows and the hot RecyclerView
 * from them. Taps on slides, covers and shortcuts open other activities, and book ids are always
 * passed as a String under "book_id". A pull down repeats both requests, and each reply callback
 * first checks mYouthBanner, which unbind sets to null.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 精选Fragment
 */
public class ChoicenessFragment extends BaseFragment implements OnBannerListener, OnBannerContentListener, OnRecommendListener, OnRefreshListener, OnLoadMoreListener{

	/**
	 * Besides holding the banner, this field tells the reply callbacks whether views are still
	 * bound: unbind sets it to null, and each callback returns at once when it is.
	 */
	Banner mYouthBanner;

	LinearLayout llNovelCategory;
	ImageView mIvEditorRecommendOne;
	TextView mTvEditorRecommendOne;
	ImageView mIvEditorRecommendTwo;
	TextView mTvEditorRecommendTwo;
	ImageView mIvEditorRecommendThree;
	TextView mTvEditorRecommendThree;

	ImageView mIvSerializeRecommendOne;
	TextView mTvSerializeRecommendOne;
	ImageView mIvSerializeRecommendTwo;
	TextView mTvSerializeRecommendTwo;
	ImageView mIvSerializeRecommendThree;
	TextView mTvSerializeRecommendThree;

	RecyclerView mHotRecycler;

	LinearLayout llEditorRecommendOne;
	LinearLayout llEditorRecommendTwo;
	LinearLayout llEditorRecommendThree;
	LinearLayout llEditorRecommend;

	LinearLayout llSerializeRecommendOne;
	LinearLayout llSerializeRecommendTwo;
	LinearLayout llSerializeRecommendThree;
	LinearLayout llSerializeRecommend;

	TextView mMoreHot;
	TextView mMoreSerialize;

	SmartRefreshLayout mRefreshLayout;

	FrameLayout frameLayout;

	/**
	 * Banner image URLs, cleared and refilled on each banner reply in the same order as
	 * mBannerBeans, so one slide position indexes both lists.
	 */
	private ArrayList<String> mImageList = new ArrayList<>();
	/**
	 * Null until the first banner reply; OnBannerClick cannot run before that, because the
	 * banner's click listener is set only in initBanner, which is reached only from onSuccess.
	 */
	private List<BannerContent.MsgBean> mBannerBeans; //存储内容
	private List<Recommend.MsgBean> mAuthorList = new ArrayList<>(); //作者推荐，不是显示在ListView里的，而是单独显示在3个ImageView里的
	/**
	 * mAuthorList, mHotList and mSerializeList are reused across refreshes and cleared at the
	 * start of each recommend reply; HotAdapter is handed this same mHotList object.
	 */
	private List<Recommend.MsgBean> mHotList = new ArrayList<>(); //热门推荐
	private List<Recommend.MsgBean> mSerializeList = new ArrayList<>(); //连载推荐

	//初始化数据
	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		// The ad goes into frameLayout, the container bound to R.id.adLayout, and does not wait
		// for either request below.
		ADHelper.getInstance().showInfoAD(getActivity(), frameLayout,0);//SDK接入

		//从服务端获取banner的图片请求
		//响应中存在图片的url的json字符串，然后就是按照内容和格式，显示在Banner中
		RequestManager.getInstance().banner(0, this);
		// The banner and recommend callbacks write to separate lists and views, so the page fills
		// correctly whichever reply arrives first.
		RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI(getContext()), 0, this);

	}

	//初始化点击事件
	@Override
	protected void initClick() {
		super.initClick();

		mRefreshLayout.setHeaderHeight(60);
		mRefreshLayout.setFooterHeight(60);
		mRefreshLayout.finishRefresh(2000);
		mRefreshLayout.finishLoadMore(1000);
		// With both listeners set to this fragment, a pull down runs onRefresh and a pull up runs
		// onLoadMore.
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setOnLoadMoreListener(this);
	}

	//Banner监听，当点击后会跳转到对应的页面
	@Override
	public void OnBannerClick(int position) {
		// The position comes from the banner and follows the order in which images were added in
		// onSuccess. An empty refresh leaves the old slides showing with no beans, so a tap opens nothing.
		if (position >= mBannerBeans.size()) return;
		// ban_book is already a String and goes into "book_id" as is, the same extra name and type
		// that startActivity(int) produces from a numeric id.
		String ban_book = mBannerBeans.get(position).getBan_book();
		Intent intent = new Intent(getContext(), NovelDetailActivity.class);
		intent.putExtra("book_id", ban_book);
		startActivity(intent);
	}

	@Override
	public void onSuccess(List<BannerContent.MsgBean> bannerContent) {
		// A reply that comes after onDestroyView finds the views unbound, so it changes nothing, as
		// in the other reply callbacks.
		if (mYouthBanner == null) return;

		mBannerBeans = bannerContent;
		mImageList.clear();
		for (int i = 0;i < mBannerBeans.size();i++){
			mImageList.add(mBannerBeans.get(i).getBan_img());
		}
		// Only a reply with at least one image reaches initBanner, so if the first reply is empty
		// the banner is never started and has no click listener.
		if (mImageList !=null && mImageList.size() > 0) initBanner();
	}

	@Override
	public void onFail(String error) {
		if (mYouthBanner == null) return;
		Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Runs on each non-empty banner reply: it hands the banner the current mImageList, sets the
	 * listener again and calls start, so a refresh restarts the banner with the new images.
	 */
	private void initBanner(){
		//指示器样式
		mYouthBanner.setBannerStyle(1);
		//加载方式
		mYouthBanner.setImageLoader(new YouthBannerImageLoader());
		//传入图片资源
		mYouthBanner.setImages(mImageList);
		//Transformers切换左右的动画效果
		mYouthBanner.setBannerAnimation(Transformer.Default);
		//Sets the time interval between slides.
		mYouthBanner.setDelayTime(3000);
		//Sets whether the banner turns by itself
		mYouthBanner.isAutoPlay(true);
		//Set the indicator position
		mYouthBanner.setIndicatorGravity(6)
		.setOnBannerListener(this)
		.start();
	}

	//显示RecyclerView和3个ImageView的数据
	@Override
	public void onRecommendSuccess(List<Recommend.MsgBean> recommend) {
		if (mYouthBanner == null) return;

		// Clearing first makes each reply replace the last one; otherwise a refresh would append
		// to the old entries and the hot list would show books twice.
		mAuthorList.clear();
		mHotList.clear();
		mSerializeList.clear();

		for (int i = 0;i < recommend.size();i++){

			Recommend.MsgBean bean = recommend.get(i);

			// 1 feeds the cover row read by initEditorView, 2 the hot list and 3 the serialize
			// row; any other value drops the bean. For example, types 2,1,3,2,5 give one editor
			// book, two hot books and one serialize book, and the 5 is ignored.
			int listType = bean.getListType();

			if (listType == 1){
				mAuthorList.add(bean);
			}
			if (listType == 2){
				mHotList.add(bean);
			}
			if (listType == 3) {
				mSerializeList.add(bean);
			}
		}
		initEditorView();

		initHotView();

		initSerializeView();
	}

	/**
	 * A new adapter and layout manager are built on each recommend reply, both reading the shared
	 * mHotList.
	 */
	private void initHotView() {
		HotAdapter adapter =new HotAdapter(getContext(),mHotList);
		LinearLayoutManager manager = new LinearLayoutManager(getContext()){
			@Override
			public boolean canScrollVertically() {
				return false;//Recycler not scroll
			}
		};
		manager.setOrientation(LinearLayoutManager.VERTICAL);//Recycler vertical sliding
		mHotRecycler.setLayoutManager(manager);//setLayoutManager
		mHotRecycler.setAdapter(adapter);//setAdapter
	}

	/**
	 * Fills at most three slots: indexes 0, 1 and 2 go to the One, Two and Three views and later
	 * entries are ignored; if the list is shorter, the unused slots keep what they showed before.
	 */
	private void initSerializeView() {
		for (int i = 0;i < mSerializeList.size();i++) {
			Recommend.MsgBean bean = mSerializeList.get(i);
			if (i == 0) {
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvSerializeRecommendOne);
				mTvSerializeRecommendOne.setText(bean.getBook_name());
			}
			if (i == 1) {
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvSerializeRecommendTwo);
				mTvSerializeRecommendTwo.setText(bean.getBook_name());
			}
			if (i == 2) {
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvSerializeRecommendThree);
				mTvSerializeRecommendThree.setText(bean.getBook_name());
			}
		}
	}

	//共有3个ImageView的数据填充
	private void initEditorView() {
		// Works like initSerializeView, so only the first three type 1 books appear.
		for (int i = 0;i < mAuthorList.size();i++){
			Recommend.MsgBean bean = mAuthorList.get(i);
			if (i == 0){
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvEditorRecommendOne);
				mTvEditorRecommendOne.setText(bean.getBook_name());
			}
			if (i == 1){
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvEditorRecommendTwo);
				mTvEditorRecommendTwo.setText(bean.getBook_name());
			}
			if (i == 2){
				Glide.with(getContext()).load(bean.getBook_cover()).into(mIvEditorRecommendThree);
				mTvEditorRecommendThree.setText(bean.getBook_name());
			}
		}
	}

	@Override
	public void onRecommendFail(String error) {
		if (mYouthBanner == null) return;
		Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
	}

	@Override
	protected int getContentId() {
		return R.layout.fragment_item_choiceness;
	}

	/**
	 * The view binding routes every clickable view of the page here, and the view id picks the
	 * destination; the four shortcut entries and startLookMore all pass sex_category 0.
	 */
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.ll_novel_category:
				intent = new Intent(getContext(), CategoryActivity.class);
				intent.putExtra("sex_category",0);
				startActivity(intent);
				break;
			case R.id.ll_novel_rank_list:
				intent = new Intent(getContext(), RankActivity.class);
				intent.putExtra("sex_category",0);
				startActivity(intent);
				break;
			case R.id.ll_novel_finish:
				intent = new Intent(getContext(), FinishActivity.class);
				intent.putExtra("sex_category",0);
				startActivity(intent);
				break;
			case R.id.ll_novel_your_like:
				intent = new Intent(getContext(), YourLikeActivity.class);
				intent.putExtra("sex_category",0);
				startActivity(intent);
				break;
			case R.id.ll_editor_recommend_one:
				// Each cover slot checks that its index exists, so slot two needs at least two
				// books, and tapping a slot the reply left empty opens nothing.
				if (mAuthorList!=null && mAuthorList.size()>0){
				startActivity(mAuthorList.get(0).getBook_id());
				}
				break;
			case R.id.ll_editor_recommend_two:
				if (mAuthorList!=null && mAuthorList.size()>1){
				startActivity(mAuthorList.get(1).getBook_id());
				}
				break;
			case R.id.ll_editor_recommend_three:
				if (mAuthorList!=null && mAuthorList.size()>2){
				startActivity(mAuthorList.get(2).getBook_id());
				}
				break;
			case R.id.ll_serialize_recommend_one:
				if (mSerializeList!=null && mSerializeList.size()>0){
					startActivity(mSerializeList.get(0).getBook_id());
				}
				break;
			case R.id.ll_serialize_recommend_two:
				if (mSerializeList!=null && mSerializeList.size()>1){
					startActivity(mSerializeList.get(1).getBook_id());
				}
				break;
			case R.id.ll_serialize_recommend_three:
				if (mSerializeList!=null && mSerializeList.size()>2){
					startActivity(mSerializeList.get(2).getBook_id());
				}
				break;
			case R.id.tv_more_hot://更多
				//点击更多后，跳转到以热门小说为列表的页面
				startLookMore(Constant.HOT_KEY_WORD);
				break;
			case R.id.tv_more_serialize:
				startLookMore(Constant.SERIALIZE_KEY_WORD);
				break;
		}
	}

	private void startLookMore(int key){
		Intent intent = new Intent(getContext(), LookMoreActivity.class);
		intent.putExtra("key",key);
		intent.putExtra("sex_category",0);
		startActivity(intent);
	}

	/**
	 * Overloads the inherited startActivity(Intent) with an int and turns the id into a String, so
	 * 1024 becomes "1024", matching the banner path.
	 */
	private void startActivity(int bookId){
		Intent intent = new Intent(getContext(), NovelDetailActivity.class);
		intent.putExtra("book_id", bookId+"");
		startActivity(intent);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// The header closes at once, before any data arrives; the new banner and recommendations
		// appear later through the reply callbacks.
		mRefreshLayout.finishRefresh(true);
		//重新请求banner和推荐数据
		RequestManager.getInstance().banner(0, this);
		RequestManager.getInstance().recommend(getContext(), Constant.APPID_VALUE, Tool.getIMEI(getContext()), 0, this);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// No request is sent here, so a pull up only closes the footer and new data arrives only
		// through refresh.
		mRefreshLayout.finishLoadMoreWithNoMoreData();//Represents full data, no more data
		mRefreshLayout.setEnableAutoLoadMore(false);//Disable load more;

	}
}
