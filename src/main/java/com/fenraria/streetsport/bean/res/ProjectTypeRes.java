/*
 * Response carrying the filter options for project lists: project types, pay types and orderings,
 * all held as ProjectTypemModel lists.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ProjectTypemModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeRes extends CommonRes {
    List<ProjectTypemModel> project_type;
    List<ProjectTypemModel> pay_type;
    List<ProjectTypemModel> project_order;

    /**
     * Each list starts empty, so a missing category reads as no options rather than null. Setters
     * store the caller's list without copying.
     */
    public ProjectTypeRes() {
        project_type = new ArrayList<>();
        pay_type = new ArrayList<>();
        project_order = new ArrayList<>();
    }

    public List<ProjectTypemModel> getProject_type() {
        return project_type;
    }

    public void setProject_type(List<ProjectTypemModel> project_type) {
        this.project_type = project_type;
    }

    public List<ProjectTypemModel> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<ProjectTypemModel> pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Orderings reuse ProjectTypemModel, the same element type as the two type lists.
     */
    public List<ProjectTypemModel> getProject_order() {
        return project_order;
    }

    public void setProject_order(List<ProjectTypemModel> project_order) {
        this.project_order = project_order;
    }
}
