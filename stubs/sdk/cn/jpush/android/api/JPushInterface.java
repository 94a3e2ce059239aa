/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves. There is no push
 * service here: init only records that the app started it, and the alias and tags are kept in
 * memory. A message or an opened notification reaches the app as the service sends it: a broadcast
 * with one of the actions and extras below, to the receiver the manifest registers.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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
        // Answers code 0 whatever the alias and tags hold, whereas JPush checks them and can
        // answer an error code for an invalid value or a failed request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, newTags);
            }
        });
    }
}
