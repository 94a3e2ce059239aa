/*
 * Response returning court_order_id after joining. The constructor sets it to 0, the same value an
 * int field already defaults to.
 */
package com.fenraria.streetsport.bean.res;

public class JoinHuodongRes extends CommonRes {
    int court_order_id;

    public JoinHuodongRes() {
        court_order_id=0;
    }

    public int getCourt_order_id() {
        return court_order_id;
    }

    public void setCourt_order_id(int court_order_id) {
        this.court_order_id = court_order_id;
    }
}
