/*
 * Opens a page in a WebView with JavaScript on. start packs the address and title into the extras
 * "Url" and "Title". initView reads them to set the title bar and load the page, and gives the
 * progress bar to MyWebViewClient.
 */
package com.fenraria.streetsport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.webview.MyWebViewClient;

/**
 * Shows one web page, such as a banner's link or the agreement, under a title.
 */
public class HtmlActivity extends BaseActivity {

	/**
	 * Callers go through this so the extra keys always match what initView reads.
	 */
	public static void start(Context context, String url, String title) {
		Intent intent = new Intent(context, HtmlActivity.class);
		intent.putExtra("Url", url);
		intent.putExtra("Title", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_html);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText(getIntent().getStringExtra("Title"));
		WebView web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new MyWebViewClient((ProgressBar) findViewById(R.id.mProgress)));
		web.loadUrl(getIntent().getStringExtra("Url"));
	}
}
