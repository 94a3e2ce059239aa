/*
 * Base of every reply type here. status defaults to 0, so a reply without a status field never
 * counts as success. next defaults to false, so a missing field means no further page.
 */
package com.fenraria.streetsport.bean.res;

/**
 * The envelope of every answer: status 1 is success, message is shown to the user, next tells a
 * paged list that another page exists.
 */
public class CommonRes {
    int status = 0;
    String message = "";
    boolean next = false;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNext() {
        return next;
    }
}
