/*
 * Response with member_lists of ProjectMembersModel entries, set to an empty ArrayList in the
 * constructor. The getter returns that list itself, and the setter replaces it without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ProjectMembersModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectMembersRes extends CommonRes {
    List<ProjectMembersModel> member_lists;

    public ProjectMembersRes() {
        member_lists=new ArrayList<>();
    }

    public List<ProjectMembersModel> getMember_lists() {
        return member_lists;
    }

    public void setMember_lists(List<ProjectMembersModel> member_lists) {
        this.member_lists = member_lists;
    }


}
