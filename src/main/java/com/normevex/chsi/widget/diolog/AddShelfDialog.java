/*
 * Shows a full-width, wrap-height dialog with an embedded info ad above two buttons. Only confirm
 * writes to the DbController and posts to EventBus. Both buttons end the same way: dismiss, then
 * displayAd on the listener if one was given. The caller therefore gets one callback whichever
 * button is pressed.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.entity.Novel;
import com.normevex.chsi.ui.event.UpdateShelfEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog offering to add the current book to the shelf. Confirming saves the shelf flag, posts
 * UpdateShelfEvent, closes the dialog, then calls the optional listener.
 */
public class AddShelfDialog extends Dialog {

	private String TAG = "UserPolicyDialog";
	private OnDialogDismissListener listener;
	private final DbController mDbController;
	private final Novel.MsgBean mBookBean;
	private final Activity context;

	/**
	 * The Activity is kept apart from Dialog's own context because the toast and the ad helper
	 * receive it. book must be non-null, since its id is read on confirm.
	 */
	public AddShelfDialog(Activity context, DbController dbController, Novel.MsgBean book,
			OnDialogDismissListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		mDbController = dbController;
		mBookBean = book;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_add_shelf);
		setCanceledOnTouchOutside(true);
		setCancelable(false);
		Window window = getWindow();
		// A transparent window background drops the default dialog frame, so only the layout's own
		// drawing shows.
		window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		initView();
	}

	private void initView() {
		TextView tvLike = findViewById(R.id.tv_dialog_like);
		TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
		FrameLayout adLayout = findViewById(R.id.adLayout);
		ADHelper.getInstance().showInfoAD(context, adLayout, 25);
		tvLike.setOnClickListener(v -> {
			// The flag is written before the event is posted, so subscribers that refresh on
			// UpdateShelfEvent read the new state. The event carries an empty string.
			mDbController.updateShelfStatus(mBookBean.getBook_id(), true);
			Toast.makeText(context, "加入书架成功", Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new UpdateShelfEvent(""));
			// dismiss runs before displayAd so the listener acts once the dialog is gone.
			dismiss();
			if (listener != null) {
				listener.displayAd();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				if (listener != null) {
					listener.displayAd();
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public interface OnDialogDismissListener {
		void displayAd();

	}
}
