/*
 * Shows another member's profile for a user id passed in by start. onCreate reads the id, wires
 * the chat and report buttons, then posts the id with the stored "Token" and "ID" values to the
 * other-member endpoint. On status 1, bandValue copies the returned MemberModel into the views and
 * makes the avatar open a full-screen image pager. The chat button opens ChatActivity with this
 * user id, and the report button opens ReportUserActivity with it.
 */
package com.fenraria.streetsport.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.OtherMemberInfoCondition;
import com.fenraria.streetsport.bean.model.MemberModel;
import com.fenraria.streetsport.bean.res.GetMemberInfoRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;
import com.zhy.ImagePagerActivity;

import okhttp3.Request;

public class PerssonInfoActivity extends BaseActivity {

	TextView txt_siner,txt_sex,txt_age,txt_height,txt_weight,txt_hoby,txt_name;
	TextView txt_chat,txt_report;
	ImageView img_head;
	/**
	 * Holds the "userId" extra, which is used as other_member_id in the request, as the chat
	 * target and as the report target.
	 */
	String user_id;
	/**
	 * Casts the context to Activity for the slide transition, so it must be called from an
	 * Activity.
	 */
	public static void start(Context mContextc, String userId){
		Intent intent = new Intent(mContextc, PerssonInfoActivity.class);
		intent.putExtra("userId", userId);
		mContextc.startActivity(intent);
		((Activity) mContextc).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_persson_info);
		super.onCreate(savedInstanceState);
		// Read before getMemberInfo is called, because that request sends this value.
		user_id = getIntent().getExtras().getString("userId");
		initView();
		getMemberInfo(user_id);
	}
	@Override
	public void initView() {
		((TextView) findViewById(R.id.txt_title)).setText("个人资料");

		img_head = ((ImageView) findViewById(R.id.img_head));
		txt_name = ((TextView) findViewById(R.id.txt_name));
		txt_siner = ((TextView) findViewById(R.id.txt_siner));
		txt_sex = ((TextView) findViewById(R.id.txt_sex));
		txt_age = ((TextView) findViewById(R.id.txt_age));
		txt_height = ((TextView) findViewById(R.id.txt_height));
		txt_weight = ((TextView) findViewById(R.id.txt_weight));
		txt_hoby = ((TextView) findViewById(R.id.txt_hoby));
		txt_chat = ((TextView) findViewById(R.id.txt_chat));
		txt_report = ((TextView) findViewById(R.id.txt_report));
		// The listener reads user_id when it is clicked, so chat works even before the profile
		// request returns.
		txt_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PerssonInfoActivity.this,ChatActivity.class);
				intent.putExtra("userId",user_id);
				// The user id and a chatType of 1 are passed to ChatActivity unchanged under these
				// extra keys.
				intent.putExtra("chatType",1);
				startActivity(intent);
			}
		});
		txt_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReportUserActivity.start(PerssonInfoActivity.this,user_id);
			}
		});

	}
	private void getMemberInfo(String id){
		OtherMemberInfoCondition condition = new OtherMemberInfoCondition();
		condition.setToken(SM.spLoadString(PerssonInfoActivity.this, "Token"));
		condition.setMember_id(SM.spLoadString(PerssonInfoActivity.this, "ID"));
		condition.setOther_member_id(id);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.get_other_member)
				.content(json)
				.build()
				.execute(this, false,new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						  // On a failed request only the wait dialog is closed, so the views keep
						  // their layout defaults.
						  Dialog_WaitMsg.waitdialog_close();
					}
					@Override
					public void onResponse(String response) {
						try {
							GetMemberInfoRes res = JsonUtil.from(response,GetMemberInfoRes.class);
							// The views are filled only when the status is 1; otherwise the
							// server's message is shown and the fields stay unfilled.
							if (res.getStatus() == 1) {
								bandValue(res.getMember_info());
							} else {
								SM.toast(PerssonInfoActivity.this, res.getMessage() + "");
							}
						} catch (Exception e) {
							// Exceptions from parsing or from inside bandValue land here and are
							// only printed, so fields after the failing one stay unfilled.
							e.printStackTrace();
						}
					}


				});
	}
	/**
	 * Called from the response callback. It passes a size of 120 to ImageLoadUtil for the avatar
	 * and attaches the avatar click only here, so tapping the avatar before the data arrives does
	 * nothing.
	 */
	public void bandValue(final MemberModel member_info){
		ImageLoadUtil.loadImgHead(PerssonInfoActivity.this, member_info.getMember_face(), img_head,120);
		txt_name.setText(member_info.getMember_name());
		txt_siner.setText(member_info.getMember_info());
		// Only the string "0" shows 女. Every other value, including "1" or an empty string, shows
		// 男. A null sex throws here, and onResponse's catch absorbs it.
		if(member_info.getMember_sex().equals("0")){
			txt_sex.setText("女");
		}else{
			txt_sex.setText("男");
		}
		txt_age.setText(member_info.getMember_age()+" 岁");
		txt_height.setText(member_info.getMember_height() + " cm");
		txt_weight.setText(member_info.getMember_weight() + " kg");
		txt_hoby.setText(member_info.getMember_love());
		img_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PerssonInfoActivity.this, ImagePagerActivity.class);
				// A one-element array with index 0 makes the pager show just this member's avatar.
				String[] urls2 = {member_info.getMember_face()};
				intent.putExtra("image_urls", urls2);
				intent.putExtra("image_index",0);
				startActivity(intent);
			}
		});
	}
}
