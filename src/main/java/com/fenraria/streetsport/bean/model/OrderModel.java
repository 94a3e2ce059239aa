/*
 * Holds one order's values as plain strings and exposes them through getter and setter pairs, with
 * no logic between them and no checks on what is stored.
 */
package com.fenraria.streetsport.bean.model;

public class OrderModel {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores another value; setters store whatever they are given, null included.
     */
    String id = "";
    String time_str = "";
    String title = "";
    String status_str = "";
    String co_addtime_str = "";

    public String getCo_addtime_str() {
        return co_addtime_str;
    }

    public void setCo_addtime_str(String co_addtime_str) {
        this.co_addtime_str = co_addtime_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }
}
