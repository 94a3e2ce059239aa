/*
 * Adapts TeamType options to the generic ChoiceChipAdapter by telling it which fields give a
 * chip's label and id.
 */
package com.fenraria.streetsport.adapter;

import android.content.Context;

import com.fenraria.streetsport.bean.model.TeamType;

import java.util.List;

/**
 * The team types to filter a team search by (item_hot_city chips).
 */
public class TeamTypeFilterAdapter extends ChoiceChipAdapter<TeamType> {

	public TeamTypeFilterAdapter(Context context, List<TeamType> datas) {
		super(context, datas);
	}

	/** The chosen team type's id, or "" when none is chosen. */
	public String getCourt_order() {
		// Returns the selection kept by ChoiceChipAdapter, which is a TeamType id.
		return selectedId();
	}

	@Override
	String nameOf(TeamType data) {
		return data.getName();
	}

	@Override
	String idOf(TeamType data) {
		return data.getId();
	}
}
