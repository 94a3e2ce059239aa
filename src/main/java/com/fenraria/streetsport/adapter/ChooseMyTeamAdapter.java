/*
 * Each row is built once with a ViewHolder kept in its tag and is rebound on every call. The check
 * mark is set on every bind, so a recycled row never keeps a stale mark.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.bean.model.TeamModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds my clubs to item_choose_team rows: logo, name, and a check on the club already chosen.
 */
public class ChooseMyTeamAdapter extends BaseAdapter {
	Context mContext;
	List<TeamModel> datas;
	/**
	 * Set once at construction; the mark moves only if a new adapter is made.
	 */
	String team_id;

	public ChooseMyTeamAdapter(Context context, List<TeamModel> datas, String team_id) {
		this.mContext = context;
		this.datas = datas;
		this.team_id = team_id;
	}

	public List<TeamModel> getDatas() {
		return datas;
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setDatas(List<TeamModel> datas) {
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
		TeamModel data = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_team, null);
			holder = new ViewHolder();
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
			holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_name.setText(data.getTeam_name());
		ImageLoadUtil.loadImgHead(mContext, data.getTeam_logo(), holder.img_head, 120);
		// With team_id "7", the row whose id is "7" gets radio_select_icon and the others get
		// radio_normal_icon. A null team_id marks none.
		holder.img_check.setImageResource(data.getTeam_id().equals(team_id)
				? R.drawable.radio_select_icon : R.drawable.radio_normal_icon);
		return convertView;
	}

	class ViewHolder {
		ImageView img_head;
		TextView txt_name;
		ImageView img_check;
	}
}
