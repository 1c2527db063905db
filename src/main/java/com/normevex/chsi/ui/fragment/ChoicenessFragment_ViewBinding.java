/*
 * Binds the views of ChoicenessFragment's layout to its fields and routes their clicks to
 * onViewClicked, under ButterKnife's Unbinder contract. The constructor looks up each view by id
 * in the inflated source view, checks its type and stores it on the target; for clickable views it
 * also keeps a private reference and sets a debouncing listener. unbind undoes this once: it nulls
 * every target field, which is how the fragment's reply callbacks learn the views are gone, and
 * removes every listener it set. A second unbind throws.
 */
package com.normevex.chsi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normevex.chsi.R;
import com.youth.banner.Banner;

public class ChoicenessFragment_ViewBinding implements Unbinder {

	/**
	 * The fragment being bound; unbind sets it to null, which marks the binding as used up.
	 */
	private ChoicenessFragment target;

	/**
	 * References to the clickable views, kept only so unbind can remove their listeners; three of
	 * them (rank list, finish, your like) have no field on the fragment, so these are the only
	 * handles to those views.
	 */
	private View llNovelCategoryView;
	private View llEditorRecommendOneView;
	private View llEditorRecommendTwoView;
	private View llEditorRecommendThreeView;
	private View llSerializeRecommendOneView;
	private View llSerializeRecommendTwoView;
	private View llSerializeRecommendThreeView;
	private View mMoreHotView;
	private View mMoreSerializeView;
	private View llNovelRankListView;//排行榜
	private View llNovelFinishView;
	private View llNovelYourLikeView;

	public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception quoting the description string when the id is
		// missing or the view has another type, so a layout that drops an id fails here instead of
		// leaving a null field.
		target.mYouthBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mYouthBanner'", Banner.class);
		View view;
		// A view that is both a field and a click target is looked up once and then cast, so the
		// field and the listener sit on the same View object.
		view = Utils.findRequiredView(source, R.id.ll_novel_category, "field 'llNovelCategory' and method 'onViewClicked'");
		target.llNovelCategory = Utils.castView(view, R.id.ll_novel_category, "field 'llNovelCategory'", LinearLayout.class);
		llNovelCategoryView = view;
		// The listener passes the clicked view to onViewClicked, where its id selects the branch.
		// ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable task it
		// posts to the view has run, so a quick double tap opens one screen, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These twelve image and text views are the three slots of each cover row; the fragment
		// reads them only in initEditorView and initSerializeView, and taps on a slot are handled
		// through the ll_editor_recommend_* and ll_serialize_recommend_* views bound below.
		target.mIvEditorRecommendOne = Utils.findRequiredViewAsType(source, R.id.iv_editor_recommend_one, "field 'mIvEditorRecommendOne'", ImageView.class);
		target.mTvEditorRecommendOne = Utils.findRequiredViewAsType(source, R.id.tv_editor_recommend_one, "field 'mTvEditorRecommendOne'", TextView.class);
		target.mIvEditorRecommendTwo = Utils.findRequiredViewAsType(source, R.id.iv_editor_recommend_two, "field 'mIvEditorRecommendTwo'", ImageView.class);
		target.mTvEditorRecommendTwo = Utils.findRequiredViewAsType(source, R.id.tv_editor_recommend_two, "field 'mTvEditorRecommendTwo'", TextView.class);
		target.mIvEditorRecommendThree = Utils.findRequiredViewAsType(source, R.id.iv_editor_recommend_three, "field 'mIvEditorRecommendThree'", ImageView.class);
		target.mTvEditorRecommendThree = Utils.findRequiredViewAsType(source, R.id.tv_editor_recommend_three, "field 'mTvEditorRecommendThree'", TextView.class);
		target.mIvSerializeRecommendOne = Utils.findRequiredViewAsType(source, R.id.iv_serialize_recommend_one, "field 'mIvSerializeRecommendOne'", ImageView.class);
		target.mTvSerializeRecommendOne = Utils.findRequiredViewAsType(source, R.id.tv_serialize_recommend_one, "field 'mTvSerializeRecommendOne'", TextView.class);
		target.mIvSerializeRecommendTwo = Utils.findRequiredViewAsType(source, R.id.iv_serialize_recommend_two, "field 'mIvSerializeRecommendTwo'", ImageView.class);
		target.mTvSerializeRecommendTwo = Utils.findRequiredViewAsType(source, R.id.tv_serialize_recommend_two, "field 'mTvSerializeRecommendTwo'", TextView.class);
		target.mIvSerializeRecommendThree = Utils.findRequiredViewAsType(source, R.id.iv_serialize_recommend_three, "field 'mIvSerializeRecommendThree'", ImageView.class);
		target.mTvSerializeRecommendThree = Utils.findRequiredViewAsType(source, R.id.tv_serialize_recommend_three, "field 'mTvSerializeRecommendThree'", TextView.class);
		// The hot list RecyclerView comes from R.id.recycler; the fragment gives it a new adapter
		// and layout manager on each recommend reply.
		target.mHotRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mHotRecycler'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ll_editor_recommend_one, "field 'llEditorRecommendOne' and method 'onViewClicked'");
		target.llEditorRecommendOne = Utils.castView(view, R.id.ll_editor_recommend_one, "field 'llEditorRecommendOne'", LinearLayout.class);
		llEditorRecommendOneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_editor_recommend_two, "field 'llEditorRecommendTwo' and method 'onViewClicked'");
		target.llEditorRecommendTwo = Utils.castView(view, R.id.ll_editor_recommend_two, "field 'llEditorRecommendTwo'", LinearLayout.class);
		llEditorRecommendTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_editor_recommend_three, "field 'llEditorRecommendThree' and method 'onViewClicked'");
		target.llEditorRecommendThree = Utils.castView(view, R.id.ll_editor_recommend_three, "field 'llEditorRecommendThree'", LinearLayout.class);
		llEditorRecommendThreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The row container gets a field but no listener; only the numbered slot views respond to
		// taps.
		target.llEditorRecommend = Utils.findRequiredViewAsType(source, R.id.ll_editor_recommend, "field 'llEditorRecommend'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_one, "field 'llSerializeRecommendOne' and method 'onViewClicked'");
		target.llSerializeRecommendOne = Utils.castView(view, R.id.ll_serialize_recommend_one, "field 'llSerializeRecommendOne'", LinearLayout.class);
		llSerializeRecommendOneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_two, "field 'llSerializeRecommendTwo' and method 'onViewClicked'");
		target.llSerializeRecommendTwo = Utils.castView(view, R.id.ll_serialize_recommend_two, "field 'llSerializeRecommendTwo'", LinearLayout.class);
		llSerializeRecommendTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_three, "field 'llSerializeRecommendThree' and method 'onViewClicked'");
		target.llSerializeRecommendThree = Utils.castView(view, R.id.ll_serialize_recommend_three, "field 'llSerializeRecommendThree'", LinearLayout.class);
		llSerializeRecommendThreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llSerializeRecommend = Utils.findRequiredViewAsType(source, R.id.ll_serialize_recommend, "field 'llSerializeRecommend'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_more_hot, "field 'mMoreHot' and method 'onViewClicked'");
		target.mMoreHot = Utils.castView(view, R.id.tv_more_hot, "field 'mMoreHot'", TextView.class);
		mMoreHotView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_more_serialize, "field 'mMoreSerialize' and method 'onViewClicked'");
		target.mMoreSerialize = Utils.castView(view, R.id.tv_more_serialize, "field 'mMoreSerialize'", TextView.class);
		mMoreSerializeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The refresh layout and the ad container are only bound here; the fragment sets the
		// refresh listeners in initClick and shows the ad in initData.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'frameLayout'", FrameLayout.class);
		// The description names only the method: these three shortcut views have no field on the
		// fragment, and onViewClicked tells them apart by id alone.
		view = Utils.findRequiredView(source, R.id.ll_novel_rank_list, "method 'onViewClicked'");
		llNovelRankListView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_novel_finish, "method 'onViewClicked'");
		llNovelFinishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_novel_your_like, "method 'onViewClicked'");
		llNovelYourLikeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChoicenessFragment target = this.target;
		// Clearing target first makes a second call stop here with a clear message, instead of
		// failing on the listener references already set to null below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Once mYouthBanner is null, the fragment's onSuccess, onFail, onRecommendSuccess and
		// onRecommendFail return early, so a server reply that arrives after unbinding touches no
		// detached view.
		target.mYouthBanner = null;
		target.llNovelCategory = null;
		target.mIvEditorRecommendOne = null;
		target.mTvEditorRecommendOne = null;
		target.mIvEditorRecommendTwo = null;
		target.mTvEditorRecommendTwo = null;
		target.mIvEditorRecommendThree = null;
		target.mTvEditorRecommendThree = null;
		target.mIvSerializeRecommendOne = null;
		target.mTvSerializeRecommendOne = null;
		target.mIvSerializeRecommendTwo = null;
		target.mTvSerializeRecommendTwo = null;
		target.mIvSerializeRecommendThree = null;
		target.mTvSerializeRecommendThree = null;
		target.mHotRecycler = null;
		target.llEditorRecommendOne = null;
		target.llEditorRecommendTwo = null;
		target.llEditorRecommendThree = null;
		target.llEditorRecommend = null;
		target.llSerializeRecommendOne = null;
		target.llSerializeRecommendTwo = null;
		target.llSerializeRecommendThree = null;
		target.llSerializeRecommend = null;
		target.mMoreHot = null;
		target.mMoreSerialize = null;
		target.mRefreshLayout = null;
		target.frameLayout = null;

		// Each listener is an anonymous class holding the fragment as target; removing it stops
		// the view from referring to the fragment, and the private reference is then dropped too.
		llNovelCategoryView.setOnClickListener(null);
		llNovelCategoryView = null;
		llEditorRecommendOneView.setOnClickListener(null);
		llEditorRecommendOneView = null;
		llEditorRecommendTwoView.setOnClickListener(null);
		llEditorRecommendTwoView = null;
		llEditorRecommendThreeView.setOnClickListener(null);
		llEditorRecommendThreeView = null;
		llSerializeRecommendOneView.setOnClickListener(null);
		llSerializeRecommendOneView = null;
		llSerializeRecommendTwoView.setOnClickListener(null);
		llSerializeRecommendTwoView = null;
		llSerializeRecommendThreeView.setOnClickListener(null);
		llSerializeRecommendThreeView = null;
		mMoreHotView.setOnClickListener(null);
		mMoreHotView = null;
		mMoreSerializeView.setOnClickListener(null);
		mMoreSerializeView = null;
		llNovelRankListView.setOnClickListener(null);
		llNovelRankListView = null;
		llNovelFinishView.setOnClickListener(null);
		llNovelFinishView = null;
		llNovelYourLikeView.setOnClickListener(null);
		llNovelYourLikeView = null;
	}
}
