/*
 * Response holding a list of CardVolumeModel entries in data. The list starts as an empty
 * ArrayList, and the setter stores the caller's list reference as given.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CardVolumeModel;

import java.util.ArrayList;
import java.util.List;

public class CardVolumeRes extends CommonRes {
    List<CardVolumeModel> data = new ArrayList<>();

    public List<CardVolumeModel> getData() {
        return data;
    }

    public void setData(List<CardVolumeModel> data) {
        this.data = data;
    }
}
