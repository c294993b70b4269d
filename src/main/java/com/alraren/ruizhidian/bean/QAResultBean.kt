/*
 * Holds one PK match outcome: winner code and both players' results are required, while both URLs
 * may be null.
 */
package com.alraren.ruizhidian.bean

data class QAResultBean(
        // 胜负结果
        var winner: Int,
        // 我的PK比赛结果
        var myPkResult: QAUserResultBean,
        // 其它用户（被PK）比赛结果
        var pkUserResult: QAUserResultBean,
        //二维码的url：
        val qrCodeUrl: String?,
        //回顾的url：
        var qqaPkResultUrl: String?)
