/*
 * Holds one circle post for a list view, including author, text, pictures, like and comment
 * counts, the members behind those counts and an embedded CircleProjectModel. The counts are plain
 * ints kept apart from the member lists, so a count can differ from its list's size unless the
 * caller updates both.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

public class CircleInfoModel {
    String circle_post_id = "";
    String circle_post_info = "";
    String circle_post_member_id = "";
    String circle_post_addtime = "";
    /**
     * Like and comment totals default to zero and change only through their setters. Nothing
     * increments them when a member is added to a list.
     */
    int circle_post_like = 0;
    int circle_post_comment = 0;
    /**
     * Held as an int, not a boolean, and returned exactly as set; this class gives no value any
     * special meaning.
     */
    int is_like = 0;
    String member_name = "";
    String member_face = "";
    /**
     * All three lists start empty, so their getters are non-null by default. Getters return the
     * stored list and setters keep the list passed in, so changes made through either side show up
     * in this model.
     */
    List<CirclePostCommentMemberModel> circle_post_comment_members = new ArrayList<>();
    List<String> picture = new ArrayList<>();
    List<SimgleMemberInfo> circle_post_like_members = new ArrayList<>();
    /**
     * Defaults to a fresh CircleProjectModel whose fields are empty strings. Project fields can
     * therefore be read without a null check unless setCircle_post_project_info is given null.
     */
    CircleProjectModel circle_post_project_info = new CircleProjectModel();
    /**
     * This is the only field with a non-empty default: a post is type "1" until
     * setCircle_post_type changes it.
     */
    String circle_post_type = "1";

    public CircleProjectModel getCircle_post_project_info() {
        return circle_post_project_info;
    }

    public void setCircle_post_project_info(CircleProjectModel circle_post_project_info) {
        this.circle_post_project_info = circle_post_project_info;
    }

    public String getCircle_post_type() {
        return circle_post_type;
    }

    public void setCircle_post_type(String circle_post_type) {
        this.circle_post_type = circle_post_type;
    }

    public int getCircle_post_comment() {
        return circle_post_comment;
    }

    public void setCircle_post_comment(int circle_post_comment) {
        this.circle_post_comment = circle_post_comment;
    }

    public List<CirclePostCommentMemberModel> getCircle_post_comment_members() {
        return circle_post_comment_members;
    }

    public void setCircle_post_comment_members(List<CirclePostCommentMemberModel> circle_post_comment_members) {
        this.circle_post_comment_members = circle_post_comment_members;
    }

    public List<SimgleMemberInfo> getCircle_post_like_members() {
        return circle_post_like_members;
    }

    public void setCircle_post_like_members(List<SimgleMemberInfo> circle_post_like_members) {
        this.circle_post_like_members = circle_post_like_members;
    }

    public String getCircle_post_id() {
        return circle_post_id;
    }

    public void setCircle_post_id(String circle_post_id) {
        this.circle_post_id = circle_post_id;
    }

    public String getCircle_post_info() {
        return circle_post_info;
    }

    public void setCircle_post_info(String circle_post_info) {
        this.circle_post_info = circle_post_info;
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

    public int getCircle_post_like() {
        return circle_post_like;
    }

    public void setCircle_post_like(int circle_post_like) {
        this.circle_post_like = circle_post_like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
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

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }
}
