/*
 * Holds one banner for the stadium home page as six strings, with getter and setter pairs that
 * store and return values unchanged.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 运动馆首页Banner model类
 */
public class StadiumBannerModel {

    /**
     * Defaults are "", so a banner built without data has a blank picture and link rather than
     * null.
     */
    String ca_id = "";
    String ca_title = "";
    String ca_picture = "";
    String ca_link = "";
    String ca_addtime = "";
    /**
     * ca_ct_id is the one field that differs from StadiumDetailBannerModel, which has ca_court_id
     * instead. The classes are unrelated, so one cannot stand in for the other.
     */
    String ca_ct_id = "";

    public String getCa_id() {
        return ca_id;
    }

    public void setCa_id(String ca_id) {
        this.ca_id = ca_id;
    }

    public String getCa_title() {
        return ca_title;
    }

    public void setCa_title(String ca_title) {
        this.ca_title = ca_title;
    }

    public String getCa_picture() {
        return ca_picture;
    }

    public void setCa_picture(String ca_picture) {
        this.ca_picture = ca_picture;
    }

    public String getCa_link() {
        return ca_link;
    }

    public void setCa_link(String ca_link) {
        this.ca_link = ca_link;
    }

    public String getCa_addtime() {
        return ca_addtime;
    }

    public void setCa_addtime(String ca_addtime) {
        this.ca_addtime = ca_addtime;
    }

    public String getCa_ct_id() {
        return ca_ct_id;
    }

    public void setCa_ct_id(String ca_ct_id) {
        this.ca_ct_id = ca_ct_id;
    }
}
