/*
 * Response for one circle post's detail: the post info, the poster's name and face, a
 * CircleProjectModel, like and comment counts, and the members who liked or commented. Every field
 * starts non-null, so callers can read any of them before a setter runs. Setters replace
 * references without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CircleDetailInfoModel;
import com.fenraria.streetsport.bean.model.CirclePostCommentMemberModel;
import com.fenraria.streetsport.bean.model.CircleProjectModel;
import com.fenraria.streetsport.bean.model.SimgleMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailRes extends CommonRes {
    CircleDetailInfoModel circle_post_info;
    String circle_post_member_name = "";
    String circle_post_member_face = "";
    CircleProjectModel circle_post_project_info;
    /**
     * Like count, kept apart from circle_post_like_member. No code here ties it to that list's
     * size, so setting one leaves the other unchanged; for example, a count of 12 with a list of 3
     * members is accepted.
     */
    int circle_post_like = 0;
    List<SimgleMemberInfo> circle_post_like_member;
    List<CirclePostCommentMemberModel> circle_post_comment_members;
    /**
     * Comment count, independent of circle_post_comment_members in the same way the like count is
     * independent of its member list.
     */
    int circle_post_comment = 0;

    /**
     * Assigns the same defaults the field initializers already set. It runs after them, so the
     * final state is the same: empty strings, zero counts, new model objects and empty ArrayLists.
     */
    public CircleDetailRes() {
        circle_post_info = new CircleDetailInfoModel();
        circle_post_member_name = "";
        circle_post_member_face = "";
        circle_post_project_info = new CircleProjectModel();
        circle_post_like = 0;
        circle_post_like_member = new ArrayList<>();
        circle_post_comment_members = new ArrayList<>();
        circle_post_comment = 0;
    }

    public CircleDetailInfoModel getCircle_post_info() {
        return circle_post_info;
    }

    public void setCircle_post_info(CircleDetailInfoModel circle_post_info) {
        this.circle_post_info = circle_post_info;
    }

    public String getCircle_post_member_name() {
        return circle_post_member_name;
    }

    public void setCircle_post_member_name(String circle_post_member_name) {
        this.circle_post_member_name = circle_post_member_name;
    }

    public String getCircle_post_member_face() {
        return circle_post_member_face;
    }

    public void setCircle_post_member_face(String circle_post_member_face) {
        this.circle_post_member_face = circle_post_member_face;
    }

    public CircleProjectModel getCircle_post_project_info() {
        return circle_post_project_info;
    }

    public void setCircle_post_project_info(CircleProjectModel circle_post_project_info) {
        this.circle_post_project_info = circle_post_project_info;
    }

    public int getCircle_post_like() {
        return circle_post_like;
    }

    public void setCircle_post_like(int circle_post_like) {
        this.circle_post_like = circle_post_like;
    }

    /**
     * Returns the live list, so adding to it changes this response's state directly.
     */
    public List<SimgleMemberInfo> getCircle_post_like_member() {
        return circle_post_like_member;
    }

    public void setCircle_post_like_member(List<SimgleMemberInfo> circle_post_like_member) {
        this.circle_post_like_member = circle_post_like_member;
    }

    public List<CirclePostCommentMemberModel> getCircle_post_comment_members() {
        return circle_post_comment_members;
    }

    public void setCircle_post_comment_members(List<CirclePostCommentMemberModel> circle_post_comment_members) {
        this.circle_post_comment_members = circle_post_comment_members;
    }

    public int getCircle_post_comment() {
        return circle_post_comment;
    }

    public void setCircle_post_comment(int circle_post_comment) {
        this.circle_post_comment = circle_post_comment;
    }
}
