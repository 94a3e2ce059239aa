/*
 * Holds a project summary embedded in CircleInfoModel: id, topic, type name and icon, pay type, a
 * time string, address and first picture, each a string that defaults to empty. CircleInfoModel
 * creates one of these by default, so a post with no project still returns an instance whose
 * getters all give empty strings.
 */
package com.fenraria.streetsport.bean.model;

public class CircleProjectModel {
    String project_id = "";
    String project_topic = "";
    String project_type_name = "";
    String project_type_icon = "";
    /**
     * The pay type is kept as raw text, and unlike ChalangeInfo's pay_type_str this class has no
     * display form for it.
     */
    String project_pay_type = "";
    /**
     * Time arrives pre-formatted as a string, and no date parsing is done here.
     */
    String project_time_str = "";
    String project_address = "";
    String project_first_picture = "";

    public String getProject_first_picture() {
        return project_first_picture;
    }

    public void setProject_first_picture(String project_first_picture) {
        this.project_first_picture = project_first_picture;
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

    public String getProject_pay_type() {
        return project_pay_type;
    }

    public void setProject_pay_type(String project_pay_type) {
        this.project_pay_type = project_pay_type;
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
