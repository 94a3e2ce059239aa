/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: one fix,
 * with the members the app calls.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** The address of the fix; the setting gives only the city. */
    public String getAddrStr() {
        return city;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude + " " + city;
    }
}
