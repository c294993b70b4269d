/*
 * Read-only holder for one student's avatar, nickname, rank, user id, and PK and punch counts.
 */
package com.alraren.ruizhidian.bean

data class PkStudentBean(
    val avatarUrl: String,
    val currentPKCount: Int,
    val currentPunchCount: Int,
    val totalPKCount: Int,
    val nickName: String,
    val rankNum: Long,
    val dkaUserId: String
)
