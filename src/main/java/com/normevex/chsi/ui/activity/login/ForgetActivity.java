/*
 * Resets a forgotten password when flg is 1 and changes one when flg is 2. It checks the phone
 * number, the new password entered twice and the verification code, asks for a code with a
 * 120-second countdown, and submits the reset. As with the phone watcher elsewhere, mPhoneNumber
 * is non-null only while the field holds a valid 11-character number. When flg is 1, a successful
 * reset just closes the screen. When flg is 2, it clears the stored user id, opens the login
 * screen, posts a MessageEvent and finishes the two activities that the static startActivity
 * stored in static fields.
 */
package com.normevex.chsi.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.mine.SettingActivity;
import com.normevex.chsi.ui.activity.mine.UserSafeActivity;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.ui.listener.OnForgetListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ForgetActivity extends BaseActivity implements OnCodeListener, OnForgetListener {

    @BindView(R.id.toolBar_onBack)
    ImageView mBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView mBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_again_password)
    EditText mEtAgainPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mSendCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Null unless the phone field holds exactly 11 characters that pass Tool.isPhoneNumber. The
     * watcher in initClick keeps it up to date.
     */
    private String mPhoneNumber;
    /**
     * Non-null only during a countdown, so a repeated code success does not start a second timer.
     */
    private Timer mTimer;
    /**
     * Value of the "flg" extra, read in initWidget. 1 and 2 choose the title and the success
     * action. Any other value, including 0 for a missing extra, keeps the layout's title, and then
     * onForgetSuccess only shows the toast.
     */
    private int flg;

    @Override
    protected int getContentId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        // onForgetSuccess depends on this value, so it must be read before any reply arrives.
        flg = getIntent().getIntExtra("flg", 0);
        if (flg == 1) {
            mBarTitle.setText("找回密码");
        }
        if (flg == 2) {
            mBarTitle.setText("修改密码");
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // mPhoneNumber holds the text only at exactly 11 characters that pass
                // Tool.isPhoneNumber; otherwise it is null.
                mPhoneNumber = null;
                if (input.length() == 11) {
                    if (Tool.isPhoneNumber(input)) {
                        mPhoneNumber = input;
                    } else {
                        Toast.makeText(ForgetActivity.this, "手机号码格式有误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.toolBar_onBack, R.id.tv_send_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.tv_send_code:
                if (mPhoneNumber != null && mPhoneNumber.length() == 11 && Tool.isPhoneNumber(mPhoneNumber)) {
                    // Stays disabled until onCodeFail or the countdown's zero tick enables it
                    // again.
                    mSendCode.setEnabled(false);
                    RequestManager.getInstance().forgetcode(mPhoneNumber, this);
                } else {
                    Toast.makeText(ForgetActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_sure:
                if (mPhoneNumber != null && mPhoneNumber.length() == 11 && Tool.isPhoneNumber(mPhoneNumber)) {
                    String password = mEtPassword.getText().toString();
                    // Checks run in this order: phone, password length, confirmation length,
                    // match, code. Only the first failing check shows its toast. For example, a
                    // 5-character password stops here because 5 < 6.
                    if (password != null && password.length() >= 6) {
                        String againPassword = mEtAgainPassword.getText().toString();
                        if (againPassword != null && againPassword.length() >= 6) {
                            // Compares the text, so "abc123" against "abc124" stops here even
                            // though both lengths pass.
                            if (TextUtils.equals(againPassword, password)) {
                                String code = mEtCode.getText().toString();
                                if (!TextUtils.isEmpty(code)) {
                                    // The result arrives as onForgetSuccess or onForgetFail.
                                    RequestManager.getInstance().forgetPassword(mPhoneNumber, password, code, this);
                                } else {
                                    Toast.makeText(ForgetActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ForgetActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ForgetActivity.this, "再次确认密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ForgetActivity.this, "密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgetActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onCodeSuccess(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        startTimerTask();
    }

    /**
     * Seconds left. The timer thread decrements it, and the handler sets it back to 120 when a
     * tick of 0 arrives.
     */
    int nums = 120;

    private void startTimerTask() {
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    nums--;
                    // The timer thread only posts the value. The 1st tick, after 1 s, carries 119,
                    // and the 120th carries 0. The field is read once, as onDestroy may null it.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.obtainMessage(0, nums).sendToTarget();
                    }
                }
            };
            // The first tick comes after 1000 ms and then one every 1000 ms, so the 0 tick comes
            // about 120 s after the code reply.
            mTimer.schedule(task, 1000, 1000);
        }
    }

    @Override
    public void onCodeFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Null once onDestroy has unbound the views, as a late reply can find it.
        if (null != mSendCode) {
            mSendCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // The statics are cleared only when the activity is finishing, not when it is destroyed
        // for recreation. A recreated screen can still finish those activities.
        if (isFinishing()) {
            mSafeActivity = null;
            mSettingActivity = null;
        }
    }

    // Countdown ticks posted by the timer; restores the send-code button when it reaches zero
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Every message is treated as a tick, whatever its what value, so obj must always be
            // the Integer the timer task sends.
            int seconds = (int) msg.obj;
            if (null != mSendCode) {
                mSendCode.setText("剩余 " + seconds + " 秒");
            }
            // At 0 the timer is cancelled and nulled so a later code success can start a fresh
            // one. The view is restored and nums goes back to 120.
            if (seconds <= 0) {
                if (null != mTimer) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (null != mSendCode) {
                    mSendCode.setText("获取验证码");
                    mSendCode.setEnabled(true);
                }
                nums = 120;
            }
        }
    };

    @Override
    public void onForgetSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // In reset mode a success only closes this screen.
        if (flg == 1) {
            finish();
        }
        if (flg == 2) {
            // The login screen is started before the user id is blanked and the event is posted.
            startActivity(new Intent(this, LoginActivity.class));
            SharedPreUtils.getInstance().putString(Constant.USER_ID, "");
            EventBus.getDefault().post(new MessageEvent(""));
            // Null when the screen was not opened through startActivity(UserSafeActivity,
            // SettingActivity), or after onDestroy cleared it.
            if (null != mSafeActivity) {
                mSafeActivity.finish();
            }
            if (null != mSettingActivity) {
                mSettingActivity.finish();
            }
            finish();
        }
    }

    @Override
    public void onForgetFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set only by startActivity below and null until it has been called. onDestroy clears them
     * once this screen finishes.
     */
    private static UserSafeActivity mSafeActivity;
    private static SettingActivity mSettingActivity;

    /**
     * Stores both arguments, then launches this screen with flg 2 for change mode. safeActivity
     * must be non-null because it is both the intent's context and the caller of startActivity.
     * settingActivity may be null, since its later use is null-checked.
     */
    public static void startActivity(UserSafeActivity safeActivity, SettingActivity settingActivity) {
        mSafeActivity = safeActivity;
        mSettingActivity = settingActivity;
        Intent intent = new Intent(mSafeActivity, ForgetActivity.class);
        intent.putExtra("flg", 2);
        mSafeActivity.startActivity(intent);
    }
}
