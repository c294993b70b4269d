/*
 * Holds one sub-question's text, judgment logic, reply, thinking tag and numeric id as a
 * Parcelable value.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CRSubQuestionEntity(
    var content: String? = null,
    var judgmentLogic: String? = null,
    var reply: String? = null,
    var subQuestionId: Int = 0,
    var thinkingTag: String? = null
) : Parcelable
