/*
 * Holds one comment on a circle post: its id, add time and text, plus the id, name and face of the
 * commenting member and the id and name of the cpc_to_member side. It is Serializable, and
 * CircleInfoModel keeps a list of these.
 */
package com.fenraria.streetsport.bean.model;

import java.io.Serializable;

public class CirclePostCommentMemberModel implements Serializable {
    /**
     * Because the class is Serializable and its version id is computed from its shape, renaming,
     * adding or removing a field breaks reading of previously serialized copies.
     */
    String cpc_id = "";
    String cpc_addtime = "";
    String cpc_info = "";
    String cpc_member_id = "";
    String cpc_member_name = "";
    /**
     * Only the commenting member has a face field; the cpc_to_member side carries just an id and a
     * name.
     */
    String cpc_to_member_id = "";
    String cpc_member_face = "";
    String cpc_to_member_name = "";

    public String getCpc_member_face() {
        return cpc_member_face;
    }

    public void setCpc_member_face(String cpc_member_face) {
        this.cpc_member_face = cpc_member_face;
    }

    public String getCpc_id() {
        return cpc_id;
    }

    public void setCpc_id(String cpc_id) {
        this.cpc_id = cpc_id;
    }

    public String getCpc_addtime() {
        return cpc_addtime;
    }

    public void setCpc_addtime(String cpc_addtime) {
        this.cpc_addtime = cpc_addtime;
    }

    public String getCpc_info() {
        return cpc_info;
    }

    public void setCpc_info(String cpc_info) {
        this.cpc_info = cpc_info;
    }

    public String getCpc_member_id() {
        return cpc_member_id;
    }

    public void setCpc_member_id(String cpc_member_id) {
        this.cpc_member_id = cpc_member_id;
    }

    public String getCpc_member_name() {
        return cpc_member_name;
    }

    public void setCpc_member_name(String cpc_member_name) {
        this.cpc_member_name = cpc_member_name;
    }

    public String getCpc_to_member_id() {
        return cpc_to_member_id;
    }

    public void setCpc_to_member_id(String cpc_to_member_id) {
        this.cpc_to_member_id = cpc_to_member_id;
    }

    public String getCpc_to_member_name() {
        return cpc_to_member_name;
    }

    public void setCpc_to_member_name(String cpc_to_member_name) {
        this.cpc_to_member_name = cpc_to_member_name;
    }
}
