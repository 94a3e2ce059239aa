/*
 * Supplies the options for a team search page on top of CommonRes: a list of member-count types
 * and a list of team levels, the same TeamLevelModel type TeamLevelRes carries. Both lists start
 * empty, so getters return empty lists, not null, until a setter is given null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CountTypeModel;
import com.fenraria.streetsport.bean.model.TeamLevelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队查询页面 返回值
 *
 */
public class TeamPageRes extends CommonRes {
    //count_type_lists 球队人数
    List<CountTypeModel> count_type_lists = new ArrayList<CountTypeModel>();
    //球队等级
    List<TeamLevelModel> team_level_lists = new ArrayList<TeamLevelModel>();

    public List<CountTypeModel> getCount_type_lists() {
        return count_type_lists;
    }

    public void setCount_type_lists(List<CountTypeModel> count_type_lists) {
        this.count_type_lists = count_type_lists;
    }

    public List<TeamLevelModel> getTeam_level_lists() {
        return team_level_lists;
    }

    public void setTeam_level_lists(List<TeamLevelModel> team_level_lists) {
        this.team_level_lists = team_level_lists;
    }
}
