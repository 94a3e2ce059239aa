/*
 * Shows one system message in full. onCreate reads the message id from the extra set by start and
 * binds the four text views. getMessage then posts the id with the stored token and member ID and
 * fills the views from the reply. initView must run before getMessage so that the callback has
 * views to write into.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.MessageDetailCondition;
import com.fenraria.streetsport.bean.res.MessageDetailRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * 我的-消息详情
 */
public class MessageDetailActivity extends BaseActivity {

	TextView txt_type, txt_time, txt_info, txt_title2;
    String system_message_id = "";

	/**
	 * The extra key must match the one onCreate reads.
	 */
	public static void start(Context mContext, String id) {
		Intent intent = new Intent(mContext, MessageDetailActivity.class);
		intent.putExtra("system_message_id", id);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message_detail);
		super.onCreate(savedInstanceState);
        // Read before getMessage runs, because the request is built from this field.
        system_message_id = getIntent().getExtras().getString("system_message_id");
		initView();
        getMessage();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("消息详情");
        txt_type = (TextView) findViewById(R.id.txt_type);
        txt_time = (TextView) findViewById(R.id.txt_time);
        txt_info = (TextView) findViewById(R.id.txt_info);
        txt_title2 = (TextView) findViewById(R.id.txt_title2);
	}

    private void getMessage() {
        MessageDetailCondition condition = new MessageDetailCondition();
        condition.setToken(SM.spLoadString(this, "Token"));
        condition.setMember_id(SM.spLoadString(this, "ID"));
        condition.setSystem_message_id(system_message_id);
        String json = JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.system_message_info)
                .content(json)
                .build()
                .execute(this, true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            MessageDetailRes res = JsonUtil.from(response, MessageDetailRes.class);
                            // A status of 1 fills the views. sm_addtime goes through
                            // SM.timerToDate before display, while the other fields are shown as
                            // received.
                            if (res.getStatus() == 1) {
                                txt_type.setText(res.getData().getSm_type());
                                txt_time.setText(SM.timerToDate(res.getData().getSm_addtime()));
                                txt_info.setText(res.getData().getSm_info());
                                txt_title2.setText(res.getData().getSm_title());
                            }else {
                                // Concatenating an empty string shows "null" instead of throwing
                                // when the reply has no message.
                                SM.toast(MessageDetailActivity.this, res.getMessage() + "");
                            }
                        }catch (Exception e){
                            // Parse and view errors are only printed, so any view not yet filled
                            // keeps its previous text.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
