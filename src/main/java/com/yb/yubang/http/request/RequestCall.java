/*
 * Turns a prepared URL, tag, headers and body into an OkHttp request and sends it on OkHttp's own
 * threads. The outcome is posted to the main looper. A wait dialog may be shown while the request
 * runs; both the success path and the error path close it before calling back.
 */
package com.yb.yubang.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.yb.yubang.http.utils.RequestHeadUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST of a JSON body with the app's headers; the callback runs on the main thread.
 */
public class RequestCall {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    private final String url;
    private final Object tag;
    private final Map<String, String> headers;
    private final String content;

    public RequestCall(String url, Object tag, Map<String, String> headers, String content) {
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.content = content;
    }

    public void execute(Context context, boolean showWait, final StringCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(TEXT, content));
        // The app's common headers from RequestHeadUtil go first. header() replaces by name, so a
        // caller's header of the same name, set below, wins.
        for (Map.Entry<String, String> header : RequestHeadUtil.getMyHttpHead(context).entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        final Request request = builder.build();
        if (showWait) {
            Dialog_WaitMsg.waitdialog(context, "");
        }
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer such as 404 becomes IOException("HTTP 404") and reaches
                    // onError just like a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here, on OkHttp's background thread, because reading can
                    // block and must finish before the response is closed.
                    final String body = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is closed whether or not showWait put it up.
                            Dialog_WaitMsg.waitdialog_close();
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(request, e, callback);
                } finally {
                    // Closing in finally frees the connection on every path, the error paths
                    // included.
                    response.close();
                }
            }
        });
    }

    /**
     * Shared by network failures and by bad or unreadable answers; the callback always runs on the
     * main thread.
     */
    private static void deliverError(final Request request, final Exception e, final StringCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Dialog_WaitMsg.waitdialog_close();
                callback.onError(request, e);
            }
        });
    }
}
