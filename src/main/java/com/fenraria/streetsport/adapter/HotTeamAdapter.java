/*
 * Fills item_team_list rows from TeamItemModel entries: logo, name, integral and a won/drawn/lost
 * summary. Rows are recycled but not cached in a holder, so each bind looks up its views again
 * with findViewById. The click listener is set on every bind and opens TeamInfoActivity with the
 * row's team id. page and setDatas hold paging state and the list reference for the caller, which
 * has to notify the list after swapping data.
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
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.bean.model.TeamItemModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds teams into item_team_list rows (logo, name, integral, won/drawn/lost); a tap opens the
 * team's detail.
 */
public class HotTeamAdapter extends BaseAdapter {
	Context mContext;
	int page = 1;
	List<TeamItemModel> datas;

	public HotTeamAdapter(Context context, List<TeamItemModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<TeamItemModel> getDatas() {
		return datas;
	}

	public void setDatas(List<TeamItemModel> datas) {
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
		// Declared final so the click listener opens this row's team.
		final TeamItemModel data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_list, null);
		}
		// The result line joins the three counts with their labels, so 5 wins, 2 draws and 1 loss
		// read "5胜2平1负".
		ImageLoadUtil.loadCoverThumb(mContext, data.getTeam_logo(),
				(ImageView) convertView.findViewById(R.id.img_logo), 120);
		((TextView) convertView.findViewById(R.id.txt_name)).setText(data.getTeam_name());
		((TextView) convertView.findViewById(R.id.txt_integral)).setText(data.getTeam_integral());
		((TextView) convertView.findViewById(R.id.txt_win)).setText(data.getTeam_bout_win()
				+ "胜" + data.getTeam_bout_flat() + "平" + data.getTeam_bout_lose() + "负");
		// The listener is replaced on every bind, so a recycled row opens the team now at its
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TeamInfoActivity.start(mContext, data.getTeam_id());
			}
		});
		return convertView;
	}
}
