/*
 * Asks the user to pick preferred novel categories with eight check boxes, then opens
 * MainActivity. Butter Knife fills the widget fields in onCreate and routes both buttons to
 * onViewClicked. Enter saves the state of each box plus a flag telling whether any box was ticked,
 * while Skip saves only that flag as false. Either way the screen finishes, and onDestroy releases
 * the bindings.
 */
package com.normevex.chsi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevex.chsi.R;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;

public class CategoryChooseActivity extends AppCompatActivity{

    private static String TAG = CategoryChooseActivity.class.getSimpleName();
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_choose);
        // Must follow setContentView, since the binding searches the window's views for the
        // buttons and check boxes.
        mBind = ButterKnife.bind(this);
    }

    /**
     * Package-private so the binder in this package can assign them; they are null before onCreate
     * binds them.
     */
    Button mBtnEnter;

    Button btnSkip;

    CheckBox mCbXianYan;

    CheckBox mCbGuYan;

    CheckBox mCbFantas;

    CheckBox mCbCity;

    CheckBox mCbXuanYi;

    CheckBox mCbRisk;

    CheckBox mCbThrough;

    CheckBox mCbSoldier;

    /**
     * Called by the binder's click listeners with the tapped view; ids other than the two buttons
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enter://跳转
                // Writes the choices before MainActivity starts, so they are stored before the
                // next screen opens.
                checkStatus();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btn_skip:
                SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY,false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void checkStatus(){
        SharedPreUtils sharedPre = SharedPreUtils.getInstance();
        sharedPre.putBoolean(Constant.NOVEL_XIANYAN,mCbXianYan.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_GUYAN,mCbGuYan.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_FANTASY,mCbFantas.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_CITY,mCbCity.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_XUANYI,mCbXuanYi.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_RISK,mCbRisk.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_THROUGH,mCbThrough.isChecked());
        sharedPre.putBoolean(Constant.NOVEL_SOLIER,mCbSoldier.isChecked());
        // The values are joined with no separators; for example, with only the first box ticked
        // the log reads "mCbXianYan.isChecked() = truefalsefalsefalsefalsefalsefalsefalse".
        LogUtils.i(TAG,"mCbXianYan.isChecked() = " + mCbXianYan.isChecked() + mCbGuYan.isChecked() +
                mCbFantas.isChecked() + mCbCity.isChecked() + mCbXuanYi.isChecked() +
                mCbRisk.isChecked() + mCbThrough.isChecked() + mCbSoldier.isChecked());
        // Any ticked box sets the flag true; with none ticked the flag is false, the same state
        // Skip leaves.
        if(mCbXianYan.isChecked() || mCbGuYan.isChecked() || mCbFantas.isChecked() || mCbCity.isChecked() || mCbXuanYi.isChecked() ||
                mCbRisk.isChecked() || mCbThrough.isChecked() || mCbSoldier.isChecked()){
            SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY,true);
        }else {
            SharedPreUtils.getInstance().putBoolean(Constant.IS_CHOOSE_CATEGORY,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Tool.destroyButterKnife(mBind);
    }
}
