/*
 * Carries the list of booking time entries on top of CommonRes; the list starts empty and setData
 * stores the caller's list as given.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.chooseOrderTimeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球场预约时间 返回值
 *
 */
public class chooseOrderTimeRes extends CommonRes {
    List<chooseOrderTimeModel> data = new ArrayList<chooseOrderTimeModel>();

    public List<chooseOrderTimeModel> getData() {
        return data;
    }

    public void setData(List<chooseOrderTimeModel> data) {
        this.data = data;
    }
}
