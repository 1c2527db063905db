/*
 * Generic confirm dialog filling the whole window, with a caller-supplied title and an info ad.
 * One onClick serves both buttons. "No" only dismisses, while "yes" dismisses and then calls the
 * caller's OnClickListener when it is non-null.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;

public class CommonDialog extends Dialog implements android.view.View.OnClickListener {

	private String TAG = "AddCityDialog";
	private String title;
	private final OnClickListener listener;
	private final Context context;
	private Activity activity;

	/**
	 * context is handed to Dialog for its window, while activity is what the ad helper receives.
	 * title is shown unchanged in initView.
	 */
	public CommonDialog(Context context, Activity activity, String title, OnClickListener listener) {
		super(context);
		this.title = title;
		this.listener = listener;
		this.activity = activity;
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_common);
		setCanceledOnTouchOutside(true);
		setCancelable(false);
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
		// MATCH_PARENT in both directions makes the transparent window cover the screen, leaving
		// placement of the visible content to the layout.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		initView();
	}

	private void initView() {
		FrameLayout flAd = findViewById(R.id.fl_ad);
		TextView tvTitle = findViewById(R.id.tv_dialog_title);
		tvTitle.setText(title);
		findViewById(R.id.btn_yes).setOnClickListener(this);
		findViewById(R.id.btn_no).setOnClickListener(this);
		ADHelper.getInstance().showInfoAD(activity, flAd, 0);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id because this dialog is the listener for both buttons. Any other
		// id reaches default and does nothing.
		switch (v.getId()) {
		case R.id.btn_no:
			dismiss();
			break;
		case R.id.btn_yes:
			dismiss();
			if (listener != null) {
				listener.onClick();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public interface OnClickListener {
		void onClick();
	}

	private Handler mHander = new Handler() {
		public void handleMessage(Message msg) {
			if (listener != null) {
				listener.onClick();
			}
			mHander.removeCallbacksAndMessages(null);
		}
	};
}
