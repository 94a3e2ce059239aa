/*
 * Offers OrderByModel entries as choice chips, supplying each chip's name and id to
 * ChoiceChipAdapter, and reports the chosen id through getCourt_order.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;

import com.fenraria.streetsport.bean.model.OrderByModel;

import java.util.List;

/**
 * The orders a search may be sorted by (item_hot_city chips).
 */
public class OrderByAdapter extends ChoiceChipAdapter<OrderByModel> {

	public OrderByAdapter(Context context, List<OrderByModel> datas) {
		super(context, datas);
	}

	/** The chosen order id, or "" when none is chosen. */
	public String getCourt_order() {
		// The base class's selectedId provides the result; this method only renames it for
		// callers.
		return selectedId();
	}

	@Override
	String nameOf(OrderByModel data) {
		return data.getName();
	}

	@Override
	String idOf(OrderByModel data) {
		return data.getId();
	}
}
