/*
 * Holds one stadium list entry as twelve strings with getter and setter pairs, and is the parent
 * of StadiumDetailModel, which adds detail fields. It implements Serializable, so an entry can
 * travel as one object in a Java object stream. When the object is a StadiumDetailModel, the
 * subclass fields are written along with these.
 */
package com.fenraria.streetsport.bean.model;

import java.io.Serializable;

/**
 * 体育馆列表item
 */
public class StadiumItemModel implements Serializable {
    /**
     * The fixed id keeps old streams readable when fields change. A field missing from such a
     * stream comes back null rather than "", because initializers do not run during
     * deserialization.
     */
    private static final long serialVersionUID = 1L;
    String court_id = "";
    String court_name = "";
    String court_reviews_rate = "";
    String court_province = "";
    String court_city = "";
    String court_district = "";
    String court_address = "";
    String court_thumb = "";
    /**
     * Promotion and original prices stay as strings, so any comparison must parse them first. For
     * example, string order would put "100" before "80".
     */
    String court_promotion_price = "";
    String court_original_price = "";
    /**
     * court_ticket_way defaults to "0" rather than "", so an entry whose value was never set reads
     * as "0".
     */
    String court_ticket_way = "0";
    String distance = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCourt_address() {
        return court_address;
    }

    public void setCourt_address(String court_address) {
        this.court_address = court_address;
    }

    public String getCourt_ticket_way() {
        return court_ticket_way;
    }

    public void setCourt_ticket_way(String court_ticket_way) {
        this.court_ticket_way = court_ticket_way;
    }

    public String getCourt_id() {
        return court_id;
    }

    public void setCourt_id(String court_id) {
        this.court_id = court_id;
    }

    public String getCourt_promotion_price() {
        return court_promotion_price;
    }

    public void setCourt_promotion_price(String court_promotion_price) {
        this.court_promotion_price = court_promotion_price;
    }

    public String getCourt_original_price() {
        return court_original_price;
    }

    public void setCourt_original_price(String court_original_price) {
        this.court_original_price = court_original_price;
    }

    public String getCourt_name() {
        return court_name;
    }

    public void setCourt_name(String court_name) {
        this.court_name = court_name;
    }

    public String getCourt_reviews_rate() {
        return court_reviews_rate;
    }

    public void setCourt_reviews_rate(String court_reviews_rate) {
        this.court_reviews_rate = court_reviews_rate;
    }

    public String getCourt_province() {
        return court_province;
    }

    public void setCourt_province(String court_province) {
        this.court_province = court_province;
    }

    public String getCourt_city() {
        return court_city;
    }

    public void setCourt_city(String court_city) {
        this.court_city = court_city;
    }

    public String getCourt_district() {
        return court_district;
    }

    public void setCourt_district(String court_district) {
        this.court_district = court_district;
    }

    public String getCourt_thumb() {
        return court_thumb;
    }

    public void setCourt_thumb(String court_thumb) {
        this.court_thumb = court_thumb;
    }
}
