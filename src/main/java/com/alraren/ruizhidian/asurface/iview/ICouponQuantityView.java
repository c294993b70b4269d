/*
 * Receives a list of CouponQuantityBean items, or an argument-free call for the empty case.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CouponQuantityBean;

import java.util.List;

public interface ICouponQuantityView {
    void onQuantitiesLoaded(List<CouponQuantityBean> quantities);

    void onQuantityEmpty();
}
