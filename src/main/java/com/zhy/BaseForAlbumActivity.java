/*
 * Shares BaseActivity's single manager instance with the album screens, which extend
 * FragmentActivity instead of BaseActivity.
 */
package com.zhy;

import android.support.v4.app.FragmentActivity;

import com.fenraria.streetsport.activity.BaseActivity;

/**
 * Base of the album screens. manager is the app's list of open screens (BaseActivity's), so that
 * logout closes these as well.
 */
public class BaseForAlbumActivity extends FragmentActivity {

	protected static final BaseActivity.ActivityManager manager = BaseActivity.manager;
}
