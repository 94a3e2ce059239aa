/*
 * Builds a screen with a header block sized to a 16:9 ratio of the screen width and a grid below
 * it. The grid gets a BlockAdapter that starts with an empty list.
 */
package com.fenraria.streetsport.activity.discover;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.BlockAdapter;
import com.fenraria.streetsport.uikit.ScreenUtil;

import java.util.ArrayList;

public class BlockActivity extends BaseActivity {
	RelativeLayout ly_head;
	GridView myGridView1;
	BlockAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_block);
		// The content view is set before BaseActivity.onCreate runs, so the base class already
		// sees these views.
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		ly_head=(RelativeLayout)findViewById(R.id.ly_head);
		myGridView1=(GridView)findViewById(R.id.myGridView1);
		adapter = new BlockAdapter(this, new ArrayList<>());
		myGridView1.setAdapter(adapter);
		
		LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) ly_head
				.getLayoutParams();
		// Height comes from integer arithmetic on ScreenUtil.screenWidth, so a width of 1080 gives
		// 1080 * 9 / 16 = 607, with the .5 dropped.
		para.height = ScreenUtil.screenWidth * 9 / 16;
		ly_head.setLayoutParams(para);
	}
}
