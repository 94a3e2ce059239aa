/*
 * Offers CourtTypeModel entries as choice chips, supplying court_type_name and court_type_id to
 * ChoiceChipAdapter, and reports the chosen id through getCourt_type.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;

import com.fenraria.streetsport.bean.model.CourtTypeModel;

import java.util.List;

/**
 * The court types to filter a search by (item_hot_city chips).
 */
public class StadiumTypeSearchAdapter extends ChoiceChipAdapter<CourtTypeModel> {

	public StadiumTypeSearchAdapter(Context context, List<CourtTypeModel> datas) {
		super(context, datas);
	}

	/** The chosen court_type_id, or "" when none is chosen. */
	public String getCourt_type() {
		// The base class's selectedId provides the result; this method only renames it for
		// callers.
		return selectedId();
	}

	@Override
	String nameOf(CourtTypeModel data) {
		return data.getCourt_type_name();
	}

	@Override
	String idOf(CourtTypeModel data) {
		return data.getCourt_type_id();
	}
}
