/*
 * Binds HuodongData entries into item_huodong rows: a cover image, title, description, price and a
 * start-to-end time range. getView reuses rows through a ViewHolder stored in the row's tag, and
 * it rebinds every field on each call so recycled rows show the current item. This adapter sets no
 * click listener on its rows. setDatas only replaces the list reference, so the caller follows it
 * with notifyDataSetChanged.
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
import com.fenraria.streetsport.bean.model.HuodongData;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * The activities of the discover tab; a tap on a row is handled by the list's host.
 */
public class HuoDongAdapter extends BaseAdapter {
	Context mContext;
	List<HuodongData> datas;

	public HuoDongAdapter(Context mContext, List<HuodongData> datas) {
		this.mContext = mContext;
		this.datas = datas;
	}

	public List<HuodongData> getDatas() {
		return datas;
	}

	public void setDatas(List<HuodongData> datas) {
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
		ViewHolder holder;
		// Not final, since no listener here captures it.
		HuodongData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_huodong, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.loadCover(mContext, data.getNews_thumb(), holder.img_cover);
		holder.txt_title.setText(data.getNews_title());
		holder.txt_info.setText(data.getNews_desc());
		// The price is shown after a yuan sign, so a price of 20 reads "¥20".
		holder.txt_price.setText("¥" + data.getNews_price());
		// Start and last times are joined by " - ", so start S and last L read "S - L", with no
		// formatting applied here.
		holder.txt_time.setText(data.getNews_starttime() + " - " + data.getNews_lasttime());
		return convertView;
	}

	class ViewHolder {
		ImageView img_cover;
		TextView txt_title;
		TextView txt_info;
		TextView txt_price;
		TextView txt_time;

		/**
		 * Looks up the five views once for each inflated row.
		 */
		ViewHolder(View view) {
			this.img_cover = ((ImageView) view.findViewById(R.id.img_cover));
			this.txt_title = ((TextView) view.findViewById(R.id.txt_title));
			this.txt_info = ((TextView) view.findViewById(R.id.txt_info));
			this.txt_price = ((TextView) view.findViewById(R.id.txt_price));
			this.txt_time = ((TextView) view.findViewById(R.id.txt_time));
		}
	}
}
