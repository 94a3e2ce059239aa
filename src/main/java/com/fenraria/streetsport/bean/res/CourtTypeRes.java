/*
 * Response listing CourtTypeModel entries in data, starting empty. SearchStadiumRes carries the
 * same element type in its court_type list.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CourtTypeModel;

import java.util.ArrayList;
import java.util.List;

public class CourtTypeRes extends CommonRes {
    List<CourtTypeModel> data = new ArrayList<>();

    public List<CourtTypeModel> getData() {
        return data;
    }

    public void setData(List<CourtTypeModel> data) {
        this.data = data;
    }
}
