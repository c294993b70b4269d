/*
 * Carries qqaRoomId, courseId and lectureId as Long values, plus the existOldPk flag, in one
 * immutable value.
 */
package com.alraren.ruizhidian.bean

data class QAJoinMatchResponseBean(
    val qqaRoomId: Long,//Long
    val courseId: Long,//Long
    val lectureId: Long,
    val existOldPk: Boolean
)
