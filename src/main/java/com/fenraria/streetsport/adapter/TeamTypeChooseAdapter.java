/*
 * Shows each CourtTypeModel's name in a list row, reusing recycled rows.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.CourtTypeModel;

import java.util.List;

/**
 * The court types of the ranking's popup (item_team_type_choose rows); the caller handles the tap.
 */
public class TeamTypeChooseAdapter extends BaseAdapter {
	Context mContext;
	List<CourtTypeModel> datas;

	public TeamTypeChooseAdapter(Context context, List<CourtTypeModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// getItemId returns the position, but this returns the CourtTypeModel itself, so a click
		// handler can read the chosen type.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_type_choose, null);
		}
		// There is no holder, so the name view is looked up on every bind; setting the text each
		// time keeps recycled rows current.
		TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
		txt_name.setText(datas.get(position).getCourt_type_name());
		return convertView;
	}
}
