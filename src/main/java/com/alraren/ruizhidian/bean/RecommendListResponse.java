/*
 * Holds the list of ShopBusBean rows from a recommendation list response; rows stays null until it
 * is set.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class RecommendListResponse {

     private List<ShopBusBean> rows;

    public List<ShopBusBean> getRows() {
        return rows;
    }

    public void setRows(List<ShopBusBean> rows) {
        this.rows = rows;
    }
}
