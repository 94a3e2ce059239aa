/*
 * Shows a competition's detail page in a WebView and lets the user share it or start signing up.
 * start packs the page path, ids, name, price and share path into Intent extras; onCreate reads
 * the category id and price, and the click handlers read the rest only when needed. The WebView
 * loads the server prefix plus the page path, and the chrome client drives a progress bar. The
 * sign-up button checks the stored token, then challenge posts an order check and, on status 1,
 * hands over to InjoinAppointmentActivity.
 */
package com.fenraria.streetsport.activity.discover.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.InjoinGameCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.webview.MyWebViewClient;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.dialog.Dialog_share;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class GameDetailActivity extends BaseActivity
{
	
	/***
	 * 进入赛事详情页
	 * 
	 * @param mContext
	 * @param url
	 *            赛事链接路径
	 */
	public static void start(Context mContext, String url, String competition_ct_id,String competition_id,String game_name,String competition_price,String share_url)
	{
		// Every extra this activity reads later is put here; mContext must be an Activity, because
		// it is cast for the slide transition.
		Intent mIntent = new Intent(mContext, GameDetailActivity.class);
		mIntent.putExtra("Url", url);
		mIntent.putExtra("competition_ct_id", competition_ct_id);
		mIntent.putExtra("competition_id", competition_id);
		mIntent.putExtra("game_name", game_name);
		mIntent.putExtra("share_url", share_url);
		mIntent.putExtra("competition_price", competition_price);
		mContext.startActivity(mIntent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/** WebView */
	private WebView mWebView;
	ProgressBar mprogressBar;
	ImageView img_share;
	TextView txt_injoin;
	TextView txt_competition_price;
	
	/**
	 * Both fields start empty and are replaced in onCreate from the extras; a key missing from the
	 * extras gives null, so the price label would read "¥null".
	 */
	String competition_ct_id="";
	String competition_price="";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_game_detail);
		super.onCreate(savedInstanceState);
		competition_ct_id=getIntent().getExtras().getString("competition_ct_id");
		competition_price=getIntent().getExtras().getString("competition_price");
		initView();
	}
	
	@Override
	@SuppressLint("JavascriptInterface")
	public void initView()
	{
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_injoin = (TextView) findViewById(R.id.txt_injoin);
		txt_competition_price = (TextView) findViewById(R.id.txt_competition_price);
		
		txt_title.setText("赛事详情");
		

		// The price is shown exactly as the caller passed it, with the yuan sign in front; it is
		// not parsed or formatted.
		txt_competition_price.setText("¥"+competition_price);
		
		img_share = (ImageView) findViewById(R.id.img_add_artical);
		img_share.setImageResource(R.drawable.nav_share_icon);
		img_share.setVisibility(View.VISIBLE);
		img_share.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				
				// The title and share path are read from the extras at click time, not cached; the
				// share link is ApiSite.commonUrl_pic plus the share path, the same prefix the
				// page URL uses below.
				String title = getIntent().getExtras().getString("game_name");
				String content = "精彩赛事等你来发现";
				String share_url_end = getIntent().getExtras().getString("share_url");
				String share_url = ApiSite.commonUrl_pic + share_url_end;
				System.out.println("------share_url------" + share_url);
				Dialog_share mDialog_share = new Dialog_share();
				mDialog_share.dialogWithShare(GameDetailActivity.this, title, content, share_url);
			}
		});

		mWebView = (WebView) findViewById(R.id.web);
		mprogressBar = (ProgressBar) findViewById(R.id.mProgress);
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		// ------------图片缩放-------------
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
		mWebView.addJavascriptInterface(new HtmlActivity(), "Android");
		
		mWebView.loadData("", "text/html", null);
		mWebView.loadUrl("javascript:alert(injectedObject.toString())");
		mWebView.setWebViewClient(new MyWebViewClient(mprogressBar));//自定义Android webview对象
		mWebView.setWebChromeClient(new WebChromeClient()
		{
			
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				
				// Progress from 0 to 100 comes from the chrome client; the same bar is also handed
				// to MyWebViewClient.
				mprogressBar.setProgress(newProgress);
			}
			
		});
		
		String url = getIntent().getExtras().getString("Url");
		System.out.println("=====url====="+url);
		
		// The page address is relative: for a path "a/b.html" the WebView loads commonUrl_pic
		// followed by "a/b.html".
		mWebView.loadUrl(ApiSite.commonUrl_pic+url);
	
		
		
		
		
		txt_injoin.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View arg0)
			{
				String token = SM.spLoadString(GameDetailActivity.this, "Token");
				// Only the exact value "no_value" counts as logged out, which sends the user to
				// login with a toast; any other stored token goes on to the order check.
				if (token.equals("no_value"))
				{
					LoginActivity.start(GameDetailActivity.this);
					SM.toast(GameDetailActivity.this, "尚未登录，请先登录");
				}
				else
				{
					challenge(competition_ct_id);
				}
			}
		});
		
		
	}
	
	/**
	 * Posts the token, member ID and category id as JSON to the order-check endpoint. Status 1
	 * opens the sign-up page with the competition id and name taken from this activity's extras;
	 * any other status toasts the server message.
	 */
	private void challenge(final String competition_ct_id)
	{
		final InjoinGameCondition condition = new InjoinGameCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setCompetition_ct_id(competition_ct_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.competition_integral_order_check).content(json).build().execute(this, true, new StringCallback()
		{
			@Override
			public void onError(Request request, Exception e)
			{
				Dialog_WaitMsg.waitdialog_close();
			}
			
			@Override
			public void onResponse(String response)
			{
				try
				{
					System.out.println("======response====" + response);
					CommonRes res = JsonUtil.from(response, CommonRes.class);
					if (res.getStatus() == 1)
					{
						String competition_id = getIntent().getExtras().getString("competition_id");
						String game_name =getIntent().getExtras().getString("game_name");
						// 跳转到报名参加页面
						InjoinAppointmentActivity.start(GameDetailActivity.this, competition_ct_id,game_name,competition_id);
					}
					else
					{
						// Appending "" makes a null message appear as the text "null".
						SM.toast(GameDetailActivity.this, res.getMessage() + "");
					}
				}
				catch (Exception e)
				{
					// Parse failures land here, including a body that is not valid JSON, and are
					// only printed, so the user sees no message.
					e.printStackTrace();
				}
			}
		});
	}
	
}
