/*
 * Shows the city passed in and a grid of cities fetched from court_city_lists, and hands the
 * tapped one back to the caller with RESULT_OK. The request runs once, in onCreate. Its answer
 * fills cities, which both the grid's adapter and the click handler read, so a grid position is an
 * index into that list.
 */
package com.fenraria.streetsport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.condition.CommonCondition;
import com.fenraria.streetsport.bean.model.HotCityModel;
import com.fenraria.streetsport.bean.res.HotCityRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 选择城市: the current city (extra "City") and the cities that have courts (court_city_lists); a
 * tapped city goes back to the caller as extra "City".
 */
public class ChooseCityActivity extends BaseActivity {
	TextView txt_city;
	GridView gridView1;
	List<String> cities = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Content is set before super.onCreate so that BaseActivity's bindBack finds the back
		// arrow.
		setContentView(R.layout.activity_choose_city);
		super.onCreate(savedInstanceState);
		initView();
		getCities();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.txt_title)).setText("选择城市");
		txt_city = (TextView) findViewById(R.id.txt_name);
		txt_city.setText(getIntent().getStringExtra("City"));
		gridView1 = (GridView) findViewById(R.id.gridView);
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// cities is the adapter's own list, so position maps straight to a city name.
				setResult(RESULT_OK, new Intent().putExtra("City", cities.get(position)));
				finish();
			}
		});
	}

	private void getCities() {
		CommonCondition condition = new CommonCondition();
		condition.setToken(SM.spLoadString(this, "Token"));
		OkHttpUtils.postString().url(ApiSite.court_city_lists).content(JsonUtil.parse(condition)).build()
				.execute(this, false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						HotCityRes res = JsonUtil.from(response, HotCityRes.class);
						// Status 1 refills the list. Any other status only shows the server's
						// message, and an unparsable answer or a network error leaves the grid
						// empty.
						if (res != null && res.getStatus() == 1) {
							// Cleared first so that a repeated answer does not append the same
							// names again.
							cities.clear();
							for (HotCityModel city : res.getData()) {
								cities.add(city.getHt_city_name());
							}
							gridView1.setAdapter(new ArrayAdapter<String>(ChooseCityActivity.this,
									R.layout.item_hot_city, R.id.txt_name, cities));
						} else if (res != null) {
							SM.toast(ChooseCityActivity.this, res.getMessage() + "");
						}
					}
				});
	}
}
