// Stands in for the WeChat SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (not served; no
// sign-in service is rebuilt): the API takes requests, keeping the last one (lastReq) instead of
// passing it to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api();
    }

    public static class Api implements IWXAPI {
        public BaseReq lastReq;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            return true;
        }
    }
}
