/*
 * Pairs a nullable total with a nullable list of CommenListItemBean.
 */
package com.alraren.ruizhidian.bean

/**
 * Nothing ties total to the list's size.
 */
data class CommentListBean (
        var total: Int?,    //学生反馈总数
        var list: List<CommenListItemBean>?

)
