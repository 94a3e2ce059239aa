/*
 * Holds one extra service entry as three strings, cos_id, cos_title and cos_price, each with a
 * plain getter and setter.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 其他服务信息model
 */
public class OtherServerModel {
    /**
     * Defaults are empty strings, and cos_price stays text, so a caller must parse it before doing
     * arithmetic.
     */
    String cos_id = "";
    String cos_title = "";
    String cos_price = "";

    public String getCos_id() {
        return cos_id;
    }

    public void setCos_id(String cos_id) {
        this.cos_id = cos_id;
    }

    public String getCos_title() {
        return cos_title;
    }

    public void setCos_title(String cos_title) {
        this.cos_title = cos_title;
    }

    public String getCos_price() {
        return cos_price;
    }

    public void setCos_price(String cos_price) {
        this.cos_price = cos_price;
    }
}
