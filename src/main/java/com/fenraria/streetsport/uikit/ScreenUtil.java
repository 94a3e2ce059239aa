/*
 * Caches the screen size in static fields. They stay 0 until init is called, so init must run
 * before anything reads them.
 */
package com.fenraria.streetsport.uikit;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read once at start.
 */
public class ScreenUtil {
	public static int screenWidth;
	public static int screenHeight;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
