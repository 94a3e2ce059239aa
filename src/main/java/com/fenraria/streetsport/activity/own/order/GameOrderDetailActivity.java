/*
 * Shows one competition order. The id from the launching intent is posted with the stored token
 * and member id, and a status-1 reply fills the text views through initValue. initValue also wires
 * the comment and call buttons, so they do nothing until the details arrive. A failed request only
 * closes the shared wait dialog.
 */
package com.fenraria.streetsport.activity.own.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.MyOrderGameDetailCondition;
import com.fenraria.streetsport.bean.model.OrderGameDetailModel;
import com.fenraria.streetsport.bean.res.OrderGameDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class GameOrderDetailActivity extends BaseActivity {

	TextView txt_order_id, txt_address, txt_people_sum, txt_name, txt_tel, txt_price,
			txt_comment, txt_call, txt_cut_price, txt_pay_price;
	/**
	 * Competition order id passed in by start under the key comte_id.
	 */
	String comte_id = "";

	
	public static void start(Context mContext, String order_id) {
		Intent intent = new Intent(mContext, GameOrderDetailActivity.class);
		intent.putExtra("comte_id", order_id);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_game_order_detail);
		super.onCreate(savedInstanceState);
		comte_id = getIntent().getExtras().getString("comte_id");
		initView();
		getMyOrderDetail(comte_id);
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.txt_title)).setText("赛事订单详情");
		txt_order_id = (TextView) findViewById(R.id.txt_order_id);
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_people_sum = (TextView) findViewById(R.id.txt_people_sum);
		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_tel = (TextView) findViewById(R.id.txt_tel);
		txt_price = (TextView) findViewById(R.id.txt_price);
		txt_cut_price = (TextView) findViewById(R.id.txt_cut_price);
		txt_pay_price = (TextView) findViewById(R.id.txt_pay_price);
		txt_comment = (TextView) findViewById(R.id.txt_comment);
		txt_call = (TextView) findViewById(R.id.txt_call);
	}

	/**
	 * 获取我的订单详情
	 * @param comte_id 订单id
	 */
	private void getMyOrderDetail(String comte_id) {
		MyOrderGameDetailCondition condition=new MyOrderGameDetailCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setComte_id(comte_id);
		String json= JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.competition_record_info)
				.content(json)
				.build()
				.execute(GameOrderDetailActivity.this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						System.out.println("===response====="+response);
						try {
							OrderGameDetailRes res= JsonUtil.from(response, OrderGameDetailRes.class);
							if (res.getStatus()==1) {
								// initValue runs inside this try, so a non-numeric price string
								// throws there, is printed, and the buttons below stay unwired.
								initValue(res.getData());
							}else {
								SM.toast(GameOrderDetailActivity.this,res.getMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}




	public void initValue(final OrderGameDetailModel data) {

		txt_order_id.setText("订单编号："+data.getComte_id());
		txt_address.setText(data.getComte_competition_title());
		txt_people_sum.setText(data.getComte_competition_rules_person());
		txt_name.setText(data.getComte_member_name());
		txt_tel.setText(data.getComte_member_phone());
		// Price is shown with a yuan sign and the ticket deduction with a minus sign, both as the
		// raw server strings; the amount paid is the price less the deduction.
		txt_price.setText("¥" + data.getCompetition_price());
		txt_cut_price.setText("-" + data.getComte_ticket_price());
		// For example, price "100" and ticket price "20" give 80, formatted by
		// SM.getFormatMinDigits before the yuan sign is added.
		txt_pay_price.setText("¥" + SM.getFormatMinDigits(Double.parseDouble(data.getCompetition_price())
				- Double.parseDouble(data.getComte_ticket_price())));

		//评价按钮点击
		txt_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the comment screen for this competition order, keyed by its id.
				CommentGameOrderActivity.start(GameOrderDetailActivity.this,data.getComte_id());
			}
		});
		//联系客服按钮
		txt_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				// The number is the TEL value from shared preferences; ACTION_DIAL only fills in
				// the dialer, so the user still places the call.
				intent.setData(Uri.parse("tel:" + SM.spLoadString(GameOrderDetailActivity.this, "TEL")));
				startActivity(intent);
			}
		});
	}
}
