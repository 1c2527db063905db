// Stands in for the ad SDK's com.qq.e.ads.banner2.UnifiedBannerView (not served): only a field type.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
