// Stands in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.SendAuth (not served).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
