/*
 * Receives one request's outcome: RequestCall posts either onResponse with the body or onError to
 * the main looper.
 */
package com.yb.yubang.http.callback;

import okhttp3.Request;

/**
 * The answer of a call, on the main thread: the body as text, or the request that failed.
 */
public abstract class StringCallback {
    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(String response);
}
