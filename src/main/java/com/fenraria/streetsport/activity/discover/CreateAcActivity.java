/*
 * Shows the form screen for publishing an activity, titled "发布活动". The header's edit text becomes
 * a visible "提交" (submit) button. Other screens open it through start(), which adds a slide-in
 * animation.
 */
package com.fenraria.streetsport.activity.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class CreateAcActivity extends BaseActivity {
	TextView txt_edit;
	/**
	 * The context must be an Activity: the cast used for overridePendingTransition would fail for
	 * any other Context. The animation applies to the transition just started.
	 */
	public static void start(Context mContext){
    	Intent intent=new Intent(mContext,CreateAcActivity.class);			
		mContext.startActivity(intent);
	  	((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_ac);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_edit=(TextView)findViewById(R.id.txt_edit);
		txt_title.setText("发布活动");
		
	    txt_edit.setText("提交");
	    // The edit button is hidden unless made visible here.
	    txt_edit.setVisibility(View.VISIBLE);
	}
}
