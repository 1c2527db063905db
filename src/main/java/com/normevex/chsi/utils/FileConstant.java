package com.normevex.chsi.utils;

import android.content.Context;

import com.normevex.chsi.ad.application.App;

import java.io.File;

public class FileConstant {
    /** A folder of that name in the app's cache (the external one when there is one). */
    public static File getCacheDir(String name) {
        Context context = App.getContext();
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
