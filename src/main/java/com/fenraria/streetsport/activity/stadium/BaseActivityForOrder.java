/*
 * Adds a second static ActivityManager, used only by the booking screens.
 */
package com.fenraria.streetsport.activity.stadium;

import com.fenraria.streetsport.activity.BaseActivity;

/**
 * Base of the screens of finding, booking and paying for a court: like BaseActivity, but its
 * manager keeps only these screens, so that a placed order closes the booking steps at once
 * (manager.exit()) and leaves the main screen open.
 */
public abstract class BaseActivityForOrder extends BaseActivity {

	/**
	 * Hides BaseActivity.manager, so the plain name manager in these subclasses refers to this
	 * list.
	 */
	public static final ActivityManager manager = new ActivityManager();
}
