/*
 * Callbacks for a bus list: a loaded BusResponse, an empty list, a list error with code and
 * message, or a delete error.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.BusResponse;

public interface BusManagerVew {
    void onListEmpty();

    void onDeleteError(String message);

    void onBusListLoaded(BusResponse response);

    void onListError(int code, String message);
}
