/*
 * Caches one row's views: the holder inflates the row and stores itself as the row's tag, get
 * recovers it from a recycled convertView, and getView looks each id up once and keeps the result
 * in a SparseArray.
 */
package com.zhy.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The views of one row of a CommonAdapter, kept in the row's tag so a recycled row finds them
 * without searching again.
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params without adding it; the list adds the returned view itself.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	/** The holder of convertView, or of a new row of layoutId when there is none to reuse. */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// Every convertView passed here must have been made by this class, since its tag is cast
		// to ViewHolder.
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	public View getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return view;
	}

	public void setImageResource(int viewId, int drawableId) {
		((ImageView) getView(viewId)).setImageResource(drawableId);
	}

	public void setImageResourceGone(int viewId) {
		getView(viewId).setVisibility(View.GONE);
	}

	/** Shows the picture file at path, loaded by loader. */
	public void setImageByUrl(int viewId, String path, SDCardImageLoader loader) {
		loader.loadImage(path, (ImageView) getView(viewId));
	}
}
