/*
 * Carries a list of team items on top of CommonRes; the list starts empty and setData stores the
 * given reference as is.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队Item 返回值
 *
 *
 */
public class TeamItemRes extends CommonRes {
    List<TeamItemModel> data = new ArrayList<TeamItemModel>();

    public List<TeamItemModel> getData() {
        return data;
    }

    public void setData(List<TeamItemModel> data) {
        this.data = data;
    }
}
