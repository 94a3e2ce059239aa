/*
 * Shows the user's orders: start opens this screen with a slide-in animation, and onCreate sets
 * the layout, titles it and puts one fresh MyOrderFragment into the ly_content container.
 */
package com.fenraria.streetsport.activity.own.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

/**
 * @描述：所有订单
 */
public class AllOrderActivity extends BaseActivity{

	TextView txt_title;
	
	public static void start(Context mContext){
		Intent intent = new Intent(mContext,AllOrderActivity.class);
		mContext.startActivity(intent);
		((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it already exists while the base class's
		// onCreate runs.
		setContentView(R.layout.activity_all_order);
		super.onCreate(savedInstanceState);
		
		initView();
		
	}
	
	@Override
	public void initView(){
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("我的订单");
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		MyOrderFragment myChallengeFragment = new MyOrderFragment();
        transaction.replace(R.id.ly_content, myChallengeFragment);
        // commitAllowingStateLoss commits even after state has been saved, at the risk of the
        // replacement being lost when the screen is restored.
        transaction.commitAllowingStateLoss();
	}
	
}
