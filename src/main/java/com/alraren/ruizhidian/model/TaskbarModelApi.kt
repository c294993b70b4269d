/*
 * Sends the task-bar requests to the server, with one method per endpoint, and hands each result
 * to the BaseObserver the caller passes in. Every method takes the same path. It asks BaseModel
 * for the current activity and returns silently if that is empty. Otherwise it calls the matching
 * serverApi method, applies the shared scheduler transformer and then the activity's lifecycle
 * binding, and subscribes the observer. The class keeps no state of its own beyond what BaseModel
 * supplies, so the methods need no particular call order.
 */
package com.alraren.ruizhidian.model

import android.content.Context

import com.alraren.ruizhidian.bean.ActivityConfigBean
import com.alraren.ruizhidian.bean.AddTaskSuccessBean
import com.alraren.ruizhidian.bean.CompleteRankingBean
import com.alraren.ruizhidian.bean.ContractCheckBean
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.bean.CourseInfoResponse
import com.alraren.ruizhidian.bean.CourseTaskBean
import com.alraren.ruizhidian.bean.SelectCourseBean
import com.alraren.ruizhidian.bean.StudyDataBean
import com.alraren.ruizhidian.bean.StudyDataV2Bean
import com.alraren.ruizhidian.bean.StudyRecordItemBean
import com.alraren.ruizhidian.bean.TaskCalendarMonthBean
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean
import com.alraren.ruizhidian.bean.TodayPerformanceBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.EmptyUtils

/**
 * getActivity, serverApi and schedulerProvider all come from BaseModel; the nullable context is
 * only passed on to BaseModel's constructor.
 */
class TaskbarModelApi(context: Context?) : BaseModel(context) {

    /**
     * Passes year, month, day, type and interval unchanged, in that order, to
     * serverApi.getTaskbarCalendar; the observer is typed to accept a null list.
     */
    fun getCourseCalendar(
        year: Int,
        month: Int,
        day: Int,
        type: Int,
        interval: Int,
        observer: BaseObserver<List<CourseCalendarDayBean>?>
    ) {
        // The activity is looked up on every call rather than cached, so each request is tied to
        // whichever activity BaseModel reports at that moment.
        val activity = getActivity()
        // When the activity is empty the method returns before any request is made, and the
        // observer gets neither onSuccess nor onFailure; every method below behaves the same way.
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The scheduler transformer is applied first and the lifecycle binding second, and the
        // observer is attached last. Because of the binding, the stream ends when the activity's
        // lifecycle ends, so the observer gets no result after that.
        serverApi.getTaskbarCalendar(year, month, day, type, interval)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * Both goods ids may be null; they go unchecked to serverApi.getGoodsStudyData, whose response
     * reaches the observer as a CourseInfoResponse.
     */
    fun getCourseInfo(
        goodsId: String?,
        coursePackageGoodsId: String?,
        observer: BaseObserver<CourseInfoResponse?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        serverApi.getGoodsStudyData(goodsId, coursePackageGoodsId)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 完课情况
     */
    fun getTodayPerformance(observer: BaseObserver<TodayPerformanceBean?>) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // Takes no arguments, so the server alone decides which day's completion data comes back.
        serverApi.getTaskbarLearn()
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 完课排行榜
     */
    fun getCompleteRanking(
        pageNum:Int,
        pageSize:Int,
        type:Int,
        observer: BaseObserver<List<CompleteRankingBean>?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The paging values and type go to serverApi.getRankList without range checks, so, for
        // example, a pageSize of 0 reaches the server as 0.
        serverApi.getRankList(pageNum, pageSize, type)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 按日期的完课排行榜
     */
    fun getDailyCompleteRanking(
        pageNum:Int,
        pageSize:Int,
        type:Int,
        date:String,
        observer: BaseObserver<CompleteRankingBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // Unlike getCompleteRanking, this result arrives as a single CompleteRankingBean rather
        // than a list, and the date string is passed in exactly as given.
        serverApi.getTaskbarRankListV2(pageNum, pageSize, type, date)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 我的学习数据
     */
    fun getStudyData(observer: BaseObserver<List<StudyDataBean>?>) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        serverApi.getTaskbarStudyData()
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 我的学习数据 v2
     */
    fun getStudyDataV2(
        dateType: Int,
        startTime: String,
        endTime: String,
        observer: BaseObserver<StudyDataV2Bean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // startTime and endTime are non-null strings forwarded without any format check; dateType
        // is sent alongside them unchanged.
        serverApi.getStudyDataV2(dateType, startTime, endTime)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 学习记录流水
     */
    fun getStudyRecords(
        pageNum: Int,
        pageSize: Int,
        dateType: Int,
        startTime: String,
        endTime: String,
        observer: BaseObserver<List<StudyRecordItemBean>?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The five values go to serverApi.getTaskbarStudyRecordList in this exact order, so the
        // paging pair comes before the date range.
        serverApi.getTaskbarStudyRecordList(pageNum, pageSize, dateType, startTime, endTime)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 按日期获取课程任务
     */
    fun getCourseTasks(
        date: String?,
        observer: BaseObserver<List<CourseTaskBean>?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // A null date is not replaced here; it reaches serverApi.getTaskbarList as null.
        serverApi.getTaskbarList(date)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 获取任务栏配置记录列表
     */
    fun getTaskbarConfig(observer: BaseObserver<List<TaskbarConfigDataBean>?>) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        serverApi.getTaskbarConfigData()
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 获取可选课程列表
     */
    fun getSelectableCourses(observer: BaseObserver<List<SelectCourseBean>?>) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        serverApi.getTaskbarUserCourseList()
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 选课
     */
    fun getSelectCourse(
        courseGoodsId: String?,
        courseId: String?,
        observer: BaseObserver<SelectCourseBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The two course ids go to serverApi.getTaskbarLectureList, and the reply is handed to the
        // observer as one SelectCourseBean.
        serverApi.getTaskbarLectureList(courseGoodsId, courseId)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 查看任务配置记录的状态
     */
    fun getRecordStatus(
        configRecordId: String?,
        observer: BaseObserver<String?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The configRecordId is sent to serverApi.leaveTaskbar, and the observer receives that
        // endpoint's String result.
        serverApi.leaveTaskbar(configRecordId)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 查看协议
     */
    fun checkContract(
        recordId: Long,
        observer: BaseObserver<ContractCheckBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // recordId is a non-null Long here, unlike the String ids the other methods take, and it
        // goes straight to serverApi.checkSign.
        serverApi.checkSign(recordId)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 修改皮肤
     */
    fun updateSkin(
        fragmentNum: Int,
        skinId: Int,
        date: String?,
        observer: BaseObserver<Any?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // fragmentNum, skinId and date go to serverApi.clockIn, and its result reaches the
        // observer untyped as Any.
        serverApi.clockIn(fragmentNum, skinId, date)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 获取任务配置记录
     */
    fun getConfigRecord(
        configRecordId: String?,
        observer: BaseObserver<String?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The configRecordId is sent to serverApi.deleteTaskbarRecord, and the observer receives
        // that endpoint's String result.
        serverApi.deleteTaskbarRecord(configRecordId)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 新增课表任务
     */
    fun addTask(
        configRecordId: String,
        taskbarType: Int,
        courseGoodsId: String?,
        courseId: String?,
        lectureIdStr: String?,
        dateStr: String?,
        observer: BaseObserver<AddTaskSuccessBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // Argument order must match serverApi.addTask exactly; only configRecordId is non-null,
        // and the four other nullable values are forwarded as given.
        serverApi.addTask(
            configRecordId,
            taskbarType,
            courseGoodsId,
            courseId,
            lectureIdStr,
            dateStr
        )
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 课表月视图
     */
    fun getTaskCalendarMonth(
        taskbarType: Int,
        lectureNum: Int,
        weeklyStr: String?,
        studyNum: Int,
        observer: BaseObserver<TaskCalendarMonthBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The three ints and the nullable weeklyStr go to serverApi.generateStudyDay, and the
        // result arrives as a TaskCalendarMonthBean.
        serverApi.generateStudyDay(taskbarType, lectureNum, weeklyStr, studyNum)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * 活动配置
     */
    fun getActivityConfig(
        date: String?,
        observer: BaseObserver<ActivityConfigBean?>
    ) {
        val activity = getActivity()
        if (EmptyUtils.isEmpty(activity)) {
            return
        }
        // The nullable date is forwarded unchanged to serverApi.getActivityConfig.
        serverApi.getActivityConfig(date)
            .compose(schedulerProvider.applySchedulers())
            .compose(activity.bindToLifecycle())
            .subscribe(observer)
    }
}
