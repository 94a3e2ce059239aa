/*
 * Exchanges points for tickets. start passes the member's points total as "IntegraSum", which is
 * shown with a suffix. A radio group picks the ticket price, 10 or 5, and each price has its own
 * quantity counter kept between 1 and 999. Confirming posts the member id, token, the counter for
 * the chosen price and that price to the conversion endpoint. The listeners share sum1, sum2 and
 * ticket_price; the activity closes on status 1 and otherwise toasts the server's message.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.TicketCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class IntegraActivity extends BaseActivity implements View.OnClickListener {
	TextView txt_ok;
	TextView txt_integrasum;
	/**
	 * sum1 counts tickets at price 10 and sum2 counts tickets at price 5; both start at 1 and
	 * onClick keeps them within 1..999.
	 */
	int sum1 = 1;
	int sum2 = 1;
	TextView txt_sum1;
	TextView txt_sum2;
	ImageView img_cut1;
	ImageView img_cut2;
	ImageView img_add1;
	ImageView img_add2;
	RadioGroup radioGroup1;
	/**
	 * The price starts at 10, so confirming before any radio change sends sum1 at price 10.
	 */
	int ticket_price = 10;

	public static void start(Context mContext, String integraSum) {
		Intent intent = new Intent(mContext, IntegraActivity.class);
		intent.putExtra("IntegraSum", integraSum);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_integra);
		super.onCreate(savedInstanceState);
		// initView must run first, because it assigns txt_integrasum, which the next lines write
		// to; getExtras() must be non-null, which start guarantees.
		initView();
		String integraSum = getIntent().getExtras().getString("IntegraSum");
		txt_integrasum.setText(integraSum + "分");
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("积分兑换");
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		txt_integrasum = (TextView) findViewById(R.id.txt_integrasum);
		txt_sum1 = (TextView) findViewById(R.id.txt_sum1);
		txt_sum2 = (TextView) findViewById(R.id.txt_sum2);
		img_cut1 = (ImageView) findViewById(R.id.img_cut1);
		img_cut2 = (ImageView) findViewById(R.id.img_cut2);
		img_add1 = (ImageView) findViewById(R.id.img_add1);
		img_add2 = (ImageView) findViewById(R.id.img_add2);
		txt_ok.setOnClickListener(this);
		img_cut1.setOnClickListener(this);
		img_cut2.setOnClickListener(this);
		img_add1.setOnClickListener(this);
		img_add2.setOnClickListener(this);

		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		radioGroup1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						// Every checked id other than radio0 sets the price to 5, including -1
						// when the group's selection is cleared.
						if (arg1 == R.id.radio0) {
							ticket_price = 10;
						} else {
							ticket_price = 5;
						}
					}
				});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.txt_ok:
			// The counter sent follows the chosen price: with sum1 = 3, sum2 = 7 and the second
			// option picked, doChange(7) is called and "5" is sent as the price.
			if (ticket_price == 10) {
				doChange(sum1);
			} else {
				doChange(sum2);
			}
			break;
		case R.id.img_cut1:
			// The counter never drops below 1; the text is rewritten even when the value did not
			// change.
			if (sum1 > 1)
				sum1--;
			txt_sum1.setText(sum1 + "");
			break;
		case R.id.img_add1:
			// The counter stops at 999, and a tap at the limit just redraws the same number.
			if (sum1 < 999)
				sum1++;
			txt_sum1.setText(sum1 + "");
			break;
		case R.id.img_cut2:
			if (sum2 > 1)
				sum2--;
			txt_sum2.setText(sum2 + "");
			break;
		case R.id.img_add2:
			if (sum2 < 999)
				sum2++;
			txt_sum2.setText(sum2 + "");
			break;
		}
	}

	/**
	 * ticket_num is the quantity; the price is read from the field when the request is built, so
	 * it matches the radio choice at the moment of confirming.
	 */
	private void doChange(int ticket_num) {
		TicketCondition ticketCondition = new TicketCondition();
		ticketCondition.setMember_id(SM.spLoadString(this, "ID"));
		ticketCondition.setToken(SM.spLoadString(this, "Token"));
		ticketCondition.setTicket_num(ticket_num);
		// The price goes out as a string ("10" or "5"), while the quantity goes out as an int.
		ticketCondition.setTicket_price(ticket_price + "");
		String json = JsonUtil.parse(ticketCondition);
		OkHttpUtils.postString().url(ApiSite.conver_ticket).content(json)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// A failed request only closes the wait dialog; the counters and the
						// selection stay as they were.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CommonRes commonRes = JsonUtil.from(response,
									CommonRes.class);
							if (commonRes.getStatus() == 1) {
								// Success closes the screen without a message.
								finish();
							} else {
								SM.toast(IntegraActivity.this,
										commonRes.getMessage() + "");
							}
						} catch (Exception e) {
							// Parse failures are only printed, and the screen stays open.
							e.printStackTrace();
						}
					}
				});

	}

}
