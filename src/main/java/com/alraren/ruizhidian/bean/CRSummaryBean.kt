/*
 * Parcelable result holding a summary text, its highlight strings, a message, a rating string and
 * two integer lengths.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CRSummaryBean(
    var highlights: List<String> = emptyList(),
    var message: String = "",
    var summary: String = "",
    var len_article: Int = 0,
    var len_history: Int = 0,
    var rating:String = "",
) : Parcelable
