/*
 * Carries a list of team comments on top of CommonRes under the field team_comment, not data as in
 * StadiumCommentRes; the list starts empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队评论返回值
 *
 *
 */
public class TeamCommentRes extends CommonRes {
    List<TeamCommentModel> team_comment =  new ArrayList<TeamCommentModel>();

    public List<TeamCommentModel> getTeam_comment() {
        return team_comment;
    }

    public void setTeam_comment(List<TeamCommentModel> team_comment) {
        this.team_comment = team_comment;
    }
}
