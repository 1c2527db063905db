/*
 * Connects GirlFragment's view fields to views found by id in the inflated layout, and sends
 * clicks on twelve of those views to its onViewClicked. The constructor assigns sixteen view
 * fields and installs a debouncing click listener on each clickable view. It keeps each clickable
 * view in its own field so that unbind can find it again. unbind reverses both steps once and
 * throws if it is called a second time; GirlFragment relies on the nulled mYouthBanner to ignore
 * replies that come after it.
 */
package com.normevex.chsi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normevex.chsi.R;
import com.youth.banner.Banner;

public class GirlFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private GirlFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the fragment has no field
   * for these.
   */
  private View llEditorRecommendOne;
  private View llEditorRecommendTwo;
  private View llEditorRecommendThree;
  private View llSerializeRecommendOne;
  private View llSerializeRecommendTwo;
  private View llSerializeRecommendThree;
  private View tvMoreHot;
  private View tvMoreSerialize;
  private View llNovelCategory;
  private View llNovelRankList;
  private View llNovelFinish;
  private View llNovelYourLike;

  /**
   * source is the root view whose tree holds every id below; fields are written straight into
   * target, so it must already exist.
   */
  public GirlFragment_ViewBinding(final GirlFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error. All sixteen are required, so a layout that lacks any of them
    // fails here rather than later in the fragment.
    target.mYouthBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mYouthBanner'", Banner.class);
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
    target.mHotRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mHotRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The fragment's initData hands this container to the ad helper, so binding has to happen
    // before initData runs.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'frameLayout'", FrameLayout.class);
    // The debouncing wrapper filters clicks that follow too closely on an earlier one before
    // calling doClick. Every listener here forwards the tapped view, and onViewClicked picks the
    // action by its id. This one reaches the first editor slot, which opens a book only once
    // mAuthorList has an entry.
    view = Utils.findRequiredView(source, R.id.ll_editor_recommend_one, "method 'onViewClicked'");
    llEditorRecommendOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second editor slot; onViewClicked ignores it until mAuthorList has at least two entries.
    view = Utils.findRequiredView(source, R.id.ll_editor_recommend_two, "method 'onViewClicked'");
    llEditorRecommendTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third editor slot; it needs three entries.
    view = Utils.findRequiredView(source, R.id.ll_editor_recommend_three, "method 'onViewClicked'");
    llEditorRecommendThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // First serialize slot, guarded by the size of mSerializeList in the same way as the editor
    // slots.
    view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_one, "method 'onViewClicked'");
    llSerializeRecommendOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_two, "method 'onViewClicked'");
    llSerializeRecommendTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serialize_recommend_three, "method 'onViewClicked'");
    llSerializeRecommendThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the look-more screen with the hot key.
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    tvMoreHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the same screen with the serialize key.
    view = Utils.findRequiredView(source, R.id.tv_more_serialize, "method 'onViewClicked'");
    tvMoreSerialize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The category, rank, finish and your-like views each open their own screen, with GIRL as
    // "sex_category".
    view = Utils.findRequiredView(source, R.id.ll_novel_category, "method 'onViewClicked'");
    llNovelCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_novel_rank_list, "method 'onViewClicked'");
    llNovelRankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_novel_finish, "method 'onViewClicked'");
    llNovelFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_novel_your_like, "method 'onViewClicked'");
    llNovelYourLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GirlFragment target = this.target;
    // A second call stops here; otherwise it would reach the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means that any later call, even after one that failed
    // partway, is treated as already cleared.
    this.target = null;

    // GirlFragment's reply callbacks test mYouthBanner, so nulling it here makes late network
    // replies return early.
    target.mYouthBanner = null;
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
    target.mRefreshLayout = null;
    target.frameLayout = null;

    // Detaching each listener drops its reference to the fragment, so taps no longer reach
    // onViewClicked after unbind. Nulling the field afterwards means this binding holds no views
    // either.
    llEditorRecommendOne.setOnClickListener(null);
    llEditorRecommendOne = null;
    llEditorRecommendTwo.setOnClickListener(null);
    llEditorRecommendTwo = null;
    llEditorRecommendThree.setOnClickListener(null);
    llEditorRecommendThree = null;
    llSerializeRecommendOne.setOnClickListener(null);
    llSerializeRecommendOne = null;
    llSerializeRecommendTwo.setOnClickListener(null);
    llSerializeRecommendTwo = null;
    llSerializeRecommendThree.setOnClickListener(null);
    llSerializeRecommendThree = null;
    tvMoreHot.setOnClickListener(null);
    tvMoreHot = null;
    tvMoreSerialize.setOnClickListener(null);
    tvMoreSerialize = null;
    llNovelCategory.setOnClickListener(null);
    llNovelCategory = null;
    llNovelRankList.setOnClickListener(null);
    llNovelRankList = null;
    llNovelFinish.setOnClickListener(null);
    llNovelFinish = null;
    llNovelYourLike.setOnClickListener(null);
    llNovelYourLike = null;
  }
}
