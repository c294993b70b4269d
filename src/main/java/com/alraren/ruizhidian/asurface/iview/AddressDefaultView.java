package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AddressBean;

/**
 * Both outcomes receive the int position alongside the result or the error message.
 */
public interface AddressDefaultView {
    void onDefaultSet(AddressBean address, int position);

    void onDefaultError(String message, int position);
}
