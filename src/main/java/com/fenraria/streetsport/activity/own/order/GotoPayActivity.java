/*
 * Runs the checkout screen for a court order: it shows the order serial and amount passed in
 * through start, and lets the user pay by WeChat or Alipay. Either button posts the order to
 * ApiSite.pay through getPayInfo, which stores the returned order_serial and then hands the
 * returned payment data to the WeChat API or to Alipay's PayTask on a worker thread. Alipay
 * results come back through mHandler on the main thread, while WeChat success is detected in
 * onResume through the PayOk preference flag. Both success paths call noticePaySuccess, which
 * reports to ApiSite.pay_status and, on status 1, opens OrderDetailActivity and closes this
 * screen.
 */
package com.fenraria.streetsport.activity.own.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.own.order.alipay.PayResult;
import com.fenraria.streetsport.activity.stadium.BaseActivityForOrder;
import com.fenraria.streetsport.bean.condition.PayCondition;
import com.fenraria.streetsport.bean.condition.PaySuccessConddition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.PayInfo;
import com.fenraria.streetsport.bean.res.PayInfoRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * 说明：  支付收银台
 */
public class GotoPayActivity extends BaseActivityForOrder{

	TextView txt_weixin_pay;
	private IWXAPI api;
	
	String price = "";
	/**
	 * Amount after a card voucher is applied; 0 means no voucher price, and initView then shows
	 * price instead.
	 */
	float price_with_cardvolume=0;
	String order_id = "";
	String co_serial = "";
	/**
	 * Filled only by a getPayInfo response with status 1 and sent by noticePaySuccess, so it stays
	 * empty if success is reported before such a response has arrived.
	 */
	String order_serial = "";
	String cardvolumeId = "";

	
	/**
	 * Packs the order data into extras under the keys onCreate reads back; the cast to Activity
	 * means mContext must be an Activity, or the transition call throws ClassCastException after
	 * the screen has already been started.
	 */
	public static void start(Context mContext,String order_id,String co_serial,String money,String cardvolumeId,float price_with_cardvolume){
		Intent intent = new Intent(mContext, GotoPayActivity.class);
		intent.putExtra("order_id", order_id);
		intent.putExtra("co_serial", co_serial);
		intent.putExtra("money", money);
		intent.putExtra("cardvolumeId", cardvolumeId);
		intent.putExtra("price_with_cardvolume", price_with_cardvolume);
		
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goto_pay);
		super.onCreate(savedInstanceState);
		
		// getExtras() returns null when the activity is started without extras, so these reads
		// rely on start having been used to open it.
		price = getIntent().getExtras().getString("money");
		price_with_cardvolume = getIntent().getExtras().getFloat("price_with_cardvolume");
		order_id = getIntent().getExtras().getString("order_id");
		co_serial = getIntent().getExtras().getString("co_serial");
		cardvolumeId = getIntent().getExtras().getString("cardvolumeId");
		
		api = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID");
		
		initView();
	}

	@Override
	public void initView() {

		TextView txt_title = (TextView)findViewById(R.id.txt_title);
		TextView txt_order_id = (TextView)findViewById(R.id.txt_order_id);
		TextView txt_order_price = (TextView)findViewById(R.id.txt_order_price);
		TextView txt_order_price2 = (TextView)findViewById(R.id.txt_order_price2);
		txt_order_id.setText(co_serial);
		
		// Example: start(..., "50", ..., 45.5f) shows 45.5, while a voucher price of 0 shows the
		// money string "50" exactly as passed.
		if (price_with_cardvolume!=0) {
			txt_order_price.setText(price_with_cardvolume+"");
		}else{
			txt_order_price.setText(price+"");
		}

		
		txt_title.setText("收银台");

		TextView txt_weixin_pay = (TextView)findViewById(R.id.txt_weixin_pay);
		TextView txt_al_pay = (TextView)findViewById(R.id.txt_al_pay);

		txt_weixin_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The app is registered with WeChat on every tap, right before the request that
				// ends in api.sendReq.
				api.registerApp("YOUR_WECHAT_APP_ID");
				getPayInfo(order_id,"court","wechat");
			}
		});
		
		
		txt_al_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getPayInfo(order_id,"court","alipay");
			}
		});
	}


	@Override
	protected void onResume() {
		super.onResume();
		//是否已支付成功
		boolean pay_ok = SM.spLoadBoolean(this, "PayOk");
		if (pay_ok) {
			SM.spSaveBoolean(this, "PayOk", false);
			noticePaySuccess("wechat","court",price);
		}
	}

	
	/**
	 * 获取支付码
	 * @param court_order_id
	 * @param order_type
	 * @param pay_type
	 */
	private void getPayInfo(String court_order_id,final String order_type,final String pay_type){
		PayCondition condition = new PayCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCourt_order_id(court_order_id);
		condition.setOrder_type(order_type);
		condition.setPay_type(pay_type);
		condition.setTicket_id(cardvolumeId);
		// The server gets the undiscounted price string together with the voucher id in ticket_id.
		condition.setPrice(price);

		
		String json = JsonUtil.parse(condition);
		
		OkHttpUtils
	    .postString()
	    .url(ApiSite.pay)
	    .content(json)
	    .build()
	    .execute(GotoPayActivity.this,true,new StringCallback() {
	        @Override
	        public void onError(Request request, Exception e) {
	        	// Only the wait dialog is closed and no message is shown, so a network failure
	        	// leaves the user on this screen to tap again.
	        	Dialog_WaitMsg.waitdialog_close();
	        }

	        @Override
	        public void onResponse(String response) {
	            // Any parse failure or null field is caught below and only printed, so a malformed
	            // reply looks to the user like no reply at all.
	            try {
					System.out.println("=====response=====" + response);
					PayInfoRes res = JsonUtil.from(response, PayInfoRes.class);
					if (res.getStatus()==1) {
						order_serial = res.getOrder_serial();
						final PayInfo payInfo = res.getData();
						
						// Any pay_type other than wechat takes the Alipay branch.
						if (pay_type.equals("wechat")) {
							// Every PayReq field is copied from the server's reply; nothing is
							// signed on the device.
							PayReq req = new PayReq();
							req.appId = payInfo.getAppid();
							req.partnerId = payInfo.getPartnerid();
							req.prepayId = payInfo.getPrepayid();
							req.nonceStr = payInfo.getNoncestr();
							req.timeStamp = payInfo.getTimestamp();
							req.packageValue = payInfo.getPk();
							req.sign = payInfo.getSign();
							req.extData = "app data";
							System.out.println("====req========="+req.packageValue);
							Toast.makeText(GotoPayActivity.this, "正在请求支付", Toast.LENGTH_SHORT).show();
							api.sendReq(req);  
						}else{
							final String payInfo_alipay = payInfo.getApp_response();
							
							Runnable payRunnable = new Runnable() {

								@Override
								public void run() {
									PayTask alipay = new PayTask(GotoPayActivity.this);
									// PayTask.pay blocks until the Alipay flow ends, which is why
									// it runs on its own thread; the result string is then posted
									// to mHandler so the UI work happens on the main thread.
									String result = alipay.pay(payInfo_alipay, true);
									
									Message msg = new Message();
									msg.what = SDK_PAY_FLAG;
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							};
							
							// 在子线程中调用支付宝SDK
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						}
					}else{
						SM.toast(GotoPayActivity.this, res.getMessage()+"");
					}
					
					
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }

	    });
	}
	
	
	/**
	 * 支付宝支付结果消息标识
	 */
	private static final int SDK_PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				System.out.println("=====payResult====="+payResult);
				// The return value is discarded; only resultStatus decides the outcome below.
				payResult.getResult();
				
				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// Only status 9000 reports success to the server; 8000 and every other status
					// only show a toast, so the order is not marked paid on those paths.
					noticePaySuccess("alipay ","court",price);
					Toast.makeText(GotoPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				} else {
					// "8000"代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {						
						Toast.makeText(GotoPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(GotoPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};
	
	
	String PARTNER = "";
	String SELLER = "";
	/**
	 * Builds an Alipay order string of key="value" pairs joined by &, with fixed service, payment
	 * type, charset, timeout and return keys appended after the caller's values; the values are
	 * inserted as given, without escaping.
	 */
	private String getOrderInfo(String subject, String body, String price,String order_serial,String notify_url) {
		System.out.println("===subject===="+subject+"==="+body+"==="+price+"==="+order_serial+"==="+notify_url);
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + order_serial + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + notify_url
				+ "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间，30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}
	
	
	/**
	 * 通知支付成功
	 */
	private void noticePaySuccess(final String pay_type,final String order_type,final String price){
		// pay_status is always sent as 1, since this method is reached only from the two success
		// paths.
		PaySuccessConddition condition = new PaySuccessConddition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setOrder_type(order_type);
		condition.setOrder_serial(order_serial);
		condition.setPay_status("1");
		condition.setPay_type(pay_type);
		condition.setCourt_order_id(order_id);
		condition.setPrice(price);
		
		String json = JsonUtil.parse(condition);
		
		OkHttpUtils
	    .postString()
	    .url(ApiSite.pay_status)
	    .content(json)
	    .build()
	    .execute(GotoPayActivity.this,true,new StringCallback() {
	        @Override
	        public void onError(Request request, Exception e) {
	        	Dialog_WaitMsg.waitdialog_close();
	        }

	        @Override
	        public void onResponse(String response) {
	            try {
					System.out.println("=====response======"+response);
					CommonRes res = JsonUtil.from(response, CommonRes.class);
					if (res.getStatus()==1) {
						// Status 1 moves on to the order's detail screen and finishes checkout, so
						// Back does not return to the payment page.
						OrderDetailActivity.start(GotoPayActivity.this, order_id);
						finish();
					}else{
						SM.toast(GotoPayActivity.this, res.getMessage()+"");
					}
					
					
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }

	    });
	
	}
	

}
