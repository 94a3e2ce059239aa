/*
 * Response with a list of ProjectSearchModel results. The constructor sets an empty ArrayList, so
 * a search with no hits still yields a list.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ProjectSearchModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectSearchRes extends CommonRes {
    List<ProjectSearchModel> data;

    public ProjectSearchRes() {
        data=new ArrayList<>();
    }

    public List<ProjectSearchModel> getData() {
        return data;
    }

    public void setData(List<ProjectSearchModel> data) {
        this.data = data;
    }
}
