/*
 * Fills item_stadium rows from StadiumItemModel entries: a photo, name, full address, distance, a
 * promotion price and a struck-through original price. Views are looked up again on every bind,
 * with no holder. The click listener, also set on every bind, opens StadiumDetailctivity with the
 * court's id and ticket way. page and setDatas keep paging state and the list reference for the
 * caller, which has to notify the list after swapping data.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.bean.model.StadiumItemModel;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * The courts of a list or a search (item_stadium): photo, name, address, distance and prices; a
 * row opens the court's detail.
 */
public class StadiumsAdapter extends BaseAdapter {
	Context mContext;
	List<StadiumItemModel> datas;
	int page = 1;

	public StadiumsAdapter(Context context, List<StadiumItemModel> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<StadiumItemModel> getDatas() {
		return datas;
	}

	public void setDatas(List<StadiumItemModel> datas) {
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
			// item_stadium.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stadium, parent, false);
		}
		// Declared final so the click listener opens this row's court.
		final StadiumItemModel data = datas.get(position);
		// The address is city, district and street joined with no separator, so "A", "B" and "C"
		// read "ABC".
		ImageLoadUtil.loadCover(mContext, data.getCourt_thumb(), (ImageView) convertView.findViewById(R.id.img_logo));
		((TextView) convertView.findViewById(R.id.txt_name)).setText(data.getCourt_name());
		((TextView) convertView.findViewById(R.id.txt_address)).setText(data.getCourt_city()
				+ data.getCourt_district() + data.getCourt_address());
		((TextView) convertView.findViewById(R.id.txt_distance)).setText(data.getDistance());
		((TextView) convertView.findViewById(R.id.txt_price)).setText("¥" + data.getCourt_promotion_price());
		TextView txt_money = (TextView) convertView.findViewById(R.id.txt_money);
		// The strike-through is applied on every bind, so a row always shows the original price
		// crossed out next to the promotion price.
		txt_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		txt_money.setText("¥" + data.getCourt_original_price());
		// The listener is replaced on every bind so a recycled row opens the court now at its
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StadiumDetailctivity.start(mContext, data.getCourt_id(), data.getCourt_ticket_way());
			}
		});
		return convertView;
	}
}
