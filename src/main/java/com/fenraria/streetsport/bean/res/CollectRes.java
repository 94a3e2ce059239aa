/*
 * Response listing CollectModel entries, a type taken from the condition package rather than the
 * model package. The list starts empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.condition.CollectModel;

import java.util.ArrayList;
import java.util.List;

public class CollectRes extends CommonRes {
    List<CollectModel> data = new ArrayList<>();

    public List<CollectModel> getData() {
        return data;
    }

    public void setData(List<CollectModel> data) {
        this.data = data;
    }
}
