/*
 * Holds an article's title, text, grade, read scope, optional book and questions.
 */
package com.alraren.ruizhidian.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CRDetailArticleEntity(
    var book: ArticleBookEntity? = null,
    var content_grade: String = "",
    var questions: List<CRDetailQuestionEntity> = listOf(),
    var text: String = "",
    var title: String = "",
    var readScope: String ="") : Parcelable{
}
