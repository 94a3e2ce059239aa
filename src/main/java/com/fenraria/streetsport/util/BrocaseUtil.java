/*
 * Sends app-wide event broadcasts, one method per event. Each method builds an intent that names
 * no component, sets a fixed action string, attaches one extra and calls sendBroadcast, so every
 * receiver registered for that action gets it. Six methods send an int under the key OK, and
 * sendBroadcast_tip sends a string under Tip.
 */
package com.fenraria.streetsport.util;

import android.content.Context;
import android.content.Intent;

public class BrocaseUtil {
	

	public static void sendBroadcast_message(Context ctx,int ok) {
		Intent oIntent = new Intent();
		// Despite the method name, the action is PayOk, so receivers must register for that
		// string.
		oIntent.setAction("PayOk");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);

		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	public static void sendBroadcast_circle(Context ctx,int ok) {
		Intent oIntent = new Intent();
		oIntent.setAction("Circle");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);

		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	
	public static void sendBroadcast_new_message(Context ctx,int ok) {
		Intent oIntent = new Intent();
		oIntent.setAction("NewMessage");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);
		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	public static void sendBroadcast_new_notic(Context ctx,int ok) {
		// JReceiver sends this with OK set to 1 when a push message arrives.
		Intent oIntent = new Intent();
		oIntent.setAction("NewNotic");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);
		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	public static void sendBroadcast_project_change(Context ctx,int ok) {
		Intent oIntent = new Intent();
		oIntent.setAction("ProjectChange");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);
		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	public static void sendBroadcast_team_change(Context ctx,int ok) {
		Intent oIntent = new Intent();
		oIntent.setAction("TeamChange");
		// 添加需要传输的信息
		oIntent.putExtra("OK", ok);
		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
	public static void sendBroadcast_tip(Context ctx,String tip) {
		Intent oIntent = new Intent();
		oIntent.setAction("TIP");
		// 添加需要传输的信息
		oIntent.putExtra("Tip", tip);
		// 发送广播
		ctx.sendBroadcast(oIntent);
	}
}
