/*
 * Runs a first-run screen that shows a user agreement dialog and lets the user pick one of two
 * radio options before moving on. A stored boolean under Constant.IS_FIRST_START_SKIP decides the
 * flow: while it is true or unset the screen and dialog are shown, and once the agree button
 * stores false, later launches go straight to MainActivity. The radio choice is kept in mSexFlag
 * and written to SharedPreUtils under "sex_category" by either button; btn_next then opens
 * CategoryChooseActivity and btn_skip opens MainActivity.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.normevex.chsi.R;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.ScreenUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

/**
 * <pre>
 *     desc   : 首次登陆得不到性别偏好 界面
 * </pre>
 */

public class SexChooseActivity extends AppCompatActivity {

    private static String TAG = SexChooseActivity.class.getSimpleName();

    @BindView(R.id.rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rb_boy)
    RadioButton mRbBoy;
    @BindView(R.id.rb_girl)
    RadioButton mRbGirl;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;

    /**
     * Value written to "sex_category": 15 for rb_boy, 1 for rb_girl. It starts at 0, and
     * initView's default check runs before the listener is attached, so it stays 0 until the
     * selection changes or chooseSex runs.
     */
    private int mSexFlag = 0;

    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement was accepted on an earlier start, so go straight to the main screen.
        if (!SharedPreUtils.getInstance().getBoolean(Constant.IS_FIRST_START_SKIP, true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The early return above skips binding, so mBind is still null on that path.
        setContentView(R.layout.activity_sex_choose);
        // 绑定ButtterKnife
        mBind = ButterKnife.bind(this);

        // Order matters: views must be bound before initView and the listener setup touch them.
        initView();

        // 初始化事件
        initOnCheckedListener();

        // 用户协议
        showAgreementDialog();
    }

    private void initView() {

        //默认选择
        mRbBoy.setChecked(true);
    }

    private void initOnCheckedListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id rather than checkedId; each branch also
                // unchecks the other button.
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_boy) {
                    //男生
                    mRbGirl.setChecked(false);
                    mSexFlag = 15;
                }

                if (checkedRadioButtonId == R.id.rb_girl) {
                    //女生
                    mRbBoy.setChecked(false);
                    mSexFlag = 1;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding; mBind is null when onCreate returned early.
        Tool.destroyButterKnife(mBind);
    }

    @OnClick({R.id.btn_next, R.id.btn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //确定选择，跳转分类选择
                chooseSex();
                // chooseSex updates mSexFlag, which is stored as 跳过 does.
                SharedPreUtils.getInstance().putInt("sex_category", mSexFlag);
                startActivity(new Intent(SexChooseActivity.this, CategoryChooseActivity.class));
                finish();
                break;
            case R.id.btn_skip:
                //跳过选择，进入应用主页
                SharedPreUtils.getInstance().putInt("sex_category", mSexFlag);
                startActivity(new Intent(SexChooseActivity.this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据选中项设置性别标记
     */
    private void chooseSex() {
        // Both checks run; a RadioGroup keeps its buttons exclusive so at most one applies, and if
        // neither is checked mSexFlag keeps its previous value.
        if (mRbBoy.isChecked()) {
            //男频
            mSexFlag = 15;
        }

        if (mRbGirl.isChecked()) {
            //女频
            mSexFlag = 1;
        }
    }

    private void showDialog() {



    }

    /**
     * Shows the agreement in a non-cancelable dialog, so back or an outside tap cannot close it;
     * only the two text buttons do.
     */
    private void showAgreementDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_yonghu_two, null);
        final TextView tvDisagree = inflate.findViewById(R.id.tv_dialog_disagree);
        final TextView tvAgree = inflate.findViewById(R.id.tv_dialog_agree);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.setView(inflate).show();
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.width = ScreenUtils.getScreenWidth(this);
        // Width is four fifths of the screen, divided first in integer maths: 1080 px gives 1080 /
        // 5 = 216, times 4 = 864; 1079 gives 215 × 4 = 860.
        wlmp.width = wlmp.width / 5 * 4;
        dialog.getWindow().setAttributes(wlmp);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_user_dialog);
        // Disagreeing closes the dialog and finishes the activity.
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不同意
                dialog.dismiss();
                SexChooseActivity.this.finish();
            }
        });
        // Agreeing only dismisses the dialog and stores IS_FIRST_START_SKIP as false.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意
                dialog.dismiss();
                // The user stays on this screen to choose; the stored false is what makes onCreate
                // redirect on later starts.
                SharedPreUtils.getInstance().putBoolean(Constant.IS_FIRST_START_SKIP, false);
            }
        });

    }
}
