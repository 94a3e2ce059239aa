/*
 * Serves two requests with one body; the fields a request does not use keep their defaults.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * My challenges (challenge_lists: the type and page) or one challenge (challenge_info: its id and
 * the side I look from). challenge_type "1" = sent by my team, "2" = sent to my team.
 */
public class GetChallengeCondition extends CommonCondition {

	String challenge_type = "";

	String challenge_id = "";

	/**
	 * Unlike challenge_type and challenge_id, the page is an int and starts at 1, not "".
	 */
	int page = 1;

	public void setChallenge_type(String challenge_type) {
		this.challenge_type = challenge_type;
	}

	public void setChallenge_id(String challenge_id) {
		this.challenge_id = challenge_id;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
