/*
 * Response giving the stadium search options: court types as CourtTypeModel and sort orders as
 * OrderByModel. These are the same element types used by CourtTypeRes and OrderByRes.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CourtTypeModel;
import com.fenraria.streetsport.bean.model.OrderByModel;

import java.util.ArrayList;
import java.util.List;

public class SearchStadiumRes extends CommonRes {
    List<CourtTypeModel> court_type = new ArrayList<>();
    /**
     * Both lists start empty through their initializers, and the setters store the caller's lists
     * as given.
     */
    List<OrderByModel> court_order = new ArrayList<>();

    public List<CourtTypeModel> getCourt_type() {
        return court_type;
    }

    public void setCourt_type(List<CourtTypeModel> court_type) {
        this.court_type = court_type;
    }

    public List<OrderByModel> getCourt_order() {
        return court_order;
    }

    public void setCourt_order(List<OrderByModel> court_order) {
        this.court_order = court_order;
    }
}
