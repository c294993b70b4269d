@file:JvmName("CouponDiscountActivityKt")

package com.alraren.ruizhidian.asurface.activity

/**
 * Callers match this in onActivityResult to read the chosen coupons.
 */
const val COUPON_REQUEST_CODE = 1002
