/*
 * Response listing OrderByModel entries in data. The list starts empty, and the setter stores the
 * caller's list as given.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.OrderByModel;

import java.util.ArrayList;
import java.util.List;

public class OrderByRes extends CommonRes {
    List<OrderByModel> data=new ArrayList<>();

    public List<OrderByModel> getData() {
        return data;
    }

    public void setData(List<OrderByModel> data) {
        this.data = data;
    }
}
