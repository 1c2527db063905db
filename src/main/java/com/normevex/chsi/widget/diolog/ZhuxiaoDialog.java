/*
 * A confirmation dialog with two buttons from its own layout: both close it, and only the confirm
 * button then calls onZhuxiao.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.normevex.chsi.R;

/**
 * Asks the user to confirm deleting the account; only the confirm button reaches the listener.
 */
public class ZhuxiaoDialog extends Dialog implements View.OnClickListener {

	private final OnZhuxiaoListener listener;

	public ZhuxiaoDialog(Context context, Activity activity, OnZhuxiaoListener listener) {
		super(context);
		// Records the given Activity as owner, separately from the context passed to Dialog.
		setOwnerActivity(activity);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_zhuxiao);
		findViewById(R.id.btn_zhuxiao_sure).setOnClickListener(this);
		findViewById(R.id.btn_zhuxiao_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs before the callback, so the dialog is already closing when onZhuxiao runs;
		// with a null listener the dialog just closes.
		dismiss();
		if (v.getId() == R.id.btn_zhuxiao_sure && listener != null) {
			listener.onZhuxiao();
		}
	}

	public interface OnZhuxiaoListener {
		void onZhuxiao();
	}
}
