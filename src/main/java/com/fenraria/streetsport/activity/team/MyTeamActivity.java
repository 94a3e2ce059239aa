/*
 * Lists the signed-in member's clubs, paging through my_team_lists with the token and member ID
 * from preferences. Pages are loaded from onCreate, the list footer, pull-to-refresh and onResume.
 * The adapter's page counter decides whether a response replaces the rows or extends them. The
 * header's add button opens CreateTeamActivity.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.MyTeamAdapter;
import com.fenraria.streetsport.bean.condition.MyTeamCondition;
import com.fenraria.streetsport.bean.res.TeamRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import net.tsz.afinal.FinalDb;

import okhttp3.Request;

public class MyTeamActivity extends BaseActivity {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	MyTeamAdapter adapter;
	MySwipeRefreshLayout ly_refesh;
	FinalDb db;
	TextView txt_edit;

	/**
	 * The context is cast to Activity for the transition, so callers must pass an Activity.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, MyTeamActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_team);
		super.onCreate(savedInstanceState);
		initView();
		getMyTeam(true);
		db = FinalDb.create(this);
	}

	@Override
	public void initView() {

		TextView txt_title = (TextView) this.findViewById(R.id.txt_title);
		txt_edit = (TextView) this.findViewById(R.id.txt_edit);
		txt_title.setText("我的俱乐部");
		txt_edit.setVisibility(View.VISIBLE);
		txt_edit.setText("新增");
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) this
				.findViewById(R.id.listViewWithAutoLoad1);
		ly_refesh = (MySwipeRefreshLayout) this.findViewById(R.id.ly_refesh);
		adapter = new MyTeamAdapter(this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
		txt_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CreateTeamActivity.start(MyTeamActivity.this);
			}
		});
		listViewWithAutoLoad1
				.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
					@Override
					public void callback() {
						getMyTeam(false);
					}
				});

		ly_refesh
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Resetting to page 1 makes the response replace the rows instead of
						// appending to them.
						adapter.setPage(1);
						getMyTeam(false);
					}
				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Edit_team flag is cleared before reloading, so each time it is set the list reloads
		// once from the first page when the screen comes back.
		if (SM.spLoadBoolean(this, "Edit_team")) {
			SM.spSaveBoolean(this, "Edit_team", false);
			adapter.setPage(1);
			getMyTeam(false);
		}

	}

	private void getMyTeam(boolean show_dialog) {
		MyTeamCondition condition = new MyTeamCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		condition.setPage(adapter.getPage() + "");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.my_team_lists).content(json)
				.build()
				.execute(this, show_dialog, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
						// The refresh spinner is stopped in both callbacks, so a failed request
						// does not leave it spinning.
						ly_refesh.setRefreshing(false);
					}

					@Override
					public void onResponse(String response) {
						ly_refesh.setRefreshing(false);
						System.out.println("===response=====" + response);
						try {

							TeamRes res = JsonUtil.from(response, TeamRes.class);
							if (res.getStatus() == 1) {
								// Page 1 replaces the rows and later pages append to them.
								if(adapter.getPage()==1){
									adapter.setDatas(res.getData());
								}else{
									adapter.getDatas().addAll(res.getData());
								}

								adapter.notifyDataSetChanged();
								// Ten rows count as a full page: the footer stays and the page
								// advances. For example, 10 rows on page 1 make the next footer
								// load ask for page 2, and any shorter page removes the footer.
								if (res.getData().size() < 10) {
									listViewWithAutoLoad1.removeFootView();
								} else {
									listViewWithAutoLoad1.showFootView();
									adapter.setPage(adapter.getPage() + 1);
								}
							} else {
								listViewWithAutoLoad1.removeFootView();
								SM.toast(MyTeamActivity.this, res.getMessage()
										+ "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

	}
}
