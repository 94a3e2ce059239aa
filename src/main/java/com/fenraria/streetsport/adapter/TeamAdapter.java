/*
 * Binds a ranked list of teams, with each row showing logo, name, rank, points and record, and
 * starts a challenge from the row's war button. Tapping a row opens TeamInfoActivity for that
 * team. The war button first checks the stored token and sends the user to log in when it equals
 * "no_value". Otherwise challenge posts the current user's token and ID with the tapped team's ID.
 * On a status of 1 it opens WarActivity with the team described in the response together with the
 * tapped team.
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
import com.fenraria.streetsport.activity.team.WarActivity;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.bean.condition.ChallengeCondition;
import com.fenraria.streetsport.bean.model.TeamItemModel;
import com.fenraria.streetsport.bean.res.ChallengeRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.List;

import okhttp3.Request;

public class TeamAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Starts at 1; it is only read and written through getPage and setPage.
	 */
	int page = 1;
	List<TeamItemModel> datas;

	public TeamAdapter(Context context, List<TeamItemModel> datas) {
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
	public Object getItem(int arg0) {
		// Returns the position itself rather than the TeamItemModel.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TeamItemModel data = datas.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_team, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.loadCoverThumb(mContext, data.getTeam_logo(),
				holder.img_logo, 120);
		holder.txt_name.setText(data.getTeam_name());
		// The rank comes from the list position, not from the model, so the order of datas decides
		// the rank. Positions 0 to 8 get a leading zero: position 0 shows "01", position 8 shows
		// "09" and position 9 shows "10".
		if (position < 9) {
			holder.txt_ranking.setText("0" + (position + 1));
		} else {
			holder.txt_ranking.setText((position + 1) + "");
		}
		holder.txt_integral.setText(data.getTeam_integral());
		holder.txt_win.setText(data.getTeam_winning_probability());
		holder.txt_fail.setText(data.getTeam_bout_flat());
		// The listener is replaced on every bind, so a recycled row opens the team it currently
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TeamInfoActivity.start(mContext, data.getTeam_id());
			}
		});
		holder.txt_war.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (SM.spLoadString(mContext, "Token").equals("no_value")) {
					LoginActivity.start(mContext);
					SM.toast(mContext, "尚未登录，请先登录");
				} else {
					// captain_id is always "0" from this call site.
					challenge(data.getTeam_id(), "0");
				}
			}
		});
		return convertView;
	}

	/**
	 * captain_id is not sent in the request; it is only passed on as the last argument of
	 * WarActivity.start. team_id is final so the callback can hand it to WarActivity.
	 */
	private void challenge(final String team_id, final String captain_id) {

		ChallengeCondition condition = new ChallengeCondition();
		condition.setToken(SM.spLoadString(mContext, "Token"));
		condition.setTeam_id(team_id);
		condition.setMember_id(SM.spLoadString(mContext, "ID"));
		String json = JsonUtil.parse(condition);
		OkHttpUtils.postString().url(ApiSite.apply_team_challenge)
				.content(json).build()
				.execute(mContext,true,new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On failure only the wait dialog is closed and no message is shown.
						Dialog_WaitMsg.waitdialog_close();
					}

					@Override
					public void onResponse(String response) {
						try {
							System.out
									.println("======response===="
											+ response);
							ChallengeRes res = JsonUtil.from(response,
									ChallengeRes.class);
							// WarActivity receives, in order, the response team_info's name, logo
							// and ID, the tapped team's ID, team_info's court type, an empty
							// string and captain_id. If team_info is null, the call throws and the
							// catch below prints the error.
							if (res.getStatus() == 1) {
								WarActivity.start(
										mContext,
										res.getTeam_info()
												.getTeam_name(),
										res.getTeam_info()
												.getTeam_logo(),
										res.getTeam_info()
												.getTeam_id(), team_id, res
												.getTeam_info()
												.getTeam_court_type(),
										"", captain_id);
							} else {
								// Appending "" turns a null message into the text "null".
								SM.toast(mContext, res.getMessage() + "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Caches the row's views as its tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView img_logo;
		TextView txt_ranking, txt_name, txt_integral, txt_win, txt_fail,
				txt_war;

		ViewHolder(View view) {
			img_logo = (ImageView) view.findViewById(R.id.img_logo);
			txt_ranking = (TextView) view.findViewById(R.id.txt_ranking);
			txt_name = (TextView) view.findViewById(R.id.txt_name);
			txt_integral = (TextView) view.findViewById(R.id.txt_integral);
			txt_win = (TextView) view.findViewById(R.id.txt_win);
			txt_fail = (TextView) view.findViewById(R.id.txt_fail);
			txt_war = (TextView) view.findViewById(R.id.txt_war);
		}
	}
}
