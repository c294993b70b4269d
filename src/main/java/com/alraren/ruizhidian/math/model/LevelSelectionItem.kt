package com.alraren.ruizhidian.math.model

/**
 * 课程状态数据类
 * @param id 关卡ID，唯一ID
 * @param name 页面显示名称
 * @param iconResId 显示图标
 * @param stars 星级
 * @param status 课程状态
 */
data class LevelSelectionItem(
    val id: Int, // 关卡ID
    val name: String, // 显示名称
    val iconResId: Int, // 图标资源
    var stars: Int = 0, // 星级
    val isReport: Boolean = false, // 是否支持课后报告
    var status: Status = Status.NORMAL, // 课程状态，默认NORMAL
    var studyCount: Int? = 0, // 学习次数

) {
    /**
     * Constants are declared in this order, so ordinal and compareTo run from FINISHED to HIDDEN;
     * reordering them changes both.
     */
    enum class Status {
        FINISHED, // 已完成
        DOING, // 进行中
        NORMAL, // 正常
        LOCKED, // 锁定
        HIDDEN // 隐藏
    }
}
