package com.alraren.ruizhidian.asurface.iview;

public interface InfoEditView {
    void onEditSuccess();

    /**
     * Same signature as ICouponEditView.onEditError, so implementing both shares one method.
     */
    void onEditError(String message);
}
