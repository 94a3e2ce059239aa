/*
 * Holds one project member entry with ten string fields, each reached through a getter and setter
 * that store and return values unchanged. It carries every field of ProjectMemberInjoin plus
 * pm_role_id, pm_add, pm_member_sex, pm_member_love and pm_member_group_name, yet the two classes
 * share no supertype.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 约项参与人员model
 */
public class ProjectMembersModel {
    /**
     * All fields default to "", so a value that was never set reads as an empty string and not as
     * null, unless a setter passes null.
     */
    String pm_id = "";
    String pm_addtime = "";
    /**
     * pm_role_id is text; the class defines no set of role values, so any check against a role is
     * left to callers.
     */
    String pm_role_id = "";
    String pm_member_id = "";
    String pm_member_name = "";
    String pm_member_face = "";
    /**
     * pm_add and pm_addtime are distinct fields, and neither setter touches the other.
     */
    String pm_add = "";
    String pm_member_sex = "";
    String pm_member_love = "";
    String pm_member_group_name = "";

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

    public String getPm_role_id() {
        return pm_role_id;
    }

    public void setPm_role_id(String pm_role_id) {
        this.pm_role_id = pm_role_id;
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

    public String getPm_add() {
        return pm_add;
    }

    public void setPm_add(String pm_add) {
        this.pm_add = pm_add;
    }

    public String getPm_member_sex() {
        return pm_member_sex;
    }

    public void setPm_member_sex(String pm_member_sex) {
        this.pm_member_sex = pm_member_sex;
    }

    public String getPm_member_love() {
        return pm_member_love;
    }

    public void setPm_member_love(String pm_member_love) {
        this.pm_member_love = pm_member_love;
    }

    public String getPm_member_group_name() {
        return pm_member_group_name;
    }

    public void setPm_member_group_name(String pm_member_group_name) {
        this.pm_member_group_name = pm_member_group_name;
    }
}
