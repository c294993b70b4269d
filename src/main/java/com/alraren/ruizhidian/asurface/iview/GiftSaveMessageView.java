package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.SuccessResponse;

public interface GiftSaveMessageView {
    /**
     * Both outcomes carry the position. onSaveError here overloads the single-argument onSaveError
     * in ICouponEditView.
     */
    void onSaveSuccess(SuccessResponse response, int position);

    void onSaveError(String message, int position);
}
