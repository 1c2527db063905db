/*
 * Shows the profile area and its menu, with the login state driven by the user id in
 * SharedPreUtils. receiverBus is called once directly from initWidget and again whenever a
 * MessageEvent is posted; with an id it asks RequestManager for user info, passing this fragment
 * as the callback. onUserInfoSuccess fills the views and caches the bean, name, image and sex that
 * onViewClicked later passes to other screens. EventBus registration starts in initData and ends
 * in onDestroy, and initData must run before initWidget because receiverBus reads sharedPreUtils.
 */
package com.normevex.chsi.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.login.LoginActivity;
import com.normevex.chsi.ui.activity.mine.AboutActivity;
import com.normevex.chsi.ui.activity.mine.IssueHelpActivity;
import com.normevex.chsi.ui.activity.mine.MemberCenterActivity;
import com.normevex.chsi.ui.activity.mine.SettingActivity;
import com.normevex.chsi.ui.base.BaseFragment;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnUserInfoListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.FileUtil;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;
import com.normevex.chsi.widget.view.RoundImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookMineFragment extends BaseFragment implements OnUserInfoListener {
    /**
     * Bound and cleared by BookMineFragment_ViewBinding.
     */
    RoundImageView mUserIcon;
    TextView mUserNoLogin;
    TextView mUserName;
    ImageView mUserSex;
    LinearLayout mUserLogin;
    LinearLayout mMemberCenter;
    RelativeLayout mUserIssue;
    RelativeLayout mUserClean;
    RelativeLayout mUserAbout;
    RelativeLayout mUserSetting;
    ImageView mIvMember;

    /**
     * Set in initData; receiverBus dereferences it, so it must be set before the first receiverBus
     * call.
     */
    private SharedPreUtils sharedPreUtils;
    /**
     * Becomes true only after a successful user-info response, not merely when an id is stored; it
     * is set false only when no id is found.
     */
    private boolean isLogin;
    /**
     * Last successful response, passed to MemberCenterActivity as the "bean" extra.
     */
    private UserInfo.MsgBean mUserBean;
    /**
     * The next three fields cache the last successful response for the settings screen's "icon",
     * "name" and "sex" extras.
     */
    private String user_img;
    private int user_sex;
    private String user_name;


    @Override
    protected int getContentId() {
        return R.layout.fragment_book_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister in onDestroy; registering needs the @Subscribe method below.
        EventBus.getDefault().register(this);
        sharedPreUtils = SharedPreUtils.getInstance();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Renders the current login state right away instead of waiting for a posted event; the
        // empty message is never read.
        receiverBus(new MessageEvent(""));
    }

    /**
     * Called with the clicked view for six views bound in BookMineFragment_ViewBinding, and
     * dispatches on its id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_no_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ll_member_center:
                // When logged in but no bean has arrived, the click does nothing; when not logged
                // in it shows a toast and opens login.
                if (isLogin) {
                    if (mUserBean != null) {
                        Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                        intent.putExtra("bean", mUserBean);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;
            case R.id.rl_user_issue:
                startActivity(new Intent(getContext(), IssueHelpActivity.class));
                break;
            case R.id.rl_user_clean:
                // The cache is cleared before the toast appears.
                FileUtil.clearChapterCache();
                Toast.makeText(getContext(), "缓存已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_user_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.rl_user_setting:
                if (isLogin) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    // These extras come from the last successful user-info load.
                    intent.putExtra("icon", user_img);
                    intent.putExtra("name", user_name);
                    intent.putExtra("sex", user_sex);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check ensures unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which this method needs because it updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(MessageEvent event) {
        LogUtils.e("receiverBus--- ");
        // A null or empty id counts as logged out.
        String userId = sharedPreUtils.getString(Constant.USER_ID);
        if (TextUtils.isEmpty(userId)) {
            LogUtils.e("TextUtils.isEmpty(userId)");
            isLogin = false;
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(R.drawable.icon_default).into(mUserIcon);
            mUserNoLogin.setVisibility(View.VISIBLE);
            mUserLogin.setVisibility(View.GONE);
        } else {
            mUserLogin.setVisibility(View.VISIBLE);
            mUserNoLogin.setVisibility(View.GONE);
            //请求用户信息
            RequestManager.getInstance().queryUserInfo(userId, this);
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfo.MsgBean msgBean) {
        mUserBean = msgBean;
        LogUtils.e("onUserInfoSuccess = " + msgBean.toString());
        isLogin = true;
        //用户名
        user_name = msgBean.getUser_name();
        mUserName.setText(user_name);
        //用户图片
        user_img = msgBean.getUser_img();
        LogUtils.e("user_img = " + user_img);
        // A value containing "http" is loaded remotely by Glide; anything else is treated as a
        // local file path and decoded into a Bitmap.
        if (user_img.contains("http")) {
            Glide.with(this).load(user_img).into(mUserIcon);
        } else {
            Bitmap bitmap = Tool.getLoacalBitmap(new File(user_img).getAbsolutePath());
            mUserIcon.setImageBitmap(bitmap);
        }
        //用户性别
        user_sex = msgBean.getUser_sex();
        // 15 and 2 both select the boy icon; any other value, including 0, selects the girl icon.
        if (user_sex == 15 || user_sex == 2) {
            mUserSex.setImageResource(R.drawable.user_boy);
        } else {
            mUserSex.setImageResource(R.drawable.user_girl);
        }
        //是否是会员
        if (msgBean.getUser_member() == 1) {
            Constant.isMember = true;
            mIvMember.setImageResource(R.drawable.user_member);
        } else {
            mIvMember.setImageResource(R.drawable.user_no_member);
        }
    }

    @Override
    public void onUserInfoFail(String err, int code) {
        LogUtils.e("eer =" + err);
    }
}
