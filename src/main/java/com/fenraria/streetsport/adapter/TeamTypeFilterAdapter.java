package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.TeamType;

import java.util.List;

/**
 * The team types to filter a team search by (item_hot_city chips): one at most is chosen; tapping the
 * chosen one again clears it.
 */
public class TeamTypeFilterAdapter extends BaseAdapter {
	Context mContext;
	List<TeamType> datas;
	int selected = -1;

	public TeamTypeFilterAdapter(Context context, List<TeamType> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	/** The chosen team type's id, or "" when none is chosen. */
	public String getCourt_order() {
		return selected < 0 ? "" : datas.get(selected).getId();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
		}
		TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
		txt_name.setText(datas.get(position).getName());
		txt_name.setSelected(position == selected);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = selected == position ? -1 : position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
