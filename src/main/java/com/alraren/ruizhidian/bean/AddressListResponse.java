/*
 * Wraps an AddressBean list exposed through getInfo, with no setter.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class AddressListResponse {

    private List<AddressBean> info;

    public List<AddressBean> getInfo() {
        return info;
    }
}
