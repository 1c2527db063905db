/*
 * Shows the signed-in user's avatar, name and membership state, lists three recharge plans fetched
 * from the server, and starts a payment for the chosen plan and payment method. initData reads the
 * stored user id and asks RequestManager for user info and plan info. The replies come back
 * through the On*Listener callbacks in this class. The pay button is enabled only after plan info
 * arrives. Tapping it sends the plan, price and method to the server, and the server's success
 * reply goes to the Alipay SDK on a background thread. mHandler then re-enables the button and
 * re-queries user info, and that refresh posts an EventBus event.
 */
package com.normevex.chsi.ui.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.PayInfo;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnPayInfoListener;
import com.normevex.chsi.ui.listener.OnPayListener;
import com.normevex.chsi.ui.listener.OnUserInfoListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberCenterActivity extends BaseActivity implements OnPayListener, OnUserInfoListener, OnPayInfoListener {
    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_expiration_date)
    TextView mExpirationDate;
    @BindView(R.id.tv_seven_pay)
    TextView mSevenPay;
    @BindView(R.id.tv_seven_pay_line)
    TextView mSevenPayLine;
    @BindView(R.id.tv_month_pay)
    TextView mMonthPay;
    @BindView(R.id.tv_month_pay_line)
    TextView mMonthPayLine;
    @BindView(R.id.tv_year_pay)
    TextView mYearPay;
    @BindView(R.id.tv_year_pay_line)
    TextView mYearPayLine;
    @BindView(R.id.tv_pay_wx)
    TextView mPayWx;
    @BindView(R.id.tv_pay_zhifubao)
    TextView mPayZhifubao;
    @BindView(R.id.ll_pay_day)
    LinearLayout llPayDay;
    @BindView(R.id.ll_pay_month)
    LinearLayout llPayMonth;
    @BindView(R.id.ll_pay_year)
    LinearLayout llPayYear;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.ll_pay_wx)
    LinearLayout llPayWx;
    @BindView(R.id.ll_pay_zhifubao)
    LinearLayout llPayZhifubao;

    @BindView(R.id.tv_pay_title_day)
    TextView tvPayTitleDay;
    @BindView(R.id.tv_pay_title_month)
    TextView tvPayTitleMonth;
    @BindView(R.id.tv_pay_title_year)
    TextView tvPayTitleYear;

    // 充值方式：1：微信；2：支付宝
    private int payType = 0;
    // 充值时间:1为七天，2为一个月，3为一年
    private int payTime = 0;
    private String appid = "00000000000000000000000000000000";

    /**
     * Read once in initData and reused for every user-info query and for the pay request.
     */
    private String mUserId;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. It receives
     * only the message sent after PayTask returns, and it re-enables and refreshes without reading
     * the result map in msg.obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Undoes the disable done by the pay click so another purchase can be started.
            btnPay.setEnabled(true);
            // 此处需要刷新用户数据
            RequestManager.getInstance().queryUserInfo(mUserId, MemberCenterActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both requests are issued back to back and nothing here orders their replies. The pay button
     * depends only on the plan-info reply.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.mUserId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        RequestManager.getInstance().queryUserInfo(mUserId, this);
        RequestManager.getInstance().getPayInfo(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Stays disabled until onPayInfoSuccess has filled in the prices, because the pay click
        // reads its price from that text.
        btnPay.setEnabled(false);
        mOnBack.setImageResource(R.drawable.on_back_black);
        mTitle.setText("会员充值");
        resetStatus();
    }

    /**
     * 重新设置用户数据
     *
     * @param msg 用户数据
     */
    private void setUserInfo(UserInfo.MsgBean msg) {
        // 设置用户头像/名字
        String userIcon = msg.getUser_img();
        // An avatar value containing "http" is loaded from the network by Glide. Anything else is
        // treated as a local file path and decoded through Tool.getLoacalBitmap.
        if (userIcon.contains("http")) {
            Glide.with(MemberCenterActivity.this).load(userIcon).into(mUserIcon);
        } else {
            File imgFile = new File(userIcon);
            String imgPath = imgFile.getAbsolutePath();
            Bitmap bitmap = Tool.getLoacalBitmap(imgPath); //从本地取图片
            mUserIcon.setImageBitmap(bitmap);
        }
        mUserName.setText(msg.getUser_name());

        // 处理用户会员信息
        if (msg.getUser_member() == 1) {
            ivMember.setImageResource(R.drawable.user_member);
            // Expects end_date shaped like "YYYY-MM-DD hh:mm:ss". The part before the first space
            // is split on "-", so tmp holds year, month and day in that order, and each is shown
            // followed by its Chinese year, month or day marker.
            String[] tmp = msg.getEnd_date().split(" ")[0].split("-");
            mExpirationDate.setText("到期时间： " + tmp[0] + "年" + tmp[1] + "月" + tmp[2] + "日");
        } else {
            ivMember.setImageResource(R.drawable.user_no_member);
            mExpirationDate.setText("点亮会员图标可获取免广告特权");
        }
    }

    /**
     * Restores the defaults: the first (seven-day) plan row and the Alipay method are selected.
     * Runs at widget setup and after every user-info reply, so the screen returns to these
     * defaults after a payment refresh.
     */
    private void resetStatus() {
        llPayDay.setSelected(true);
        llPayMonth.setSelected(false);
        llPayYear.setSelected(false);
        mPayWx.setSelected(false);
        mPayZhifubao.setSelected(true);
    }

    /**
     * Each plan row and each method row selects itself and deselects its siblings. This keeps
     * exactly one plan and one method selected, which the pay branch relies on.
     */
    @OnClick({
            R.id.toolBar_onBack, R.id.ll_pay_day, R.id.ll_pay_month,
            R.id.ll_pay_year, R.id.btn_pay, R.id.ll_pay_wx,
            R.id.ll_pay_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.ll_pay_day:
                llPayDay.setSelected(true);
                llPayMonth.setSelected(false);
                llPayYear.setSelected(false);
                break;
            case R.id.ll_pay_month:
                llPayDay.setSelected(false);
                llPayMonth.setSelected(true);
                llPayYear.setSelected(false);
                break;
            case R.id.ll_pay_year:
                llPayDay.setSelected(false);
                llPayMonth.setSelected(false);
                llPayYear.setSelected(true);
                break;
            case R.id.ll_pay_wx:
                mPayWx.setSelected(true);
                mPayZhifubao.setSelected(false);
                break;
            case R.id.ll_pay_zhifubao:
                mPayWx.setSelected(false);
                mPayZhifubao.setSelected(true);
                break;
            case R.id.btn_pay:
                // The Wx and Alipay blocks below differ only in payType, and because one method is
                // selected at a time, only one of them sets the values. Each block drops the first
                // character of the price text, which is the "￥" written by onPayInfoSuccess, so
                // "￥9.9" becomes "9.9".
                String price = "0";
                if (mPayWx.isSelected()) {
                    payType = 1;
                    if (llPayDay.isSelected()) {
                        payTime = 1;
                        String tmp = mSevenPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                    if (llPayMonth.isSelected()) {
                        payTime = 2;
                        String tmp = mMonthPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                    if (llPayYear.isSelected()) {
                        payTime = 3;
                        String tmp = mYearPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                }
                if (mPayZhifubao.isSelected()) {
                    payType = 2;
                    if (llPayDay.isSelected()) {
                        payTime = 1;
                        String tmp = mSevenPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                    if (llPayMonth.isSelected()) {
                        payTime = 2;
                        String tmp = mMonthPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                    if (llPayYear.isSelected()) {
                        payTime = 3;
                        String tmp = mYearPay.getText().toString();
                        price = tmp.substring(1, tmp.length());
                    }
                }

                RequestManager.getInstance().pay(mUserId, appid, payTime, price, payType, this);
                // Blocks repeat taps while the request and payment are under way. mHandler
                // re-enables the button once PayTask returns.
                btnPay.setEnabled(false);
                break;
        }
    }

    @Override
    public void onPaySuccess(final String msg) {
        LogUtils.e("msg = " + msg);
        // The server's success text is passed to PayTask.payV2 as the order string. payV2 blocks
        // until the payment flow ends, so it runs on a new thread and reports back through
        // mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberCenterActivity.this);
                Map<String, String> result = alipay.payV2(msg, true);
                // obtainMessage ties the message to mHandler, so sendToTarget delivers it on the
                // main thread where views can be updated.
                Message message = mHandler.obtainMessage();
                message.obj = result;
                message.sendToTarget();
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onPayFail(String msg, int code) {

        // Shows the server's failure message text unchanged.
        Toast.makeText(MemberCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInfoSuccess(UserInfo.MsgBean msg) {
        // Resetting before setUserInfo returns the plan and method choice to the defaults on every
        // refresh, including the one after a payment. After setUserInfo, a MessageEvent is posted
        // on the default EventBus for any subscribers.
        resetStatus();
        LogUtils.e("msg = " + msg.toString());
        setUserInfo(msg);
        // 发出EventBus
        EventBus.getDefault().post(new MessageEvent(""));
    }

    @Override
    public void onUserInfoFail(String msg, int code) {
        // Shows a fixed retry message whatever the failure text or code.
        Toast.makeText(MemberCenterActivity.this, "用户信息查询失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayInfoSuccess(List<PayInfo.MsgBean> msg) {
        LogUtils.e("onPayInfoSuccess = " + msg.toString());
        // Plan info is used only when exactly three entries arrive, mapped by position: index 0 to
        // the seven-day row, 1 to the month row and 2 to the year row. Any other count shows a
        // toast and leaves the pay button disabled.
        if (msg != null && msg.size() == 3) {

            btnPay.setEnabled(true);

            PayInfo.MsgBean bean = msg.get(0);
            tvPayTitleDay.setText(bean.getRecharge_title());
            // The "￥" prefix added here is what the pay click strips back off with substring(1).
            mSevenPay.setText("￥" + bean.getDiscount_price());
            mSevenPayLine.setText("￥" + bean.getOriginal_cost());
            // The strike-through flag shows the original cost as a crossed-out price beside the
            // discounted one.
            mSevenPayLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            bean = msg.get(1);
            tvPayTitleMonth.setText(bean.getRecharge_title());
            mMonthPay.setText("￥" + bean.getDiscount_price());
            mMonthPayLine.setText("￥" + bean.getOriginal_cost());
            mMonthPayLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            bean = msg.get(2);
            tvPayTitleYear.setText(bean.getRecharge_title());
            mYearPay.setText("￥" + bean.getDiscount_price());
            mYearPayLine.setText("￥" + bean.getOriginal_cost());
            mYearPayLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            Toast.makeText(MemberCenterActivity.this, "获取充值信息失败，请稍后再试", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onPayInfoFail(String msg, int code) {
        // Same fixed message as the wrong-count case in onPayInfoSuccess, and the pay button stays
        // disabled.
        Toast.makeText(MemberCenterActivity.this, "获取充值信息失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    @Override
    protected int getContentId() {
        return R.layout.activity_member_center;
    }
}
