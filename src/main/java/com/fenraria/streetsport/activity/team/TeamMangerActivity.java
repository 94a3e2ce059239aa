/*
 * Shows a team management screen: a header with links to the user's own teams and to team
 * creation, a paged list of hot teams loaded from the team search API, and a search box. onCreate
 * builds the views, then fetches the first page; the list footer's callback fetches later pages.
 * The adapter holds both the loaded items and the page number, which getHotTeam reads to build
 * each request and advances only after a full page. The two header links open their screens only
 * when a stored token exists.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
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

public class TeamMangerActivity extends BaseActivity {

	/**
	 * Casts the context to Activity for the slide transition, so callers must pass an Activity.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, TeamMangerActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	EditText edt_search_team;
	TextView txt_dosearch;
	ListViewWithAutoLoad listViewWithAutoLoad1;
	HotTeamAdapter adapter;

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate. initView must run before getHotTeam because it
		// creates the adapter that getHotTeam reads the page from.
		setContentView(R.layout.activity_team_manger);

		super.onCreate(savedInstanceState);

		initView();

		getHotTeam(true);
	}

	@Override
	public void initView() {
		edt_search_team = (EditText) findViewById(R.id.edt_search_team);
		((TextView) findViewById(R.id.txt_title)).setText("俱乐部管理");
		txt_dosearch = (TextView) findViewById(R.id.txt_dosearch);
		txt_dosearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(TeamMangerActivity.this, FilterTeamActivity.class);
				// Request code 1 identifies this filter screen's result.
				startActivityForResult(intent, 1);
			}
		});
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		View headview = getLayoutInflater().inflate(R.layout.headview_team_mannger, null);
		listViewWithAutoLoad1.addHeaderView(headview);
		TextView txt_my_team = (TextView) headview.findViewById(R.id.txt_my_team);
		txt_my_team.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A token equal to "no_value" is treated as logged out, which redirects to
				// LoginActivity instead of opening the team screen.
				if (SM.spLoadString(TeamMangerActivity.this, "Token").equals("no_value")) {
					SM.toast(TeamMangerActivity.this, "尚未登录，请先登录");
					LoginActivity.start(TeamMangerActivity.this);
				} else {
					MyTeamActivity.start(TeamMangerActivity.this);
				}
			}
		});
		TextView txt_create_team = (TextView) headview.findViewById(R.id.txt_create_team);
		txt_create_team.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (SM.spLoadString(TeamMangerActivity.this, "Token").equals("no_value")) {
					SM.toast(TeamMangerActivity.this, "尚未登录，请先登录");
					LoginActivity.start(TeamMangerActivity.this);
				} else {
					CreateTeamActivity.start(TeamMangerActivity.this);
				}

			}
		});

		adapter = new HotTeamAdapter(this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(adapter);
		// Fires when the user scrolls to the footer and loads the next page without the wait flag.
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
			@Override
			public void callback() {
				getHotTeam(false);
			}
		});
		edt_search_team.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed; it hides the keyboard, and every other
				// action returns false so the default handling runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					SM.goneKeyboard(edt_search_team);
					return true;
				}
				return false;
			}
		});
	}

	// 获取热门俱乐部
	private void getHotTeam(boolean isShow) {
		SearchTeamCondition condition = new SearchTeamCondition();
		// The page is sent as a string inside the JSON body.
		condition.setPage(adapter.getPage() + "");
		String conditionstr = JsonUtil.parse(condition);
		// The isShow flag goes to execute with this activity; only the first load passes true.
		OkHttpUtils.postString().url(ApiSite.team_search).content(conditionstr).build().execute(this, isShow, new StringCallback() {
			@Override
			public void onError(Request request, Exception e) {
				Dialog_WaitMsg.waitdialog_close();
			}

			@Override
			public void onResponse(String response) {
				try {
					System.out.println("===response========" + response);
					TeamItemRes res = JsonUtil.from(response, TeamItemRes.class);
					if (res.getStatus() == 1) {
						if (res.getData() == null || res.getData().size() == 0) {
							// 正常返回，但无数据
							listViewWithAutoLoad1.removeFootView();// 去掉FootView，有就提前去掉
						} else {
							// Page 1 replaces the list, and any later page is appended.
							if (adapter.getPage() == 1) {
								adapter.setDatas(res.getData());
							} else {
								adapter.getDatas().addAll(res.getData());
							}
							adapter.notifyDataSetChanged();
							// A page with fewer than 14 items is taken as the last one. For
							// example, 14 items on page 1 move the page to 2, and 5 items on page
							// 2 are appended and the footer is removed.
							if (res.getData().size() < 14) {
								listViewWithAutoLoad1.removeFootView();// 去掉FootView，有就提前去掉
							} else {
								listViewWithAutoLoad1.showFootView();
								listViewWithAutoLoad1.setCheckBottom(true);// 可以加载，false就是不能再加载了
								adapter.setPage(adapter.getPage() + 1);
							}
						}
					} else {
						// 返回失败，有原因
						listViewWithAutoLoad1.removeFootView();// 去掉FootView，有就提前去掉
						// A null message is shown as the text "null" because of the string
						// concatenation.
						SM.toast(TeamMangerActivity.this, res.getMessage() + "");
					}
				} catch (Exception e) {
					// A parse failure or a null result lands here, and the list and page stay
					// unchanged.
					e.printStackTrace();
				}

			}
		});
	}

}
