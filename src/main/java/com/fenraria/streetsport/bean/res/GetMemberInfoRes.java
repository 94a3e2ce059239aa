/*
 * Response holding one member's MemberModel plus a service_tel string and a message_unread_log
 * string.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MemberModel;

public class GetMemberInfoRes extends CommonRes {
    MemberModel member_info;
    String service_tel="";
    String message_unread_log="";

    /**
     * member_info is created here, while the two strings get empty defaults from their
     * initializers, so every field is non-null on a fresh object.
     */
    public GetMemberInfoRes() {
        member_info = new MemberModel();
    }

    public MemberModel getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberModel member_info) {
        this.member_info = member_info;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getMessage_unread_log() {
        return message_unread_log;
    }

    public void setMessage_unread_log(String message_unread_log) {
        this.message_unread_log = message_unread_log;
    }
}
