/*
 * Receives a CouponResponse on success, or an int code and message on error.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CouponResponse;

public interface CouponPayView {
    void onCouponPaid(CouponResponse response);

    void onPayError(int code, String message);
}
