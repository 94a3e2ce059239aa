/*
 * Response with a list of MyProjectModel entries. The constructor supplies an empty ArrayList, and
 * the getter exposes that list itself rather than a copy.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MyProjectModel;

import java.util.ArrayList;
import java.util.List;

public class MyProjectRes extends CommonRes {
    List<MyProjectModel> data;

    public MyProjectRes() {
        data = new ArrayList<>();
    }

    public List<MyProjectModel> getData() {
        return data;
    }

    public void setData(List<MyProjectModel> data) {
        this.data = data;
    }
}
