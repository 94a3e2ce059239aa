/*
 * Carries a member model, a token string and two flags, third_party_check and bind_status, on top
 * of CommonRes. Both flags start false, token starts as an empty string and data as a fresh
 * MemberModel, so an unset response has both flags false, an empty token and a fresh member.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MemberModel;

public class ThidedLoginRes extends CommonRes {
    boolean third_party_check = false;
    MemberModel data = new MemberModel();
    String token = "";
    boolean bind_status = false;

    public boolean isBind_status() {
        return bind_status;
    }

    public void setBind_status(boolean bind_status) {
        this.bind_status = bind_status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberModel getData() {
        return data;
    }

    public void setData(MemberModel data) {
        this.data = data;
    }

    public boolean isThird_party_check() {
        return third_party_check;
    }

    public void setThird_party_check(boolean third_party_check) {
        this.third_party_check = third_party_check;
    }
}
