/*
 * Holds two string ids set through setters. Unlike several other events here, neither getter turns
 * null into an empty string.
 */
package com.alraren.ruizhidian.bean.event;

public class InfoBindAddressNotifyListEvent {

    private String id;// 商品id
    private String shippingAddressId;// 默认地址id

    public String getId() {
        return id;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }
}
