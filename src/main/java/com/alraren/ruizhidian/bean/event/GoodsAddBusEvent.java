/*
 * Mutable event carrying one count, zero until setCount assigns it.
 */
package com.alraren.ruizhidian.bean.event;

public class GoodsAddBusEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
