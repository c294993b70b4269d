/*
 * Bundles five nullable ids for an answer request and makes them Parcelable so they can pass
 * between Android components.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcel
import android.os.Parcelable

data class RequestAnswerQuestionBean(var goodsPackageId: String?,
                                     var goodsId: String?,
                                     var courseId: String?,
                                     var lectureId: String?,
                                     var studyRecordId: String?) :
        Parcelable{
    /**
     * Reads the strings in the order writeToParcel writes them; reordering either side swaps
     * fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Each id is written as a nullable string, so null values survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsPackageId)
        parcel.writeString(goodsId)
        parcel.writeString(courseId)
        parcel.writeString(lectureId)
        parcel.writeString(studyRecordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; newArray returns empty slots to fill.
     */
    companion object CREATOR : Parcelable.Creator<RequestAnswerQuestionBean> {
        override fun createFromParcel(parcel: Parcel): RequestAnswerQuestionBean {
            return RequestAnswerQuestionBean(parcel)
        }

        override fun newArray(size: Int): Array<RequestAnswerQuestionBean?> {
            return arrayOfNulls(size)
        }
    }


}
