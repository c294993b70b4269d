/*
 * Represents one playback speed option as a display label and a float multiplier. Instances come
 * only from getSpeedList, because the constructor is private.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class MediaRateBean {
    private String rateText;
    private float rateValue;//速率

    private MediaRateBean(String rateText, float rateValue) {
        this.rateText = rateText;
        this.rateValue = rateValue;
    }

    /**
     * Builds a new list of five options on each call, in ascending order from 0.75 to 2.0, with
     * the normal 1.0 rate at index 1. Each caller gets its own list, so editing it does not affect
     * later calls.
     */
    public static List<MediaRateBean> getSpeedList() {
        List<MediaRateBean> list = new ArrayList<>(5);
        list.add(new MediaRateBean("0.75X", 0.75f));
        list.add(new MediaRateBean("1.0X（正常倍速）", 1.0f));
        list.add(new MediaRateBean("1.25X", 1.25f));
        list.add(new MediaRateBean("1.5X", 1.5f));
        list.add(new MediaRateBean("2.0X", 2.0f));
        return list;
    }

    public String getRateText() {
        return rateText == null ? "" : rateText;
    }

    public float getRateValue() {
        return rateValue;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText == null ? "" : rateText;
    }

    public void setRateValue(float rateValue) {
        this.rateValue = rateValue;
    }
}
