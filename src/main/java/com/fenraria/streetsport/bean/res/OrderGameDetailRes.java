/*
 * Response wrapping one OrderGameDetailModel in data. The constructor creates it, so getData
 * returns an object until null is set.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.OrderGameDetailModel;

public class OrderGameDetailRes extends CommonRes {
    OrderGameDetailModel data;

    public OrderGameDetailRes() {
        data = new OrderGameDetailModel();
    }

    public OrderGameDetailModel getData() {
        return data;
    }

    public void setData(OrderGameDetailModel data) {
        this.data = data;
    }
}
