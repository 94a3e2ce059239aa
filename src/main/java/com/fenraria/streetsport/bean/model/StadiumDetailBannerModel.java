/*
 * Holds one banner for a stadium detail page as six strings, each with a getter and setter and no
 * other logic.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 运动馆详情Banner model类
 */
public class StadiumDetailBannerModel {

    /**
     * All fields start as "", so getters on an unfilled instance return empty text rather than
     * null.
     */
    String ca_id = "";
    String ca_title = "";
    String ca_picture = "";
    String ca_link = "";
    String ca_addtime = "";
    /**
     * ca_court_id takes the place of the ca_ct_id field in StadiumBannerModel; code moving values
     * between the two classes must map these names by hand.
     */
    String ca_court_id = "";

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

    public String getCa_court_id() {
        return ca_court_id;
    }

    public void setCa_court_id(String ca_court_id) {
        this.ca_court_id = ca_court_id;
    }
}
