/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: makes the API
 * object (see IWXAPI).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * appId is ignored here.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
