/*
 * Shows the welfare screen: a button that plays a rewarded video unless ad-free time is still
 * running, a news button, and a news card whose visibility follows the reply to requestTencentAD.
 * initWidget starts that request, and the listener callbacks set the card's visibility when the
 * reply arrives. Views are bound in onCreateView and released in onDestroyView through the
 * ButterKnife Unbinder.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.ad.util.Tool;
import com.normevex.chsi.news.fragment.NewsActivity;
import com.normevex.chsi.ui.base.BaseFragment;
import com.normevex.chsi.ui.entity.TencentAD;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnTencentADListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;

public class BookWelfareFragment extends BaseFragment implements OnTencentADListener {

    Button btnLookVideo;
    CardView llLookNews;
    Unbinder unbinder;
    @Override
    protected int getContentId() {
        return R.layout.fragment_book_welfare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //获取广点通广告
        RequestManager.getInstance().requestTencentAD(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The stored end time must parse as a long; a non-numeric value throws
            // NumberFormatException. While the current millisecond time is before it, only a toast
            // appears; otherwise the rewarded video plays.
            case R.id.btn_look_video:
                // 看视频
                if (System.currentTimeMillis() < Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME))){
                    Toast.makeText(getContext(), "当前免广告时间还未用完", Toast.LENGTH_SHORT).show();
                }else {
                    ADHelper.getInstance().showVideoAD(this.getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                        @Override
                        public void onVideoClose() {
                            // Runs from the close callback, so the ad-free grant follows the video
                            // closing rather than the button press.
                            Tool.grantAdFreeTime();
                        }
                    });
                }
                break;
            case R.id.btn_look_bews:
                // 看新闻
                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds the binding class for this fragment, fills its view fields from
        // the returned view and returns the Unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks that arrive later see null fields; this relies on
        // onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onOffSuccess(TencentAD.DataBean dataBean) {
        // Only a news value of 1 shows the card. INVISIBLE hides it but keeps its layout space.
        // A reply that comes after onDestroyView finds the views unbound and changes nothing.
        if (llLookNews == null) return;
        if (dataBean.getNews() == 1){
            llLookNews.setVisibility(View.VISIBLE);
        }else{
            llLookNews.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onOffFail(int errorCode, String errorMsg) {
        // On failure the card is shown, matching a news value of 1, unless the views are unbound.
        if (llLookNews == null) return;
        llLookNews.setVisibility(View.VISIBLE);
    }
}
