/*
 * Receives the payment result WeChat returns: the SDK's handleIntent reads the incoming intent and
 * calls onResp with the answer. The activity closes itself in onCreate and shows no screen of its
 * own.
 */
package com.fenraria.streetsport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenraria.streetsport.util.SM;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat comes back here after a payment. A paid one sets "PayOk", which the cashier
 * (GotoPayActivity, HuodongPayActivity) reads when it shows again; any other answer is a failed or
 * cancelled payment and leaves it unset.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the intent just handled, since a reused
		// instance still holds the first one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK counts as paid; every other code gets the toast.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			SM.spSaveBoolean(this, "PayOk", true);
		} else {
			SM.toast(this, "支付未完成");
		}
	}
}
