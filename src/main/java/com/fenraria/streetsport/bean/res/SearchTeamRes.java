/*
 * Holds three option lists for a team search result, court types, team orderings and team types,
 * on top of CommonRes. Each starts empty, not null, and each getter returns the stored list
 * itself, so adding to it changes this response.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CourtTypeModel;
import com.fenraria.streetsport.bean.model.OrderByModel;
import com.fenraria.streetsport.bean.model.TeamType;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队查询 返回值
 *
 */
public class SearchTeamRes extends CommonRes {
    List<CourtTypeModel> court_type = new ArrayList<CourtTypeModel>();
    List<OrderByModel> team_order = new ArrayList<OrderByModel>();
    List<TeamType> team_type = new ArrayList<TeamType>();

    public List<CourtTypeModel> getCourt_type() {
        return court_type;
    }

    /**
     * Stores the reference with no copy or null check, so passing null makes getCourt_type return
     * null.
     */
    public void setCourt_type(List<CourtTypeModel> court_type) {
        this.court_type = court_type;
    }

    public List<OrderByModel> getTeam_order() {
        return team_order;
    }

    public void setTeam_order(List<OrderByModel> team_order) {
        this.team_order = team_order;
    }

    public List<TeamType> getTeam_type() {
        return team_type;
    }

    public void setTeam_type(List<TeamType> team_type) {
        this.team_type = team_type;
    }
}
