/*
 * Response listing NewaNavModel entries in data. The list starts empty, and the setter stores the
 * given reference.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.NewaNavModel;

import java.util.ArrayList;
import java.util.List;

public class NewaNavRes extends CommonRes {
    List<NewaNavModel> data = new ArrayList<>();

    public List<NewaNavModel> getData() {
        return data;
    }

    public void setData(List<NewaNavModel> data) {
        this.data = data;
    }
}
