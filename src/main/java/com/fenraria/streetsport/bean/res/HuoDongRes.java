/*
 * Response listing HuodongData entries, the same element type HuoDongDetailRes wraps singly. The
 * list starts empty.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.HuodongData;

import java.util.ArrayList;
import java.util.List;

public class HuoDongRes extends CommonRes {
    List<HuodongData> data = new ArrayList<>();

    public List<HuodongData> getData() {
        return data;
    }

    public void setData(List<HuodongData> data) {
        this.data = data;
    }
}
