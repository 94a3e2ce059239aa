/*
 * Hosts the conversation list under a fixed title and, in the background, caches team logos for
 * chat groups. onCreate sends the team request before building the view, so the reply may arrive
 * before or after the list fragment is attached. Each returned team's logo is saved through
 * SM.spSaveString, keyed by that team's chat group id, so a logo can later be looked up by group
 * id.
 */
package com.fenraria.streetsport.activity.own.recentchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.bean.condition.MyTeamCondition;
import com.fenraria.streetsport.bean.res.TeamRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import okhttp3.Request;

/**
 * 最近聊天
 */
public class RecentContactActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recent_contact);
		super.onCreate(savedInstanceState);
		getMyTeam();
		initView();
	}
	/**
	 * The context must be an Activity, because it is cast to one to apply the slide-in animation.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, RecentContactActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
	
	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("最近聊天");
		FragmentTransaction transction = getSupportFragmentManager()
				.beginTransaction();
		ConversationListFragment myChallengeFragment = new ConversationListFragment();
		transction.replace(R.id.ly_content, myChallengeFragment);
		// commitAllowingStateLoss lets the commit go through even if the activity's state has
		// already been saved.
		transction.commitAllowingStateLoss();
	}
	/**
	 * 初始化数据
	 */
	private void getMyTeam() {
		MyTeamCondition condition = new MyTeamCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		// Only the first page of up to 30 teams is requested, so any team beyond that gets no
		// cached logo.
		condition.setPage("1");
		condition.setPageSize("30");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.my_team_lists).content(json).build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("=response======"+response);
							TeamRes res = JsonUtil.from(response, TeamRes.class);
							if (res.getStatus() == 1) {
								for(int i=0;i<res.getData().size();i++){
									SM.spSaveString(RecentContactActivity.this, res.getData().get(i).getTeam_wechat_group_id(), res.getData().get(i).getTeam_logo());
								}
							} 
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
