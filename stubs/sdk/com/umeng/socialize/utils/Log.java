/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.utils), which no registry serves: its log.
 */
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
