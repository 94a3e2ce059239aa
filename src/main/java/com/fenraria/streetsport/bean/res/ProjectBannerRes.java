/*
 * Response listing ProjectBannerModel entries in data. The list starts as an empty ArrayList, and
 * the setter stores the caller's reference as given.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ProjectBannerModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectBannerRes extends CommonRes {
    List<ProjectBannerModel> data = new ArrayList<>();

    public List<ProjectBannerModel> getData() {
        return data;
    }

    public void setData(List<ProjectBannerModel> data) {
        this.data = data;
    }
}
