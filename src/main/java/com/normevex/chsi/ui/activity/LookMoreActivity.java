/*
 * Shows a "look more" list of either hot or serialized novels, chosen by the "key" extra.
 * HOT_KEY_WORD requests hotLookMore and sets the title "热门小说"; SERIALIZE_KEY_WORD requests
 * serializeLookMore and sets the title "连载小说"; any other key sends no request and leaves the title
 * unset. Results come back through OnLookMorelListener and refill the shared mLookMoreList in
 * place, while a failure only shows a toast.
 */
package com.normevex.chsi.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.adapter.recycle.LookMoreAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.LookMore;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnLookMorelListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class LookMoreActivity extends BaseActivity implements OnLookMorelListener {

    private static final String TAG = LookMoreActivity.class.getName();

    ImageView mBarOnBack;
    TextView mBarTitle;
    Toolbar mBar;
    RecyclerView mRecycler;

    private int mKeyWord;
    List<LookMore.MsgBean> mLookMoreList = new ArrayList<>();
    private LookMoreAdapter mLookMoreAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_look_more;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Defaults to 0 when missing; the two ifs below are independent, so at most one request is
        // sent only if the constants differ.
        mKeyWord = getIntent().getIntExtra("key", 0);
        int sexCategory = getIntent().getIntExtra("sex_category", 0);
        if (mKeyWord == Constant.HOT_KEY_WORD) {
            RequestManager.getInstance().hotLookMore(Constant.APPID_VALUE, Tool.getIMEI(this),
                    sexCategory, this);
        }
        if (mKeyWord == Constant.SERIALIZE_KEY_WORD) {
            RequestManager.getInstance().serializeLookMore(Constant.APPID_VALUE, Tool.getIMEI(this),
                    sexCategory, this);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBar.setBackgroundColor(Color.WHITE);
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        if (mKeyWord == Constant.HOT_KEY_WORD) {
            mBarTitle.setText("热门小说");
        }
        if (mKeyWord == Constant.SERIALIZE_KEY_WORD) {
            mBarTitle.setText("连载小说");
        }
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is built on mLookMoreList, which onLookMoreSuccess refills in place rather
        // than replacing.
        mLookMoreAdapter = new LookMoreAdapter(this, mLookMoreList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mLookMoreAdapter);
    }

    @Override
    public void onLookMoreSuccess(List<LookMore.MsgBean> beans) {
        // beans.size() runs before the null check below, so a null list throws here.
        LogUtils.i(TAG, "beans = " + beans.size());
        // Skips the update when mRecycler is null, which happens once the view fields have been
        // cleared.
        if (mRecycler != null) {
            mLookMoreList.clear();
            mLookMoreList.addAll(beans);
            mLookMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLookMoreFail(String msg) {
        // The failure message is shown as a short toast, and any list already shown stays
        // unchanged.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onViewClicked() {
        finish();
    }
}
