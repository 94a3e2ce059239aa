/*
 * Holds one court ticket's id, name, current price and old price, all as strings that start empty.
 */
package com.fenraria.streetsport.bean.model;

public class CourtTicketModel {
    String court_ticket_id = "";
    String court_ticket_name = "";
    /**
     * Both prices are text, and nothing here compares them or computes a discount. An unset price
     * is the empty string rather than zero.
     */
    String court_ticket_price = "";
    String court_ticket_price_old = "";

    public String getCourt_ticket_id() {
        return court_ticket_id;
    }

    public void setCourt_ticket_id(String court_ticket_id) {
        this.court_ticket_id = court_ticket_id;
    }

    public String getCourt_ticket_name() {
        return court_ticket_name;
    }

    public void setCourt_ticket_name(String court_ticket_name) {
        this.court_ticket_name = court_ticket_name;
    }

    public String getCourt_ticket_price() {
        return court_ticket_price;
    }

    public void setCourt_ticket_price(String court_ticket_price) {
        this.court_ticket_price = court_ticket_price;
    }

    public String getCourt_ticket_price_old() {
        return court_ticket_price_old;
    }

    public void setCourt_ticket_price_old(String court_ticket_price_old) {
        this.court_ticket_price_old = court_ticket_price_old;
    }
}
