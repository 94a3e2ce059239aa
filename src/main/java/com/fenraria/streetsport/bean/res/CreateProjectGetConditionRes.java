/*
 * Response listing the choices offered when creating a project: sex options and levels as strings,
 * project and pay types as ProjectTypemModel, and age limits as AgeLimint. The constructor gives
 * every list an empty ArrayList, so a reader sees empty lists rather than null until a setter
 * stores null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.condition.AgeLimint;
import com.fenraria.streetsport.bean.model.ProjectTypemModel;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectGetConditionRes extends CommonRes {
    List<String> sex;
    List<ProjectTypemModel> project_type;
    List<ProjectTypemModel> pay_type;
    /**
     * Levels are bare strings, like the sex values, whereas each project or pay type carries a
     * full ProjectTypemModel.
     */
    List<String> project_level;
    List<AgeLimint> project_age;

    public CreateProjectGetConditionRes() {
        sex = new ArrayList<>();
        project_type = new ArrayList<>();
        pay_type = new ArrayList<>();
        project_level = new ArrayList<>();
        project_age = new ArrayList<>();
    }

    /**
     * Getters here return the stored list itself, not a copy.
     */
    public List<AgeLimint> getProject_age() {
        return project_age;
    }

    public void setProject_age(List<AgeLimint> project_age) {
        this.project_age = project_age;
    }

    public List<String> getSex() {
        return sex;
    }

    public void setSex(List<String> sex) {
        this.sex = sex;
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

    public List<String> getProject_level() {
        return project_level;
    }

    public void setProject_level(List<String> project_level) {
        this.project_level = project_level;
    }
}
