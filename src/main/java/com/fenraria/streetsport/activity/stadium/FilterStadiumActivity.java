/*
 * Lets the user search courts by keyword, city, court type and sort order, showing the filter
 * panel until a search returns results. On creation it requests the available type and sort
 * options to fill two grids. It also starts location updates, and the first non-blank city from
 * these fills the title and the city field. Tapping the title opens a city chooser whose result
 * overwrites that city. Tapping search reads the keyword and posts all criteria, taking type and
 * sort from the grid adapters once they exist; a non-empty result hides the filter scroll view and
 * shows the result list.
 */
package com.fenraria.streetsport.activity.stadium;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.ChooseCityActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.adapter.OrderByAdapter;
import com.fenraria.streetsport.adapter.StadiumTypeSearchAdapter;
import com.fenraria.streetsport.adapter.StadiumsAdapter;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.condition.SearchStadiumCondition;
import com.fenraria.streetsport.bean.res.SearchStadiumRes;
import com.fenraria.streetsport.bean.res.StadiumItemRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.util.StringUtil;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MyGridView;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 筛选球场
 * 
 */
public class FilterStadiumActivity extends BaseActivityForOrder {
	TextView txt_title,txt_search;// 标题
	MyGridView myGridView1,myGridView2;
	EditText edt_search_name;
	
	StadiumsAdapter stadiumsAdapter;//搜索结果adapter
	ScrollView scrollView1;
	ListViewWithAutoLoad listViewWithAutoLoad1;
	/**
	 * Search criteria; court_type and court_order are sent only while the matching option adapters
	 * are still null.
	 */
	String keyword = "",city = "",court_type = "",court_order = "";
	LocationClient mLocClient;// 百度地图，当前定位 baidu地图
	/**
	 * Updates the city and title on each location fix until a city name arrives.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_filter_stadium);
		super.onCreate(savedInstanceState);
		initView();
		manager.putActivity(this);
		getOrderBy();
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps

		option.setCoorType("gcj02"); // 设置坐标类型
		// Requests a fix every 30000 ms, that is every 30 seconds, until the client is stopped.
		option.setScanSpan(30000);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
	}
	@Override
	protected void onPause() {
		// Stopping here ends updates when the screen leaves the foreground; the client is started
		// only in onCreate.
		if (mLocClient != null)
			mLocClient.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		if (mLocClient != null)
			mLocClient.stop();
		super.onDestroy();
	}
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored.
			if (location == null)
				return;
			Log.d("==========map",
					"On location change received:" + location);
			Log.d("=========map", "addr:" + location.getAddrStr());
			// The title is set even when the city is blank; only a non-blank city stops further
			// updates, so a blank one keeps the 30-second polling going.
			city = location.getCity();
			txt_title.setText(location.getCity());
			if(!StringUtil.isBlank(city)){
				mLocClient.stop();
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
	@Override
	public void initView() {
		txt_search = (TextView) findViewById(R.id.txt_search);
		txt_title = (TextView) findViewById(R.id.txt_title);
		myGridView1 = (MyGridView) findViewById(R.id.myGridView1);
		myGridView2 = (MyGridView) findViewById(R.id.myGridView2);
		edt_search_name = (EditText) findViewById(R.id.edt_search_name);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad1);
		stadiumsAdapter = new StadiumsAdapter(
				FilterStadiumActivity.this, new ArrayList<>());
		listViewWithAutoLoad1.setAdapter(stadiumsAdapter);
		// The footer is removed because a search loads a single page and no footer listener is
		// set.
		listViewWithAutoLoad1.removeFootView();
		txt_title.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FilterStadiumActivity.this,ChooseCityActivity.class);
				intent.putExtra("City", city);
				// Request code 1 identifies the city chooser in onActivityResult.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		txt_search.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				keyword = edt_search_name.getText().toString().trim();
				SM.goneKeyboard(edt_search_name);
				searchStadium();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null result intent is read, and the result code is not checked, so any intent
		// returned for request 1 replaces the city.
		if(data != null){
			if(requestCode == 1){//选择城市
				city = data.getExtras().getString("City");
				txt_title.setText(city);
			}
		}
	}
	/**
	 * Created only when the option request succeeds; until then searchStadium falls back to the
	 * empty court_type and court_order fields.
	 */
	StadiumTypeSearchAdapter typeSearchAdapter = null;//球场类型筛选
	OrderByAdapter hotCityAdapter = null;//排序筛选
	/**
	 * 获取球馆筛选
	 */
	private void getOrderBy() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.court_search_condition).content(json).build()
				.execute(FilterStadiumActivity.this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("=====response====="+response);
							SearchStadiumRes res = JsonUtil.from(response,
									SearchStadiumRes.class);
							if (res.getStatus() == 1) {
								// The court type options fill the second grid, and the sort
								// options fill the first.
								typeSearchAdapter = new StadiumTypeSearchAdapter(
										FilterStadiumActivity.this,res.getCourt_type());
								myGridView2.setAdapter(typeSearchAdapter);
								
								hotCityAdapter = new OrderByAdapter(
										FilterStadiumActivity.this,res.getCourt_order());
								myGridView1.setAdapter(hotCityAdapter);
							} else {
								SM.toast(FilterStadiumActivity.this, res
										.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	/**
	 * 按条件搜索球场
	 */
	private void searchStadium() {
		SearchStadiumCondition condition = new SearchStadiumCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setKeyword(keyword);
		// A city ending in 市 has that character removed, for example "X市" becomes "X". Since
		// replace removes every occurrence and writes back to the field, later searches also send
		// the shortened name.
		if (!StringUtil.isBlank(city) && city.endsWith("市")) {
			city = city.replace("市", "");
		}
		condition.setCity(city);
		// The coordinates come from MainActivity's static fields, not from this screen's location
		// client, and are sent as strings.
		condition.setMember_latitude(MainActivity.member_latitude+"");
		condition.setMember_longitude(MainActivity.member_longitude+"");
		if(typeSearchAdapter != null){
			condition.setCourt_type(typeSearchAdapter.getCourt_type());
		}else{
			condition.setCourt_type(court_type);
		}
		if(hotCityAdapter != null){
			condition.setCourt_order(hotCityAdapter.getCourt_order());
		}else{
			condition.setCourt_order(court_order);
		}
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.court_search_lists).content(json).build()
				.execute(FilterStadiumActivity.this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out.println("==response===w===="+response);
							StadiumItemRes res = JsonUtil.from(response, StadiumItemRes.class);
							if (res.getStatus() == 1) {
								// Success with rows replaces the adapter's list and hides the
								// filter panel; success with no rows, or a failure, shows the
								// filter panel again and toasts the server message.
								if (res.getData() != null
										&& res.getData().size() != 0) {
									listViewWithAutoLoad1.setVisibility(View.VISIBLE);
									scrollView1.setVisibility(View.GONE);
									stadiumsAdapter.setDatas(res.getData());
									stadiumsAdapter.notifyDataSetChanged();
								} else {
									listViewWithAutoLoad1.setVisibility(View.GONE);
									scrollView1.setVisibility(View.VISIBLE);
									SM.toast(FilterStadiumActivity.this, res
											.getMessage() +"");
								}
							} else {
								listViewWithAutoLoad1.setVisibility(View.GONE);
								scrollView1.setVisibility(View.VISIBLE);
								SM.toast(FilterStadiumActivity.this, res
										.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
