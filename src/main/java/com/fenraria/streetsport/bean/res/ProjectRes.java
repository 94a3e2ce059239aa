/*
 * Adds the found projects to CommonRes. data starts as an empty list, and next tells whether
 * another page of the same search exists.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding one page of projects found (project_search_lists).
 */
public class ProjectRes extends CommonRes {
    List<ProjectModel> data = new ArrayList<>();

    public List<ProjectModel> getData() {
        return data;
    }
}
