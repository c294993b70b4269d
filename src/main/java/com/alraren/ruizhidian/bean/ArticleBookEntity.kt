/*
 * Holds one book's descriptive fields as a mutable data class; Parcelize generates its Parcelable
 * code, so instances can be passed between Android components.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so an instance can be created with no arguments and
 * its fields filled in afterwards.
 */
@Parcelize
data class ArticleBookEntity(
        var author: String? = null,
        var bookName: String? = null,
        var edition: String? = null,
        // 年级
        var gradeId: Int = 0,
        var gradeSemesterName: String? = null,
        var printCount: String? = null,
        var publisher: String? = null,
        // 学期
        var semester: Int = 0,
        var bookId: Int = 0,
        var introduction: String = "",
        var readVoice: Int = 1
) : Parcelable
