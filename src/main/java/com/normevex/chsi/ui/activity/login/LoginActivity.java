/*
 * Runs a login screen with two modes, password and verification code, switched by two tabs that
 * toggle which tab is selected and which input row is shown. A watcher on the phone field keeps
 * mPhoneNumber set only to a valid 11-character entry, and both login() and the send-code click
 * check it again before calling RequestManager, which answers through the OnLoginListener and
 * OnCodeListener callbacks. A code success starts a one-second Timer whose ticks pass through
 * mHandler to the main thread to run a countdown on the send-code label. A login success posts a
 * delayed message to the same handler that closes the screen, and onDestroy cancels the timer and
 * drops the handler so later callbacks do nothing.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.normevex.chsi.R;
import com.normevex.chsi.ad.application.App;
import com.normevex.chsi.ui.activity.WebActivity;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Login;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.ui.listener.OnLoginListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements OnLoginListener, OnCodeListener {

    @BindView(R.id.toolBar_onBack)
    ImageView mBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView mBarTitle;
    @BindView(R.id.tv_login_psw)
    TextView mLoginPsw;
    @BindView(R.id.tv_indicator_psw)
    TextView mIndicatorPsw;
    @BindView(R.id.ll_login_psw)
    LinearLayout llLoginPsw;
    @BindView(R.id.tv_login_code)
    TextView mLoginCode;
    @BindView(R.id.tv_indicator_code)
    TextView mIndicatorCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.et_input_phone)
    EditText mInputPhone;
    @BindView(R.id.et_input_password)
    EditText mInputPassword;
    @BindView(R.id.ll_input_psw)
    LinearLayout llInputPsw;
    @BindView(R.id.et_input_code)
    EditText mInputCode;
    @BindView(R.id.tv_send_code)
    TextView mSendCode;
    @BindView(R.id.ll_input_code)
    LinearLayout llInputCode;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.btn_user_login)
    Button btnUserLogin;
    @BindView(R.id.rb_check)
    RadioButton mRbCheck;

    /**
     * Holds the phone entry while it is exactly 11 characters and passes Tool.isPhoneNumber.
     * Any other text in the field makes it null.
     */
    private String mPhoneNumber;
    private Timer mTimer;
    /**
     * Seconds left on the send-code countdown: each timer tick decrements it on the timer thread,
     * and the handler sets it back to 120 on the main thread when it reaches zero.
     */
    int nums = 120;
    /**
     * Built during construction, so it runs on the main thread. Message 0 carries the remaining
     * seconds from the timer, and message 1 closes the screen after a login success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://定时器
                    int seconds = (int) msg.obj;
                    if (mSendCode != null)
                        mSendCode.setText("剩余 " + seconds + " 秒");
                    // Example: starting from 120, the first tick one second after the start shows
                    // 119. The 120th tick, at 120 s, shows 0, stops the timer and restores the
                    // label so the button can be pressed again.
                    if (seconds <= 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if (mSendCode != null) {
                            mSendCode.setText("获取验证码");
                            mSendCode.setEnabled(true);
                        }
                        // Set back so the next countdown starts again from 120.
                        nums = 120;
                    }
                    break;
                case 1://登录成功
                    finish();
                    break;
            }
        }
    };


    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    /**
     * Starts in password mode with the password tab selected and its indicator and input row
     * shown; login() reads this selection to choose the mode.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        mBarOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("登录");
        mLoginPsw.setSelected(true);
        mIndicatorPsw.setVisibility(View.VISIBLE);
        llInputPsw.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Only a complete 11-character entry is validated, so no warning appears while the
                // number is still being typed. The number follows the field.
                mPhoneNumber = null;
                if (input.length() == 11) {
                    boolean isPhone = Tool.isPhoneNumber(input);
                    if (isPhone) {
                        mPhoneNumber = input;
                    } else {
                        // The toast shows on each edit that leaves exactly 11 characters which
                        // fail the check, for example when one character is replaced.
                        Toast.makeText(LoginActivity.this, "手机号码格式有误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * A single handler serves all ten listed ids and switches on the id of the clicked view.
     */
    @OnClick({R.id.toolBar_onBack, R.id.ll_login_psw, R.id.ll_login_code, R.id.tv_send_code,
            R.id.btn_user_login, R.id.tv_user_register, R.id.tv_user_forget, R.id.tv_yonghu,
            R.id.tv_yinsi, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            // The two tab cases mirror each other. The hidden row is set INVISIBLE, not GONE, so
            // it still takes up its space in the layout.
            case R.id.ll_login_psw:
                mLoginPsw.setSelected(true);
                mIndicatorPsw.setVisibility(View.VISIBLE);
                mLoginCode.setSelected(false);
                mIndicatorCode.setVisibility(View.INVISIBLE);
                llInputPsw.setVisibility(View.VISIBLE);
                llInputCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_login_code:
                mLoginPsw.setSelected(false);
                mIndicatorPsw.setVisibility(View.INVISIBLE);
                mLoginCode.setSelected(true);
                mIndicatorCode.setVisibility(View.VISIBLE);
                llInputPsw.setVisibility(View.INVISIBLE);
                llInputCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send_code://获取验证码
                // Stays disabled until the request fails (onCodeFail) or the countdown reaches
                // zero. Without a valid number only a toast is shown.
                if (mPhoneNumber == null || mPhoneNumber.length() != 11 || !Tool.isPhoneNumber(mPhoneNumber)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                mSendCode.setEnabled(false);
                RequestManager.getInstance().logincode(mPhoneNumber, this);
                break;
            case R.id.btn_user_login://登录
                login();
                break;
            case R.id.tv_user_register://注册
                RegisterActivity.startActivity(this);
                break;
            case R.id.tv_user_forget://忘记密码

                // The only extra passed to ForgetActivity is flg set to 1.
                intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.tv_yonghu:
                // Both agreement links open the same WebActivity and differ only in the title and
                // the flg extra, 2 here and 1 in the next case.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.ll_wx_login:
                wx();
                break;
        }
    }

    /**
     * Requires the agreement box to be checked, then checks that the package named by
     * Constant.WX_PACKAGE_NAME is installed. It then sends a SendAuth request with a fixed scope
     * and state through App.mWxApi and closes this screen right away, without waiting for a reply.
     */
    private void wx() {
        boolean isChecked = mRbCheck.isChecked();
        if (isChecked) {
            if (Tool.isInstall(this, Constant.WX_PACKAGE_NAME)) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                App.mWxApi.sendReq(req);
                finish();
            }else {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 登录验证
     */
    private void login() {
        // Password mode checks a valid phone number first, then a password of at least 6
        // characters, then the agreement box. Each failure shows its own toast and sends nothing,
        // so an unchecked box is reported only once both fields pass.
        if (mLoginPsw.isSelected()) { //密码登录
            if (mPhoneNumber == null || mPhoneNumber.length() != 11 || !Tool.isPhoneNumber(mPhoneNumber)) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            String password = mInputPassword.getText().toString();
            if (password == null || password.length() < 6) {
                Toast.makeText(this, "密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
            } else {
                boolean isCheck = mRbCheck.isChecked();
                if (isCheck) {
                    // Type 1 carries the password; type 2 below carries the code in the same
                    // argument position.
                    RequestManager.getInstance().login(1, mPhoneNumber, password,this);
                } else {
                    Toast.makeText(this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // This is a separate if, not an else. Because the tab clicks leave only one of the two
        // tabs selected, at most one branch sends a request.
        if (mLoginCode.isSelected()) { //验证码登录
            if (mPhoneNumber == null || mPhoneNumber.length() != 11 || !Tool.isPhoneNumber(mPhoneNumber)) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            String code = mInputCode.getText().toString();
            // Any non-empty code passes; no length or format check is made here.
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            boolean isCheck = mRbCheck.isChecked();
            if (isCheck) {
                RequestManager.getInstance().login(2, mPhoneNumber, code,this);
            } else {
                Toast.makeText(this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public void onLoginSuccess(String msg, Login.MsgBean msgBean, String usertype, String userId) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The stored user id comes from msgBean, not from the userId parameter. It is saved under
        // Constant.USER_ID before the MessageEvent, which carries an empty string, is posted.
        String user_id = msgBean.getUser_id();
        SharedPreUtils.getInstance().putString(Constant.USER_ID, user_id);
        EventBus.getDefault().post(new MessageEvent(""));
        // Closes the screen 1 s later through message 1, unless the reply came after onDestroy.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onLoginFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCodeSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The countdown starts only on success. The send-code button stays disabled from the click
        // until the countdown ends or onCodeFail re-enables it.
        startTimerTask();
    }

    private void startTimerTask() {
        // Keeps a single timer, so a second success while one is running neither starts another
        // nor speeds up the countdown.
        if (mTimer == null) {
            mTimer = new Timer();
            // The first tick comes after 1000 ms and then every 1000 ms on the Timer's own
            // background thread, which is why the label update goes through the handler.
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
    public void onCodeFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        // Re-enabled so the user can request a code again; null once onDestroy has unbound it.
        if (mSendCode != null) {
            mSendCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, and clearing the handler drops any pending
        // message 0 or 1. Setting mHandler to null also makes the checks in the timer task and in
        // onLoginSuccess skip their work for replies that arrive later.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
