/*
 * Shows an activity's detail page in a WebView and offers share and join actions in the header.
 * initView wires the buttons and the WebView, then getHuoDongDetail posts the member credentials
 * and the "Id" extra to huodongDetail_post. A successful response is kept in res and gives the
 * page address, which is loaded after bindBridge decides whether the page gets the JSBridge
 * object. The same check runs for every link the page follows, so the bridge follows the address
 * actually loaded. res is shared state: both buttons refuse to act until a response has been
 * parsed into it.
 */
package com.fenraria.streetsport.activity.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraria.streetsport.JoinHuodongActivity;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.bean.condition.AddLikeNewsCondition;
import com.fenraria.streetsport.bean.res.HuoDongDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.webview.MyWebViewClient;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.dialog.Dialog_share;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

@SuppressLint("JavascriptInterface")
public class HuodongDetailActivity extends BaseActivity {
	private WebView mWebView;
	ProgressBar mprogressBar;
	TextView txt_ok;
	TextView title;
	ImageView img_collect;
	ImageView  img_share;
	/**
	 * Stays null until the first detail response is parsed. Both click handlers test it before
	 * reading getData().
	 */
	HuoDongDetailRes res=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_huodong_detail);
		super.onCreate(savedInstanceState);
		initView();
	}
	
	@Override
	public void initView() {
		TextView txt_title=(TextView)findViewById(R.id.txt_title);
		txt_title.setText("活动详情");
		
		img_collect=(ImageView)findViewById(R.id.img_collect2);
		img_collect.setVisibility(View.VISIBLE);
		
		mWebView = (WebView) findViewById(R.id.web);
		mprogressBar = (ProgressBar) findViewById(R.id.mProgress);
		
		img_share=(ImageView)findViewById(R.id.img_add_artical);
		img_share.setImageResource(R.drawable.nav_share_icon);
		img_share.setVisibility(View.VISIBLE);
		txt_ok=(TextView)findViewById(R.id.txt_ok);
		img_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(null==res){
					SM.toast(HuodongDetailActivity.this,"加载活动详情失败");
				}else{
    				String title=res.getData().getNews_title();
    				String content="精彩活动等你来参加";
    				// The share link is the commonUrl_pic prefix joined to the server-supplied
    				// share path. The same prefix is used for the page itself.
    				String share_url=ApiSite.commonUrl_pic+res.getData().getNews_share_url();
    				Dialog_share share=new Dialog_share();
    				share.dialogWithShare(HuodongDetailActivity.this, title, content, share_url);
				}
			}
		});
		
    	txt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null==res){
					SM.toast(HuodongDetailActivity.this,"加载活动详情失败");
					return;
				}
				Intent intent=new Intent(HuodongDetailActivity.this,JoinHuodongActivity.class);
				intent.putExtra("Data",res.getData());
				startActivity(intent);
				// The detail screen closes once the join screen starts, so going back from the
				// join screen skips it.
				finish();
			}
		});
    	
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.addJavascriptInterface(new HtmlNewsActivity(), "JSBridge");
		mWebView.loadData("","text/html", null);
		mWebView.loadUrl("javascript:alert(injectedObject.toString())");
		mWebView.setWebViewClient(new MyWebViewClient(mprogressBar));

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// newProgress runs from 0 to 100 and is copied straight into the progress bar.
				mprogressBar.setProgress(newProgress);
			}
		});
        // Every link the page follows is loaded in this same WebView. Returning true stops the
        // WebView's own handling, and bindBridge runs before each load so the bridge matches the
        // new address.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                bindBridge(view, url);
                view.loadUrl(url);
                return true;
            }
        });
        getHuoDongDetail(true);
	}

	/**
	 * JSBridge is attached only when the target's host and scheme both match
	 * ApiSite.commonUrl_pic, ignoring case, and removed for any other address. A null url is
	 * parsed as an empty string, which has no host and so loses the bridge. A page on the same
	 * host but reached over a different scheme also loses it.
	 */
	private void bindBridge(WebView view, String url) {
		Uri target = Uri.parse(url == null ? "" : url);
		Uri base = Uri.parse(ApiSite.commonUrl_pic);
		boolean own = target.getHost() != null
				&& target.getHost().equalsIgnoreCase(base.getHost())
				&& target.getScheme() != null
				&& target.getScheme().equalsIgnoreCase(base.getScheme());
		if (own) {
			view.addJavascriptInterface(new HtmlNewsActivity(), "JSBridge");
		} else {
			view.removeJavascriptInterface("JSBridge");
		}
	}
	
	private void getHuoDongDetail(boolean show_dialog) {
		AddLikeNewsCondition condition = new AddLikeNewsCondition();
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setToken(SM.spLoadString(this, "Token"));
		// The launching intent must carry extras with an "Id" string. getExtras() returns null
		// when the intent has no extras, and the call would then throw here.
		condition.setNews_id(getIntent().getExtras().getString("Id"));
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.huodongDetail_post).content(json).build()
				.execute(this, show_dialog, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							Dialog_WaitMsg.waitdialog_close();
							System.out.println("==ww===="+response);
							// res is assigned before the status check, so a failed response also
							// makes it non-null.
							res=JsonUtil.from(response,HuoDongDetailRes.class);
							if(res.getStatus()==1){
								System.out.println("====1111===="+ApiSite.commonUrl+res.getData().getNews_html5_url());
								String pageUrl=ApiSite.commonUrl_pic+res.getData().getNews_html5_url();
								// The bridge is bound or removed for the page address before
								// loading, so the page never starts with the state left from an
								// earlier address.
								bindBridge(mWebView, pageUrl);
								mWebView.loadUrl(pageUrl);
							}else{
								SM.toast(HuodongDetailActivity.this,""+res.getMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
