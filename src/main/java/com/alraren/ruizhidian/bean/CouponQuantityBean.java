/*
 * Holds a coupon count as a string and an int state. Both fields are public, so assigning null to
 * courseCount directly skips the setter's mapping, but getCourseCount still returns "".
 */
package com.alraren.ruizhidian.bean;

public class CouponQuantityBean {
    public String courseCount; //优惠券数量
    public int couponState;  //是否有优惠券

    public int getCouponState() {
        return couponState;
    }

    public String getCourseCount() {
        return courseCount == null ? "" : courseCount;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount == null ? "" : courseCount;
    }
}
