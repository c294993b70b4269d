package com.alraren.ruizhidian.bean

/**
 *    desc   : 学习笔记外壳数据
 */
data class StudyNodeListBean(
    /**
     * total : 24
     * size : 10
     */
    var total: Long,
    var size: Int,
    var list: List<StudyNodeBean>?
)
