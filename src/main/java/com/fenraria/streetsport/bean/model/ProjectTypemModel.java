/*
 * Serves several pickers with one type. Each use fills only the fields it needs and leaves the
 * rest at their empty default.
 */
package com.fenraria.streetsport.bean.model;

/**
 * One choice of a project filter or form: a type (name), a pay type (name, sent as query), an
 * order (title, sent as field), or a sex (only kept here, for the fixed sex filter).
 */
public class ProjectTypemModel {
    String name = "";
    String query = "";
    String title = "";
    String field = "";
    String sex = "";

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

    public String getField() {
        return field;
    }

    public String getSex() {
        return sex;
    }

    /**
     * This is the only setter, so sex is the one field code can fill after parsing. The others
     * come only from the reply.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }
}
