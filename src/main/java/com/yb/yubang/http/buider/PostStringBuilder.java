/*
 * Collects a URL, tag, headers and a body text through chained setters. build() then checks the
 * URL and body and hands them to a RequestCall.
 */
package com.yb.yubang.http.buider;

import com.yb.yubang.http.request.RequestCall;
import com.yb.yubang.http.utils.Exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a POST whose body is one string, the JSON of a condition.
 */
public class PostStringBuilder extends OkHttpRequestBuilder {
    private String content;

    /**
     * Each override returns PostStringBuilder rather than the base type, so content() can still
     * follow url() or addHeader() in one chain.
     */
    @Override
    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostStringBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostStringBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public PostStringBuilder headers(Map<String, String> headers) {
        // Replaces the whole map, dropping headers added earlier with addHeader.
        this.headers = headers;
        return this;
    }

    @Override
    public PostStringBuilder addHeader(String key, String val) {
        if (headers == null) {
            // The map is made on first use; LinkedHashMap keeps headers in the order they were
            // added.
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // A missing URL or body goes to Exceptions.illegalArgument. An empty body passes, because
        // only null is checked.
        if (url == null) {
            Exceptions.illegalArgument("the url can not be null !");
        }
        if (content == null) {
            Exceptions.illegalArgument("the content can not be null !");
        }
        return new RequestCall(url, tag, headers, content);
    }
}
