/*
 * One body serves both lists: set nav_id for news or competition_type for competitions, and the
 * unused one stays "". The page is an int that starts at 1.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * A paged list request of the discover pages: the news of a category (nav_id) or the competitions
 * of a type (competition_type); page counts from 1.
 */
public class NewsCondition extends CommonCondition {
	String nav_id = "";
	String competition_type = "";
	int page = 1;

	public void setNav_id(String nav_id) {
		this.nav_id = nav_id;
	}

	public void setCompetition_type(String competition_type) {
		this.competition_type = competition_type;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
