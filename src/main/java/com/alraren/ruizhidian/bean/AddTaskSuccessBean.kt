/*
 * Holds eight nullable text fields describing an added task and makes them Parcelable, so the
 * object can be flattened into a Parcel and rebuilt from it.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcel
import android.os.Parcelable

data class AddTaskSuccessBean(
    var courseGoodsCoverImg: String?,
    var courseGoodsId: String?,
    var courseName: String?,
    var quotation: String?,
    var sectionNum: String?,
    var lectureInfo: String?,
    var taskDate: String?,
    var taskPlan: String?,
):Parcelable{
    /**
     * Reads the strings in declaration order, which must match the write order in writeToParcel
     * exactly, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Write order mirrors the reading constructor, field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseGoodsCoverImg)
        parcel.writeString(courseGoodsId)
        parcel.writeString(courseName)
        parcel.writeString(quotation)
        parcel.writeString(sectionNum)
        parcel.writeString(lectureInfo)
        parcel.writeString(taskDate)
        parcel.writeString(taskPlan)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR, which the named companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<AddTaskSuccessBean> {
        override fun createFromParcel(parcel: Parcel): AddTaskSuccessBean {
            return AddTaskSuccessBean(parcel)
        }

        override fun newArray(size: Int): Array<AddTaskSuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
