/*
 * Shows a static layout when created and does nothing else, since initView is empty and no
 * listeners or data loading exist.
 */
package com.fenraria.streetsport.activity.own;

import android.os.Bundle;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class ProjectMangerActivity extends BaseActivity {

	public void initView() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_manger);
	}

}
