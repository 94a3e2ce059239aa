/*
 * Request body that updates a challenge by its id. It carries a new challenge_status and two score
 * pairs, "auto" and "pasv", each with a matching note field. Every field is a String that defaults
 * to "", so unset scores and notes are sent as empty text rather than omitted or zero.
 */
package com.fenraria.streetsport.bean.condition;

public class ChallengeStatusCondition extends CommonCondition {
	String challenge_id="";
	String challenge_status="";
	/**
	 * Each score is held as text and paired with the _note field of the same prefix below. Keep
	 * the auto and pasv pairs in step when you add fields.
	 */
	String challenge_score_auto="";
	String challenge_score_pasv="";
	String challenge_score_auto_note="";
	String challenge_score_pasv_note="";

	public String getChallenge_score_pasv_note() {
		return challenge_score_pasv_note;
	}

	public void setChallenge_score_pasv_note(String challenge_score_pasv_note) {
		this.challenge_score_pasv_note = challenge_score_pasv_note;
	}

	public String getChallenge_score_auto_note() {
		return challenge_score_auto_note;
	}

	public void setChallenge_score_auto_note(String challenge_score_auto_note) {
		this.challenge_score_auto_note = challenge_score_auto_note;
	}

	public String getChallenge_id() {
		return challenge_id;
	}

	public void setChallenge_id(String challenge_id) {
		this.challenge_id = challenge_id;
	}

	public String getChallenge_status() {
		return challenge_status;
	}

	public void setChallenge_status(String challenge_status) {
		this.challenge_status = challenge_status;
	}

	public String getChallenge_score_auto() {
		return challenge_score_auto;
	}

	public void setChallenge_score_auto(String challenge_score_auto) {
		this.challenge_score_auto = challenge_score_auto;
	}

	public String getChallenge_score_pasv() {
		return challenge_score_pasv;
	}

	public void setChallenge_score_pasv(String challenge_score_pasv) {
		this.challenge_score_pasv = challenge_score_pasv;
	}
}
