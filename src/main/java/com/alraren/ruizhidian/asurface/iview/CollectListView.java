/*
 * Receives a loaded CollectListResponse, or an error message when the list fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CollectListResponse;

public interface CollectListView {
    void onCollectListLoaded(CollectListResponse response);

    void onListError(String message);
}
