/*
 * Settings screen that reads the user's icon, name and sex from the launching Intent, shows an
 * info ad in adLayout, and opens the user-detail or account-safety screen from its rows. The
 * values read in initData are only passed on to UserDetailActivity.
 */
package com.normevex.chsi.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;

/**
 * Desc: 设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.adLayout)
    FrameLayout adLayout;

    private String icon;
    private String name;
    private int sex;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        icon = intent.getStringExtra("icon");
        name = intent.getStringExtra("name");
        // 15 is returned when the Intent carries no "sex" extra, and it is passed on unchanged.
        sex = intent.getIntExtra("sex", 15);
        // Loads the info ad into the bound adLayout, so this runs after view binding has filled
        // that field.
        ADHelper.getInstance().showInfoAD(this, adLayout, 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setText("设置");
    }

    @OnClick({R.id.toolBar_onBack, R.id.rl_user_detail, R.id.rl_user_safe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            // 个人信息
            case R.id.rl_user_detail:
                // Forwards the values received from the Intent, so this screen needs no user
                // lookup of its own.
                UserDetailActivity.startActivity(SettingActivity.this, icon, name, sex);
                break;
            // 账户安全
            case R.id.rl_user_safe:
                UserSafeActivity.startActivity(SettingActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_setting_activiity;
    }
}
