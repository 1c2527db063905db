/*
 * A dialog pinned to the bottom of the window at full width, with content from a layout resource.
 * During onCreate each id in clickIds gets this dialog as its click handler. A click dismisses
 * first, then passes the dialog and the clicked view to the optional listener.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom sheet built from a layout; every view in clickIds closes it and reaches the listener.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

	private final int layoutRes;
	private final int[] clickIds;
	private OnBottomMenuItemClickListener listener;

	public BottomDialog(Context context, int layoutRes, int[] clickIds) {
		super(context);
		this.layoutRes = layoutRes;
		this.clickIds = clickIds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRes);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Set after setContentView so the window spans the screen width and wraps the content's
		// height.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		for (int id : clickIds) {
			// findViewById gives null for an id missing from layoutRes, which throws here, so
			// every id must exist in that layout.
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener != null) {
			listener.onBottomMenuItemClick(this, v);
		}
	}

	public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnBottomMenuItemClickListener {
		void onBottomMenuItemClick(BottomDialog dialog, View view);
	}
}
