/*
 * Response carrying team_default_logo, a list of strings that starts empty. The setter keeps
 * whatever list reference it is given.
 */
package com.fenraria.streetsport.bean.res;

import java.util.ArrayList;
import java.util.List;

public class DefaultLofoRes extends CommonRes {
    List<String> team_default_logo=new ArrayList<>();

    public List<String> getTeam_default_logo() {
        return team_default_logo;
    }

    public void setTeam_default_logo(List<String> team_default_logo) {
        this.team_default_logo = team_default_logo;
    }
}
