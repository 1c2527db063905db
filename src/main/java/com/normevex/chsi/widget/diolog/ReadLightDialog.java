/*
 * Bottom-anchored brightness panel. onCreate reads the saved brightness, system-brightness flag
 * and eye flag from Config and shows them on the seek bar and the two toggle images. Each later
 * user change is reported through OnLightChangeListener. mProgress, mSystem and mEye are filled by
 * ButterKnife.bind, so they are usable only after that call. The window's brightness changes only
 * when the owner calls setLight or setSystemLight.
 */
package com.normevex.chsi.widget.diolog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevex.chsi.R;
import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.LogUtils;

public class ReadLightDialog extends Dialog {
	private Unbinder mBind;
	SeekBar mProgress;
	ImageView mSystem;
	ImageView mEye;
	private boolean isSystem = false;
	private boolean isEye = false;
	private OnLightChangeListener listener;
	private Context context;

	public ReadLightDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public ReadLightDialog(Context context) {
		this(context, R.style.setting_read_dialog);
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		setContentView(R.layout.dialog_light);
		// Binding must follow setContentView, since the lookups search the window's decor view.
		mBind = ButterKnife.bind(this);
		Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Only the width changes, to the full display width, so the panel spans the screen at the
		// bottom.
		p.width = d.getWidth(); // 宽度设置为屏幕宽度

		getWindow().setAttributes(p); // 设置生效
		Config config = Config.getInstance();
		float light = config.getLight();
		isSystem = config.isSystemLight();
		isEye = config.isEyeLight();
		LogUtils.e("isSystem = " + isSystem);
		LogUtils.e("isEye = " + isEye);
		if (isEye) {
			mEye.setImageResource(R.drawable.btn_start);
		}
		// With system brightness on, the bar is disabled: it shows the saved manual value but
		// cannot be dragged.
		if (isSystem) {
			mProgress.setEnabled(false);
			mSystem.setImageResource(R.drawable.btn_start);
		}

		mProgress.setMax(100);
		// Config holds brightness as a 0–1 float and the bar runs 0–100, so a saved 0.45 becomes
		// progress 45. The int cast truncates, so 0.456 also shows as 45.
		mProgress.setProgress((int) (light * 100));
		// The listener is registered after setProgress, so setting the initial value reports
		// nothing.
		mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Converts back to 0–1, e.g. progress 30 gives 0.3. fromUser is not checked.
				listener.onLightChange((float) progress / 100);
			}
		});

	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Reached through the ViewBinding's click handlers. Each branch flips its flag, swaps the
	 * image between btn_start for on and btn_close for off, then passes the new value to the
	 * listener.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_system:
			LogUtils.e("isSystem = " + isSystem);
			if (isSystem) {
				isSystem = false;
				mProgress.setEnabled(true);
				mSystem.setImageResource(R.drawable.btn_close);
			} else {
				isSystem = true;
				mProgress.setEnabled(false);
				mSystem.setImageResource(R.drawable.btn_start);
			}
			listener.isSystem(isSystem);
			break;
		case R.id.iv_eye:
			LogUtils.e("isEye = " + isEye);
			if (isEye) {
				mEye.setImageResource(R.drawable.btn_close);
				isEye = false;
			} else {
				isEye = true;
				mEye.setImageResource(R.drawable.btn_start);
			}
			listener.isEye(isEye);
			break;
		}
	}

	/**
	 * Sets brightness on this dialog's window and saves it in Config, so the next onCreate
	 * restores it. setSystemLight makes the same window change without saving.
	 */
	public void setLight(float light) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = light;
		getWindow().setAttributes(lp);
		Config.getInstance().setLight(light);
	}

	public void setSystemLight(float light) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = light;
		getWindow().setAttributes(lp);
	}

	public void setOnLightChangeListener(OnLightChangeListener listener) {
		this.listener = listener;
	}

	public interface OnLightChangeListener {
		void onLightChange(float light);

		void isSystem(boolean system);

		void isEye(boolean eye);
	}
}
