/*
 * Carries a list of stadium top-banner entries on top of CommonRes; the list starts empty and the
 * getter returns it without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.StadiumBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆 顶部广告返回值
 *
 */
public class StadiumBannerRes extends CommonRes {
    List<StadiumBannerModel> data = new ArrayList<StadiumBannerModel>();

    public List<StadiumBannerModel> getData() {
        return data;
    }

    public void setData(List<StadiumBannerModel> data) {
        this.data = data;
    }
}
