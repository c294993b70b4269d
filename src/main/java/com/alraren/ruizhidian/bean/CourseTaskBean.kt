package com.alraren.ruizhidian.bean

/**
 * 课程任务
 */
data class CourseTaskBean(
    var configRecordId: String,
    var courseGoodsId: String,
    var courseGoodsName: String,
    var courseId: String,
    var courseStatus: Int = 1,
    var lectureCount: Int = 0,//全部讲义数量
    var lectureDoneCount: Int = 0,//已完成讲义数量
    var taskbarType: Int = 1,
    var lectureList: List<CourseCategoryTaskBean>,
    var currentDateStr: String?,
    var hasToday: Int =0
)
