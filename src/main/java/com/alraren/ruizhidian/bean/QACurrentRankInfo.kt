/*
 * Holds one user's rank entry: answer count, rank, nickname, avatar URL, dkaUserId and an imageUrl
 * that may be null.
 */
package com.alraren.ruizhidian.bean

data class QACurrentRankInfo(
    val answerNum: Int,
    val avatarUrl: String,
    val imageUrl: String?,
    val nickName: String,
    val rank: Int,
    val dkaUserId: String
)
