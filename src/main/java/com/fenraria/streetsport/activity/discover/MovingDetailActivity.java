/*
 * Shows an activity detail screen that only sets its header title to "活动详情". Other screens open it
 * through start(), which adds a slide-in animation.
 */
package com.fenraria.streetsport.activity.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class MovingDetailActivity extends BaseActivity {
	/**
	 * The passed context must be an Activity, because of the cast used to apply the transition
	 * animation after startActivity.
	 */
	public static void start(Context mContext){
    	Intent intent=new Intent(mContext,MovingDetailActivity.class);			
		mContext.startActivity(intent);
	  	((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_moving_detail);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setText("活动详情");
	}
}
