// Stands in for TakePhoto 4's com.jph.takephoto.model.TContextWrap (not served): the Activity.
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    public static TContextWrap of(Activity activity) {
        return new TContextWrap();
    }
}
