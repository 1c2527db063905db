// Stands in for the ad SDK's com.by.zhangying.adhelper.helper.RewardVideoHelper (not served).
package com.by.zhangying.adhelper.helper;

public class RewardVideoHelper {
    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}
