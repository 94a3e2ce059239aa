/*
 * Bundles a team detail view in one response: the team info model, two member lists, recent
 * matches, comments, photos and a comment total. Every field starts non-null, with empty lists, a
 * fresh TeamInfoModel and a total of 0, and setters replace references without copying or checking
 * for null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.TeamCommentModel;
import com.fenraria.streetsport.bean.model.TeamInfoModel;
import com.fenraria.streetsport.bean.model.TeamMatch;
import com.fenraria.streetsport.bean.model.TeamMemberInfo;
import com.fenraria.streetsport.bean.model.TeamPhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队详情返回值
 *
 */
public class TeamDetailRes extends CommonRes {
    TeamInfoModel team_info = new TeamInfoModel();
    List<TeamMemberInfo> team_member =  new ArrayList<TeamMemberInfo>();
    /**
     * A second list of the same TeamMemberInfo type, kept apart from team_member; nothing here
     * moves entries between the two, so whoever fills the response decides which members go in
     * which.
     */
    List<TeamMemberInfo> team_member_oncheck =  new ArrayList<TeamMemberInfo>();
    List<TeamMatch> team_last_match =  new ArrayList<TeamMatch>();
    List<TeamCommentModel> team_comment = new ArrayList<TeamCommentModel>();
    List<TeamPhotoModel> team_photo =  new ArrayList<TeamPhotoModel>();
    /**
     * Set only through setTeam_comment_total and never computed from team_comment, so it can
     * differ from that list's size.
     */
    int team_comment_total = 0;

    public List<TeamMatch> getTeam_last_match() {
        return team_last_match;
    }

    public void setTeam_last_match(List<TeamMatch> team_last_match) {
        this.team_last_match = team_last_match;
    }

    public List<TeamPhotoModel> getTeam_photo() {
        return team_photo;
    }

    public void setTeam_photo(List<TeamPhotoModel> team_photo) {
        this.team_photo = team_photo;
    }

    public TeamInfoModel getTeam_info() {
        return team_info;
    }

    public void setTeam_info(TeamInfoModel team_info) {
        this.team_info = team_info;
    }

    public List<TeamMemberInfo> getTeam_member() {
        return team_member;
    }

    public void setTeam_member(List<TeamMemberInfo> team_member) {
        this.team_member = team_member;
    }

    public List<TeamMemberInfo> getTeam_member_oncheck() {
        return team_member_oncheck;
    }

    public void setTeam_member_oncheck(List<TeamMemberInfo> team_member_oncheck) {
        this.team_member_oncheck = team_member_oncheck;
    }

    public List<TeamCommentModel> getTeam_comment() {
        return team_comment;
    }

    public void setTeam_comment(List<TeamCommentModel> team_comment) {
        this.team_comment = team_comment;
    }

    public int getTeam_comment_total() {
        return team_comment_total;
    }

    public void setTeam_comment_total(int team_comment_total) {
        this.team_comment_total = team_comment_total;
    }
}
