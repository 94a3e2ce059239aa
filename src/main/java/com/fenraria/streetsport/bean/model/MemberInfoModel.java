/*
 * Read-only publisher profile; every field is text starting as "", so a missing value reads as
 * empty.
 */
package com.fenraria.streetsport.bean.model;

/**
 * The publisher of a project, as its detail shows them.
 */
public class MemberInfoModel {
    String member_id = "";
    String member_name = "";
    String member_face = "";
    String member_sex = "";
    /**
     * Age, height and weight are text that the caller shows or parses; nothing here checks them.
     */
    String member_age = "";
    String member_height = "";
    String member_weight = "";
    String member_love = "";
    String member_info = "";
    /**
     * The attendance probability is text as well, so its number format is whatever the response
     * gives.
     */
    String member_attend_probability = "";

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_age() {
        return member_age;
    }

    public String getMember_height() {
        return member_height;
    }

    public String getMember_weight() {
        return member_weight;
    }

    public String getMember_love() {
        return member_love;
    }

    public String getMember_info() {
        return member_info;
    }

    public String getMember_attend_probability() {
        return member_attend_probability;
    }
}
