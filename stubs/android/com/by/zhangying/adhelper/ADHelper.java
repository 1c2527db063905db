// Stands in for the ad SDK's com.by.zhangying.adhelper.ADHelper (not served; no ad service is
// rebuilt): an ad slot shows a plain "广告" label, and a reward video closes at once.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    /** The int is the SDK's own layout setting; a placeholder needs none. */
    public void showInfoAD(Activity activity, FrameLayout container, int type) {
        showPlaceholder(activity, container);
    }

    public void showLeftInfoAD(Activity activity, FrameLayout container, int type) {
        showPlaceholder(activity, container);
    }

    public void showBannerAD(Activity activity, FrameLayout container) {
        showPlaceholder(activity, container);
    }

    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    private void showPlaceholder(Activity activity, FrameLayout container) {
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(label);
    }
}
