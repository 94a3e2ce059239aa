/*
 * Looks up the name of the calling process by matching its pid against the list the activity
 * service returns. A process absent from that list, or no list at all, yields null, so callers
 * must handle null.
 */
package com.fenraria.streetsport.util;

import android.app.ActivityManager;
import android.content.Context;

public class SystemUtil {
	/** The name of the process this code runs in, or null when the system does not list it. */
	public static String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am.getRunningAppProcesses() != null) {
			for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
				if (info.pid == android.os.Process.myPid()) {
					return info.processName;
				}
			}
		}
		return null;
	}
}
