/*
 * Shows the signed-in member's orders in a list and opens an order's detail screen when a row is
 * tapped. onCreate builds the list with an empty adapter, then getMyOrder posts the stored token
 * and member ID as JSON. A successful reply replaces the adapter's data, and a tap reads the order
 * ID from that same data by row position.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.BaseActivity;
import com.fenraria.streetsport.activity.own.order.OrderDetailActivity;
import com.fenraria.streetsport.adapter.MyOrderAdapter;
import com.fenraria.streetsport.bean.condition.MyTeamCondition;
import com.fenraria.streetsport.bean.model.OrderModel;
import com.fenraria.streetsport.bean.res.OrderRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class MyOrderActivity extends BaseActivity {
	ListView listView1;
	MyOrderAdapter adapter;
	
	/**
	 * The caller must be an Activity, because the context is cast to one to apply the slide
	 * transition; any other Context throws ClassCastException.
	 */
	public static void start(Context mContext){
		Intent intent = new Intent(mContext,MyOrderActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_order);
		super.onCreate(savedInstanceState);
		initView();
		getMyOrder();
	}
	@Override
	public void initView() {
		((TextView)findViewById(R.id.txt_title)).setText("我的订单");
		listView1 = (ListView)findViewById(R.id.listView1);
		// Starts empty so the list can show at once; rows exist only after getMyOrder's reply
		// fills the adapter.
		adapter = new MyOrderAdapter(this, new ArrayList<OrderModel>());
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes the adapter's current list, which setDatas replaces on each
				// successful load.
				OrderDetailActivity.start(MyOrderActivity.this, adapter.getDatas().get(position).getId());
			}});
	}

	private void getMyOrder(){
		MyTeamCondition condition = new MyTeamCondition();
		// Token and member ID are read from shared preferences under the keys Token and ID and
		// sent as the JSON request body.
		condition.setToken(SM.spLoadString(this, "Token"));
		condition.setMember_id(SM.spLoadString(this, "ID"));
		String json = JsonUtil.parse(condition);
		OkHttpUtils
				.postString()
				.url(ApiSite.my_order_lists)
				.content(json)
				.build()
				.execute(this, true, new StringCallback() {

					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						System.out.println("===response====="+response);
						try {
							OrderRes res = JsonUtil.from(response, OrderRes.class);
							// Only status 1 counts as success; any other status shows the server
							// message, and appending "" turns a null message into the text "null"
							// rather than failing.
							if(res.getStatus()==1){
								adapter.setDatas(res.getData());
								adapter.notifyDataSetChanged();
							}else{
								SM.toast(MyOrderActivity.this, res.getMessage()+"");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
				}});
	
	}
}
