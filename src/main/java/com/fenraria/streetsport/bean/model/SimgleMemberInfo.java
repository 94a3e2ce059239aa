/*
 * Holds one liker. Only the name has a getter; the id and the face default to empty text.
 */
package com.fenraria.streetsport.bean.model;

/**
 * One member who liked a circle post; the detail screen joins their names.
 */
public class SimgleMemberInfo {
    String member_id = "";
    String member_name = "";
    String member_face = "";

    public String getMember_name() {
        return member_name;
    }
}
