package com.normevex.chsi.ad.application;

import android.app.Application;
import android.content.Context;

import com.normevex.chsi.utils.Config;
import com.normevex.chsi.utils.Constant;
import com.normevex.chsi.widget.view.PageFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the context the utilities reach for and sets up what the screens take for granted.
 */
public class App extends Application {

    public static IWXAPI mWxApi;

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Config.createConfig(this);
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.APPID_VALUE, false);
        mWxApi.registerApp(Constant.APPID_VALUE);
        PageFactory.createPageFactory(this);
    }
}
