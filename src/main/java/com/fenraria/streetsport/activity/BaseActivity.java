/*
 * Every screen gets two shared things from this base: a back arrow that closes the screen with a
 * slide-right animation, and one process-wide ActivityManager list. bindBack runs in onCreate and
 * again in onContentChanged, so img_back gets wired whether a screen calls setContentView before
 * or after super.onCreate. Layouts without img_back are skipped.
 */
package com.fenraria.streetsport.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenraria.streetsport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: subclasses set their layout and look up their views in initView; the
 * title bar's back button closes the screen; manager keeps the screens that logout closes at once.
 */
public abstract class BaseActivity extends FragmentActivity {

	public static class ActivityManager {
		/**
		 * Holds screens until exit() runs; putActivity does not check for duplicates.
		 */
		private final List<Activity> activities = new ArrayList<Activity>();

		public void putActivity(Activity activity) {
			activities.add(activity);
		}

		/** Finishes every screen put here. */
		public void exit() {
			for (Activity activity : activities) {
				activity.finish();
			}
			// Cleared after finishing, so a second exit() has nothing left to finish.
			activities.clear();
		}
	}

	/**
	 * Static, so one list is shared by every screen in the process.
	 */
	public static final ActivityManager manager = new ActivityManager();

	public abstract void initView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindBack();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		bindBack();
	}

	private void bindBack() {
		View img_back = findViewById(R.id.img_back);
		if (img_back != null) {
			img_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			});
		}
	}
}
