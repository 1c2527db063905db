package com.normevex.chsi.ad.application;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the context the utilities reach for and sets up what the screens take for granted.
 */
public class App extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
