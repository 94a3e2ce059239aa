/*
 * Collects a feedback text and posts it with the member id and token to the feedback endpoint. The
 * submit handler trims the input and rejects blank text locally with a toast, so no request is
 * sent for it. On status 1 the screen shows a thank-you toast and closes; otherwise it shows the
 * server's message and stays open, so the user can retry.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.model.FeedBackModel;
import com.fenraria.streetsport.bean.res.CommonRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

public class FeedBackActivity extends BaseActivity {
	TextView txt_submit;
	EditText edt_info;

	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, FeedBackActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feed_back);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("意见反馈");
		txt_submit = (TextView) findViewById(R.id.txt_submit);
		edt_info = (EditText) findViewById(R.id.edt_info);
		txt_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Trimming first makes whitespace-only input count as blank, and the text that is
				// sent carries no leading or trailing spaces.
				String feedback_info = edt_info.getText().toString().trim();
				if (StringUtil.isBlank(feedback_info)) {
					SM.toast(FeedBackActivity.this, "请输入反馈的意见");
				} else {
					// The member id is passed in by the caller, while addFeedBack reads the token
					// itself; both come from the same stored keys as the other screens.
					addFeedBack(feedback_info,
							SM.spLoadString(FeedBackActivity.this, "ID"));
				}
			}
		});
	}

	/**
	 * Builds a FeedBackModel from the text, member id and token, serialises it with JsonUtil and
	 * posts it; the callbacks decide whether the screen closes.
	 */
	private void addFeedBack(String feedback_info, String feedback_member_id) {
		FeedBackModel feedBackModel = new FeedBackModel();
		feedBackModel.setFeedback_info(feedback_info);
		feedBackModel.setMember_id(feedback_member_id);
		feedBackModel.setToken(SM.spLoadString(this, "Token"));
		String json = JsonUtil.parse(feedBackModel);
		OkHttpUtils.postString().url(ApiSite.feedback).content(json).build()
				.execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// A failed request only closes the wait dialog; the typed text stays in
						// the field for another try.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							CommonRes res = JsonUtil.from(response,
									CommonRes.class);
							if (res.getStatus() == 1) {
								SM.toast(FeedBackActivity.this,
										"感谢您对运动街区的支持，我们会尽快处理您的反馈意见");
								// The screen finishes only after the server reports status 1.
								finish();
							} else {
								SM.toast(FeedBackActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							// A reply that cannot be parsed is only printed, and the screen stays
							// open with no message.
							e.printStackTrace();
						}
					}
				});
	}
}
