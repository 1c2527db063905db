/*
 * Dialog with agree and disagree buttons that reports the choice to an optional listener and then
 * dismisses itself, filling the screen width on a transparent background.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevex.chsi.R;

public class RequestPesmissionDialog extends Dialog implements View.OnClickListener{

    private final Context context;
    private OnDialogDismissListener listener;

    public RequestPesmissionDialog(Context context,OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);

        // Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable, and the
        // setCancelable(false) after it turns that off, so neither back nor an outside touch
        // closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        Window win = getWindow();
        win.setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(R.color.transparent)));
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener may be null and dismiss runs either way, so these two buttons are the only
        // way to close the dialog.
        switch (v.getId()){
            case R.id.tv_dialog_disagree:{
                if (listener != null){
                    listener.disagree();
                }
                dismiss();
                break;
            }
            case R.id.tv_dialog_agree:{
                if (listener != null){
                    listener.agree();
                }
                dismiss();
                break;
            }
        }
    }

    public interface OnDialogDismissListener{
        void agree();
        void disagree();
    }
}
