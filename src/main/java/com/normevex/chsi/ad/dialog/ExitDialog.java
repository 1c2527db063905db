/*
 * Asks before leaving. The positive button calls finishAffinity on the passed activity, which
 * closes it and the activities below it in its task. The negative button only closes the dialog.
 */
package com.normevex.chsi.ad.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 退出确认：确定则结束应用
 */
public class ExitDialog extends AlertDialog {

    public ExitDialog(final Activity activity) {
        super(activity);
        setMessage("确定要退出程序吗？");
        setButton(BUTTON_POSITIVE, "退出", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finishAffinity();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
