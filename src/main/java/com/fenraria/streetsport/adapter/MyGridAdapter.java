/*
 * Shows a list of picture paths as a grid of item_grid cells, one image each, loaded through
 * ImageLoadUtil.loadCover. Cells are recycled without a holder, so imageView1 is looked up again
 * on each bind.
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
 * The photos of a post or a comment in a grid; the paths are the server's, relative to the picture
 * address.
 */
public class MyGridAdapter extends BaseAdapter {
	Context mContext;
	List<String> datas;

	public MyGridAdapter(Context context, List<String> datas) {
		this.mContext = context;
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
			// Passing the parent with attachToRoot false lets the grid's layout params from
			// item_grid apply, while the GridView still adds the cell itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
		}
		// The picture is loaded on every bind so a recycled cell never keeps the previous path's
		// image.
		ImageLoadUtil.loadCover(mContext, datas.get(position), (ImageView) convertView.findViewById(R.id.imageView1));
		return convertView;
	}
}
