/*
 * Carries the id of an address to delete. Both the getter and the setter turn null into an empty
 * string.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AddressDeleteEvent
 * Description:删除地址
 */
public class AddressDeleteEvent {

    private String addressId;

    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId == null ? "" : addressId;
    }
}
