package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.SuccessResponse;

public interface GiftSaveMessageView {
    /**
     * Both outcomes carry the viewId given to saveGiftMessage. onSaveError here overloads the single-argument onSaveError
     * in ICouponEditView.
     */
    void onSaveSuccess(SuccessResponse response, int viewId);

    void onSaveError(String message, int viewId);
}
