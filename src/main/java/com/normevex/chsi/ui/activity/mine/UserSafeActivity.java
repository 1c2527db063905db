/*
 * Account and security screen. It shows whether a phone is bound and opens password reset, phone
 * binding, account deletion and logout. initData registers with EventBus and queries user info,
 * and the reply sets the bind label and whether the bind row is clickable. A BindPhoneEvent
 * repeats that query. Logout and a successful deletion both clear the stored user id, post a
 * MessageEvent and reset Constant.isMember.
 */
package com.normevex.chsi.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.login.BindPhoneActivity;
import com.normevex.chsi.ui.activity.login.ForgetActivity;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.event.BindPhoneEvent;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnUserInfoListener;
import com.normevex.chsi.ui.listener.OnUserLogoutListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.widget.diolog.CommonDialog;
import com.normevex.chsi.widget.diolog.ZhuxiaoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSafeActivity extends BaseActivity implements OnUserInfoListener, OnUserLogoutListener {

    ImageView toolBarOnBack;
    TextView toolBarTitle;
    RelativeLayout mBindView;
    TextView mTvBindStatus;
    /**
     * Read once when the instance is constructed and used only for the deletion request; initData
     * and bindPhone read the id again.
     */
    String mUserId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
    /**
     * Set only by startActivity(SettingActivity) and cleared in onDestroy once this screen
     * finishes. It is handed to ForgetActivity and closed by resetLoginStatus.
     */
    private static SettingActivity mSettingActivity;

    @Override
    protected int getContentId() {
        return R.layout.activity_user_safe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered here and unregistered in onDestroy so bindPhone receives BindPhoneEvent while
        // the screen exists.
        EventBus.getDefault().register(this);
        String userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        RequestManager.getInstance().queryUserInfo(userId, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The bind row stays disabled until a user-info reply reports no phone.
        mBindView.setEnabled(false);
        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setText("账号与安全");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.rl_edit_pwd:
                // Passes the stored settings screen, which is null after a process restore.
                ForgetActivity.startActivity(this, mSettingActivity);
                break;
            case R.id.rl_bind_phone:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zhuxiao:
                // The deletion request is sent only from the dialog's confirm callback, and its
                // result comes back through OnUserLogoutSuccess or OnUserLogoutFail.
                ZhuxiaoDialog zhuxiaoDialog = new ZhuxiaoDialog(this, this, () -> RequestManager.getInstance().requestUserLogout( mUserId,this));
                zhuxiaoDialog.show();
                break;
            case R.id.rl_exit:
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {
        new CommonDialog(this, this, "确定退出此次登录?", new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                // An empty user id marks the session as logged out; the MessageEvent tells
                // subscribers to refresh, while the settings screen stays open.
                SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
                EventBus.getDefault().post(new MessageEvent(""));
                Constant.isMember = false;
                UserSafeActivity.this.finish();
            }
        }).show();
    }

    private void resetLoginStatus() {
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        // Starts the login screen before finishing the settings screen and this one.
        startActivity(new Intent(this, LoginActivity.class));
        EventBus.getDefault().post(new MessageEvent(""));
        mSettingActivity.finish();
        finish();
    }

    public static void startActivity(SettingActivity settingActivity) {
        mSettingActivity = settingActivity;
        settingActivity.startActivity(new Intent(settingActivity, UserSafeActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindPhone(BindPhoneEvent event) {
        String userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        RequestManager.getInstance().queryUserInfo(userId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isFinishing()) {
            mSettingActivity = null;
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfo.MsgBean msgBean) {
        String phone = msgBean.getUser_phone();
        // The views are unbound when the reply comes after onDestroy.
        if (mTvBindStatus != null) {
            showBindStatus(phone);
        }
    }

    @Override
    public void onUserInfoFail(String msg, int failCode) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showBindStatus(String phone) {
        // Example: null, "" or a one-character value shows 未绑定 and enables the row, while any
        // phone of two or more characters shows 已绑定 with the number and disables it.
        if (phone != null && phone.length() > 1 && !TextUtils.isEmpty(phone)) {
            mTvBindStatus.setText("已绑定：" + phone);
            mBindView.setEnabled(false);
        } else {
            mTvBindStatus.setText("未绑定");
            mBindView.setEnabled(true);
        }
    }

    @Override
    public void OnUserLogoutSuccess() {
        // Same clearing as logout, plus a toast before this screen closes.
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
        EventBus.getDefault().post(new MessageEvent(""));
        Constant.isMember = false;
        Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void OnUserLogoutFail(int failCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
