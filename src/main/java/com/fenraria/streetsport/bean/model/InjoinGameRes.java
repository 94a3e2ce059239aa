/*
 * A response body built on CommonRes and read through getters only. Fields start as "" or an empty
 * list, so a missing team list reads as empty.
 */
package com.fenraria.streetsport.bean.model;

import com.fenraria.streetsport.bean.res.CommonRes;

import java.util.ArrayList;
import java.util.List;

/**
 * What an entry form starts from: the member's name and phone, the competition's price and the
 * teams the member can enter (the first one preselected).
 */
public class InjoinGameRes extends CommonRes {
	String member_name = "";
	String member_phone = "";
	String competition_price = "";
	/**
	 * Index 0 is the preselected team.
	 */
	List<TeamModel> team_lists = new ArrayList<>();

	public String getMember_name() {
		return member_name;
	}

	public String getMember_phone() {
		return member_phone;
	}

	public String getCompetition_price() {
		return competition_price;
	}

	public List<TeamModel> getTeam_lists() {
		return team_lists;
	}
}
