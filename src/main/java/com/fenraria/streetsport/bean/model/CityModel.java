/*
 * Holds one region's id, pid, name and province as strings, each defaulting to empty.
 */
package com.fenraria.streetsport.bean.model;

public class CityModel {
    String region_id = "";
    /**
     * region_pid is stored as given, and nothing here resolves it to another CityModel, so any
     * lookup by it happens in the caller.
     */
    String region_pid = "";
    String region_name = "";
    String region_province = "";

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_pid() {
        return region_pid;
    }

    public void setRegion_pid(String region_pid) {
        this.region_pid = region_pid;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_province() {
        return region_province;
    }

    public void setRegion_province(String region_province) {
        this.region_province = region_province;
    }
}
