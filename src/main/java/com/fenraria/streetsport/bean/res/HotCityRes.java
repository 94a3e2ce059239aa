/*
 * Response listing HotCityModel entries in data. The list starts as an empty ArrayList, which
 * getData returns directly.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.HotCityModel;

import java.util.ArrayList;
import java.util.List;

public class HotCityRes extends CommonRes {
    List<HotCityModel> data = new ArrayList<>();

    public List<HotCityModel> getData() {
        return data;
    }

    public void setData(List<HotCityModel> data) {
        this.data = data;
    }
}
