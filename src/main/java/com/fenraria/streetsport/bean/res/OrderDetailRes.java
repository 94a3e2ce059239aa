/*
 * Response wrapping one OrderDetailModel in data. The constructor creates it, so a fresh response
 * never returns null from getData.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.OrderDetailModel;

public class OrderDetailRes extends CommonRes {
    OrderDetailModel data;

    public OrderDetailRes() {
        data = new OrderDetailModel();
    }

    public OrderDetailModel getData() {
        return data;
    }

    public void setData(OrderDetailModel data) {
        this.data = data;
    }
}
