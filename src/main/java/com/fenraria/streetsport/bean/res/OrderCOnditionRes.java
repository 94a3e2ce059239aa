/*
 * Response listing the add-ons available for an order: insurance options, water types and other
 * services, each in its own list.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.InsuanceModel;
import com.fenraria.streetsport.bean.model.OtherServerModel;
import com.fenraria.streetsport.bean.model.WaterModel;

import java.util.ArrayList;
import java.util.List;

public class OrderCOnditionRes extends CommonRes {
    List<InsuanceModel> insurance_lists;
    List<WaterModel> water_type_lists;
    List<OtherServerModel> other_lists;

    /**
     * All three lists start empty here, so a response with no items of one kind still returns an
     * empty list rather than null. Setters swap in the caller's list without copying.
     */
    public OrderCOnditionRes() {
        insurance_lists = new ArrayList<>();
        water_type_lists = new ArrayList<>();
        other_lists = new ArrayList<>();
    }

    public List<InsuanceModel> getInsurance_lists() {
        return insurance_lists;
    }

    public void setInsurance_lists(List<InsuanceModel> insurance_lists) {
        this.insurance_lists = insurance_lists;
    }

    public List<WaterModel> getWater_type_lists() {
        return water_type_lists;
    }

    public void setWater_type_lists(List<WaterModel> water_type_lists) {
        this.water_type_lists = water_type_lists;
    }

    public List<OtherServerModel> getOther_lists() {
        return other_lists;
    }

    public void setOther_lists(List<OtherServerModel> other_lists) {
        this.other_lists = other_lists;
    }
}
