/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: what WeChat's
 * answers are handed to.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
