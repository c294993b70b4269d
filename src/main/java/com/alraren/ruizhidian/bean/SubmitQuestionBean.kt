/*
 * Carries the fields of one question submission and makes them Parcelable. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcel
import android.os.Parcelable

data class SubmitQuestionBean(
    var questionId: String?,
    var type: Int?,
    var content: String?,
    var resourceUrls: String?,
    var paperId: String?,
    var studyRecordId: String?,
    var goodsPackageId: String?,
    var goodsId: String?,
    var courseId: String?,
    var lectureId: String?,
    var duration: Int?,
    var status: Int?
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. The nullable Ints use readValue, so a null
     * written by writeValue comes back as null rather than 0, and the as? cast turns any non-Int
     * value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        // writeValue, unlike writeInt, keeps a null type; duration and status below are written
        // the same way.
        parcel.writeValue(type)
        parcel.writeString(content)
        parcel.writeString(resourceUrls)
        parcel.writeString(paperId)
        parcel.writeString(studyRecordId)
        parcel.writeString(goodsPackageId)
        parcel.writeString(goodsId)
        parcel.writeString(courseId)
        parcel.writeString(lectureId)
        parcel.writeValue(duration)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static field named CREATOR, which this companion
     * provides. newArray returns slots filled with null.
     */
    companion object CREATOR : Parcelable.Creator<SubmitQuestionBean> {
        override fun createFromParcel(parcel: Parcel): SubmitQuestionBean {
            return SubmitQuestionBean(parcel)
        }

        override fun newArray(size: Int): Array<SubmitQuestionBean?> {
            return arrayOfNulls(size)
        }
    }
}
