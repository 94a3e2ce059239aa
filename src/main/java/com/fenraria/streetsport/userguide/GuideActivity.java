/*
 * Chooses between the intro pages and the splash screen using the NEWUSER boolean. When it is
 * true, the activity forwards to SplashActivity with a slide animation and finishes. When it is
 * false, it shows GuideFragment full screen and then saves NEWUSER as true.
 */
package com.fenraria.streetsport.userguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.SplashActivity;
import com.fenraria.streetsport.util.SM;

public class GuideActivity extends FragmentActivity{
	GuideFragment guideFragment;
	FragmentTransaction transaction;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean is_first = SM.spLoadBoolean(this, "NEWUSER");
		if(is_first){   //不是第一次进
			Intent intent = new Intent(GuideActivity.this, SplashActivity.class);
			startActivity(intent);
			// overridePendingTransition must come right after startActivity to apply to that
			// transition.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
		}else{
			// The title feature must be requested before setContentView, or the framework throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_guide);
			transaction = getSupportFragmentManager().beginTransaction();
			guideFragment = new GuideFragment();
			transaction.replace(R.id.layout_root, guideFragment);
			transaction.commitAllowingStateLoss();
			SM.spSaveBoolean(this, "NEWUSER", true);
		}
	
	}
}
