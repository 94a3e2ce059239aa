/*
 * Keeps the chosen position in selected and redraws every chip on each tap, so only the chosen
 * chip has setSelected(true).
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.streetsport.R;

import java.util.List;

/**
 * Choices of a search shown as item_hot_city chips: one at most is chosen; tapping the chosen one
 * again clears it. Subclasses name each choice and give the chosen one's id.
 */
public abstract class ChoiceChipAdapter<T> extends BaseAdapter {
	Context mContext;
	List<T> datas;
	/**
	 * A position in datas, or -1 for none. It does not follow an item if the list is reordered.
	 */
	int selected = -1;

	public ChoiceChipAdapter(Context context, List<T> datas) {
		this.mContext = context;
		this.datas = datas;
	}

	abstract String nameOf(T data);

	abstract String idOf(T data);

	/** The chosen choice's id, or "" when none is chosen. */
	String selectedId() {
		return selected < 0 ? "" : idOf(datas.get(selected));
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
		}
		TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
		txt_name.setText(nameOf(datas.get(position)));
		txt_name.setSelected(position == selected);
		// Set on every bind, so a recycled chip's listener uses its current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the choice: with 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
				selected = selected == position ? -1 : position;
				// Rebinds all chips so the previously chosen one is drawn unselected.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
