/*
 * Adds a position-carrying success callback to ICouponView's coupon and loading callbacks.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface ICouponReceiveView extends ICouponView {
    void onReceiveSuccess(int position);
}
