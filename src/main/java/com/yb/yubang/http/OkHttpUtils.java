/*
 * Hands out request builders and one shared OkHttpClient, made on first use.
 */
package com.yb.yubang.http;

import com.yb.yubang.http.buider.PostStringBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Entry to the app's HTTP calls: OkHttpUtils.postString().url(..).content(json).build().execute(..).
 */
public class OkHttpUtils {
    private static OkHttpClient client;

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * Synchronized so that callers racing on the first call share one client and its connection
     * pool. Connects time out after 15 s, reads after 30 s.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
