/*
 * Adapts a list to rows of one layout: getView gets the row's ViewHolder, reusing convertView when
 * the list offers one, and passes it with the item to the subclass's convert, which fills the row.
 */
package com.zhy.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mDatas whose rows all use one layout: subclasses fill a row in convert,
 * through the row's ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mDatas;
	private final int mItemLayoutId;

	public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		// The list is kept by reference, not copied, so changes to mDatas show once
		// notifyDataSetChanged is called.
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder helper = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
		convert(helper, getItem(position), position);
		return helper.getConvertView();
	}

	public abstract void convert(ViewHolder helper, T item, int position);
}
