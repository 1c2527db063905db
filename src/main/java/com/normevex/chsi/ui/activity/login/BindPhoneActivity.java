/*
 * Lets the signed-in user attach a phone number. It checks the typed number, asks for a
 * verification code, counts down 120 seconds on the send-code view, and then submits the number,
 * the code and the stored user id. The phone field's watcher keeps mPhoneNumber set only while the
 * text is a valid 11-character number, and the click handler checks it again before either
 * request. Replies come back through the OnCodeListener and OnBindPhoneListener callbacks. A code
 * success starts a Timer whose ticks reach the views only through mHandler, which initData must
 * create before initWidget uses it.
 */
package com.normevex.chsi.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.normevex.chsi.ui.event.BindPhoneEvent;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnBindPhoneListener;
import com.normevex.chsi.ui.listener.OnCodeListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements OnCodeListener,OnBindPhoneListener{

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mSendCode;
    @BindView(R.id.toolbar_hint)
    TextView toolbarHint;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * Value of the "flg" intent extra, 0 when the extra is absent. Only 1 has an effect: the
     * toolbar shows the skip label and a delayed message 1 is sent.
     */
    private int mFlg;
    private String mPhoneNumber;
    /**
     * Read from shared preferences in initData and sent unchanged with the bind request.
     */
    private String mUserId;
    /**
     * Non-null only while a countdown runs. startTimerTask checks it, so a second code success
     * does not start a second timer.
     */
    private Timer mTimer;
    /**
     * Created in initData and nulled in onDestroy after its queued messages are removed. The timer
     * task copies it to a local before each tick for that reason.
     */
    private Handler mHandler = null;

    @Override
    protected int getContentId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        // A missing extra gives 0, which leaves the toolbar as laid out in initWidget.
        mFlg = getIntent().getIntExtra("flg",0);
        mUserId = SharedPreUtils.getInstance().getString(Constant.USER_ID);

        // Must come before initWidget, which sends message 1 through this handler when mFlg is 1.
        initHandler();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setText(Tool.getResString(this,R.string.bind_phone));
        if (mFlg==1){
            toolbarHint.setText(Tool.getResString(this,R.string.skip));
            toolBarSetting.setVisibility(View.GONE);

            // Message 1 reaches handleMessage about one second later and posts a MessageEvent.
            // onDestroy drops it if the screen closes first.
            mHandler.sendEmptyMessageDelayed(1,1000);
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
                // mPhoneNumber holds the text only when it is exactly 11 characters and passes
                // Tool.isPhoneNumber; otherwise it is null.
                mPhoneNumber = null;
                // Text shorter or longer than 11 characters leaves mPhoneNumber null with no
                // toast. The format error therefore only shows at exactly 11 characters.
                if (input.length()==11){
                    if (Tool.isPhoneNumber(input)) {
                        mPhoneNumber = input;
                    } else {
                        Toast.makeText(BindPhoneActivity.this, "手机号码格式有误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler!=null){
            // Passing null removes every queued message, so neither a pending message 1 nor a
            // countdown tick runs after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }


    @OnClick({R.id.toolBar_onBack, R.id.tv_send_code, R.id.toolbar_hint,R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.tv_send_code:
                if (mPhoneNumber!=null&&(mPhoneNumber.length()==11)&&Tool.isPhoneNumber(mPhoneNumber)){
                    // Disabled before the request so repeat taps cannot send another. onCodeFail
                    // enables it again, and so does the countdown when it reaches zero.
                    mSendCode.setEnabled(false);
                    RequestManager.getInstance().bindcode(mPhoneNumber,this);
                }else {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            // The skip hint closes the screen without binding, the same as the back button.
            case R.id.toolbar_hint:
                finish();
                break;
            case R.id.btn_bind:

                // mPhoneNumber is null unless the field holds a valid 11-digit number.
                if (mPhoneNumber!=null&&(mPhoneNumber.length()==11)&&Tool.isPhoneNumber(mPhoneNumber)){
                    // The code is only checked for emptiness here.
                    String code = mEtCode.getText().toString();
                    if (!TextUtils.isEmpty(code)){
                        // The result arrives as onBindPhoneSuccess or onBindPhoneFail.
                        RequestManager.getInstance().bindPhone(mPhoneNumber,code,mUserId,this);
                    }else {
                        Toast.makeText(this, Tool.getResString(this,R.string.input_code), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onCodeSuccess(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        // Does nothing if a countdown is already running.
        startTimerTask();
    }

    @Override
    public void onCodeFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Null once onDestroy has unbound the views, as a late reply can find it.
        if (null != mSendCode) {
            mSendCode.setEnabled(true);
        }
    }

    /**
     * Seconds left in the countdown. It is decremented on the timer thread and set back to 120 on
     * the handler's thread when a tick of 0 arrives.
     */
    int nums = 120;
    private void startTimerTask() {
        if (mTimer == null) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    nums--;
                    // Views are not touched here: the value goes through mHandler to the thread
                    // that created it. The first tick fires after 1 s with 119, and the 120th
                    // sends 0. The field is read once, as onDestroy may null it meanwhile.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.obtainMessage(2, nums).sendToTarget();
                    }
                }
            };
            // The first run is after 1000 ms, then one run every 1000 ms. The 0 tick is therefore
            // posted about 120 s after the code reply.
            mTimer.schedule(task, 1000, 1000);
        }
    }

    @Override
    public void onBindPhoneSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Posted on the default EventBus before the screen closes, with an empty string as the
        // event's argument.
        EventBus.getDefault().post(new BindPhoneEvent(""));
        finish();
    }

    @Override
    public void onBindPhoneFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void initHandler() {
        // 1: delayed message sent from initWidget; 2: countdown tick from the timer
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        EventBus.getDefault().post(new MessageEvent(""));
                        break;
                    case 2:
                        // obj is the boxed Integer the timer task passed to obtainMessage.
                        int seconds = (int) msg.obj;
                        if (null != mSendCode) {
                            mSendCode.setText("剩余 " + seconds + " 秒");
                        }
                        // At 0 the timer is cancelled and nulled, so the next code success can
                        // create a new one. The view is restored and enabled, and nums goes back
                        // to 120 for that next countdown.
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
                        break;
                }
            }
        };
    }
}
