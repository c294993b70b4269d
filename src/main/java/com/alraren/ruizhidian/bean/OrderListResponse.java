/*
 * Wraps a list of OrderBean from the pay package, readable via getList.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.bean.pay.OrderBean;

import java.util.List;

public class OrderListResponse {

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }
}
