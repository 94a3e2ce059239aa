/*
 * Plain holder for one ticket's id, name, status, money amount, expiration text and province. All
 * are strings that start empty, so getters return non-null values until a setter is given null.
 */
package com.fenraria.streetsport.bean.model;

public class CardVolumeModel {
    String ticket_id = "";
    String ticket_name = "";
    String ticket_status = "";
    /**
     * Money is stored as text, and nothing here parses it, so any arithmetic needs a conversion by
     * the caller.
     */
    String ticket_money = "";
    /**
     * Holds an already formatted expiration string rather than a time value, so no date logic
     * lives in this class.
     */
    String ticket_expiration_time_str = "";
    String ticket_province = "";

    public String getTicket_money() {
        return ticket_money;
    }

    public void setTicket_money(String ticket_money) {
        this.ticket_money = ticket_money;
    }

    public String getTicket_expiration_time_str() {
        return ticket_expiration_time_str;
    }

    public void setTicket_expiration_time_str(String ticket_expiration_time_str) {
        this.ticket_expiration_time_str = ticket_expiration_time_str;
    }

    public String getTicket_province() {
        return ticket_province;
    }

    public void setTicket_province(String ticket_province) {
        this.ticket_province = ticket_province;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getTicket_status() {
        return ticket_status;
    }

    public void setTicket_status(String ticket_status) {
        this.ticket_status = ticket_status;
    }
}
