/*
 * Shows a list of logo paths as item_grid_logo cells, each loaded with ImageLoadUtil.loadImgHead.
 * Recycled cells look up img_logo again and reload on every bind. getDatas exposes the same list
 * the grid draws from, so a position in the grid indexes straight into it.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.util.ImageLoadUtil;

import java.util.List;

/**
 * The stock team logos (item_grid_logo cells) to pick from; the caller handles the tap.
 */
public class MyGridLogoAdapter extends BaseAdapter {
	Context mContext;
	List<String> datas;

	public MyGridLogoAdapter(Context context, List<String> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	public List<String> getDatas() {
		return datas;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_logo, null);
		}
		ImageView img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
		// The 120 is passed through to the image loader unchanged, as the other face images in
		// these adapters do.
		ImageLoadUtil.loadImgHead(mContext, datas.get(position), img_logo, 120);
		return convertView;
	}
}
