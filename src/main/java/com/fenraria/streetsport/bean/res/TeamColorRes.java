/*
 * Carries a list of team colour entries on top of CommonRes; the list starts empty, and getData
 * returns it directly, not a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamColorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队颜色 返回值
 *
 */
public class TeamColorRes extends CommonRes {
    List<TeamColorModel> data = new ArrayList<TeamColorModel>();

    public List<TeamColorModel> getData() {
        return data;
    }

    public void setData(List<TeamColorModel> data) {
        this.data = data;
    }
}
