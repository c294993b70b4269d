/*
 * Receives a CouponResponse with a page int, or an error message, and inherits ILoading's show and
 * hide.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CouponResponse;

public interface ICouponView extends ILoading {
    void onCouponLoaded(CouponResponse response, int page);

    void onCouponError(String message);
}
