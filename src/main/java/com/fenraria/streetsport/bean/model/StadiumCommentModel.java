/*
 * Holds one stadium comment: id, grade, content, author name and face, and add time as strings,
 * plus a list of picture strings.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆评论model
 */
public class StadiumCommentModel {

    /**
     * cc_grade is kept as text, so any numeric rating must be parsed by the caller.
     */
    String cc_id = "";
    String cc_grade = "";
    String cc_content = "";
    String member_name = "";
    String member_face = "";
    String cc_addtime = "";
    /**
     * The list starts empty, never null, so callers can loop over it on a fresh instance;
     * setCc_picture can later replace it with null.
     */
    List<String> cc_picture = new ArrayList<String>();

    public String getCc_addtime() {
        return cc_addtime;
    }

    public void setCc_addtime(String cc_addtime) {
        this.cc_addtime = cc_addtime;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_face() {
        return member_face;
    }

    public void setMember_face(String member_face) {
        this.member_face = member_face;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list changes this
     * model.
     */
    public List<String> getCc_picture() {
        return cc_picture;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show up here too.
     */
    public void setCc_picture(List<String> cc_picture) {
        this.cc_picture = cc_picture;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getCc_grade() {
        return cc_grade;
    }

    public void setCc_grade(String cc_grade) {
        this.cc_grade = cc_grade;
    }

    public String getCc_content() {
        return cc_content;
    }

    public void setCc_content(String cc_content) {
        this.cc_content = cc_content;
    }
}
