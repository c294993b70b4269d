package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.BusCountResponse;

public interface BusAddView {
    void onAddError(String message);

    void onCountLoaded(BusCountResponse response);

    /**
     * Called when the goods were added: carries the goods id and count the caller passed, plus the
     * server msg.
     */
    void onBusAdded(String goodsId, int count, String message);
}
