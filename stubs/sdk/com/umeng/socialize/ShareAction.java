/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a share to a
 * platform. There is no WeChat, Weibo or QQ app here, so a share answers onCancel on the main
 * thread, as when the user backs out, unless a test has set the platform's outcome beforehand
 * (setOutcomeForTest). The last share made is kept for a test to read (lastForTest).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class ShareAction {
    /** What a platform answers a share with. */
    public enum Outcome { SHARED, FAILED, CANCELLED }

    private static final Map<SHARE_MEDIA, Outcome> outcomes = new HashMap<SHARE_MEDIA, Outcome>();
    private static ShareAction last;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    public UMImage image;
    public String title = "";
    public String text = "";
    public String targetUrl = "";

    /**
     * The activity is ignored, since nothing is opened, unlike Umeng's ShareAction, which uses it
     * to open the platform.
     */
    public ShareAction(Activity activity) {
    }

    /** Sets what the platform answers later shares with; null makes them cancelled again. */
    public static synchronized void setOutcomeForTest(SHARE_MEDIA platform, Outcome outcome) {
        if (outcome == null) {
            outcomes.remove(platform);
        } else {
            outcomes.put(platform, outcome);
        }
    }

    public static synchronized ShareAction lastForTest() {
        return last;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void share() {
        final Outcome outcome;
        synchronized (ShareAction.class) {
            last = this;
            outcome = outcomes.containsKey(platform) ? outcomes.get(platform) : Outcome.CANCELLED;
        }
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (outcome == Outcome.SHARED) {
                    listener.onResult(platform);
                } else if (outcome == Outcome.FAILED) {
                    listener.onError(platform, new IllegalStateException("share failed"));
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }
}
