/*
 * Carries the banner entries for a stadium detail view on top of CommonRes. The list starts empty,
 * and getData returns the stored list itself, so edits to it persist in this response.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.StadiumDetailBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stadium 球馆详情广告返回值
 *
 *
 */
public class StadiumDetailBannerRes extends CommonRes {
    List<StadiumDetailBannerModel> data = new ArrayList<StadiumDetailBannerModel>();

    public List<StadiumDetailBannerModel> getData() {
        return data;
    }

    public void setData(List<StadiumDetailBannerModel> data) {
        this.data = data;
    }
}
