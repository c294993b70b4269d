/*
 * Receives a loaded AddressListResponse plus a refresh flag, or an int error code and message.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AddressListResponse;

public interface AddressQueryView {
    void onAddressListLoaded(AddressListResponse response, boolean refresh);

    void onQueryError(int code, String message);
}
