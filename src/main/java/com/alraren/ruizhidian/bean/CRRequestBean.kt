/*
 * Groups the ids, prompt text and nested article, user and book data for one request; each field
 * defaults to an empty string or a new default object.
 */
package com.alraren.ruizhidian.bean

data class CRRequestBean(
    var user_id: String = "",
    var session_id: String = "",
    var course_id: String = "",
    var goods_id: String = "",
    var lecture_id: String = "",
    var read_book_id: String = "",
    var prompt: String = "",
    var mark: String = "",
    var article: CRDetailArticleEntity = CRDetailArticleEntity(),
    var user_info: CRUser = CRUser(),
    var book_meta: ArticleBookEntity = ArticleBookEntity()
)
