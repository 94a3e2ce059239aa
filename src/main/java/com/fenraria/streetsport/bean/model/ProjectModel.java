/*
 * Holds one project as a list entry: thirteen string fields with getter and setter pairs and no
 * behaviour. It repeats eleven of the fields in ProjectInfoModel and adds project_member_sex and
 * distance. It is neither Serializable nor related to that class, so moving data between the two
 * means copying each field.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 约项model类
 */
public class ProjectModel {
    /**
     * Every field starts as "", so getters on a new instance return empty text rather than null.
     */
    String project_id = "";
    String project_topic = "";
    String project_type_name = "";
    String project_type_icon = "";
    String project_member_id = "";
    String project_member_name = "";
    String project_member_face = "";
    String project_pay_type = "";
    /**
     * project_time and project_time_str are independent; setting one does not update the other.
     */
    String project_time = "";
    String project_time_str = "";
    String project_address = "";
    String project_member_sex = "";
    /**
     * distance is a string, not a number. Sorting entries by distance needs parsing first, and
     * Float.parseFloat on the "" default throws NumberFormatException.
     */
    String distance = "";

    /**
     * The accessors for project_member_sex and distance sit apart from the rest but work the same
     * way: plain reads and writes with no conversion or checking.
     */
    public String getProject_member_sex() {
        return project_member_sex;
    }

    public void setProject_member_sex(String project_member_sex) {
        this.project_member_sex = project_member_sex;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_topic() {
        return project_topic;
    }

    public void setProject_topic(String project_topic) {
        this.project_topic = project_topic;
    }

    public String getProject_type_name() {
        return project_type_name;
    }

    public void setProject_type_name(String project_type_name) {
        this.project_type_name = project_type_name;
    }

    public String getProject_type_icon() {
        return project_type_icon;
    }

    public void setProject_type_icon(String project_type_icon) {
        this.project_type_icon = project_type_icon;
    }

    public String getProject_member_id() {
        return project_member_id;
    }

    public void setProject_member_id(String project_member_id) {
        this.project_member_id = project_member_id;
    }

    public String getProject_member_name() {
        return project_member_name;
    }

    public void setProject_member_name(String project_member_name) {
        this.project_member_name = project_member_name;
    }

    public String getProject_member_face() {
        return project_member_face;
    }

    public void setProject_member_face(String project_member_face) {
        this.project_member_face = project_member_face;
    }

    public String getProject_pay_type() {
        return project_pay_type;
    }

    public void setProject_pay_type(String project_pay_type) {
        this.project_pay_type = project_pay_type;
    }

    public String getProject_time() {
        return project_time;
    }

    public void setProject_time(String project_time) {
        this.project_time = project_time;
    }

    public String getProject_time_str() {
        return project_time_str;
    }

    public void setProject_time_str(String project_time_str) {
        this.project_time_str = project_time_str;
    }

    public String getProject_address() {
        return project_address;
    }

    public void setProject_address(String project_address) {
        this.project_address = project_address;
    }
}
