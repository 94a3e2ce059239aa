/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. There is no
 * WeChat or Weibo app here to sign in with, so every sign-in or user info request answers onCancel
 * on the main thread, as when the user backs out. A test can set beforehand, per platform, the
 * data the platform answers with (setAuthResultForTest); then the request answers onComplete with
 * a copy of it instead.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> authResults =
            new HashMap<SHARE_MEDIA, Map<String, String>>();
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Sets the data that the platform answers later requests with; null takes it away again, so
     * requests are cancelled.
     */
    public static synchronized void setAuthResultForTest(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            authResults.remove(platform);
        } else {
            authResults.put(platform, new HashMap<String, String>(data));
        }
    }

    /**
     * The activity is ignored, since no sign-in screen is opened.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * Nothing is started in another app, so no result comes back here to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            Map<String, String> set = authResults.get(platform);
            data = set == null ? null : new HashMap<String, String>(set);
        }
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listener.onCancel(platform, action);
                } else {
                    listener.onComplete(platform, action, data);
                }
            }
        });
    }
}
