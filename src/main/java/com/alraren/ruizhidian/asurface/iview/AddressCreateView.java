package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.SuccessResponse;

/**
 * Create and update success use separate callbacks. Failures are split into address errors and
 * create errors.
 */
public interface AddressCreateView {
    void onCreateSuccess(SuccessResponse response);

    void onAddressError(String message);

    void onCreateError(String message);

    void onAddressUpdated(String message, AddressBean address);
}
