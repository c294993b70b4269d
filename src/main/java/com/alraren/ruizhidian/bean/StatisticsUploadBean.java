/*
 * Groups one StatisticsConfigBean with a list of StatisticsDataBean events into a single object,
 * so a batch of events travels together.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class StatisticsUploadBean {
    private StatisticsConfigBean config;
    /**
     * The list is stored as given, so callers and this bean share it.
     */
    private List<StatisticsDataBean> data;

    public StatisticsConfigBean getConfig() {
        return config;
    }

    public List<StatisticsDataBean> getData() {
        return data;
    }

    public void setConfig(StatisticsConfigBean config) {
        this.config = config;
    }

    public void setData(List<StatisticsDataBean> data) {
        this.data = data;
    }
}
