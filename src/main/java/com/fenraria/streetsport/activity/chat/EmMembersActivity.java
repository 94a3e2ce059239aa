/*
 * Shows the members of one chat group. start opens the screen with the group id as an extra.
 * onCreate first binds an empty adapter to the list, then reads the id and posts it with the
 * stored "Token" and "ID" values to the group-member endpoint as JSON. The response callback fills
 * that same adapter when the status is 1, or shows the server message otherwise.
 */
package com.fenraria.streetsport.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.EmChatMemberAdapter;
import com.fenraria.streetsport.bean.condition.GetMemberByGroupIdCondition;
import com.fenraria.streetsport.bean.res.EaseUserRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class EmMembersActivity extends BaseActivity {

	ListView listview;
	EmChatMemberAdapter adapter;
	/**
	 * Starts as an empty string and is replaced by the extra in onCreate before getMember sends it
	 * as wechat_group_id.
	 */
	String team_wechat_group_id = "";

	/**
	 * The context is cast to Activity for the slide transition, so callers must pass an Activity,
	 * or the cast throws after the screen has already been started.
	 */
	public static void start(Context mContext, String id){
		Intent intent = new Intent(mContext, EmMembersActivity.class);
		intent.putExtra("team_wechat_group_id", id);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_em_members);
		super.onCreate(savedInstanceState);
		// initView must run before getMember, because the response callback writes into the
		// adapter created there.
		initView();
		team_wechat_group_id = getIntent().getExtras().getString("team_wechat_group_id");
		getMember();
	}
	@Override
	public void initView() {
		((TextView)findViewById(R.id.txt_title)).setText("群成员");
		listview = (ListView) findViewById(R.id.listView1);
		// The list starts empty, so nothing is shown until a successful response arrives.
		adapter = new EmChatMemberAdapter(EmMembersActivity.this,new ArrayList<>());
		listview.setAdapter(adapter);
	}
	private void getMember(){
		GetMemberByGroupIdCondition condition = new GetMemberByGroupIdCondition();
		condition.setToken(SM.spLoadString(EmMembersActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(EmMembersActivity.this, "ID"));
		condition.setWechat_group_id(team_wechat_group_id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.wechat_group_member_lists)
				.content(json)
				.build()
				.execute(this, true,new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On a failed request only the wait dialog is closed, and the list stays
						// empty.
						Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						try {
							System.out.println("======response====="+response);
							EaseUserRes res = JsonUtil.from(response,EaseUserRes.class);
							// Status 1 replaces the adapter's data with the returned member list;
							// any other status shows the server's message instead.
							if (res.getStatus() == 1) {
								adapter.setDatas(res.getMember_lists());
								adapter.notifyDataSetChanged();
							} else {
								SM.toast(EmMembersActivity.this, res.getMessage() + "");
							}
						} catch (Exception e) {
							// A parse failure or an exception thrown while reading the result is
							// only printed, leaving the list unchanged.
							e.printStackTrace();
						}
					}


				});
	}

}
