/*
 * Shows the "培训服务" (training services) screen: a header title and an auto-loading list backed by a
 * TrainningAdapter. The adapter starts with an empty list, and the layout is set before
 * BaseActivity.onCreate runs.
 */
package com.fenraria.streetsport.activity.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.TrainningAdapter;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;

import java.util.ArrayList;

public class TrainningActivity extends BaseActivity {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	TrainningAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trainning);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText("培训服务");
		
		listViewWithAutoLoad1=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad1);
		// No footer listener is attached here, so reaching the end of the list requests nothing
		// from this activity.
		adapter=new TrainningAdapter(TrainningActivity.this,new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
	}
}
