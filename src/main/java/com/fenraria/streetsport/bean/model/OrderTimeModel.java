/*
 * Carries one time slot chosen within a stadium order as six string fields, each read and written
 * through its own getter and setter with no conversion.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 运动馆订单下预订选择的时间信息
 */
public class OrderTimeModel {

    /**
     * All six fields default to "" and are stored exactly as given, crs_price, crs_btime and
     * crs_etime included, so any number or time parsing has to happen in the caller.
     */
    String crs_id = "";
    String crs_price = "";
    String crs_time = "";
    /**
     * crs_bookable is a string, not a boolean; the class defines no allowed values, and a new
     * instance reads as "".
     */
    String crs_bookable = "";
    String crs_btime = "";
    String crs_etime = "";

    public String getCrs_btime() {
        return crs_btime;
    }

    public void setCrs_btime(String crs_btime) {
        this.crs_btime = crs_btime;
    }

    public String getCrs_etime() {
        return crs_etime;
    }

    public void setCrs_etime(String crs_etime) {
        this.crs_etime = crs_etime;
    }

    public String getCrs_id() {
        return crs_id;
    }

    public void setCrs_id(String crs_id) {
        this.crs_id = crs_id;
    }

    public String getCrs_price() {
        return crs_price;
    }

    public void setCrs_price(String crs_price) {
        this.crs_price = crs_price;
    }

    public String getCrs_time() {
        return crs_time;
    }

    public void setCrs_time(String crs_time) {
        this.crs_time = crs_time;
    }

    public String getCrs_bookable() {
        return crs_bookable;
    }

    public void setCrs_bookable(String crs_bookable) {
        this.crs_bookable = crs_bookable;
    }
}
