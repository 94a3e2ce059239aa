/*
 * Holds one competition's listing data: id, type, ct id, title, add time in raw and str forms,
 * thumbnail, address, price, rules person, and share and html5 URLs. Every field is a string that
 * starts empty and each setter only assigns, so no field is computed from another.
 */
package com.fenraria.streetsport.bean.model;

public class GameModel {
    String competition_id = "";
    String competition_type = "";
    /**
     * competition_ct_id is kept as given, and this class does not resolve it to any other model.
     */
    String competition_ct_id = "";
    String competition_title = "";
    /**
     * addtime and addtime_str are set independently, so updating the raw time leaves the display
     * string as it was. Callers must set both together.
     */
    String competition_addtime = "";
    String competition_addtime_str = "";
    String competition_thumb = "";
    String competition_address = "";
    /**
     * Price is text, so an unset price reads as the empty string, and any sum or comparison needs
     * parsing first.
     */
    String competition_price = "";
    String competition_rules_person = "";
    /**
     * The share and html5 URLs are stored as given, and an empty string means none was set, so
     * callers test for empty before opening one.
     */
    String competition_share_url = "";
    String competition_html5_url = "";

    public String getCompetition_price() {
        return competition_price;
    }

    public void setCompetition_price(String competition_price) {
        this.competition_price = competition_price;
    }

    public String getCompetition_rules_person() {
        return competition_rules_person;
    }

    public void setCompetition_rules_person(String competition_rules_person) {
        this.competition_rules_person = competition_rules_person;
    }

    public String getCompetition_share_url() {
        return competition_share_url;
    }

    public void setCompetition_share_url(String competition_share_url) {
        this.competition_share_url = competition_share_url;
    }

    public String getCompetition_html5_url() {
        return competition_html5_url;
    }

    public void setCompetition_html5_url(String competition_html5_url) {
        this.competition_html5_url = competition_html5_url;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public String getCompetition_type() {
        return competition_type;
    }

    public void setCompetition_type(String competition_type) {
        this.competition_type = competition_type;
    }

    public String getCompetition_ct_id() {
        return competition_ct_id;
    }

    public void setCompetition_ct_id(String competition_ct_id) {
        this.competition_ct_id = competition_ct_id;
    }

    public String getCompetition_title() {
        return competition_title;
    }

    public void setCompetition_title(String competition_title) {
        this.competition_title = competition_title;
    }

    public String getCompetition_addtime() {
        return competition_addtime;
    }

    public void setCompetition_addtime(String competition_addtime) {
        this.competition_addtime = competition_addtime;
    }

    public String getCompetition_addtime_str() {
        return competition_addtime_str;
    }

    public void setCompetition_addtime_str(String competition_addtime_str) {
        this.competition_addtime_str = competition_addtime_str;
    }

    public String getCompetition_thumb() {
        return competition_thumb;
    }

    public void setCompetition_thumb(String competition_thumb) {
        this.competition_thumb = competition_thumb;
    }

    public String getCompetition_address() {
        return competition_address;
    }

    public void setCompetition_address(String competition_address) {
        this.competition_address = competition_address;
    }
}
