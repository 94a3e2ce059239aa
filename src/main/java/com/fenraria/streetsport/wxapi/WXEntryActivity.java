package com.fenraria.streetsport.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**  提供umeng 分享的回调
 * 微信客户端回调Activity
 * */
public class WXEntryActivity  extends WXCallbackActivity {
	
}
