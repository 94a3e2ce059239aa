/*
 * Holds a registered flag, a phone code, and the code's create time and indate as strings.
 */
package com.fenraria.streetsport.bean.model;

public class CodeModel {
    /**
     * The boolean defaults to false, and its getter keeps the field's is_ prefix, giving
     * isIs_registered.
     */
    boolean is_registered=false;
    String phone_code="";
    /**
     * Create time and indate are plain text with no expiry check here, so comparing them is up to
     * the caller.
     */
    String code_create_time="";
    String code_indate="";

    public boolean isIs_registered() {
        return is_registered;
    }

    public void setIs_registered(boolean is_registered) {
        this.is_registered = is_registered;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getCode_create_time() {
        return code_create_time;
    }

    public void setCode_create_time(String code_create_time) {
        this.code_create_time = code_create_time;
    }

    public String getCode_indate() {
        return code_indate;
    }

    public void setCode_indate(String code_indate) {
        this.code_indate = code_indate;
    }
}
