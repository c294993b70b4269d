/*
 * Carries a study-note section's title, excerpt counts and note list as a CourseFlowBaseBean item.
 */
package com.alraren.ruizhidian.bean

data class StudyNoteBean(
    var title: String,/*研学笔记(共5篇)*/
    var totalNumDisplay: String,/*精彩摘录12234（条）（显示用）*/
    var totalNum: Long,/*精彩摘录12234（服务端用）*/
    var studyNoteList: List<StudyNodeBean>?,/*笔记列表*/
): CourseFlowBaseBean(false) {
    /**
     * Always returns 3, the home type value for this bean.
     */
    override fun getHomeType(): Int {
        return 3
    }
}
