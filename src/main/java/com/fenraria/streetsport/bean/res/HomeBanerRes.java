/*
 * Response listing HomeBannerModel entries in data. The list starts empty, and the setter stores
 * the caller's list without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.HomeBannerModel;

import java.util.ArrayList;
import java.util.List;

public class HomeBanerRes extends CommonRes {
    List<HomeBannerModel> data = new ArrayList<>();

    public List<HomeBannerModel> getData() {
        return data;
    }

    public void setData(List<HomeBannerModel> data) {
        this.data = data;
    }
}
