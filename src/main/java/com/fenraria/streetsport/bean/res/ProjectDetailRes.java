/*
 * Response for one project's detail: its ProjectInfoModel, a member count, joined members, members
 * awaiting check, a MemberInfoModel and the project's photos. The constructor fills every field
 * with an empty or new value, so readers get no nulls before the setters run.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MemberInfoModel;
import com.fenraria.streetsport.bean.model.ProjectInfoModel;
import com.fenraria.streetsport.bean.model.ProjectMemberInjoin;
import com.fenraria.streetsport.bean.model.ProjectPhotoModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailRes extends CommonRes {
    ProjectInfoModel project_info;
    /**
     * Member count, kept as a String and empty by default. It is not derived from member_lists, so
     * the two can disagree.
     */
    String member_num;
    List<ProjectMemberInjoin> member_lists;
    /**
     * Same element type as member_lists, but the two lists are separate, so moving a member from
     * one to the other means updating both.
     */
    List<ProjectMemberInjoin> member_oncheck_lists;
    MemberInfoModel member_info;
    List<ProjectPhotoModel> project_photo;

    public ProjectDetailRes() {
        project_info = new ProjectInfoModel();
        member_num = "";
        member_lists = new ArrayList<>();
        member_oncheck_lists = new ArrayList<>();
        member_info = new MemberInfoModel();
        project_photo = new ArrayList<>();
    }

    /**
     * Getters and setters here are not grouped by field, but each pair still reads and writes only
     * its own field.
     */
    public MemberInfoModel getMember_info() {
        return member_info;
    }

    public List<ProjectMemberInjoin> getMember_oncheck_lists() {
        return member_oncheck_lists;
    }

    public void setMember_oncheck_lists(List<ProjectMemberInjoin> member_oncheck_lists) {
        this.member_oncheck_lists = member_oncheck_lists;
    }

    public List<ProjectPhotoModel> getProject_photo() {
        return project_photo;
    }

    public void setProject_photo(List<ProjectPhotoModel> project_photo) {
        this.project_photo = project_photo;
    }

    public void setMember_info(MemberInfoModel member_info) {
        this.member_info = member_info;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public List<ProjectMemberInjoin> getMember_lists() {
        return member_lists;
    }

    public void setMember_lists(List<ProjectMemberInjoin> member_lists) {
        this.member_lists = member_lists;
    }

    public ProjectInfoModel getProject_info() {
        return project_info;
    }

    public void setProject_info(ProjectInfoModel project_info) {
        this.project_info = project_info;
    }
}
