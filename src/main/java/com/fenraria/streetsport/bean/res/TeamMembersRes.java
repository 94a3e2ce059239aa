/*
 * Adds the member list to the common status fields. data starts as an empty list, so a team reply
 * without members iterates as empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's members, pending ones included, as team_member answers them.
 */
public class TeamMembersRes extends CommonRes {
    List<TeamMemberInfo> data = new ArrayList<TeamMemberInfo>();

    public List<TeamMemberInfo> getData() {
        return data;
    }
}
