/*
 * Holds a court type's id, name, picture and have_team value as strings that default to empty. It
 * has one more field than CountTypeModel.
 */
package com.fenraria.streetsport.bean.model;

public class CourtTypeModel {
    String court_type_id="";
    String court_type_name="";
    String court_type_picture="";
    /**
     * have_team is a string rather than a boolean, so callers test its text, and an unset value is
     * empty, not false.
     */
    String court_type_have_team="";

    public String getCourt_type_have_team() {
        return court_type_have_team;
    }

    public void setCourt_type_have_team(String court_type_have_team) {
        this.court_type_have_team = court_type_have_team;
    }

    public String getCourt_type_id() {
        return court_type_id;
    }

    public void setCourt_type_id(String court_type_id) {
        this.court_type_id = court_type_id;
    }

    public String getCourt_type_name() {
        return court_type_name;
    }

    public void setCourt_type_name(String court_type_name) {
        this.court_type_name = court_type_name;
    }

    public String getCourt_type_picture() {
        return court_type_picture;
    }

    public void setCourt_type_picture(String court_type_picture) {
        this.court_type_picture = court_type_picture;
    }
}
