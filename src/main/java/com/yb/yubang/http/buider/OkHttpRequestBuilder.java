/*
 * Abstract fluent builder for one HTTP request: subclasses collect the URL, tag, headers and
 * parameters, each setter returning the builder so calls chain, and build() turns the collected
 * state into a RequestCall.
 */
package com.yb.yubang.http.buider;

import com.yb.yubang.http.request.RequestCall;

import java.util.Map;

/**
 * Http请求的参数构造器的基类
 * 用于继承
 */
public abstract class OkHttpRequestBuilder {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder params(Map<String, String> params);

    public abstract OkHttpRequestBuilder addParams(String key, String val);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();
}
