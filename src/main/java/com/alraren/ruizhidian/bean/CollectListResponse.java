/*
 * Wraps a rows list of ShopBusBean entries; the getter returns null when it was never set.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CollectListResponse {
    private List<ShopBusBean> rows;

    public List<ShopBusBean> getRows() {
        return rows;
    }

    public void setRows(List<ShopBusBean> rows) {
        this.rows = rows;
    }
}
