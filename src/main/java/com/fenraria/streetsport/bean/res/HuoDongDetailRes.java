/*
 * Response wrapping a single HuodongData, created up front so getData returns an object unless
 * null is set.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.HuodongData;

public class HuoDongDetailRes extends CommonRes {
    HuodongData data=new HuodongData();

    public HuodongData getData() {
        return data;
    }

    public void setData(HuodongData data) {
        this.data = data;
    }
}
