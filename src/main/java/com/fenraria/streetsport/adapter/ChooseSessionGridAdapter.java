/*
 * Reports no items, so a view using it asks for no rows.
 */
package com.fenraria.streetsport.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The slot grid of ChooseSessionActivity as an adapter; the screen builds its grid itself
 * (view_time_root, view_time), so this one holds no slots.
 */
public class ChooseSessionGridAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns the given view without binding it; with a count of 0 this is never called.
		return convertView;
	}
}
