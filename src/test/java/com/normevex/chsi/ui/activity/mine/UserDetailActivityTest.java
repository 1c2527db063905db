/*
 * Edits a profile end to end against the test server. A user is made, and the detail screen is
 * opened from the settings screen's intent. An avatar is picked from camera and album by answering
 * each started intent with a PNG. The name and sex dialogs are then driven, including refusals and
 * cancels, before saving. The saved fields are checked with a fresh user-info query. Two more runs
 * open the detail screen directly: one where saving still closes it, and one where the reply
 * arrives after it is destroyed.
 */
package com.normevex.chsi.ui.activity.mine;

import static com.normevex.chsi.ui.activity.login.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.normevex.chsi.R;
import com.normevex.chsi.TestSupport;
import com.normevex.chsi.ui.entity.UserInfo;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnUserInfoListener;
import com.normevex.chsi.utils.FileConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * try-with-resources closes the stream even if compress throws; the image is a 20×20 PNG.
     */
    private static void writeImage(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Opens the bottom sheet, picks an item and answers the intent it starts with an image. */
    private static void pickAvatar(UserDetailActivity a, int item) throws Exception {
        // The sheet must be dismissed by picking an item, before the started intent is answered.
        click(a, R.id.rl_user_icon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(item));
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent reply = new Intent();
        // The camera reply carries no data, so the image is written beforehand to the imgs folder
        // of the data cache dir, named by the last segment of the EXTRA_OUTPUT uri. The album
        // reply instead carries a file uri as its data.
        if (item == R.id.pick_photo_camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            writeImage(new FileOutputStream(new File(FileConstant.getCacheDir("data"), "imgs/" + out.getLastPathSegment())));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
            File picked = new File(a.getCacheDir(), "p.png");
            writeImage(new FileOutputStream(picked));
            reply.setData(Uri.fromFile(picked));
        }
        // receiveResult delivers RESULT_OK with the reply to the activity, as if the camera or
        // picker had returned.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, reply);
    }

    @Test
    public void editProfileSavesAvatarNameAndSexOnTheServer() throws Exception {
        String id = newUser("13500000001", "secret1");
        // The settings screen receives icon, name and sex extras and forwards them; the detail
        // screen shows 男 for this sex value.
        Intent i = new Intent().putExtra("icon", "none.png").putExtra("name", "old").putExtra("sex", 15);
        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class, i).setup();
        click(sc.get(), R.id.rl_user_detail);
        ActivityController<UserDetailActivity> c = Robolectric.buildActivity(UserDetailActivity.class,
                shadowOf(sc.get()).getNextStartedActivity()).setup();
        UserDetailActivity a = c.get();
        assertEquals("男", text(a, R.id.tv_user_sex));
        ImageView icon = a.findViewById(R.id.iv_user_icon);
        pickAvatar(a, R.id.pick_photo_camera);
        // After the camera pick the avatar view holds a drawable decoded from the written file.
        assertNotNull(icon.getDrawable());
        pickAvatar(a, R.id.pick_photo_album);

        click(a, R.id.rl_user_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_user_name)).setText("读者");
        click(d.findViewById(R.id.tv_dialog_sure));
        assertFalse(d.isShowing());
        assertEquals("读者", text(a, R.id.tv_user_name));
        // an empty name is refused and leaves the one chosen before
        click(a, R.id.rl_user_name);
        d = ShadowDialog.getLatestDialog();
        // Confirming with the field left empty is refused, and cancel then closes the dialog with
        // "读者" kept.
        click(d.findViewById(R.id.tv_dialog_sure));
        assertEquals("请输入昵称", toast());
        click(d.findViewById(R.id.tv_dialog_cancel));

        click(a, R.id.rl_user_sex);
        d = ShadowDialog.getLatestDialog();
        // Confirming before any sex is ticked is refused with a prompt.
        click(d.findViewById(R.id.tv_dialog_sure));
        assertEquals("请选择您的性别", toast());
        click(d.findViewById(R.id.rb_girl));
        click(d.findViewById(R.id.tv_dialog_sure));
        assertEquals("女", text(a, R.id.tv_user_sex));
        // reopening, ticking the other and cancelling keeps the sex chosen before
        click(a, R.id.rl_user_sex);
        // Ticking 男 and then cancelling must leave 女, the sex saved before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_boy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));

        click(a, R.id.btn_sure);
        TestSupport.idleUntil(() -> "用户信息修改成功".equals(toast()));
        // Both screens finish after the success toast plus some delay, hence the 800 ms of looper
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(a.isFinishing());
        assertTrue(sc.get().isFinishing());

        final UserInfo.MsgBean[] user = {null};
        RequestManager.getInstance().queryUserInfo(id, new OnUserInfoListener() {
            @Override
            public void onUserInfoSuccess(UserInfo.MsgBean msgBean) {
                user[0] = msgBean;
            }

            @Override
            public void onUserInfoFail(String msg, int code) {
            }
        });
        TestSupport.idleUntil(() -> user[0] != null);
        assertEquals("读者", user[0].getUser_name());
        // The 女 chosen above is stored on the server as 1, and user_img names a file that exists.
        assertEquals(1, user[0].getUser_sex());
        assertTrue(new File(user[0].getUser_img()).isFile());
        c.destroy();
        sc.destroy();

        // opened without the settings screen, as after a restore: a save still closes it
        c = Robolectric.buildActivity(UserDetailActivity.class, i).setup();
        clickForToast(c.get(), R.id.btn_sure);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(c.get().isFinishing());
        c.destroy();
        // a reply that comes after the screen has gone is taken without a crash
        c = Robolectric.buildActivity(UserDetailActivity.class, i).setup();
        // The click is not idled and the screen is destroyed at once, so the only toast awaited
        // comes from the late reply.
        int shown = ShadowToast.shownToastCount();
        c.get().findViewById(R.id.btn_sure).performClick();
        c.destroy();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > shown);
    }
}
