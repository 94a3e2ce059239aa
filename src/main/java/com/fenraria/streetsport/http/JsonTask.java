/*
 * Sends one HTTP request through AQuery and hands the raw response text to a JsonCallBack, tagged
 * with an integer so a single callback can tell its requests apart. A progress dialog can
 * optionally be shown while the request runs. Cookies returned by the server are stored through SM
 * under the key "Cookie" and sent back as a header on later requests.
 */
package com.fenraria.streetsport.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import com.androidquery.AQuery;
import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.fenraria.streetsport.util.Log4Trace;
import com.fenraria.streetsport.util.SM;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.cookie.Cookie;

public class JsonTask {
	AQuery aq;

	Context context;
	String url;
	HashMap<String, Object> hashMap;
	JsonCallBack jsonCallBack;
	ProgressDialog progressDialog;

	boolean isShowProgress = false;
	int tag_switch = 0;
	String str_tips = "数据加载中...";

	/**
	 * No progress dialog is shown, because isShowProgress keeps its false default.
	 */
	public JsonTask(Context context, String url, JsonCallBack jsonCallBack,
			int tag_switch) {

		aq = new AQuery(context);

		this.context = context;
		this.url = url;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;

	}

	/**
	 * Always shows a progress dialog, using str_tips as its message.
	 */
	public JsonTask(Context context, String url, JsonCallBack jsonCallBack,
			int tag_switch, String str_tips) {

		aq = new AQuery(context);

		this.context = context;
		this.url = url;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;
		this.isShowProgress = true;
		this.str_tips = str_tips;

	}

	/**
	 * Shows a progress dialog only when asked, with the default message.
	 */
	public JsonTask(Context context, String url, JsonCallBack jsonCallBack,
			int tag_switch, boolean isShowProgress) {

		aq = new AQuery(context);

		this.context = context;
		this.url = url;
		this.jsonCallBack = jsonCallBack;
		this.tag_switch = tag_switch;
		this.isShowProgress = isShowProgress;

	}

	/**
	 * Null parameters become an empty map. The map becomes the POST body, or the query string for
	 * GET.
	 */
	@SuppressLint("InlinedApi")
	public void asyncJson(HashMap<String, Object> hashMap_temp, boolean isPost) {

		if (hashMap_temp == null) {
			hashMap = new HashMap<String, Object>();
		} else {
			hashMap = hashMap_temp;
		}

		if (isShowProgress) {
			progressDialog = new ProgressDialog(context,
					ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setCancelable(true);
			progressDialog.setMessage(str_tips);
			progressDialog.show();
		}

		// GET requests carry the parameters in the query string
		if (!isPost) {
			StringBuffer stringBuffer = new StringBuffer("?");
			for (Iterator<java.util.Map.Entry<String, Object>> i = hashMap
					.entrySet().iterator(); i.hasNext();) {
				java.util.Map.Entry<String, Object> entry = i.next();
				stringBuffer.append(entry.getKey()).append("=")
						.append(Uri.encode(String.valueOf(entry.getValue()))).append("&");
			}
			// Drops the trailing "&": {a=1,b=2} turns "?a=1&b=2&" into "?a=1&b=2". An empty map
			// leaves just "?", and substring(0,0) adds nothing. Only values are URI-encoded; keys
			// are not. The url field itself is extended.
			url += stringBuffer.substring(0, stringBuffer.length() - 1);
		}

		// This is a static setting, so the 10-second timeout applies to every AQuery request made
		// after this point.
		AbstractAjaxCallback.setTimeout(10000);

		aq.ajax(url, isPost ? hashMap : null, String.class, new AjaxCallback<String>() {

			@Override
			public void callback(String url, String str_json, AjaxStatus status) {
				if ((!status.getCookies().isEmpty())
						&& (status.getCookies().size() > 0)) {
					StringBuffer string_cookie = new StringBuffer();
					for (Cookie data : status.getCookies())
						string_cookie.append(" " + data.getName() + "="
								+ data.getValue() + ";");
					// Each cookie is written as " name=value;" and the leading space is then
					// stripped, so cookies a=1 and b=2 are saved as "a=1; b=2;", replacing the
					// whole stored value.
					SM.spSaveString(context, "Cookie", string_cookie
							.toString().length() > 1 ? string_cookie.toString()
							.substring(1) : string_cookie.toString());
				}
				Log4Trace.i("Request URL:");
				Log4Trace.d(url);
				if (!isPost)
					Log4Trace.i("Request Method:GET");
				else {
					Log4Trace.i("Request Method:POST");
				}
				Log4Trace.d(String.valueOf(hashMap));
				// Only status 200 reaches getJsonCallBack. Any other code, including timeouts,
				// calls getError with the same tag.
				if (status.getCode() == 200) {
					// strip a leading byte order mark
					if ((str_json != null) && (str_json.startsWith("\ufeff"))) {
						str_json = str_json.substring(1);
					}
					Log4Trace.i("Response:");
					Log4Trace.d(str_json);

					if (jsonCallBack != null)
						JsonTask.this.jsonCallBack.getJsonCallBack(
								JsonTask.this.tag_switch, str_json);
				} else {
					Log4Trace.show("Error:" + status.getCode());
					if (jsonCallBack != null)
						JsonTask.this.jsonCallBack
								.getError(JsonTask.this.tag_switch);
				}
				Log4Trace.v("... ...");
				Log4Trace.v(" ");

				// When a dialog was shown, context must be an Activity because of this cast. The
				// dialog is left alone if the Activity is already finishing.
				if ((!isShowProgress) || (progressDialog == null)
						|| (!progressDialog.isShowing())
						|| (((Activity) context).isFinishing()))
					return;
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					Log4Trace.show(e);
				}
			}
		}.header("Cookie", SM.spLoadString(context, "Cookie")));
	}

	/**
	 * Exactly one of these two methods runs per request, both on AQuery's callback.
	 */
	public static abstract interface JsonCallBack {

		public abstract void getJsonCallBack(int tag, String str_json);

		public abstract void getError(int tag);

	}
}
