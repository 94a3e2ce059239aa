/*
 * Shows the signed-in member's court orders as a paged list with pull-to-refresh, auto-load on
 * scroll, navigation on tap chosen by order status, and deletion on long press. getMyOrder posts a
 * query built from the stored Token and ID plus the adapter's current page. Its reply either
 * replaces or extends the adapter's list, depending on whether that page is 1. The adapter's page
 * number is the shared state: onResume and pull-to-refresh reset it to 1, a full reply advances
 * it, and the footer callback fetches whatever page it then holds. DeleteOrder removes a row by
 * position only after the server reports success.
 */
package com.fenraria.streetsport.activity.own.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.fenraria.streetsport.bean.condition.OrderDetailCondition;
import com.fenraria.streetsport.bean.model.OrderModel;
import com.fenraria.streetsport.bean.res.OrderRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.BrocaseUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.ListViewWithAutoLoad;
import com.fenraria.streetsport.view.MySwipeRefreshLayout;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Request;

public class OrderStadiumFragment extends Fragment {
	/**
	 * Owns both the loaded orders and the page counter that every list request reads.
	 */
	MyOrderAdapter adapter;
	MySwipeRefreshLayout ly_refresh;
	ListViewWithAutoLoad listViewWithAutoLoad1;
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
    	// Resetting to page 1 each time the fragment returns makes the next reply replace the list
    	// rather than append to it.
    	adapter.setPage(1);
		getMyOrder();
    }

	public void initView(View v) {
		ly_refresh = (MySwipeRefreshLayout) v.findViewById(R.id.ly_refresh);
		listViewWithAutoLoad1 = (ListViewWithAutoLoad) v.findViewById(R.id.listViewWithAutoLoad1);
		adapter = new MyOrderAdapter(getActivity(), new ArrayList<OrderModel>());
		listViewWithAutoLoad1.setAdapter(adapter);
		
		// Fires when the list reaches its footer; the previous full reply has already advanced the
		// page, so this call loads the next one.
		listViewWithAutoLoad1.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {

			@Override
			public void callback() {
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picks the screen by status text: a pending-payment order opens payment, a
				// timed-out one only shows a toast pointing to long-press deletion, and every
				// other status opens the order details.
				if(adapter.getDatas()
						.get(position).getStatus_str().equals("待支付")){
					OrderPayActivity.start(getActivity(), adapter.getDatas()
							.get(position).getId());
				}else if(adapter.getDatas()
						.get(position).getStatus_str().equals("支付超时")){
					SM.toast(getActivity(), "当前订单支付超时，长按可删除改订单");
				}else{
					OrderDetailActivity.start(getActivity(), adapter.getDatas()
							.get(position).getId());
				}
			}
		});
		listViewWithAutoLoad1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Passes the fixed order type "court", the same type getMyOrder uses for listing.
				dialogDeleteSure(position,adapter.getDatas()
						.get(position).getId(),"court");
				return true;
			}
		});
	}
	/**
	 * 联网获取数据
	 */
	private void getMyOrder() {
		MyTeamCondition condition = new MyTeamCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condition.setOrder_type("court");
		// The page number is sent as a string.
		condition.setPage(adapter.getPage()+"");
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.my_order_lists).content(json).build()
				.execute(getActivity(), false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
						ly_refresh.setRefreshing(false);
					}

					@Override
					public void onResponse(String response) {
						// Stops the refresh spinner on any server reply, before parsing, as the
						// error callback does.
						ly_refresh.setRefreshing(false);
						System.out.println("===response====="+response);
						try {
							OrderRes res = JsonUtil.from(response,
									OrderRes.class);
							// Status 1 means success; any other status removes the footer so no
							// further auto-load is triggered, and shows the server message.
							if (res.getStatus() == 1) {
								// Forwards the server's timeout tip as a broadcast before the list
								// is updated.
								BrocaseUtil.sendBroadcast_tip(getActivity(), res.getOuttime_tips_message());
								// Page 1 replaces the list; any later page is appended to it.
								if (adapter.getPage() == 1) {
									adapter.setDatas(res.getData());
								} else {
									adapter.getDatas().addAll(res.getData());
								}
								adapter.notifyDataSetChanged();
								// A reply with fewer than 14 rows is treated as the last page.
								// Example: page 1 returns 14 rows, so the page becomes 2 and the
								// footer is shown; the footer callback loads page 2, which returns
								// 5 rows, and those are appended and the footer is removed.
								if (res.getData().size() < 14) {
									listViewWithAutoLoad1.removeFootView();
								} else {
									int page = adapter.getPage();
									page = page + 1;
									adapter.setPage(page);
									listViewWithAutoLoad1.showFootView();
								}
							} else {
								listViewWithAutoLoad1.removeFootView();
								SM.toast(getActivity(), res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	/**
	 * 弹出删除对话框
	 */
	@SuppressLint("NewApi")
	public void dialogDeleteSure(final int position,final String court_order_id,final String order_type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_LIGHT);
		builder.setMessage("是否确认删除该订单");
		builder.setCancelable(true);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The delete request is sent only after the user confirms; the cancel
						// button just dismisses the dialog.
						DeleteOrder(position,court_order_id,order_type);
					}
				});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	/**
	 * 删除订单
	 */
	private void DeleteOrder(final int position,String court_order_id,String order_type) {
		OrderDetailCondition condition = new OrderDetailCondition();
		condition.setToken(SM.spLoadString(getActivity(), "Token"));
		condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
		condition.setCourt_order_id(court_order_id);
		condition.setOrder_type(order_type);
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.delete_my_order).content(json).build()
				.execute(getActivity(), false, new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							OrderRes res = JsonUtil.from(response,
									OrderRes.class);
							if (res.getStatus() == 1) {
								// Removes the row at the position captured on long press, after
								// the server confirms, so the list is redrawn without refetching.
								adapter.getDatas().remove(position);
								adapter.notifyDataSetChanged();
							} else {
								SM.toast(getActivity(), res.getMessage()+"");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
