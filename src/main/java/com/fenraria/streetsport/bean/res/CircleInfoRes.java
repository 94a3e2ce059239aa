/*
 * Response listing CircleInfoModel entries in data, which starts as an empty ArrayList. getData
 * returns that list itself, not a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CircleInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CircleInfoRes extends CommonRes {
    List<CircleInfoModel> data = new ArrayList<>();

    public List<CircleInfoModel> getData() {
        return data;
    }

    public void setData(List<CircleInfoModel> data) {
        this.data = data;
    }
}
