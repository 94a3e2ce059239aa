/*
 * Response with a single flag, is_collected, which is false until set. Its getter is
 * isIs_collected, following the JavaBeans prefix for booleans.
 */
package com.fenraria.streetsport.bean.res;

public class DoCollectRes extends CommonRes {
    boolean is_collected=false;

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }
}
