/*
 * Response carrying member_lists of EaseUserModel entries, starting as an empty ArrayList. The
 * getter returns that live list and the setter replaces it.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.EaseUserModel;

import java.util.ArrayList;
import java.util.List;

public class EaseUserRes extends CommonRes {
    List<EaseUserModel> member_lists=new ArrayList<>();

    public List<EaseUserModel> getMember_lists() {
        return member_lists;
    }

    public void setMember_lists(List<EaseUserModel> member_lists) {
        this.member_lists = member_lists;
    }
}
