/*
 * Carries an order's ticket id, goods id, name, cover URL and total coupon amount as nullable
 * strings, and makes it Parcelable so it can be passed between Android components. writeToParcel
 * writes the five strings in field order, and the Parcel constructor, called through CREATOR,
 * reads them back in that same order.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderBuyReducedBean(
    //票据id
    var packBuyInfoId: String?,
    //组合课程id
    var goodsId: String?,
    //组合名称
    var goodsName: String?,
    //组合封面
    var goodsCoverUrl: String?,
    //优惠券总金额
    var totalCouponAmount: String?,
) : Parcelable {
    /**
     * Reads must follow the order writeToParcel uses, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packBuyInfoId)
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(goodsCoverUrl)
        parcel.writeString(totalCouponAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<OrderBuyReducedBean> {
        override fun createFromParcel(parcel: Parcel): OrderBuyReducedBean {
            return OrderBuyReducedBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderBuyReducedBean?> {
            return arrayOfNulls(size)
        }
    }
}
