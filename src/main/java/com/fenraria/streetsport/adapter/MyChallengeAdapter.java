/*
 * Fills item_my_challenge rows from ChallengeModel entries: the two team logos and names, the time
 * and the status text. Views are found again on every bind, with no holder. Each row's click
 * listener opens ChallengeDetailActivity with the challenge id and the type fixed at construction.
 * page and setDatas hold paging state and the list reference for the caller.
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
import com.fenraria.streetsport.activity.own.mychallenge.ChallengeDetailActivity;
import com.fenraria.streetsport.bean.model.ChallengeModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds my challenges into item_my_challenge rows (both teams, the time, the status); a tap opens
 * the challenge's detail from my side (type "1" sent, "2" received).
 */
public class MyChallengeAdapter extends BaseAdapter {
	Context mContext;
	int page = 1;
	List<ChallengeModel> datas;
	/**
	 * Set once in the constructor and passed unchanged to every detail screen opened from this
	 * list.
	 */
	String type;

	public MyChallengeAdapter(Context context, List<ChallengeModel> datas, String type) {
		this.mContext = context;
		this.datas = datas;
		this.type = type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<ChallengeModel> getDatas() {
		return datas;
	}

	public void setDatas(List<ChallengeModel> datas) {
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
		// Declared final so the click listener opens this row's challenge.
		final ChallengeModel data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_challenge, null);
		}
		// The auto team fills the first slots (img_team1, txt_team_name1) and the pasv team fills
		// the second.
		ImageLoadUtil.loadImgHead(mContext, data.getChallenge_auto_team_logo(),
				(ImageView) convertView.findViewById(R.id.img_team1), 120);
		ImageLoadUtil.loadImgHead(mContext, data.getChallenge_pasv_team_logo(),
				(ImageView) convertView.findViewById(R.id.img_team2), 120);
		((TextView) convertView.findViewById(R.id.txt_team_name1)).setText(data.getChallenge_auto_team_name());
		((TextView) convertView.findViewById(R.id.txt_team_name2)).setText(data.getChallenge_pasv_team_name());
		((TextView) convertView.findViewById(R.id.txt_time)).setText(data.getChallenge_time_ing());
		((TextView) convertView.findViewById(R.id.txt_state)).setText(data.getChallenge_status_str());
		// The listener is replaced on every bind, so a recycled row opens the challenge now at its
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChallengeDetailActivity.start(mContext, data.getChallenge_id(), type);
			}
		});
		return convertView;
	}
}
