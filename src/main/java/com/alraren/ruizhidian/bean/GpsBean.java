/*
 * The values are fixed in the constructor and there are no setters, so another position needs a
 * new GpsBean.
 */
package com.alraren.ruizhidian.bean;

/**
 * A latitude/longitude pair in degrees.
 */
public class GpsBean {

    private double wgLat;
    private double wgLon;

    public GpsBean(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
