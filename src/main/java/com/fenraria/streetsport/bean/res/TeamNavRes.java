/*
 * Carries a list of team navigation entries on top of CommonRes, starting empty; setData replaces
 * the reference without copying or null checks.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamNavModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队Nav 返回值
 *
 */
public class TeamNavRes extends CommonRes {
    List<TeamNavModel> data =  new ArrayList<TeamNavModel>();

    public List<TeamNavModel> getData() {
        return data;
    }

    public void setData(List<TeamNavModel> data) {
        this.data = data;
    }
}
