/*
 * Holds one challenge record as flat string fields: the team it is listed under, the challenge id,
 * timing, payment, address, phone, status, remark, and a score, note, name and logo for each of
 * the auto and pasv sides. Every field starts as an empty string and each setter only assigns, so
 * no field is derived from another. Paired raw and display values such as status and status_str
 * are filled independently, and callers must set both to keep them consistent.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 挑战的model
 */
public class ChalangeInfo {
    /**
     * team_id, team_name and team_logo are separate from the auto and pasv team name and logo
     * fields further down, and setting one set leaves the others untouched.
     */
    String team_id = "";
    String team_name = "";
    String team_logo = "";
    String challenge_id = "";
    /**
     * Both time fields are stored as text with no parsing or comparison here, so any ordering or
     * expiry check happens in the caller.
     */
    String challenge_time_ing = "";
    String challenge_time_limit = "";
    /**
     * pay_type and pay_type_str are independent, so changing the raw value does not refresh the
     * display text.
     */
    String challenge_pay_type = "";
    String challenge_pay_type_str = "";
    String challenge_auto_clothes_color = "";
    String challenge_address = "";
    String challenge_telephone = "";
    /**
     * Like the pay type pair, status and status_str are two free strings with nothing linking
     * them.
     */
    String challenge_status = "";
    String challenge_status_str = "";
    String challenge_remark = "";
    /**
     * Scores are strings, so an unset score is the empty string rather than zero. Code that totals
     * or compares them must parse them and handle the empty case first.
     */
    String challenge_score_auto = "";
    String challenge_score_pasv = "";
    String challenge_auto_team_name = "";
    String challenge_auto_team_logo = "";
    String challenge_pasv_team_name = "";
    String challenge_pasv_team_logo = "";
    /**
     * The note fields pair with the two scores above but are set separately from them.
     */
    String challenge_score_pasv_note = "";
    String challenge_score_auto_note = "";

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

    public String getChallenge_telephone() {
        return challenge_telephone;
    }

    public void setChallenge_telephone(String challenge_telephone) {
        this.challenge_telephone = challenge_telephone;
    }

    /**
     * These four getters and the four setters below map one to one onto the auto and pasv name and
     * logo fields. None of them falls back to team_name or team_logo when the value is empty.
     */
    public String getChallenge_auto_team_name() {
        return challenge_auto_team_name;
    }

    public String getChallenge_auto_team_logo() {
        return challenge_auto_team_logo;
    }

    public String getChallenge_pasv_team_name() {
        return challenge_pasv_team_name;
    }

    public String getChallenge_pasv_team_logo() {
        return challenge_pasv_team_logo;
    }

    public void setChallenge_auto_team_name(String challenge_auto_team_name) {
        this.challenge_auto_team_name = challenge_auto_team_name;
    }

    public void setChallenge_auto_team_logo(String challenge_auto_team_logo) {
        this.challenge_auto_team_logo = challenge_auto_team_logo;
    }

    public void setChallenge_pasv_team_name(String challenge_pasv_team_name) {
        this.challenge_pasv_team_name = challenge_pasv_team_name;
    }

    public void setChallenge_pasv_team_logo(String challenge_pasv_team_logo) {
        this.challenge_pasv_team_logo = challenge_pasv_team_logo;
    }

    public String getChallenge_pay_type_str() {
        return challenge_pay_type_str;
    }

    public void setChallenge_pay_type_str(String challenge_pay_type_str) {
        this.challenge_pay_type_str = challenge_pay_type_str;
    }

    public String getChallenge_remark() {
        return challenge_remark;
    }

    public void setChallenge_remark(String challenge_remark) {
        this.challenge_remark = challenge_remark;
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

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public String getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(String challenge_id) {
        this.challenge_id = challenge_id;
    }

    public String getChallenge_time_ing() {
        return challenge_time_ing;
    }

    public void setChallenge_time_ing(String challenge_time_ing) {
        this.challenge_time_ing = challenge_time_ing;
    }

    public String getChallenge_time_limit() {
        return challenge_time_limit;
    }

    public void setChallenge_time_limit(String challenge_time_limit) {
        this.challenge_time_limit = challenge_time_limit;
    }

    public String getChallenge_pay_type() {
        return challenge_pay_type;
    }

    public void setChallenge_pay_type(String challenge_pay_type) {
        this.challenge_pay_type = challenge_pay_type;
    }

    public String getChallenge_auto_clothes_color() {
        return challenge_auto_clothes_color;
    }

    public void setChallenge_auto_clothes_color(String challenge_auto_clothes_color) {
        this.challenge_auto_clothes_color = challenge_auto_clothes_color;
    }

    public String getChallenge_address() {
        return challenge_address;
    }

    public void setChallenge_address(String challenge_address) {
        this.challenge_address = challenge_address;
    }

    public String getChallenge_status() {
        return challenge_status;
    }

    public void setChallenge_status(String challenge_status) {
        this.challenge_status = challenge_status;
    }

    public String getChallenge_status_str() {
        return challenge_status_str;
    }

    public void setChallenge_status_str(String challenge_status_str) {
        this.challenge_status_str = challenge_status_str;
    }
}
