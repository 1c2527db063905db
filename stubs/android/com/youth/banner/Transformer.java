// Stands in for the youth banner 1.4's com.youth.banner.Transformer (not served): slide animations.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    /** The ViewPager's own sideways slide. */
    public static final ViewPager.PageTransformer Default = (page, position) -> { };
}
