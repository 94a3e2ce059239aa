/*
 * Response wrapping one ChalangeInfo as challenge_info. It is created at construction, so the
 * getter returns an object until null is set.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ChalangeInfo;

public class ChalangeInfoRes extends CommonRes {
    ChalangeInfo challenge_info = new ChalangeInfo();

    public ChalangeInfo getChallenge_info() {
        return challenge_info;
    }

    public void setChallenge_info(ChalangeInfo challenge_info) {
        this.challenge_info = challenge_info;
    }
}
