/*
 * Full-screen splash screen that checks the network on every resume. With a connection it opens
 * MainActivity after 2 seconds; without one it asks whether to open the wireless settings. Because
 * the check runs in onResume, coming back from the settings runs it again.
 */
package com.fenraria.streetsport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.util.SM;

public class SplashActivity extends Activity {

	int flage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		flage = this.getIntent().getFlags();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!SM.isNetConnected(this)) {
			dialog(this, "当前网路不可用，是否前往设置");
		} else {
			// Waits 2000 ms before going to the main screen.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					/* 开启一个Activity */
					gotoMain();
				}
			}, 2000);
		}
	}

	public void gotoMain() {
		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing keeps the splash out of the back stack, so Back from MainActivity does not
		// return here.
		this.finish();
		overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void dialog(Context context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setMessage(msg);
		builder.setCancelable(true);
		builder.setTitle("");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			// 网络检测
			@Override
			public void onClick(DialogInterface d, int which) {
				d.dismiss();
				// Some devices have no handler for the wireless settings action; startActivity
				// then throws, and a toast asks the user to set Wi-Fi manually.
				try {
					Intent intent = new Intent(
							android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
				} catch (Exception e) {
					SM.toast(SplashActivity.this,
							"找不到WIFI设置入口，请手动设置WIFI。");
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				// Cancel only closes the dialog, and the splash stays until the next resume.
				d.dismiss();
			}
		});

		builder.show();
	}
}
