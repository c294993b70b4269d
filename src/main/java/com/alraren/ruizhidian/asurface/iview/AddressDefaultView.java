package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AddressBean;

/**
 * Both outcomes receive the useType given to queryDefaultAddress alongside the result or the
 * error message.
 */
public interface AddressDefaultView {
    void onDefaultSet(AddressBean address, int useType);

    void onDefaultError(String message, int useType);
}
