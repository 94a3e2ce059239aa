/*
 * Holds one participant of a project (a record id, an add time and the member's id, name and face
 * value), all as strings with getter and setter pairs.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 约项参与人员信息
 */
public class ProjectMemberInjoin {
    /**
     * All five fields also exist, under the same names, in ProjectMembersModel. The two classes
     * are unrelated types, so values must be copied field by field. Each field starts as "".
     */
    String pm_id = "";
    String pm_addtime = "";
    String pm_member_id = "";
    String pm_member_name = "";
    String pm_member_face = "";

    public String getPm_id() {
        return pm_id;
    }

    public void setPm_id(String pm_id) {
        this.pm_id = pm_id;
    }

    public String getPm_addtime() {
        return pm_addtime;
    }

    public void setPm_addtime(String pm_addtime) {
        this.pm_addtime = pm_addtime;
    }

    public String getPm_member_id() {
        return pm_member_id;
    }

    public void setPm_member_id(String pm_member_id) {
        this.pm_member_id = pm_member_id;
    }

    public String getPm_member_name() {
        return pm_member_name;
    }

    public void setPm_member_name(String pm_member_name) {
        this.pm_member_name = pm_member_name;
    }

    public String getPm_member_face() {
        return pm_member_face;
    }

    public void setPm_member_face(String pm_member_face) {
        this.pm_member_face = pm_member_face;
    }
}
