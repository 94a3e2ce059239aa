/*
 * Response to a phone-code request: whether the number is already registered, the code itself, and
 * its creation time and indate. The times are kept as plain strings with no parsing here, and
 * every field defaults to false or an empty string.
 */
package com.fenraria.streetsport.bean.res;

public class CodeRes extends CommonRes {
    boolean is_registered=false;
    String phone_code="";
    String code_create_time="";
    String code_indate="";

    /**
     * This boolean getter adds the JavaBeans is prefix to a field that already starts with is_,
     * which gives the name isIs_registered.
     */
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
