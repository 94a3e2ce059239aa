/*
 * Holds the application context statically for getContext, which returns null until init runs, and
 * initializes the storage and screen helpers.
 */
package com.fenraria.streetsport.uikit;

import android.content.Context;

import com.zhy.media.StorageUtil;

/**
 * 总UI工具类
 *
 */
public class MyUIKit {

	private static Context context;
	
	public static void init(Context context){
		MyUIKit.context = context.getApplicationContext();
		StorageUtil.init(context, null);
		ScreenUtil.init(context);
	}
	
	public static Context getContext(){
		return context;
	}
}
