/*
 * Carries a list of stadium schedule entries on top of CommonRes, starting empty so getData is
 * non-null until setData is given null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.StadiumScheduleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆 活动返回值
 *
 */
public class StadiumScheduleRes extends CommonRes {
    List<StadiumScheduleModel> data = new ArrayList<StadiumScheduleModel>();

    public List<StadiumScheduleModel> getData() {
        return data;
    }

    public void setData(List<StadiumScheduleModel> data) {
        this.data = data;
    }
}
