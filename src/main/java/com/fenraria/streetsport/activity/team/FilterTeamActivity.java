/*
 * Club search screen. On create it fetches the available filter options and fills three grids with
 * them, and the title opens a city picker whose choice is kept in city. Tapping search reads the
 * trimmed keyword, hides the keyboard and posts a search built from the keyword, the city and
 * whatever each grid adapter reports as selected. A non-empty result hides the filter scroll view
 * and shows the result list; an empty result or error status shows the filters again with the
 * server message. Results arrive as a single list with no further pages.
 */
package com.fenraria.streetsport.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.ChooseCityActivity;
import com.fenraria.streetsport.adapter.OrderByAdapter;
import com.fenraria.streetsport.adapter.StadiumTypeSearchAdapter;
import com.fenraria.streetsport.adapter.TeamAdapter;
import com.fenraria.streetsport.adapter.TeamTypeFilterAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.SearchTeamCondition;
import com.fenraria.streetsport.bean.res.SearchTeamRes;
import com.fenraria.streetsport.bean.res.TeamItemRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MyGridView;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 查询俱乐部
 */
public class FilterTeamActivity extends BaseActivity {
	LinearLayout ly_search_result;	//搜索布局
	TextView txt_search;
	TextView txt_title;
	MyGridView myGridView1,myGridView2,myGridView3;
	EditText edt_search_name;
	
	ScrollView scrollView1;
	ListViewWithAutoLoad listViewWithAutoLoad1;
	TeamAdapter teamAdapter;

	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_filter_team);
		super.onCreate(savedInstanceState);
		initView();
		manager.putActivity(FilterTeamActivity.this);
		getOrderBy();
	}
    	
	public void initView() {
		ly_search_result=(LinearLayout) findViewById(R.id.ly_search_result);
		txt_search=(TextView) findViewById(R.id.txt_search);
		txt_title=(TextView) findViewById(R.id.txt_title);
		myGridView1=(MyGridView) findViewById(R.id.myG1);
		myGridView2=(MyGridView) findViewById(R.id.myG2);
		myGridView3=(MyGridView) findViewById(R.id.myG3);
		edt_search_name=(EditText) findViewById(R.id.edt_search_name);
		
		scrollView1=(ScrollView) findViewById(R.id.scrollView1);
		listViewWithAutoLoad1=(ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		teamAdapter=new TeamAdapter(FilterTeamActivity.this,new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(teamAdapter);
		// The footer is removed at start and not shown again here, so the result list does not
		// load further pages.
		listViewWithAutoLoad1.removeFootView();
		
		txt_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FilterTeamActivity.this, ChooseCityActivity.class);
				// The current city is passed to the picker, and request code 1 routes its answer
				// to onActivityResult.
				intent.putExtra("City",city);
				FilterTeamActivity.this.startActivityForResult(intent, 1);
				FilterTeamActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		
		txt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyword is trimmed, so input of only spaces is sent as an empty string.
				keyword=edt_search_name.getText().toString().trim();
				SM.goneKeyboard(edt_search_name);
				searchStadium();
			}
		});
	}

	/**
	 * keyword and city start empty, so a search before anything is entered or picked sends empty
	 * strings for both.
	 */
	String keyword="",city="",court_type="",court_order="";
	/**
	 * These stay null until getOrderBy succeeds; searchStadium checks each one before reading its
	 * selection.
	 */
	StadiumTypeSearchAdapter typeSearchAdapter = null;
	OrderByAdapter hotCityAdapter = null;
	TeamTypeFilterAdapter teamTypeFilterAdapter=null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without a result gives null data and is ignored.
		if (data!=null) {
			if (requestCode==1) { 
				String city_name=data.getExtras().getString("City"); 
				txt_title.setText(city_name);
				// Only a non-null city replaces the stored one, so a result without a city keeps
				// the previous city filter.
				if (city_name != null) {
					city = city_name;
				}
			}
		}
	}

	/**
	 * 查询俱乐部条件
	 */	
	private void getOrderBy() {
		// Sends only the token; the response carries the option lists for all three grids.
		CommonCondition condition=new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		String json=JsonUtil.parse(condition); 
		 
		 OkHttpUtils
         .postString()
         .url(ApiSite.team_search_condition)
         .content(json)
         .build()
         .execute(this,false, new StringCallback() {
             @Override
             public void onError(Request request, Exception e) {
            	 Dialog_WaitMsg.waitdialog_close();
             }

             @Override
             public void onResponse(String response) {
                 try {
                	 System.out.println("====="+"response====="+response);
                	 SearchTeamRes res=JsonUtil.from(response, SearchTeamRes.class);
            		if (res.getStatus()==1) {
            			// Each grid gets its own adapter over one option list: team order options
            			// in the first, team types in the second and court types in the third.
            			// These same adapters are read later for the user's choices.
            			hotCityAdapter=new OrderByAdapter(FilterTeamActivity.this,res.getTeam_order());
            			myGridView1.setAdapter(hotCityAdapter);
            			teamTypeFilterAdapter=new TeamTypeFilterAdapter(FilterTeamActivity.this, res.getTeam_type());
            			myGridView2.setAdapter(teamTypeFilterAdapter);
            			
            			typeSearchAdapter=new StadiumTypeSearchAdapter(FilterTeamActivity.this, res.getCourt_type()); 
            			myGridView3.setAdapter(typeSearchAdapter);
            		}else{
            			SM.toast(FilterTeamActivity.this, res.getMessage()+"");
            		} 	
            	 } catch (Exception e) {
            		 e.printStackTrace();
            	 }
             }
         });
	}

	private void searchStadium() {
		 SearchTeamCondition condition=new SearchTeamCondition();
		 condition.setKeyword(keyword);
		 condition.setCity(city);
		 // A filter whose options have not loaded is left unset in the condition.
		 if (hotCityAdapter!=null) {
			 condition.setTeam_order(hotCityAdapter.getCourt_order());
		}
		 if (teamTypeFilterAdapter!=null) {
			 condition.setTeam_type(teamTypeFilterAdapter.getCourt_order());
		}
		 if (typeSearchAdapter!=null) {
			 condition.setCourt_type(typeSearchAdapter.getCourt_type()); 
		}
		 
		 String json=JsonUtil.parse(condition); 
		 
		 OkHttpUtils
         .postString()
         .url(ApiSite.team_search)
         .content(json)
         .build()
         .execute(this,false, new StringCallback() {
             @Override
             public void onError(Request request, Exception e) {
            	 // Closes the waiting dialog on failure; the visibility of the filters and results
            	 // is left unchanged.
            	 Dialog_WaitMsg.waitdialog_close();
             }

             @Override
             public void onResponse(String response) {
                 try {
                	 System.out.println("==="+"response========"+response);
                	 TeamItemRes res=JsonUtil.from(response, TeamItemRes.class);
            		if (res.getStatus()==1) {
            			if (res.getData()!=null&&res.getData().size()!=0) {
            				// Non-empty results swap the filter scroll view for the result list
            				// and replace the adapter's rows entirely.
            				ly_search_result.setVisibility(View.VISIBLE);
                    		 scrollView1.setVisibility(View.GONE);
                    		 teamAdapter.setDatas(res.getData());
                    		 teamAdapter.notifyDataSetChanged();
						}else{
							 // Empty results bring the filters back and show the server message;
							 // earlier result rows stay in the hidden adapter.
							 ly_search_result.setVisibility(View.GONE);
                    		 scrollView1.setVisibility(View.VISIBLE);
        					 SM.toast(FilterTeamActivity.this, res.getMessage()+"");
						}
            		}else{
            			 ly_search_result.setVisibility(View.GONE);
                		 scrollView1.setVisibility(View.VISIBLE);
            			SM.toast(FilterTeamActivity.this, res.getMessage()+"");
            		} 	
            	 } catch (Exception e) {
            		 e.printStackTrace();
            	 }
             }
         });
	}
}
