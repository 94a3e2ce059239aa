/*
 * Request that carries a RegisterCondition. The condition is created up front, so getCondition
 * returns a non-null object unless setCondition stores null.
 */
package com.fenraria.streetsport.bean.req;

import com.fenraria.streetsport.bean.condition.RegisterCondition;

public class RegisterReq extends CommonReq {
    RegisterCondition condition = new RegisterCondition();

    public RegisterCondition getCondition() {
        return condition;
    }

    public void setCondition(RegisterCondition condition) {
        this.condition = condition;
    }
}
