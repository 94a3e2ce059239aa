/*
 * Takes a progress bar owned by the hosting layout. Each page start shows the bar and each page
 * finish hides it.
 */
package com.fenraria.streetsport.util.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Keeps links inside the WebView and shows the progress bar while a page loads.
 */
public class MyWebViewClient extends WebViewClient {
	private final ProgressBar progressBar;

	public MyWebViewClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the URL is handled here. The explicit loadUrl is what
		// actually navigates.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// GONE frees the bar's space after loading, unlike INVISIBLE.
		progressBar.setVisibility(View.GONE);
	}
}
