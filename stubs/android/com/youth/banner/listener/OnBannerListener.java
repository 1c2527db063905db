// Stands in for the youth banner 1.4's com.youth.banner.listener.OnBannerListener (not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
