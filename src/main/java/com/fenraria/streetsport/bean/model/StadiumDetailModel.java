/*
 * Extends StadiumItemModel with the extra values of a stadium detail view, so one instance carries
 * both the list-entry fields and these. It can be passed wherever a StadiumItemModel is expected.
 * Through that parent it is Serializable, and its own fields are written too. It declares no
 * serialVersionUID of its own, so the runtime computes one from the class, and adding or removing
 * a field changes that id.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 体育馆详情model
 */
public class StadiumDetailModel extends StadiumItemModel {
    String court_telephone = "";
    String court_tips = "";
    /**
     * court_min_order_hour and court_max_order_hour are text, and the class does not relate them
     * to each other, so compare them only after parsing both.
     */
    String court_min_order_hour = "";
    String court_max_order_hour = "";
    /**
     * court_grade defaults to "0", not "", so a detail with no grade set still parses as a number:
     * Float.parseFloat("0") gives 0.0.
     */
    String court_grade = "0";
    /**
     * Longitude and latitude are held as strings defaulting to "", so they must be parsed before
     * use as coordinates.
     */
    String court_longitude = "";
    String court_latitude = "";
    String court_place_order_time_type = "";
    String court_place_order_cross = "";
    boolean is_collected=false;

    public String getCourt_max_order_hour() {
        return court_max_order_hour;
    }

    public void setCourt_max_order_hour(String court_max_order_hour) {
        this.court_max_order_hour = court_max_order_hour;
    }

    public String getCourt_place_order_cross() {
        return court_place_order_cross;
    }

    public void setCourt_place_order_cross(String court_place_order_cross) {
        this.court_place_order_cross = court_place_order_cross;
    }

    public String getCourt_place_order_time_type() {
        return court_place_order_time_type;
    }

    public void setCourt_place_order_time_type(String court_place_order_time_type) {
        this.court_place_order_time_type = court_place_order_time_type;
    }

    public String getCourt_longitude() {
        return court_longitude;
    }

    public String getCourt_latitude() {
        return court_latitude;
    }

    public void setCourt_longitude(String court_longitude) {
        this.court_longitude = court_longitude;
    }

    public void setCourt_latitude(String court_latitude) {
        this.court_latitude = court_latitude;
    }

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public String getCourt_grade() {
        return court_grade;
    }

    public void setCourt_grade(String court_grade) {
        this.court_grade = court_grade;
    }

    public String getCourt_min_order_hour() {
        return court_min_order_hour;
    }

    public void setCourt_min_order_hour(String court_min_order_hour) {
        this.court_min_order_hour = court_min_order_hour;
    }

    public String getCourt_telephone() {
        return court_telephone;
    }

    public void setCourt_telephone(String court_telephone) {
        this.court_telephone = court_telephone;
    }

    public String getCourt_tips() {
        return court_tips;
    }

    public void setCourt_tips(String court_tips) {
        this.court_tips = court_tips;
    }
}
