package com.alraren.ruizhidian.bean

/**
 *
 *  PK打卡
 */
data class PkPunchBean(
    val punchClockRecordId: Long,
    val avatarUrl: String,
    val content: String,
    val currentPKCount: Int,
    val currentPunchCount: Int,
    val nickName: String,
    val punchTime: String,
    val totalPKCount: Int,
    val punchImageUrlList: List<String>?,
    val titleContentList: List<TitleContentBean>?,
    val punchDetailUrl:String?
)
