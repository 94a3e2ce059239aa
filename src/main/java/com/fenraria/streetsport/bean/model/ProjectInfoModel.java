/*
 * Holds the full detail of one project as strings plus a collected flag, exposed by getter and
 * setter pairs with no logic of their own. It implements Serializable, so an instance can be
 * written to and read from a Java object stream as a single value. Every non-transient field takes
 * part in that stream, the boolean flag included.
 */
package com.fenraria.streetsport.bean.model;

import java.io.Serializable;

/**
 * 约项信息model类
 */
public class ProjectInfoModel implements Serializable {

    /**
     * The fixed version id keeps streams readable after fields are added or removed. A field
     * absent from an older stream then reads back as null, not "", because field initializers do
     * not run when a Serializable class whose only superclass is Object is deserialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each string field starts as "" on normal construction, so getters on a fresh instance do not
     * return null; a setter can still store null.
     */
    String project_id = "";
    String project_topic = "";
    String project_type_name = "";
    String project_type_icon = "";
    String project_member_id = "";
    String project_member_name = "";
    String project_member_face = "";
    /**
     * Limit and count stay as text, so comparing them, for example a limit of "10" against a count
     * of "9", needs parsing by the caller; Integer.parseInt on the "" default throws
     * NumberFormatException.
     */
    String project_person_limit = "";
    String project_person_num = "";
    String project_pay_type = "";
    /**
     * project_time and project_time_str are separate fields that the class never keeps in step;
     * setting one leaves the other unchanged. The same holds for project_limit_time and
     * project_limit_time_str.
     */
    String project_time = "";
    String project_time_str = "";
    String project_limit_time = "";
    String project_limit_time_str = "";
    String project_address = "";
    String project_remark = "";
    String project_sex = "";
    String project_age = "";
    String project_level = "";
    String project_wechat_group_id = "";
    /**
     * A primitive boolean that defaults to false, so unlike the string fields it can never be
     * null.
     */
    boolean is_collected = false;

    /**
     * The getter name is the field name with an is prefix, giving isIs_collected; renaming either
     * accessor changes the bean property name the pair exposes.
     */
    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public String getProject_wechat_group_id() {
        return project_wechat_group_id;
    }

    public void setProject_wechat_group_id(String project_wechat_group_id) {
        this.project_wechat_group_id = project_wechat_group_id;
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

    public String getProject_person_limit() {
        return project_person_limit;
    }

    public void setProject_person_limit(String project_person_limit) {
        this.project_person_limit = project_person_limit;
    }

    public String getProject_person_num() {
        return project_person_num;
    }

    public void setProject_person_num(String project_person_num) {
        this.project_person_num = project_person_num;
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

    public String getProject_limit_time() {
        return project_limit_time;
    }

    public void setProject_limit_time(String project_limit_time) {
        this.project_limit_time = project_limit_time;
    }

    public String getProject_limit_time_str() {
        return project_limit_time_str;
    }

    public void setProject_limit_time_str(String project_limit_time_str) {
        this.project_limit_time_str = project_limit_time_str;
    }

    public String getProject_address() {
        return project_address;
    }

    public void setProject_address(String project_address) {
        this.project_address = project_address;
    }

    public String getProject_remark() {
        return project_remark;
    }

    public void setProject_remark(String project_remark) {
        this.project_remark = project_remark;
    }

    public String getProject_sex() {
        return project_sex;
    }

    public void setProject_sex(String project_sex) {
        this.project_sex = project_sex;
    }

    public String getProject_age() {
        return project_age;
    }

    public void setProject_age(String project_age) {
        this.project_age = project_age;
    }

    public String getProject_level() {
        return project_level;
    }

    public void setProject_level(String project_level) {
        this.project_level = project_level;
    }
}
