/*
 * Receives a loaded GiftDetailResponse, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.GiftDetailResponse;

public interface GiftDetailView {
    void onGiftDetailLoaded(GiftDetailResponse response);

    void onGiftDetailError(String message);
}
