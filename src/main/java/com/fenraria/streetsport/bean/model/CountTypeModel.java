/*
 * Holds a court type's id, name and picture as strings that default to empty.
 */
package com.fenraria.streetsport.bean.model;

public class CountTypeModel {
    /**
     * These three fields repeat the first three of CourtTypeModel with no shared parent, so a
     * change to one class is not reflected in the other.
     */
    String court_type_id="";
    String court_type_name="";
    String court_type_picture="";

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
