/*
 * Runs the sign-up screen. The phone field is checked as it is typed, and the send-code button
 * requests an SMS code once phone and password pass their checks. After a code is sent, a
 * 120-second countdown runs on that button: a Timer thread ticks once a second and posts each tick
 * to mHandler, which updates the label on the main thread. A successful registration stores the
 * user id, posts an event, closes the login screen and then closes this screen through a delayed
 * message. onDestroy stops the timer and drops mHandler, so replies that arrive late skip their UI
 * work.
 */
package com.normevex.chsi.ui.activity.login;

import android.app.Activity;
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
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Register;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.ui.listener.OnRegisterListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the code request's reply through OnCodeListener and the registration reply through
 * OnRegisterListener, with this activity passed to RequestManager as the listener.
 */
public class RegisterActivity extends BaseActivity implements OnCodeListener, OnRegisterListener {

    /**
     * Only startActivity(LoginActivity) assigns this, and onDestroy clears it once this screen
     * finishes. onRegisterSuccess finishes it when set; it is null after a process restore.
     */
    private static Activity mLoginActivity;

    ImageView mBarOnBack;
    TextView mBarTitle;
    ImageView toolBarSetting;
    Toolbar toolBar;
    EditText mEtInputPhone;
    EditText mEtInputPassword;
    EditText mEtInputCode;
    TextView mSendCode;
    Button mUserRegister;
    /**
     * Read from preferences in initData and sent unchanged with the register request.
     */
    private int mSexCategory;
    private String mPhoneNumber;
    private Timer mTimer;
    /**
     * Seconds left in the countdown. The timer lowers it before each tick, so the first tick shows
     * 119 and the 120th shows 0, which ends the countdown.
     */
    private int nums = 120;
    // what 0: countdown tick carrying the remaining seconds, what 1: close the screen
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The boxed Integer that the timer task put into the message with
                    // obtainMessage(0, nums).
                    int number = (int) msg.obj;
                    if (mSendCode != null) {
                        mSendCode.setText("剩余 " + number + " 秒");
                    }
                    // At zero the timer is cancelled and cleared so that startTimerTask can create
                    // a new one. nums goes back to 120 for the next code request, and the button
                    // is enabled again.
                    if (number <= 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if (mSendCode != null) {
                            mSendCode.setText("获取验证码");
                            mSendCode.setEnabled(true);
                        }
                        nums = 120;
                    }
                    break;
                case 1:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_reigister;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Uses 0 when the key "sex_category" has never been stored.
        mSexCategory = SharedPreUtils.getInstance().getInt("sex_category", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("立即注册");
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // mPhoneNumber is written only here. It holds the input only when that has 11
                // characters and passes Tool.isPhoneNumber; otherwise it is null.
                mPhoneNumber = null;
                // Input of any other length leaves mPhoneNumber null. For example, ten digits
                // count as no phone number, so both buttons ask for one.
                if (input.length() == 11) {
                    if (Tool.isPhoneNumber(input)) {
                        mPhoneNumber = input;
                    } else {
                        Toast.makeText(RegisterActivity.this, "手机号码格式有误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.tv_send_code:
                // A code is requested only after the phone is valid and the password has at least
                // 6 characters.
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    String password = mEtInputPassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else if (password == null || password.length() < 6) {
                        Toast.makeText(this, "密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabled before the request so repeated taps don't send more requests.
                        // onCodeFail or the end of the countdown enables it again.
                        mSendCode.setEnabled(false);
                        RequestManager.getInstance().registercode(mPhoneNumber, this);
                    }
                }
                break;
            case R.id.btn_user_register:
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    String password = mEtInputPassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else if (password.length() < 6) {
                        Toast.makeText(this, "密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
                    } else {
                        String code = mEtInputCode.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
                        } else {
                            // All four inputs must pass first. The reply comes back through
                            // onRegisterSuccess or onRegisterFail.
                            RequestManager.getInstance().register(mPhoneNumber, password, mSexCategory, code, this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCodeSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        startTimerTask();
    }

    private void startTimerTask() {
        // Only one timer runs at a time. A second code success during a countdown keeps the
        // running timer and its current count.
        if (mTimer == null) {
            mTimer = new Timer();
            // The first tick comes after 1000 ms and then one comes every 1000 ms. The task runs
            // on the Timer thread, so it only sends a message and leaves the view work to
            // handleMessage.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    nums--;
                    // Read once: onDestroy may null the field while this runs on the timer thread.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.obtainMessage(0, nums).sendToTarget();
                    }
                }
            }, 1000, 1000);
        }

    }

    @Override
    public void onCodeFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Null once onDestroy has unbound the views, as a late reply can find it.
        if (mSendCode != null) {
            mSendCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks and removes pending messages, including a delayed message 1. Clearing
        // mHandler is what the timer task and onRegisterSuccess check before they post.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Kept when the activity is only being recreated, so the new instance can still close the
        // login screen.
        if (isFinishing()) {
            mLoginActivity = null;
        }
    }

    @Override
    public void onRegisterSuccess(String msg, Register.MsgBean data, String token, String timestamp) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        LogUtils.e("msg = " + data.toString());
        String userId = data.getUser_id();
        // The id from the reply is saved under Constant.USER_ID for other screens to read.
        SharedPreUtils.getInstance().putString(Constant.USER_ID, userId);
        // Notifies any subscribers on the default bus that registration finished, with an empty
        // text.
        EventBus.getDefault().post(new MessageEvent(""));
        // The login screen closes first. This screen follows one second later through message 1,
        // unless the reply came after onDestroy.
        if (mLoginActivity != null) {
            mLoginActivity.finish();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onRegisterFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The only entry point that records the calling login screen, so use it and not a plain intent
     * when the login screen should close after registration.
     */
    public static void startActivity(LoginActivity activity) {
        mLoginActivity = activity;
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
