/*
 * Holds one project photo entry as two strings, pp_id and pp_photo, each defaulting to "" and set
 * or read through plain accessors.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 约项相册model
 */
public class ProjectPhotoModel {
    String pp_id = "";
    String pp_photo = "";

    public String getPp_id() {
        return pp_id;
    }

    public void setPp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    public String getPp_photo() {
        return pp_photo;
    }

    public void setPp_photo(String pp_photo) {
        this.pp_photo = pp_photo;
    }
}
