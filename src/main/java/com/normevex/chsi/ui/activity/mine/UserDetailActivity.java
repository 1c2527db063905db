/*
 * Lets the signed-in user change avatar, nickname and sex on this screen, then sends all three in
 * one request. The intent extras seed icon, name and sex. The photo menu and the two dialogs
 * change those fields and the matching views. btn_sure uploads the current values with the stored
 * user id. On success it posts an event, and after 800 ms the handler closes this screen and the
 * settings screen. Photo work goes through a lazily built TakePhoto wrapped for permission checks.
 * This activity forwards onCreate, activity results and permission results to it, and it reports
 * back through takeSuccess, takeFail and takeCancel.
 */
package com.normevex.chsi.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.event.MessageEvent;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnEditUserInfoListener;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.utils.FileConstant;
import com.normevex.chsi.utils.FileUtil;
import com.normevex.chsi.utils.LogUtils;
import com.normevex.chsi.utils.ScreenUtils;
import com.normevex.chsi.utils.SharedPreUtils;
import com.normevex.chsi.utils.Tool;
import com.normevex.chsi.widget.diolog.BottomDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UserDetailActivity extends BaseActivity implements BottomDialog.OnBottomMenuItemClickListener,
        TakePhoto.TakeResultListener, InvokeListener, OnEditUserInfoListener {

    ImageView toolBarOnBack;
    TextView toolBarTitle;
    ImageView ivUserIcon;
    TextView tvUserName;
    ImageView ivTurnRight2;
    TextView tvUserSex;
    /**
     * Sex code shown and uploaded: 2 or 1 once chosen, 0 while the sex dialog has nothing checked,
     * and 15 when the intent had no "sex" extra.
     */
    private int sex;
    /**
     * Built on first use by getTakePhoto, so reach it through that method unless it has already
     * been called.
     */
    private TakePhoto takePhoto;
    /**
     * The TakePhoto call that invoke held back while a permission request was pending;
     * onRequestPermissionsResult replays or rejects it.
     */
    private InvokeParam invokeParam;
    private String name;
    private BottomDialog bottomDialog;
    /**
     * Either a URL containing "http", loaded with Glide, or a local file path decoded into a
     * bitmap; btn_sure uploads whichever it holds.
     */
    private String icon;
    private String mUserId;
    /**
     * Set only by startActivity(SettingActivity, ...) and cleared in onDestroy once this screen
     * finishes. The handler finishes it after a successful save when set; it is null after a
     * process restore.
     */
    private static SettingActivity mSettingActivity;
    private Handler mHandler;

    @Override
    protected int getContentId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBarOnBack.setImageResource(R.drawable.on_back_black);
        toolBarTitle.setText("修改资料");

        // The album and camera ids are handled in onBottomMenuItemClick; pick_photo_cancel has no
        // case there.
        bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout, new int[]{R.id.pick_photo_album,
                R.id.pick_photo_camera, R.id.pick_photo_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the TakePhoto instance first and passes it the saved state before anything else
        // here uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.initData(savedInstanceState);
        mUserId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        initHandler();
        Intent intent = getIntent();
        icon = intent.getStringExtra("icon");
        LogUtils.e("icon--- = " + icon);
        name = intent.getStringExtra("name");
        // 15 is the fallback when the extra is absent; the display below treats it like 2.
        sex = intent.getIntExtra("sex", 15);

        tvUserName.setText(name);
        // The test is a substring match, so any value containing "http" goes to Glide and
        // everything else is read as a file path.
        if (icon.contains("http")) {
            Glide.with(this).load(icon).into(ivUserIcon);
        } else {
            Bitmap loacalBitmap = Tool.getLoacalBitmap(new File(icon).getAbsolutePath());
            ivUserIcon.setImageBitmap(loacalBitmap);
        }

        // Example: 15 or 2 shows 男, while 1, or any other code, shows 女.
        if (sex == 15 || sex == 2)
            tvUserSex.setText("男");
        else
            tvUserSex.setText("女");
    }

    /**
     * A message of any kind triggers the close, and onDestroy clears the handler, so it only acts
     * while this screen is alive.
     */
    private void initHandler() {
        // Closes this screen and the settings screen once the edit has been saved
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finish();
                if (mSettingActivity != null) {
                    mSettingActivity.finish();
                }
            }
        };
    }

    /**
     * Wired by the view binding to the back arrow, the three edit rows and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.rl_user_icon:
                bottomDialog.show();
                break;
            case R.id.rl_user_name:
                showEditUserNameDialog();
                break;
            case R.id.rl_user_sex:
                showEditUserSexDialog();
                break;
            case R.id.btn_sure:
                // Sends the current fields even if none were edited; the reply arrives on
                // OnEditUserInfoSuccess or OnEditUserInfoFail.
                RequestManager.getInstance().editUserInfo(mUserId, name, icon, sex,this);
                break;
        }
    }

    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.pick_photo_album:
                try {
                    // Compression and options are applied again before every pick, so each request
                    // uses the same settings.
                    configCompress(getTakePhoto());
                    configTakePhotoOption(getTakePhoto());
                    // A limit of 1 makes the multi-pick return a single image, which is then
                    // cropped.
                    getTakePhoto().onPickMultipleWithCrop(1, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pick_photo_camera:
                try {
                    // A millisecond timestamp gives each capture its own file under the cache
                    // "data" directory in imgs, and the folder is created if it is missing.
                    File cache_image_temporary = new File(FileConstant.getCacheDir("data").getAbsolutePath(), "/imgs/" + System
                            .currentTimeMillis() + ".jpg");
                    if (!cache_image_temporary.getParentFile().exists()) {
                        cache_image_temporary.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(cache_image_temporary);
                    configCompress(getTakePhoto());
                    configTakePhotoOption(takePhoto);
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Limits the compressed image to 400 * 1024 = 409600 bytes and to 2000 pixels, while
        // keeping the raw file.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(400 * 1024)
                .setMaxPixel(2000)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation routes each TakePhoto call through invoke, so
            // permissions are checked before the picker or camera opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.e("takeSuccess");
        // An empty result leaves icon and the avatar view unchanged.
        if (result.getImages().size() > 0) {
            String img = result.getImages().get(0).getOriginalPath();
            LogUtils.e("img = " + img);
            // The path returned by FileUtil.saveUserIcon replaces icon, so the upload uses it and
            // not the picked file.
            icon = FileUtil.saveUserIcon(img);
            if (icon.contains("http")) {
                Glide.with(this).load(icon).into(ivUserIcon);
            } else {
                Bitmap loacalBitmap = Tool.getLoacalBitmap(new File(icon).getAbsolutePath());
                ivUserIcon.setImageBitmap(loacalBitmap);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.e("takeFail" + "  kd" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.e("takeCancel");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam
                .getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions
                , grantResults);
        // Uses the call saved by invoke to resume or reject the held TakePhoto action.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands camera, gallery and crop results to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showEditUserNameDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_edit_user_name, null);
        final EditText editText = view.findViewById(R.id.et_user_name);
        TextView tvDialogCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tvDialogSure = view.findViewById(R.id.tv_dialog_sure);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Four fifths of the screen width, divided first. Example: 1079 / 5 = 215, then * 4 = 860
        // px.
        params.width = ScreenUtils.getScreenWidth(this) / 5 * 4;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_common_dialog);

        tvDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = editText.getText().toString();
                // Empty input keeps the dialog open. A new name changes only the field and the
                // label until btn_sure uploads it.
                if (!TextUtils.isEmpty(input)) {
                    name = input;
                    tvUserName.setText(name);
                    Toast.makeText(UserDetailActivity.this, "昵称修改成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(UserDetailActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showEditUserSexDialog() {
        // Reset to 0 so that confirm refuses to close until one button is checked. The codes are 2
        // for male and 1 for female; closing the dialog without 确定 keeps the previous code.
        final int oldSex = sex;
        sex= 0;
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_user_sex, null);
        final RadioGroup rg = view.findViewById(R.id.rg);
        final RadioButton rbBoy = view.findViewById(R.id.rb_boy);
        final RadioButton rbGirl = view.findViewById(R.id.rb_girl);
        TextView tvDialogCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tvDialogSure = view.findViewById(R.id.tv_dialog_sure);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id, unchecks the other button and records 2 for boy or
                // 1 for girl.
                int id = rg.getCheckedRadioButtonId();
                if (id == R.id.rb_boy) {
                    rbGirl.setChecked(false);
                    sex = 2;
                }
                if (id == R.id.rb_girl) {
                    rbBoy.setChecked(false);
                    sex = 1;
                }
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(this) / 5 * 4;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_common_dialog);
        // One-element array so the listeners can change the flag. The dismiss listener runs on
        // every close, including after a valid confirm, and the flag stops it from restoring
        // oldSex then.
        final boolean[] chosen = {false};
        dialog.setOnDismissListener(d -> { if (!chosen[0]) sex = oldSex; });
        tvDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: check 女 and tap 确定, and sex becomes 1, chosen becomes true, the label
                // shows 女 and the code is kept. Tap cancel instead, and chosen stays false and the
                // dismiss listener restores oldSex.
                chosen[0] = sex != 0;
                if (sex == 0){
                    Toast.makeText(UserDetailActivity.this,"请选择您的性别",Toast.LENGTH_SHORT).show();
                }

                if (sex == 2) {
                    tvUserSex.setText("男");
                    Toast.makeText(UserDetailActivity.this, "性别修改成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                if (sex == 1) {
                    Toast.makeText(UserDetailActivity.this, "性别修改成功", Toast.LENGTH_SHORT).show();
                    tvUserSex.setText("女");
                    dialog.dismiss();
                }
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void OnEditUserInfoSuccess(String msg) {
        // Posts an empty MessageEvent for other EventBus subscribers before the delayed close.
        EventBus.getDefault().post(new MessageEvent(""));
        Toast.makeText(this, "用户信息修改成功", Toast.LENGTH_SHORT).show();
        // mHandler is null when the reply comes after onDestroy.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(0,800);
        }
    }

    @Override
    public void OnEditUserInfoFail(String msg, int failCode) {
        // The screen stays open with the edits in place, so the user can tap confirm again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            // Drops a pending close message so finish cannot run after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // isFinishing is false when the screen is destroyed only to be recreated, so the reference
        // survives for the new instance.
        if (isFinishing()) {
            mSettingActivity = null;
        }
    }

    /**
     * The only shown way in; it stores the caller and passes the current values as the extras that
     * initData reads.
     */
    public static void startActivity(SettingActivity settingActivity, String icon, String name, int sex) {
        mSettingActivity = settingActivity;
        Intent intent = new Intent(settingActivity, UserDetailActivity.class);
        intent.putExtra("icon", icon);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        settingActivity.startActivity(intent);
    }

}
