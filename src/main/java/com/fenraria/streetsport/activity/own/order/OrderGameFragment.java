/*
 * Lists the member's competition orders with paging and pull-to-refresh. The adapter holds the
 * current page number, which all three entry points share: onResume and the refresh gesture reset
 * it to 1, while the footer callback loads whatever page it currently holds. getMyOrder posts that
 * page and replaces the list on page 1 or appends otherwise. A page of fewer than 14 items removes
 * the footer, and a full page advances the page number. Tapping a row opens
 * GameOrderDetailActivity with that order's id.
 */
package com.fenraria.streetsport.activity.own.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.adapter.MyOrderAdapter;
import com.fenraria.streetsport.bean.condition.MyTeamCondition;
import com.fenraria.streetsport.bean.model.OrderModel;
import com.fenraria.streetsport.bean.res.OrderRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class OrderGameFragment extends Fragment {
	ListViewWithAutoLoad listViewWithAutoLoad1;
	MySwipeRefreshLayout ly_refresh;
	MyOrderAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_my_ac, container, false);
		initView(v);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page is reset on each resume so returning to the tab shows a fresh first page
		// instead of appending to the old list.
		adapter.setPage(1);
		getMyOrder();
	}

	public void initView(View v) {
		ly_refresh = (MySwipeRefreshLayout) v.findViewById(R.id.ly_refresh);
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) v
				.findViewById(R.id.listViewWithAutoLoad1);

		adapter = new MyOrderAdapter(getActivity(), new ArrayList<OrderModel>());
		listViewWithAutoLoad1.setAdapter(adapter);
		listViewWithAutoLoad1
				.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
					@Override
					public void callback() {
						// Loads the page the adapter holds, which was already advanced by the last
						// full response.
						getMyOrder();
					}
				});
		ly_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				adapter.setPage(1);
				getMyOrder();
			}
		});
		listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				GameOrderDetailActivity.start(getActivity(), ((OrderModel)adapter.getDatas().get(position)).getId());
			}
		});
	}
	
	// 获得订单列表
	private void getMyOrder() {
		MyTeamCondition condition = new MyTeamCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
		// Only "competition" orders are requested here.
		condition.setOrder_type("competition");
		condition.setPage(adapter.getPage() + "");
		String json = JsonUtil.parse(condition);

		OkHttpUtils.postString()
				.url(ApiSite.my_order_lists)
				.content(json).build()
				.execute(getActivity(), false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
						ly_refresh.setRefreshing(false);
					}

					@Override
					public void onResponse(String response) {
						System.out.println("===response====="+response);
						try {
							// The spinner is stopped before parsing so a parse failure cannot
							// leave it spinning.
							ly_refresh.setRefreshing(false);
							OrderRes res = JsonUtil.from(response,
									OrderRes.class);
							switch (res.getStatus()) {
							case 1:
								// Example: page 1 returns 14 items, so the list is replaced, the
								// page becomes 2 and the footer shows. Page 2 then returns 5
								// items, which are appended for 19 in total, and the footer is
								// removed with the page staying at 2.
								if (adapter.getPage() == 1) {	
									adapter.setDatas(res.getData());
								}
								else{
									adapter.getDatas().addAll(res.getData());
								}
								adapter.notifyDataSetChanged();
								// 不足一页时没有更多数据
								if(res.getData().size()<14)
									listViewWithAutoLoad1.removeFootView();
								else{
									adapter.setPage(adapter.getPage()+1);
									listViewWithAutoLoad1
									.showFootView();
								}
								break;
							default:
								// On any non-1 status, automatic loading stops and the list keeps
								// its current contents.
								listViewWithAutoLoad1
										.removeFootView();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
