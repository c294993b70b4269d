/*
 * Show and hide loading calls, extended by ICouponView and ISettingPageView.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface ILoading {
    void showLoading();

    void hideLoading();
}
