/*
 * Carries a list of team top-banner entries on top of CommonRes; the list starts empty and setData
 * stores the caller's list without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队 顶部广告返回值
 *
 */
public class TeamBannerRes extends CommonRes {
    List<TeamBannerModel> data = new ArrayList<TeamBannerModel>();

    public List<TeamBannerModel> getData() {
        return data;
    }

    public void setData(List<TeamBannerModel> data) {
        this.data = data;
    }
}
