package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.BusCountResponse;

public interface BusAddView {
    void onAddError(String message);

    void onCountLoaded(BusCountResponse response);

    /**
     * Unlike onAddError, this failure also carries an int code and an extra string.
     */
    void onBusAddFailed(String message, int code, String extra);
}
