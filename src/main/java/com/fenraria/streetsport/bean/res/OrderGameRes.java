/*
 * Response with a list of MyOrderGameModel entries. The constructor sets an empty ArrayList, and
 * the getter returns that list itself rather than a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MyOrderGameModel;

import java.util.ArrayList;
import java.util.List;

public class OrderGameRes extends CommonRes {
    List<MyOrderGameModel> data;

    public OrderGameRes() {
        data=new ArrayList<>();
    }

    public List<MyOrderGameModel> getData() {
        return data;
    }

    public void setData(List<MyOrderGameModel> data) {
        this.data = data;
    }
}
