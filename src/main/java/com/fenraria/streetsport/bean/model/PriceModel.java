/*
 * Holds the price figures of a stadium order as three float fields, each read and written through
 * its own accessor pair, with no derived values.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 运动馆订单价格信息
 */
public class PriceModel {
    /**
     * Unlike the string models here, these prices are floats that start at 0. The class never
     * computes comte_competition_all_price from the other two, so it stays 0 until a caller sets
     * it.
     */
    float comte_ticket_price = 0;
    float comte_competition_price = 0;
    float comte_competition_all_price = 0;

    public float getComte_ticket_price() {
        return comte_ticket_price;
    }

    public void setComte_ticket_price(float comte_ticket_price) {
        this.comte_ticket_price = comte_ticket_price;
    }

    public float getComte_competition_price() {
        return comte_competition_price;
    }

    public void setComte_competition_price(float comte_competition_price) {
        this.comte_competition_price = comte_competition_price;
    }

    public float getComte_competition_all_price() {
        return comte_competition_all_price;
    }

    public void setComte_competition_all_price(float comte_competition_all_price) {
        this.comte_competition_all_price = comte_competition_all_price;
    }
}
