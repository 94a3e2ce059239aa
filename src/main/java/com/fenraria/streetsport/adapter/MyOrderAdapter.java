/*
 * Fills item_my_order rows from OrderModel entries with the title, time string, status string and
 * the order's add time, all set as text. Rows are recycled, and the four TextViews are looked up
 * again on every bind. page and setDatas keep paging state and the list reference for the caller,
 * which has to notify the list after swapping data.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.OrderModel;

import java.util.List;

/**
 * My orders (item_my_order): title, time, status and when it was placed. The screens handle the
 * taps.
 */
public class MyOrderAdapter extends BaseAdapter {
	Context mContext;
	List<OrderModel> datas;
	int page = 1;

	public MyOrderAdapter(Context context, List<OrderModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<OrderModel> getDatas() {
		return datas;
	}

	public void setDatas(List<OrderModel> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent without attaching keeps the row's layout params from
			// item_my_order.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false);
		}
		// Every field is reset on each bind, so a recycled row shows only this order.
		OrderModel data = datas.get(position);
		((TextView) convertView.findViewById(R.id.txt_title)).setText(data.getTitle());
		((TextView) convertView.findViewById(R.id.txt_time)).setText(data.getTime_str());
		((TextView) convertView.findViewById(R.id.txt_type)).setText(data.getStatus_str());
		((TextView) convertView.findViewById(R.id.txt_order_time)).setText(data.getCo_addtime_str());
		return convertView;
	}
}
