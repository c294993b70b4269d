/*
 * Parcelable value held as CRDetailEntity.lastTalkContent; only progress is nullable, and every
 * field defaults to an empty string.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CRDetailLastTalkEntity(
    var content: String = "",
    var progress: String? = "",
    var rating: String = "",
    var role: String = ""
) : Parcelable
