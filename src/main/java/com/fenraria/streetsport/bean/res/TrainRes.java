/*
 * Carries a list of training entries on top of CommonRes; the list starts empty and getData
 * returns it without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TrainModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练返回值
 *
 *
 */
public class TrainRes extends CommonRes {
    List<TrainModel> data = new ArrayList<TrainModel>();

    public List<TrainModel> getData() {
        return data;
    }

    public void setData(List<TrainModel> data) {
        this.data = data;
    }
}
