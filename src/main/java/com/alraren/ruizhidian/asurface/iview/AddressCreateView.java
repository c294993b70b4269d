package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.SuccessResponse;

/**
 * Create and update success use separate callbacks, and a delete reports through
 * onAddressDeleted. AddressPresenter sends every failure to onCreateError.
 */
public interface AddressCreateView {
    void onCreateSuccess(SuccessResponse response);

    void onAddressDeleted(String addressId);

    void onCreateError(String message);

    void onAddressUpdated(String addressId, AddressBean address);
}
