/*
 * Holds one unread-message value as a String on top of CommonRes, starting as an empty string
 * rather than null.
 */
package com.fenraria.streetsport.bean.res;

public class UnReadNoticeRes extends CommonRes {
    String message_unread_log = "";

    public String getMessage_unread_log() {
        return message_unread_log;
    }

    public void setMessage_unread_log(String message_unread_log) {
        this.message_unread_log = message_unread_log;
    }
}
