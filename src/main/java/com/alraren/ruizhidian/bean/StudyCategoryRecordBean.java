/*
 * Holds a list of first-level categories, one goods-and-records block and an icon URL. The list
 * and URL getters never return null, but getGoodsAndRecords returns null until it is set.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: StudyCategoryRecordBean
 */
public class StudyCategoryRecordBean {
    private List<StudyCenterFirstCategoryBean> categories;
    private StudyCenterGoodsAndRecords goodsAndRecords;
    private String iconImageUrl;

    public List<StudyCenterFirstCategoryBean> getCategories() {
        // The fallback is a new list on each call, so items added to it are not kept in this bean.
        return categories == null ? new ArrayList<>() : categories;
    }

    public StudyCenterGoodsAndRecords getGoodsAndRecords() {
        return goodsAndRecords;
    }

    public String getIconImageUrl() {
        return iconImageUrl == null ? "" : iconImageUrl;
    }

    public void setCategories(List<StudyCenterFirstCategoryBean> categories) {
        this.categories = categories;
    }

    public void setGoodsAndRecords(StudyCenterGoodsAndRecords goodsAndRecords) {
        this.goodsAndRecords = goodsAndRecords;
    }
}
