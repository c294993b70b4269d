/*
 * Holds detail fields in a Parcelable data class; @Parcelize generates the parcel code for every
 * constructor property, including the nested CRDetailArticleEntity and the optional
 * CRDetailLastTalkEntity.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CRDetailEntity(
    var article: CRDetailArticleEntity = CRDetailArticleEntity(),
    var contentId: Int = 0,
    var defaultImg: String?,
    var lectureName: String?,
    /** 课程编号*/var courseId: Int = 0, /** 课程类型*/
    var lectureType: Int = 0,
    var lastStudyRecordId: Int?,
    var lastTalkContent: CRDetailLastTalkEntity? = null,
    var remainingTimes: Int = 0,
    var totalTimes: Int = 0,
    var unFinish: Boolean = false,
    //试听课提示
    var hasIntroGuide: Int = 0,
    //是否弹出默认卡片
    var introCardReceived: Int = 0,
    /** [福利]AI诵读卡片*/
    var aiReadCardContent: String = ""
) : Parcelable {
    /**
     * Prints only six of the fields; lastTalkContent is turned into JSON by a new Gson instance on
     * each call, and a null value shows as null.
     */
    override fun toString(): String {
        return "contentId=$contentId," +
                "lastStudyRecordId=$lastStudyRecordId," +
                "lastTalkContent=${Gson().toJson(lastTalkContent)}," +
                "totalTimes=$totalTimes," +
                "remainingTimes=$remainingTimes," +
                "unFinish=$unFinish"
    }
}
