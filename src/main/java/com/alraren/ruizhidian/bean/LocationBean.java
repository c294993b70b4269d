/*
 * Mutable pair of double coordinates plus province and sublocality strings, each with a getter and
 * a setter. Nothing checks the coordinate ranges, and coordinates never set read as 0.0, which
 * cannot be told apart from a real zero.
 */
package com.alraren.ruizhidian.bean;

public class LocationBean {

    private double latitude;
    private double longitude;
    private String province;
    private String sublocality;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getSublocality() {
        return sublocality;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSublocality(String sublocality) {
        this.sublocality = sublocality;
    }
}
