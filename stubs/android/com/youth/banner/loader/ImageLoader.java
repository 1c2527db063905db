// Stands in for the youth banner 1.4's com.youth.banner.loader.ImageLoader (not served): the app's
// subclass loads one image path into the ImageView the banner makes for each slide.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
