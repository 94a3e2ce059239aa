/*
 * Carries a list of team levels on top of CommonRes; the list starts empty, and getData returns
 * that live list, not a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamLevelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队等级 返回值
 *
 */
public class TeamLevelRes extends CommonRes {
    List<TeamLevelModel> data = new ArrayList<TeamLevelModel>();

    public List<TeamLevelModel> getData() {
        return data;
    }

    public void setData(List<TeamLevelModel> data) {
        this.data = data;
    }
}
