/*
 * Wraps one SinaModel result and, unlike its siblings here, does not extend CommonRes.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.SinaModel;

public class SinaRes {
    SinaModel result = new SinaModel();

    public SinaModel getResult() {
        return result;
    }

    public void setResult(SinaModel result) {
        this.result = result;
    }
}
