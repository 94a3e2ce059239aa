/*
 * Lists all clubs in pages. onCreate sets up the list and requests page one with a waiting dialog,
 * and each time the list footer is reached the next page is requested without one. The adapter
 * keeps the page number, which advances only when a full page arrives.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.HotTeamAdapter;
import com.fenraria.streetsport.bean.condition.SearchTeamCondition;
import com.fenraria.streetsport.bean.res.TeamItemRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 所有俱乐部
 *
 */
public class AllTeamActivity extends BaseActivity{
	ListViewWithAutoLoad listViewWithAutoLoad1;
	HotTeamAdapter adapter;

	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, AllTeamActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_all_team);
		super.onCreate(savedInstanceState);
		initView();
		getHotTeam(true);
	}

	public void initView() {
		((TextView)findViewById(R.id.txt_title)).setText("所有俱乐部");
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		adapter = new HotTeamAdapter(AllTeamActivity.this,new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
		
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				getHotTeam(false);
			}
		});
	}
 
	/**
	 * 查询俱乐部列表
	 */
	private void getHotTeam(boolean showDialog) {
		SearchTeamCondition condition = new SearchTeamCondition();
		// The adapter's page number is sent as a string.
		condition.setPage(adapter.getPage()+"");
		
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString()
				.url(ApiSite.team_search)
				.content(json).build()
				.execute(this,showDialog, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Closes the waiting dialog on failure; the footer is left as it was.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("===response========"+ response);
							TeamItemRes res = JsonUtil.from(response, TeamItemRes.class);
							if (res.getStatus() == 1) {
								if (res.getData()!=null&&res.getData().size()!=0) {
									// Page 1 replaces the rows and later pages append to them.
									if (adapter.getPage() == 1) {
										adapter.setDatas(res.getData());
									} else {
										adapter.getDatas().addAll(res.getData());
									}
									adapter.notifyDataSetChanged();
									// A page shorter than 14 rows is taken as the last one. For
									// example, 9 rows removes the footer, while 14 rows keeps the
									// footer, re-enables bottom checking and moves to the next
									// page.
									if (res.getData().size() < 14) {
										listViewWithAutoLoad1.removeFootView();
									} else {
										listViewWithAutoLoad1.showFootView();
										listViewWithAutoLoad1.setCheckBottom(true);
										adapter.setPage(adapter.getPage() + 1);
									}
								}else{
									// An empty or missing data list also ends paging by removing
									// the footer.
									listViewWithAutoLoad1.removeFootView();
								}
							} else {
								listViewWithAutoLoad1.removeFootView();
								SM.toast(AllTeamActivity.this, res.getMessage()+ "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

}
