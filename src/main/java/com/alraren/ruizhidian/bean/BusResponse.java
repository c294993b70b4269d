/*
 * Wraps a list of ShopBusBean entries; the getter returns null when the list was never set.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class BusResponse {
    private List<ShopBusBean> list;

    public List<ShopBusBean> getList() {
        return list;
    }

    public void setList(List<ShopBusBean> list) {
        this.list = list;
    }
}
