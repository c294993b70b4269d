/*
 * Receives a loaded FeedBackMenuListResponse, or an int code and message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.FeedBackMenuListResponse;

public interface FeedBackMenuListView {
    void onMenuListLoaded(FeedBackMenuListResponse response);

    void onMenuListError(int code, String message);
}
