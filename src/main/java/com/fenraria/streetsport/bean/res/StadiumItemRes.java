/*
 * Carries a list of stadium items on top of CommonRes; the list starts empty, and getData hands
 * back that same list rather than a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.StadiumItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆Item 返回值
 *
 */
public class StadiumItemRes extends CommonRes {
    List<StadiumItemModel> data = new ArrayList<StadiumItemModel>();

    public List<StadiumItemModel> getData() {
        return data;
    }

    public void setData(List<StadiumItemModel> data) {
        this.data = data;
    }
}
