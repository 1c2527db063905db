/*
 * Shows an about screen with the app's version code, a contact text loaded from the server, and
 * three underlined links. Each link opens WebActivity with a title and a flg value of 1, 2 or 3.
 * The back icon calls the no-argument onViewClicked, and the links call the View overload.
 */
package com.normevex.chsi.ui.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.WebActivity;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnContractListener;
import com.normevex.chsi.utils.Tool;

public class AboutActivity extends BaseActivity implements OnContractListener {

    ImageView mOnBack;
    TextView mBarTitle;
    TextView mTvVersionCode;
    TextView mTvContact;
    TextView mTvPrivacy;
    TextView mTvUser;
    TextView mTvVersion;

    @Override
    protected int getContentId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack.setImageResource(R.drawable.on_back_black);
        mBarTitle.setText("关于");
        // Shows the value returned by Tool.getVersionCode for this context.
        mTvVersionCode.setText(Tool.getVersionCode(this));
        // The contact label is filled only when the callback returns.
        RequestManager.getInstance().contract(this);
        // Underlines the three link labels so they look tappable. Setting the flags replaces any
        // other paint flags on them.
        mTvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Bound only to the back icon.
     */
    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        // Only the three link ids are bound to this method, so each start carries both extras.
        Intent intent = new Intent(this, WebActivity.class);
        switch (view.getId()) {
            case R.id.tv_privacy:
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                break;
            case R.id.tv_user:
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                break;
            case R.id.tv_version:
                intent.putExtra("title", "版本声明");
                intent.putExtra("flg", 3);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onContractSuccess(String msg) {
        mTvContact.setText(msg);
    }

    @Override
    public void onContractFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // On failure a fixed placeholder takes the place of the contact text.
        mTvContact.setText("请稍后获取");
    }
}
