/*
 * Serializable holder of comment counts; both fields are nullable Ints.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class CatalogCommentBean(
    var hasComment: Int?,
    var newCommentNum: Int?, ) : Serializable
