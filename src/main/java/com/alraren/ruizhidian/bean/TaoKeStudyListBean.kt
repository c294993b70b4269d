/*
 * Pairs an Int type, whose named values 1 and 2 sit in the companion, with two nullable lists.
 */
package com.alraren.ruizhidian.bean

data class TaoKeStudyListBean(
    var type:Int,
    var hasBuyLevelCourseList:List<StudyTaokeDetailBean>?,
    var notBuyLevelCourseList:List<StudyTaoKeBean>?
){
    companion object {
        const val TYPE_BUY = 1
        const val TYPE_NOT_BUY = 2
    }
}
