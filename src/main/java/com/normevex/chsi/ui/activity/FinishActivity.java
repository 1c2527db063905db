/*
 * Shows completed novels in a four-column grid. It reads a "sex_category" extra, requests the list
 * through RequestManager with the device IMEI, and receives the result through OnFinishListener.
 * On success the shared finishList is refilled in place and the adapter is notified; on failure
 * the grid is hidden and a no-data or no-network hint is shown. The view fields are assigned by
 * FinishActivity_ViewBinding, which ButterKnife.bind creates in onCreate.
 */
package com.normevex.chsi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.adapter.recycle.FinishAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Finish;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnFinishListener;
import com.normevex.chsi.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class FinishActivity extends BaseActivity implements OnFinishListener {
    /**
     * Package-private so FinishActivity_ViewBinding can assign and clear these views.
     */
    ImageView mOnBack;
    TextView mBarTitle;
    ImageView mBarSetting;
    Toolbar mBar;
    RecyclerView mRecycler;
    ImageView ivDataHint;
    TextView tvDataHint;
    LinearLayout llDataHint;
    /**
     * Taken from the "sex_category" extra, 0 when missing, and forwarded unchanged to the request.
     */
    private int mSex;
    private FinishAdapter mFinishAdapter;
    List<Finish.MsgBean> finishList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_finish;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSex = getIntent().getIntExtra("sex_category", 0);

        RequestManager.getInstance().finish(mSex,Tool.getIMEI(this),this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("完结");

        mFinishAdapter = new FinishAdapter(this, finishList);
        // Four columns, vertical scrolling, with reverseLayout set to false.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager
                .VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mFinishAdapter);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFinishSuccess(List<Finish.MsgBean> beans) {
        mRecycler.setVisibility(View.VISIBLE);
        llDataHint.setVisibility(View.INVISIBLE);
        // Contents are replaced in place, so mFinishAdapter keeps working on the same list object.
        finishList.clear();
        finishList.addAll(beans);
        mFinishAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinishFail(String msg, int status) {
        mRecycler.setVisibility(View.INVISIBLE);
        llDataHint.setVisibility(View.VISIBLE);

        // A status of 1 means the request returned no data; any other status is treated as a
        // network failure.
        if (status == 1) {// 请求无数据
            ivDataHint.setImageResource(R.drawable.no_data);
            tvDataHint.setText("暂无数据");
        } else {
            ivDataHint.setImageResource(R.drawable.no_net);
            tvDataHint.setText("暂无网络");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up FinishActivity_ViewBinding for this activity and binds it to
        // the window's decor view.
        ButterKnife.bind(this);
    }
}
