/*
 * Shows the fee-payment screen; its setup only inflates the layout and sets the title, with no
 * data loaded and no request sent.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

/**
 * 支付费用Activity
 */
public class AppointmentPayActivity extends BaseActivity{
	
	/**
	 * Expects an Activity context, since the transition call casts it; no extras are passed.
	 */
	public static void start(Context mContext){
		Intent intent =new Intent(mContext, AppointmentPayActivity.class);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_appointment_pay);
		super.onCreate(savedInstanceState);
		initView();
	}
	
	@Override
	public void initView() {
		((TextView)findViewById(R.id.txt_title)).setText("支付费用");
	}
	
	
	
	
}
