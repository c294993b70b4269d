/*
 * Wraps a list of parcelable workbench entries plus a fallback banner url. Both getters return
 * null if unset, unlike DistributionBean's url getters.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;

public class DistributionResponse {
    private ArrayList<DistributionBean> list;
    private String workBenchDefaultBannerUrl;

    public ArrayList<DistributionBean> getList() {
        return list;
    }

    public String getWorkBenchDefaultBannerUrl() {
        return workBenchDefaultBannerUrl;
    }
}
