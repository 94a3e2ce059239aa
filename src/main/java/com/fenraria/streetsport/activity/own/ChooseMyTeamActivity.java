/*
 * Lets the member pick one of their clubs and return it to the caller. onCreate reads "Team_id"
 * and "team_court_type" from the launching intent, then builds the adapter with the team id and
 * requests the member's team list filtered by the court type. A successful reply fills the list
 * and removes the list's footer view. Tapping a row returns that team's name, logo and id with
 * result code 1 and finishes.
 */
package com.fenraria.streetsport.activity.own;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.adapter.ChooseMyTeamAdapter;
import com.fenraria.streetsport.bean.condition.MyTeamCondition;
import com.fenraria.streetsport.bean.model.TeamModel;
import com.fenraria.streetsport.bean.res.TeamRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class ChooseMyTeamActivity extends BaseActivity {

	ListViewWithAutoLoad listViewWithAutoLoad1;
	TextView txt_edit;
	ChooseMyTeamAdapter adapter;
	/**
	 * Starts as "" but is overwritten in onCreate before initView hands it to the adapter.
	 */
	String team_id = "";
	String team_court_type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_team);
		super.onCreate(savedInstanceState);
		// getExtras() returns null when the intent carries no extras, so callers must always put
		// both "Team_id" and "team_court_type"; either value may still be null if its key is
		// absent.
		team_id = getIntent().getExtras().getString("Team_id");
		team_court_type=getIntent().getExtras().getString("team_court_type");
		// initView must come before getMyTeam, because the response callback uses both the adapter
		// and the list view that initView assigns.
		initView();
		getMyTeam();
	}

	@Override
	public void initView() {
		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_edit = (TextView) findViewById(R.id.txt_edit);
		txt_title.setText("选取俱乐部");
		txt_edit.setText("确定");
		txt_edit.setVisibility(View.VISIBLE);
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		adapter = new ChooseMyTeamAdapter(this, new ArrayList<TeamModel>(),
				team_id);
		listViewWithAutoLoad1.setAdapter(adapter);
		listViewWithAutoLoad1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The tapped position is used as an index into the adapter's data,
						// assuming one row per loaded team.
						TeamModel model = (TeamModel) adapter.getDatas().get(arg2);
						Intent intent = new Intent();
						intent.putExtra("Name", model.getTeam_name());
						intent.putExtra("Logo", model.getTeam_logo());
						intent.putExtra("Id", model.getTeam_id());
						// Result code 1 is what the caller must check for; the extras "Name",
						// "Logo" and "Id" carry the choice.
						setResult(1, intent);
						finish();
					}
				});
	}

	private void getMyTeam() {
		MyTeamCondition myTeamCondition = new MyTeamCondition();
		myTeamCondition.setToken(SM.spLoadString(this, "Token"));
		myTeamCondition.setMember_id(SM.spLoadString(this, "ID"));
		// The request always sends role id "1"; the court type is passed through from the intent
		// unchanged.
		myTeamCondition.setRole_id("1");
		myTeamCondition.setTeam_court_type(team_court_type);
		String json = JsonUtil.parse(myTeamCondition);
		OkHttpUtils.postString().url(ApiSite.my_team_lists).content(json)
				.build().execute(this, true, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						// The reply is logged before parsing, so it is printed even when parsing
						// then fails.
						System.out.println("===response====="+response);
						try {
							TeamRes res = JsonUtil.from(response, TeamRes.class);
							if (res.getStatus() == 1) {
								adapter.setDatas(res.getData());
								adapter.notifyDataSetChanged();
								// The footer is removed only after a successful load; after an
								// error or a non-1 status it stays visible.
								listViewWithAutoLoad1.removeFootView();
							} else {
								SM.toast(ChooseMyTeamActivity.this,
										res.getMessage() + "");
							}
						} catch (Exception e) {
							// Parse errors are only printed, and the list keeps whatever it held
							// before.
							e.printStackTrace();
						}
					}
				});
	}

}
