/*
 * Shows a news page in a WebView and lets the page's script call back into the app through a
 * bridge named JSBridge, whose jsClickAction routes likes, comments, replies and avatar taps.
 * start2 packs the page URL, share data, news id and collected state into the intent. onCreate
 * reads the URL, then initView configures the WebView, loads the page with the stored user id
 * appended when there is one, and, when the intent flags equal 2, wires the share and collect
 * buttons. Each action first checks the stored token, then posts a JSON request, and on success
 * reloads the WebView so the page shows the new state. The comment dialog is kept in a field so
 * the request callbacks can close it.
 */
package com.fenraria.streetsport.activity.discover.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.chat.PerssonInfoActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.AddLikeNewsCondition;
import com.fenraria.streetsport.bean.condition.AddNewsCommentCondition;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.util.webview.MyWebViewClient;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.dialog.Dialog_share;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/** 加载html网页页面 */
@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class HtmlNewsActivity extends BaseActivity {
	private WebView mWebView;
	ProgressBar mprogressBar;
	TextView title;
	ImageView img_share,img_collect;
	// Page address read from the "Url" extra; isSameHost compares every clicked link's host
	// against it, and initView loads it.
	String url = "";
	// Most recently opened comment dialog; addComent and replyComent dismiss it after a successful
	// post.
	Dialog dialog=null;

	// Opens this screen with a slide-in animation. The flage argument becomes the intent's flags,
	// and initView shows the share button and makes collect clickable only when that value is 2.
	// mContext must be an Activity, because it is cast to call overridePendingTransition.
	public static void start2(Context mContext, String url,String title,String Share_title,String Share_url,String news_id,boolean  is_collected,int flage) {
		Intent intent = new Intent(mContext, HtmlNewsActivity.class);
		intent.putExtra("Url", url);
		intent.putExtra("Title", title);
		intent.setFlags(flage);
		intent.putExtra("Share_title", Share_title);
		intent.putExtra("Share_url", Share_url);
		intent.putExtra("news_id", news_id);
		intent.putExtra("is_collected", is_collected);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_html);
		super.onCreate(savedInstanceState);
		title = (TextView) findViewById(R.id.txt_title);
		title.setText("详情页面");
		// getExtras() is used without a null check, so the activity must be started with extras,
		// such as those start2 supplies.
		url = getIntent().getExtras().getString("Url");

		initView();
	}

	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void initView() {
		img_collect=(ImageView) findViewById(R.id.img_collect2);
		img_collect.setVisibility(View.VISIBLE);
		mWebView = (WebView) this.findViewById(R.id.web);
		mprogressBar = (ProgressBar) this.findViewById(R.id.mProgress);
		// JavaScript must be enabled for the page to reach the JSBridge object registered below.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.addJavascriptInterface(new HtmlNewsActivity(), "JSBridge");
		mWebView.loadData("", "text/html", null);

		mWebView.loadUrl("javascript:alert(injectedObject.toString())");
		mWebView.setWebViewClient(new MyWebViewClient(mprogressBar));
		// Mirrors the page's load progress (0 to 100) on the progress bar.
		mWebView.setWebChromeClient(new WebChromeClient() {
			
			public void onProgressChanged(WebView view, int newProgress) {
				mprogressBar.setProgress(newProgress);
			}

		});
		// Page script calls JSBridge.jsClickAction(first, nc_id, type). Only methods marked
		// @JavascriptInterface are reachable from script. The calls arrive on a WebView thread, so
		// the work is posted to the UI thread before it touches views, dialogs or activities.
		mWebView.addJavascriptInterface(new Object() {

			@JavascriptInterface
			public void jsClickAction(String news_id, String nc_id,final String  type) {
				runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("===dd===="+news_id+"=type="+type+"nc_id=="+nc_id);
				// A stored Token equal to "no_value" is treated as not logged in, so every bridge
				// action sends the user to login instead.
				if (SM.spLoadString(HtmlNewsActivity.this, "Token").equals("no_value")) {
					SM.toast(HtmlNewsActivity.this, "尚未登录，请先登录");
					LoginActivity.start(HtmlNewsActivity.this);
				}else {
					// type selects the action; a type not listed here does nothing.
					if (type.equals("like")) {
						doLike(news_id,nc_id);
					}else if (type.equals("comment")) {
						// An empty nc_id makes the dialog post a new comment rather than a reply.
						dialogCommentInput(news_id,"");
					}else if (type.equals("member_face")) {//通过点击头像进入个人中心
						// For member_face the first argument carries the tapped member's id;
						// tapping one's own avatar opens nothing.
						if (!news_id.equals(SM.spLoadString(HtmlNewsActivity.this, "ID"))) {
							PerssonInfoActivity.start(HtmlNewsActivity.this, news_id);
						}
					}else if (type.equals("commentToggle")) {
						// commentToggle passes the target comment's nc_id, so the dialog sends a
						// reply to it.
						dialogCommentInput(news_id,nc_id);
					}
					
				}
			}
				});
			}
		}, "JSBridge");
		// Links on the page's own host stay in this WebView. Any other link is handed to an
		// external app through ACTION_VIEW. Returning true in both cases stops the WebView from
		// loading the link itself. Exceptions from startActivity, such as no app being able to
		// open the link, are only printed.
		mWebView.setWebViewClient(new WebViewClient() {
			//重写跳转
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (isSameHost(url)) {
					view.getSettings().setJavaScriptEnabled(true);
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			}
		});
		// The stored member id is appended as a userid query parameter: for example "news/5" and
		// id 42 give "news/5?userid=42". With no stored id the plain address is loaded.
		String  user_id=SM.spLoadString(this, "ID");
		if (user_id.equals("no_value")) {
			mWebView.loadUrl(url);
		}else {
			mWebView.loadUrl(url+"?userid="+user_id);
		}
		
		// A flags value of 2, set through start2's flage argument, shows the share button and
		// attaches the collect click handler. With any other value share stays hidden and tapping
		// collect does nothing.
		if (getIntent().getFlags()==2) {
			img_share = (ImageView) findViewById(R.id.img_add_artical);
			img_share.setImageResource(R.drawable.nav_share_icon);
			img_share.setVisibility(View.VISIBLE);
			img_share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String Share_title = getIntent().getExtras().getString("Share_title");
					String share_url_end = getIntent().getExtras().getString("Share_url");
					// The shared link is the "Share_url" extra appended to ApiSite.commonUrl_pic.
					String share_url = ApiSite.commonUrl_pic + share_url_end;
					new Dialog_share().dialogWithShare(HtmlNewsActivity.this,Share_title,"精彩赛事等你来发现",share_url);
				}
			});
			// The starting icon reflects the collected state passed in. Both branches attach the
			// same login-checked handler, and later icon changes come only from doCollect's
			// response.
			boolean  is_collected=getIntent().getExtras().getBoolean("is_collected");
			if(is_collected){
				img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
				img_collect.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						if (SM.spLoadString(HtmlNewsActivity.this, "Token").equals("no_value")) {
							SM.toast(HtmlNewsActivity.this, "尚未登录，请先登录");
							LoginActivity.start(HtmlNewsActivity.this);
						}else {
							doCollect();
						}
						
						
					}
				});
			}else{
				img_collect.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						if (SM.spLoadString(HtmlNewsActivity.this, "Token").equals("no_value")) {
							SM.toast(HtmlNewsActivity.this, "尚未登录，请先登录");
							LoginActivity.start(HtmlNewsActivity.this);
						}else {
							doCollect();
						}
					}
				});
			}
		}
			
	}

	// Compares hosts case-insensitively, so a link on "A.com" matches a page on "a.com". A target
	// with no host, such as a mailto string, gives null and fails the match. A page address with
	// no host makes every link fail, so every link goes to an external app.
	private boolean isSameHost(String target) {
		String base = Uri.parse(url).getHost();
		String host = Uri.parse(target).getHost();
		return base != null && base.equalsIgnoreCase(host);
	}

	// Sends a collect request for the news_id extra. The request carries no wanted state, so the
	// response's is_collected alone decides whether the icon switches to the marked or the
	// unmarked image.
	private void doCollect() {
		
		doCollectCondition condition = new doCollectCondition();
		condition.setMember_id(SM.spLoadString(HtmlNewsActivity.this, "ID"));
		condition.setToken(SM.spLoadString(HtmlNewsActivity.this, "Token"));
		condition.setCollection_type("news");
		condition.setCollection_primary_id(getIntent().getExtras().getString("news_id"));
		String json = JsonUtil.parse(condition);
	    OkHttpUtils
				.postString()
				.url(ApiSite.send_collection)
				.content(json)
				.build()
				.execute(HtmlNewsActivity.this, true, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();// 关闭等待框
			}

			@Override
			public void onResponse(String response) {
				try {
					
					System.out.println("===response==="+response);
					DoCollectRes res = JsonUtil.from(response, DoCollectRes.class);
					// Status 1 means the request succeeded; any other status shows the server's
					// message. A response that fails to parse is ignored and leaves the icon as it
					// was.
					if (res.getStatus() == 1) {
						if (res.isIs_collected()) {
							SM.toast(HtmlNewsActivity.this, "收藏成功");
							img_collect.setImageResource(R.drawable.nav_mark_active_icon_ok);
						}else {
							img_collect.setImageResource(R.drawable.mark_icon);
							SM.toast(HtmlNewsActivity.this, "取消收藏成功");
						}
					}else {
						SM.toast(HtmlNewsActivity.this, res.getMessage()+"");
					}
				} catch (Exception e) {
				}
			}
		});
	}
	// Posts a like carrying news_id and nc_id exactly as the page passed them. On status 1 it
	// reloads the page so the page's own rendering shows the change.
	private void doLike(String news_id, String nc_id) {
		AddLikeNewsCondition condition = new AddLikeNewsCondition();
		condition.setMember_id(SM.spLoadString(HtmlNewsActivity.this, "ID"));
		condition.setToken(SM.spLoadString(HtmlNewsActivity.this, "Token"));
		condition.setNews_id(news_id);
		condition.setNc_id(nc_id);
		String json = JsonUtil.parse(condition);
	    OkHttpUtils
				.postString()
				.url(ApiSite.send_news_like)
				.content(json)
				.build()
				.execute(HtmlNewsActivity.this, true, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();// 关闭等待框
			}

			@Override
			public void onResponse(String response) {
				System.out.println("===response==="+response);
				CommonRes res = JsonUtil.from(response, CommonRes.class);
				if (res.getStatus() == 1) {

					SM.toast(HtmlNewsActivity.this, "点赞成功");
					if (SM.spLoadString(HtmlNewsActivity.this, "ID").equals("no_value")) {
						
						mWebView.reload();
					}else {
						
						mWebView.reload();
					}
				}else {
					SM.toast(HtmlNewsActivity.this, res.getMessage()+"");
				}
			}
		});
	}
	/** 输入评论页面 */
	public void dialogCommentInput(final String news_id,final String  nc_id) {
		// Builds a dialog anchored to the bottom and stores it in the field so the request
		// callbacks can close it. Its send label posts a new comment when nc_id is blank and a
		// reply to nc_id otherwise.
		dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_animstyle);
		window.setBackgroundDrawable(new ColorDrawable());

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_tag, null);
		LinearLayout ly_root = (LinearLayout) view.findViewById(R.id.ly_root);
		final EditText edt_info = (EditText) view.findViewById(R.id.edt_info);
		final TextView txt_seed=(TextView) view.findViewById(R.id.txt_seed);
		txt_seed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String info =edt_info.getText().toString().trim();
				// Text is trimmed before the check, so whitespace-only input is rejected with a
				// toast and never sent.
				if (StringUtil.isBlank(info)) {
					SM.toast(HtmlNewsActivity.this, "请输入评论内容..");
				}else {
					
					if (StringUtil.isBlank(nc_id)) {
						addComent(news_id,info);
					}else {
						replyComent(news_id,info,nc_id);
					}
				}
			}
		});
		edt_info.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// The send label is grey while the field is blank and black otherwise. This only
				// changes its colour; the click handler above still makes its own check.
				String info =edt_info.getText().toString();
				if (StringUtil.isBlank(info)) {
					txt_seed.setTextColor(getResources().getColor(R.color.grad_9B9B9B));
				}else {
					txt_seed.setTextColor(getResources().getColor(R.color.black_all));
				}
			}
		});
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly_root
				.getLayoutParams();
		// Forces the content to ScreenUtil.screenWidth so the bottom dialog spans the whole
		// screen.
		layoutParams.width = ScreenUtil.screenWidth;
		view.setLayoutParams(layoutParams);
		window.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();
		// Focus and the keyboard are requested 100 ms after show(), so the request comes after the
		// dialog window has been shown.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				SM.getEdtViewFocus(edt_info);
				SM.ShowKeyboard(edt_info);
			}
		}, 100);
	}
	// Posts a comment without an nc_id. On status 1 it closes the dialog and reloads the page to
	// show the comment. The server's message is shown whether or not the post succeeded.
	private void addComent(String news_id, String commemt_info) {
		AddNewsCommentCondition condition = new AddNewsCommentCondition();
		condition.setToken(SM.spLoadString(HtmlNewsActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(HtmlNewsActivity.this, "ID"));
		condition.setNews_id(news_id);
		condition.setNc_comment_info(commemt_info);
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.send_news_comment)
				.content(json)
				.build()
				.execute(HtmlNewsActivity.this, true, new StringCallback() {
					@Override
				public void onError(Request request, Exception e) {
						System.out.println("====response==="+e);
				}
				@Override
				public void onResponse(String response) {
					try {
						System.out.println("====response==="+response);
						CommonRes res = JsonUtil.from(response, CommonRes.class);
						if (res.getStatus() == 1) {
							// The field holds the latest dialog opened, so that is the one closed;
							// the isShowing check avoids dismissing one that is already gone.
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							mWebView.reload();
						}
						SM.toast(HtmlNewsActivity.this, res.getMessage()+"");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	}
	// Follows the same flow as addComent, but also sends nc_id and posts to
	// ApiSite.send_news_comment_toggle.
	private void replyComent(String news_id,String commemt_info ,String nc_id) {
		AddNewsCommentCondition condition = new AddNewsCommentCondition();
		condition.setToken(SM.spLoadString(HtmlNewsActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(HtmlNewsActivity.this, "ID"));
		condition.setNews_id(news_id);
		condition.setNc_id(nc_id);
		condition.setNc_comment_info(commemt_info);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.send_news_comment_toggle).content(json).build().execute(HtmlNewsActivity.this, true, new StringCallback() {
					@Override
				public void onError(Request request, Exception e) {
						System.out.println("====response==="+e);
				}
				@Override
				public void onResponse(String response) {
					try {
						System.out.println("====response==="+response);
						CommonRes res = JsonUtil.from(response, CommonRes.class);
						if (res.getStatus() == 1) {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							mWebView.reload();
						}
						SM.toast(HtmlNewsActivity.this, res.getMessage()+"");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	}
	

}
