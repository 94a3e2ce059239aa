/*
 * Pay screen for an existing order, with an optional coupon. start() passes the order id, and
 * onCreate fetches the order detail once. initValue draws the price rows, stores the order total
 * in final_money and wires the coupon row and pay button. Choosing a coupon opens
 * CardVolumeChooseActivity with request code 1; onActivityResult then stores the coupon id and
 * recomputes the discounted price. The pay button hands the formatted total, coupon id and
 * discounted price to GotoPayActivity and closes this screen.
 */
package com.fenraria.streetsport.activity.own.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.own.CardVolumeChooseActivity;
import com.fenraria.streetsport.activity.stadium.BaseActivityForOrder;
import com.fenraria.streetsport.bean.condition.OrderDetailCondition;
import com.fenraria.streetsport.bean.model.OrderDetailModel;
import com.fenraria.streetsport.bean.res.OrderDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class OrderPayActivity extends BaseActivityForOrder {
	TextView txt_stadium_name;
	TextView txt_coupons;
	TextView txt_final_amount;
	TextView txt_calucute_amount;
	TextView txt_gotopay;
	LinearLayout ly_price;
	RelativeLayout ly_coupons;
	RelativeLayout ly_sum_root;
	TextView txt_sum;

	/**
	 * Order total parsed from co_all_price; it is never reduced by a coupon, so each coupon choice
	 * is measured against the original total.
	 */
	float final_money = 0.00f;
	/**
	 * An empty string means no coupon has been chosen.
	 */
	String cardvolumeId = "";
	/**
	 * Total after the coupon; it stays 0 when no coupon is chosen or the coupon exceeds the total.
	 */
	float price_with_cardvolume = 0.0f;
	String order_id = "";
	public static void start(Context mContext,String order_id) {
		Intent intent = new Intent(mContext, OrderPayActivity.class);
		intent.putExtra("order_id",order_id);
		intent.setFlags(2);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_pay);
		super.onCreate(savedInstanceState);
		initView();
		// Like the detail screen, this needs the order_id extra that start() puts in; getExtras()
		// is null otherwise.
		order_id = getIntent().getExtras().getString("order_id");
		// Loaded once in onCreate, so coming back to this activity does not refetch the order.
		getOrderDetail(order_id);
	}

	@Override
	public void initView() {

		((TextView) findViewById(R.id.txt_title)).setText("支付费用");
		ly_price = (LinearLayout) findViewById(R.id.ly_price);
		ly_coupons = (RelativeLayout) findViewById(R.id.ly_coupons);
		ly_sum_root = (RelativeLayout) findViewById(R.id.ly_sum_root);
		txt_sum = (TextView) findViewById(R.id.txt_sum);
		txt_stadium_name = (TextView) findViewById(R.id.txt_stadium_name);
		txt_coupons = (TextView) findViewById(R.id.txt_coupons);
		txt_final_amount = (TextView) findViewById(R.id.txt_final_amount);
		txt_calucute_amount = (TextView) findViewById(R.id.txt_calucute_amount);
		txt_gotopay = (TextView) findViewById(R.id.txt_gotopay);
	}

	// 初始化详情视图
	public void initValue(final OrderDetailModel data) {
		// 详细价格列表
		ly_price.removeAllViews();
		for (int i = 0; i < data.getPrice().size(); ++i) {
			View view = getLayoutInflater().inflate(R.layout.view_price2, null);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			TextView txt_price = (TextView) view.findViewById(R.id.txt_price);
			txt_name.setText(data.getPrice().get(i).getKey() + "：");
			txt_price.setText("¥" + data.getPrice().get(i).getValue());
			ly_price.addView(view);
		}
		// A non-numeric co_all_price throws NumberFormatException, which is caught in onResponse.
		// The price rows are already drawn then, but the totals and listeners are not set.
		final_money = Float.parseFloat(data.getCo_all_price());
		txt_calucute_amount.setText("¥" + data.getCo_all_price());
		txt_final_amount.setText("¥" + data.getCo_all_price());
		txt_stadium_name.setText(data.getCo_court_name());
		// 初始化优惠券
		ly_coupons.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderPayActivity.this,
						CardVolumeChooseActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		txt_gotopay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// pay_money is always the undiscounted total; the coupon is carried separately as
				// cardvolumeId and price_with_cardvolume.
				String pay_money = SM.getFormatMinDigits(final_money);
				GotoPayActivity.start(OrderPayActivity.this, order_id,
						data.getCo_serial(), pay_money, cardvolumeId,
						price_with_cardvolume);
				// Finishing here means Back from the payment screen does not return to this one.
				finish();
			}
		});
		if (!StringUtil.isBlank(data.getCo_court_ticket_num())&&!data.getCo_court_ticket_num().equals("0")) {
			ly_sum_root.setVisibility(View.VISIBLE);
			txt_sum.setText(data.getCo_court_ticket_num() + "张");
		}
	}

	// 获得订单详情
	private void getOrderDetail(String court_order_id) {
		OrderDetailCondition condition = new OrderDetailCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCourt_order_id(court_order_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.my_order_info)
				.content(json).build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							OrderDetailRes res = JsonUtil.from(response,
									OrderDetailRes.class);
							switch (res.getStatus()) {
							case 1:
								initValue(res.getData());
								break;
							default:
								SM.toast(OrderPayActivity.this, res.getMessage() + "");
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	// 选择优惠券后的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No result intent, for example when the chooser is left with Back, leaves the coupon
		// state unchanged.
		if (data != null) {
			switch (requestCode) {
			case 1:
				cardvolumeId = data.getExtras().getString("Id");
				String Price = data.getExtras().getString("Price");
				float coupons_price = Float.parseFloat(Price);
				// Example: total 50 and coupon 20 give price_with_cardvolume 30, with "-20" and
				// "¥30.0" shown. A coupon of 60 against 50 sets it to 0, leaves the labels as they
				// were, and still keeps the chosen id.
				if (coupons_price > final_money)
					price_with_cardvolume = 0.0f;
				else {
					txt_coupons.setText("-" + Price);
					price_with_cardvolume = final_money - coupons_price;
					txt_final_amount.setText("¥"
							+ (final_money - coupons_price));
				}
				break;
			}
		}
	}
}
