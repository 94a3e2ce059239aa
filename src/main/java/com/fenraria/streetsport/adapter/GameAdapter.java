/*
 * Lists competitions as item_game rows with cover, title, time, address, person rules and price,
 * and opens GameDetailActivity when a row is tapped. getView reuses rows through a tagged
 * ViewHolder and rebinds every field and the click listener on each call. The page field is only
 * stored and returned here for the code that loads further pages. setDatas replaces the list
 * reference without notifying, so the caller calls notifyDataSetChanged afterwards.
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
import com.fenraria.streetsport.activity.discover.game.GameDetailActivity;
import com.fenraria.streetsport.bean.model.GameModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * Competitions; a row opens the competition's page. page is the caller's paging state.
 */
public class GameAdapter extends BaseAdapter {
	Context mContext;
	List<GameModel> datas;
	/**
	 * Starts at 1, and only setPage changes it inside this class.
	 */
	int page = 1;

	public GameAdapter(Context mContext, List<GameModel> datas) {
		this.mContext = mContext;
		this.datas = datas;
	}

	public List<GameModel> getDatas() {
		return datas;
	}

	public void setDatas(List<GameModel> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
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
		ViewHolder holder;
		// Declared final so the anonymous click listener below can capture this row's model.
		final GameModel data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_game, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.loadCover(mContext, data.getCompetition_thumb(), holder.img_cover);
		holder.txt_title.setText(data.getCompetition_title());
		holder.txt_time.setText(data.getCompetition_addtime_str());
		holder.txt_address.setText(data.getCompetition_address());
		holder.txt_sum.setText(data.getCompetition_rules_person());
		// The yuan sign is prepended to whatever getCompetition_price returns, so a price of 30
		// shows as "¥30".
		holder.txt_price.setText("¥" + data.getCompetition_price());
		// The listener is replaced on every bind, so a recycled row opens the competition now at
		// its position and not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the competition's html5 URL, ct_id, id, title, price and share URL, all
				// taken from the model captured for this row.
				GameDetailActivity.start(mContext, data.getCompetition_html5_url(), data.getCompetition_ct_id(), data.getCompetition_id(),
						data.getCompetition_title(), data.getCompetition_price(), data.getCompetition_share_url());
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView img_cover;
		TextView txt_title;
		TextView txt_time;
		TextView txt_address;
		TextView txt_sum;
		TextView txt_price;

		/**
		 * Runs once per inflated row, caching the six views that getView fills on every later
		 * bind.
		 */
		ViewHolder(View view) {
			this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
			this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
			this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
			this.txt_address = ((TextView) view.findViewById(R.id.txt_address));
			this.txt_sum = ((TextView) view.findViewById(R.id.txt_sum));
			this.txt_price = ((TextView) view.findViewById(R.id.txt_price));
		}
	}
}
