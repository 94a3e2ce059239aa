/*
 * Adds a list of teams to CommonRes. data starts as an empty list, so a reply without it iterates
 * as empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of teams, as my_team_lists answers it.
 */
public class TeamRes extends CommonRes {
    List<TeamModel> data = new ArrayList<TeamModel>();

    public List<TeamModel> getData() {
        return data;
    }
}
