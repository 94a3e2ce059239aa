/*
 * Carries a single order-submission result model on top of CommonRes; data starts as a fresh
 * instance, so getData is non-null unless null is set.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.SubimitStadiumOrderResModel;

/**
 * 提交球场预约返回值
 *
 *
 */
public class SubimitStadiumOrderRes  extends CommonRes{
    SubimitStadiumOrderResModel data = new SubimitStadiumOrderResModel();

    public SubimitStadiumOrderResModel getData() {
        return data;
    }

    public void setData(SubimitStadiumOrderResModel data) {
        this.data = data;
    }
}
