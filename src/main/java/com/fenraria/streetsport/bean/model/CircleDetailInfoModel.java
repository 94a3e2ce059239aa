/*
 * Holds one circle post for a detail view: post id, type, text, project info, author id, add time,
 * author name and face, and a list of picture strings. All strings default to empty, including the
 * type.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailInfoModel {
    String circle_post_id = "";
    String circle_post_type = "";
    String circle_post_info = "";
    /**
     * This is a String here, whereas CircleInfoModel holds a CircleProjectModel under the same
     * name, so the two post classes cannot be swapped for each other.
     */
    String circle_post_project_info = "";
    String circle_post_member_id = "";
    String circle_post_addtime = "";
    String member_name = "";
    String member_face = "";
    /**
     * Starts as an empty list, so getPicture is non-null until setPicture receives null.
     */
    List<String> picture = new ArrayList<>();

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

    public String getCircle_post_id() {
        return circle_post_id;
    }

    public void setCircle_post_id(String circle_post_id) {
        this.circle_post_id = circle_post_id;
    }

    public String getCircle_post_type() {
        return circle_post_type;
    }

    public void setCircle_post_type(String circle_post_type) {
        this.circle_post_type = circle_post_type;
    }

    public String getCircle_post_info() {
        return circle_post_info;
    }

    public void setCircle_post_info(String circle_post_info) {
        this.circle_post_info = circle_post_info;
    }

    public String getCircle_post_project_info() {
        return circle_post_project_info;
    }

    public void setCircle_post_project_info(String circle_post_project_info) {
        this.circle_post_project_info = circle_post_project_info;
    }

    public String getCircle_post_member_id() {
        return circle_post_member_id;
    }

    public void setCircle_post_member_id(String circle_post_member_id) {
        this.circle_post_member_id = circle_post_member_id;
    }

    public String getCircle_post_addtime() {
        return circle_post_addtime;
    }

    public void setCircle_post_addtime(String circle_post_addtime) {
        this.circle_post_addtime = circle_post_addtime;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this model. setPicture
     * likewise keeps the caller's list without copying.
     */
    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }
}
