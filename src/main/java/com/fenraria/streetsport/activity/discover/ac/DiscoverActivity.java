/*
 * Full-screen host that puts a DiscoverAcFragment into layout_root when it is created.
 * commitAllowingStateLoss lets the transaction go through even after the activity state has been
 * saved, and does not throw in that case.
 */
package com.fenraria.streetsport.activity.discover.ac;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;

public class DiscoverActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_discover);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		DiscoverAcFragment messageFragment = new DiscoverAcFragment();
		transaction.replace(R.id.layout_root, messageFragment);
		transaction.commitAllowingStateLoss();
	}

}
