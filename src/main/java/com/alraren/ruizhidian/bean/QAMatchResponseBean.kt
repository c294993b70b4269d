/*
 * Holds pkDkaUserId with the pk user's nickname and avatar URL, together with the qqaRoomId, as
 * one immutable value.
 */
package com.alraren.ruizhidian.bean

data class QAMatchResponseBean(
    val pkDkaUserId: Long,
    val pkUserNickName: String,
    val pkUserAvatarUrl: String,
    val qqaRoomId: Long
)
