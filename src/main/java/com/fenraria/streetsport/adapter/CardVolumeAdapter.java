/*
 * Binds each CardVolumeModel to an item_card_volume row, finding the three text views again on
 * every bind.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.CardVolumeModel;

import java.util.List;

/**
 * My coupons (item_card_volume): the amount, the name and until when it holds.
 */
public class CardVolumeAdapter extends BaseAdapter {
	Context mContext;
	List<CardVolumeModel> datas;

	public CardVolumeAdapter(Context context, List<CardVolumeModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public List<CardVolumeModel> getDatas() {
		return datas;
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setDatas(List<CardVolumeModel> datas) {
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
			// Passing parent with false gives the row the parent's layout params without adding it
			// to the parent, which the list does itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_card_volume, parent, false);
		}
		CardVolumeModel data = datas.get(position);
		((TextView) convertView.findViewById(R.id.txt_money)).setText("¥" + data.getTicket_money());
		((TextView) convertView.findViewById(R.id.txt_name)).setText(data.getTicket_name());
		((TextView) convertView.findViewById(R.id.txt_time)).setText(data.getTicket_expiration_time_str());
		return convertView;
	}
}
