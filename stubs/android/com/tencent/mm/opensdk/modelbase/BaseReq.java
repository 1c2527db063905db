// Stands in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseReq (not served).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
