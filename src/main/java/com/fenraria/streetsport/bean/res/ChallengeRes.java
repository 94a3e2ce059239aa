/*
 * Response wrapping one TeamInfoModel as team_info, created up front. setTeam_info replaces the
 * reference without copying it.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamInfoModel;

public class ChallengeRes extends CommonRes {
    TeamInfoModel team_info=new TeamInfoModel();

    public TeamInfoModel getTeam_info() {
        return team_info;
    }

    public void setTeam_info(TeamInfoModel team_info) {
        this.team_info = team_info;
    }
}
