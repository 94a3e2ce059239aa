/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves. WeChat Pay is a
 * billing service and there is no WeChat here: a payment request comes back, as from WeChat, to the
 * app's wxapi.WXPayEntryActivity, answering cancelled (errCode -2) unless a test has set it to
 * answer paid (setPaidForTest).
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    private static boolean paid;

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** Whether later payments answer paid (errCode 0) instead of cancelled; tests only. */
    public static void setPaidForTest(boolean paid) {
        IWXAPI.paid = paid;
    }

    /**
     * The app is never registered and appId is ignored, so this always answers true.
     */
    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(PayReq req) {
        Intent intent = new Intent()
                .setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"))
                .putExtra("_wxapi_baseresp_errcode", paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                .putExtra("_wxapi_payresp_extdata", req.extData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Hands the answer that came back in the intent to the handler; false when there is none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
