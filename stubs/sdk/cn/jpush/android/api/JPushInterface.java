/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves. There is no push
 * service here: init only records that the app started it, and the alias and tags are kept in
 * memory.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debugMode;
    private static Context context;
    private static String alias;
    private static Set<String> tags = new HashSet<String>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Keeps the alias (null leaves it as it was, as with JPush) and the tags (null leaves them as
     * they were), then answers the callback with code 0 on the main thread.
     */
    public static void setAliasAndTags(Context ctx, final String newAlias, final Set<String> newTags,
            final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new HashSet<String>(newTags);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, newTags);
            }
        });
    }
}
