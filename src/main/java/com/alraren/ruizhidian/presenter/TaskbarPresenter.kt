/*
 * Exposes a set of taskbar and study-data requests to the UI through LiveData. Each public load
 * method makes one asynchronous call on a single TaskbarModelApi. Its BaseObserver callback writes
 * the outcome into one of the MutableLiveData fields, which screens observe. Because the callbacks
 * assign `value`, they must run on the main thread. The course-info path is the only chained flow:
 * getCourseInfo, then checkContract (falling back to OfflineCacheManager on failure), then a
 * verdict to an ICourseInfoResponseListener. Most failures are silent, some show a toast, and a
 * few are published to their own LiveData.
 */
package com.alraren.ruizhidian.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.bean.ActivityConfigBean
import com.alraren.ruizhidian.bean.AddTaskSuccessBean
import com.alraren.ruizhidian.bean.CalendarDataBean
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
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.model.TaskbarModelApi
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper
import com.alraren.ruizhidian.utils.ToastUtils

/**
 * The nullable context is used only to build the model; every request and result of this presenter
 * goes through that one model instance.
 */
class TaskbarPresenter(context: Context?) {
    companion object {
        const val TASKBAR_TYPE_0 = 0
        const val TASKBAR_TYPE_1 = 1
        const val TASKBAR_TYPE_2 = 2
        const val TASKBAR_TYPE_3 = 3
        const val TASKBAR_TYPE_4 = 4
    }
    val generalResult = MutableLiveData<ResponseBean<*>>()

    val calendarData = MutableLiveData<CalendarDataBean>()

    val taskCalendarMonth = MutableLiveData<TaskCalendarMonthBean>()

    val selectCourse = MutableLiveData<SelectCourseBean>()

    val selectCourseList = MutableLiveData<List<SelectCourseBean>>()

    val addTaskSuccess = MutableLiveData<AddTaskSuccessBean>()

    val courseTaskList = MutableLiveData<List<CourseTaskBean>>()
    /**
     * Set only when loadCourseTasks fails, holding the requested date string so an observer can
     * tell which day's task list did not load.
     */
    val courseTaskKey = MutableLiveData<String>()

    val taskbarConfigList = MutableLiveData<List<TaskbarConfigDataBean>>()

    val activityConfig = MutableLiveData<ActivityConfigBean>()

    val todayPerformance = MutableLiveData<TodayPerformanceBean>()

    val signResult = MutableLiveData<String>()

    val configResult = MutableLiveData<String>()

    val studyDataList = MutableLiveData<List<StudyDataBean>>()

    val studyDataV2 = MutableLiveData<StudyDataV2Bean>()

    val rankingList = MutableLiveData<List<CompleteRankingBean>>()

    val rankingItem = MutableLiveData<CompleteRankingBean>()

    /**
     * Receives the failed ResponseBean from loadRankListV2, while successful results go to
     * rankingItem.
     */
    val rankingResponse = MutableLiveData<ResponseBean<CompleteRankingBean?>>()

    val studyRecordList = MutableLiveData<List<StudyRecordItemBean>>()

    /**
     * Receives the failed ResponseBean from loadStudyRecords, while successful pages go to
     * studyRecordList.
     */
    val studyRecordResponse = MutableLiveData<ResponseBean<List<StudyRecordItemBean>?>>()

    private var taskbarModel: TaskbarModelApi = TaskbarModelApi(context)

    /**
     * Callback for loadCourseInfo: exactly one of these methods is called when a contract check
     * yields a bean, and neither is called if the course info request fails, returns null, or no
     * contract state can be found.
     */
    interface ICourseInfoResponseListener {
        fun onCourseInfoLoaded(bean: CourseInfoResponse)
        fun onCourseInfoRejected()
    }

    /**
     * Applies the contract verdict: a null bean produces no callback at all, info below 3 means
     * loaded, anything else means rejected (info 2 → onCourseInfoLoaded, info 3 →
     * onCourseInfoRejected).
     */
    private fun handleContractCheck(bean: ContractCheckBean?, courseInfoResponse: CourseInfoResponse, listener: ICourseInfoResponseListener?) {
        bean ?: return

        if (bean.info < 3) {
            listener?.onCourseInfoLoaded(courseInfoResponse)
        } else {
            listener?.onCourseInfoRejected()
        }
    }

    private fun checkSign(courseInfoResponse: CourseInfoResponse, listener: ICourseInfoResponseListener?) {
        val recordId = courseInfoResponse.recordId.toLong()
        // The check is keyed by the course's record id, so it can only run after getCourseInfo has
        // returned a bean.
        taskbarModel.checkContract(recordId, object : BaseObserver<ContractCheckBean?>() {
            override fun onSuccess(bean: ContractCheckBean?) {
                bean?.also {
                    // Successful checks are cached per record before evaluation, so a later
                    // network failure for the same record can still reach a verdict offline.
                    OfflineCacheManager.getInstance().saveContractCheck(courseInfoResponse.recordId, bean)
                    handleContractCheck(bean, courseInfoResponse, listener)
                }
            }

            // On failure the cache lookup result goes through the same verdict logic; a null bean
            // (nothing cached) leaves the listener uncalled.
            override fun onFailure(e: Throwable?, responseBean: ResponseBean<ContractCheckBean?>) {
                // Fall back to the locally cached contract state
                OfflineCacheManager.getInstance().queryContractCheck(recordId.toString()) { bean ->
                    handleContractCheck(bean, courseInfoResponse, listener)
                }
            }
        })
    }

    /**
     * Entry point of the chained course flow: fetches course info for the goods id, with an empty
     * string as the second argument, then hands a non-null result to checkSign.
     */
    fun loadCourseInfo(goodsId: String?, listener: ICourseInfoResponseListener?) {
        taskbarModel.getCourseInfo(goodsId, "",
            object : BaseObserver<CourseInfoResponse?>() {
                override fun onSuccess(bean: CourseInfoResponse?) {
                    bean ?: return
                    checkSign(bean, listener)
                }

                override fun onFailure(e: Throwable?, responseBean: ResponseBean<CourseInfoResponse?>) {
                    // Only a 406 response surfaces to the user, as a dialog with the server
                    // message; other failures end silently without notifying the listener.
                    if (responseBean.code == 406) {
                        HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.msg)
                    }
                }
            })
    }

    /**
     * Publishes the day list together with the requested year, month and day, so observers know
     * which range it belongs to; these are plain toString values, so month 5 becomes "5", not
     * "05".
     */
    fun loadCalendarData(year: Int, month: Int, day: Int, type: Int, interval: Int) {
        taskbarModel.getCourseCalendar(year, month, day, type, interval,
            object : BaseObserver<List<CourseCalendarDayBean>?>() {
                override fun onSuccess(bean: List<CourseCalendarDayBean>?) {
                    bean?.also {
                        // A null list leaves calendarData unchanged; a non-null one is copied into
                        // a mutable list for the bean.
                        calendarData.value = CalendarDataBean(
                            year.toString(),
                            month.toString(),
                            day.toString(),
                            bean.toMutableList()
                        )
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<List<CourseCalendarDayBean>?>,
                ) {
                }
            })
    }

    fun loadActivityConfig(date: String?) {
        taskbarModel.getActivityConfig(date,
            object : BaseObserver<ActivityConfigBean?>() {
                override fun onSuccess(bean: ActivityConfigBean?) {
                    bean ?: return
                    // Stamps the requested date onto the bean, so an observer can match the config
                    // to the day it asked for, even when responses arrive out of order.
                    bean.date = date
                    activityConfig.value = bean
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<ActivityConfigBean?>,
                ) {
                }
            })
    }

    fun loadCalendarMonth(
        taskbarType: Int,
        lectureNum: Int,
        weeklyStr: String?,
        studyNum: Int,
    ) {
        taskbarModel.getTaskCalendarMonth(taskbarType, lectureNum, weeklyStr, studyNum,
            object : BaseObserver<TaskCalendarMonthBean?>() {
                override fun onSuccess(bean: TaskCalendarMonthBean?) {
                    // Unlike most loaders here, a null success body is published as null, so
                    // observers must handle it.
                    taskCalendarMonth.value = bean
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<TaskCalendarMonthBean?>,
                ) {
                }
            })
    }

    fun loadSignResult(configRecordId: String?,) {
        taskbarModel.getConfigRecord(configRecordId, object : BaseObserver<String?>() {
            override fun onSuccess(bean: String?) {
                // Both this and loadConfigResult publish the raw string body and toast the server
                // message on failure.
                signResult.value = bean
            }

            override fun onFailure(e: Throwable?, responseBean: ResponseBean<String?>) {
                ToastUtils.showToast(responseBean.msg)
            }

        })
    }

    fun clockIn(fragmentNUm: Int, skinId: Int, date: String?) {
        // The result is ignored on success and on failure, so callers get no confirmation that the
        // update happened.
        taskbarModel.updateSkin(fragmentNUm, skinId, date, object: BaseObserver<Any?>() {
            override fun onSuccess(bean: Any?) {
            }

            override fun onFailure(e: Throwable?, responseBean: ResponseBean<Any?>) {
            }
        })
    }

    fun addTask(
        configRecordId: String,
        taskbarType: Int,
        courseGoodsId: String?,
        courseId: String?,
        lectureIdStr: String?,
        dateStr: String?
    ) {
        taskbarModel.addTask(
            configRecordId, taskbarType, courseGoodsId, courseId, lectureIdStr, dateStr,
            object: BaseObserver<AddTaskSuccessBean?>() {
                override fun onSuccess(bean: AddTaskSuccessBean?) {
                    bean?.also {
                        // Only a non-null result reaches addTaskSuccess, so observers fire just
                        // for confirmed additions.
                        addTaskSuccess.value = it
                    }
                }

                override fun onFailure(e: Throwable?, responseBean: ResponseBean<AddTaskSuccessBean?>) {
                    ToastUtils.showToast(responseBean.msg)
                }

            })
    }

    fun loadConfigResult(configRecordId: String?,) {
        taskbarModel.getRecordStatus(configRecordId, object : BaseObserver<String?>() {
            override fun onSuccess(bean: String?) {
                // Null bodies are published as-is, the same as for signResult.
                configResult.value = bean
            }

            override fun onFailure(e: Throwable?, responseBean: ResponseBean<String?>) {
                ToastUtils.showToast(responseBean.msg)
            }

        })
    }

    fun loadSelectCourse(courseGoodsId: String?, courseId: String?) {
        taskbarModel.getSelectCourse(courseGoodsId, courseId,
            object : BaseObserver<SelectCourseBean?>() {
                override fun onSuccess(bean: SelectCourseBean?) {
                    // Null is published too; failures are silent and keep the previous value.
                    selectCourse.value = bean
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<SelectCourseBean?>,
                ) {
                }
            })
    }

    fun loadSelectCourses() {
        taskbarModel.getSelectableCourses(
            object : BaseObserver<List<SelectCourseBean>?>() {
                override fun onSuccess(bean: List<SelectCourseBean>?) {
                    // Publishes the list as returned, including null; failures are silent.
                    selectCourseList.value = bean
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<List<SelectCourseBean>?>,
                ) {
                }
            })
    }

    fun loadTaskbarConfig() {
        taskbarModel.getTaskbarConfig(object : BaseObserver<List<TaskbarConfigDataBean>?>() {
            override fun onSuccess(bean: List<TaskbarConfigDataBean>?) {
                // Null lists are dropped here, so observers keep the previous config instead of
                // receiving null.
                if (bean != null) {
                    taskbarConfigList. value = bean
                }
            }

            override fun onFailure(
                e: Throwable?,
                responseBean: ResponseBean<List<TaskbarConfigDataBean>?>,
            ) {
            }
        })
    }

    fun loadCourseTasks(currentDateStr: String?, hasToday: Int) {
        taskbarModel.getCourseTasks(currentDateStr,
            object : BaseObserver<List<CourseTaskBean>?>() {
                override fun onSuccess(bean: List<CourseTaskBean>?) {
                    // Each task is tagged with the request's date and hasToday flag before
                    // publishing, so rows can be interpreted without knowing which call produced
                    // them.
                    bean?.apply {
                        forEach {
                            it.currentDateStr = currentDateStr
                            it.hasToday = hasToday
                        }
                    }
                    // Assigned even when the list is null, so observers must accept a null task
                    // list.
                    courseTaskList.value = bean
                }

                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<List<CourseTaskBean>?>,
                ) {
                    // Failure does not touch courseTaskList; it only records which date failed,
                    // through courseTaskKey.
                    courseTaskKey.value = currentDateStr
                }
            })
    }

    fun loadStudyRecords(pageNum: Int, dateType: Int, startTime: String, endTime: String) {
        // The page size is fixed at 20, so pageNum counts pages of 20 records.
        taskbarModel.getStudyRecords(
            pageNum,
            20,
            dateType,
            startTime,
            endTime,
            object: BaseObserver<List<StudyRecordItemBean>?>() {
                override fun onSuccess(bean: List<StudyRecordItemBean>?) {
                    // Success and failure go to separate LiveData fields, so a screen must observe
                    // both to handle loading and errors.
                    studyRecordList.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<List<StudyRecordItemBean>?>?) {
                    studyRecordResponse.value = bean
                }
            }
        )
    }

    fun loadStudyDataV2(
        dateType: Int,
        startTime: String,
        endTime: String,
    ) {
        taskbarModel.getStudyDataV2(
            dateType,
            startTime,
            endTime,
            object : BaseObserver<StudyDataV2Bean?>() {
                override fun onSuccess(bean: StudyDataV2Bean?) {
                    // Both outcomes write to the same field.
                    studyDataV2.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<StudyDataV2Bean?>?) {
                    // Failure is signalled by publishing null, which observers cannot tell apart
                    // from a successful null body.
                    studyDataV2.value = null
                }
            })
    }

    fun loadStudyData() {
        // Failures are silent, so studyDataList keeps its last value.
        taskbarModel.getStudyData(object: BaseObserver<List<StudyDataBean>?>() {
            override fun onSuccess(bean: List<StudyDataBean>?) {
                studyDataList.value = bean
            }

            override fun onFailure(
                e: Throwable?,
                responseBean: ResponseBean<List<StudyDataBean>?>,
            ) {

            }
        })
    }

    @Deprecated("由于业务关系，过时了，请使用getRankListV2")
    fun loadRankList(pageNum: Int, type: Int) {
        // Requests a fixed page size of 20 and publishes the list, null included, to rankingList;
        // failures are ignored.
        taskbarModel.getCompleteRanking(pageNum, 20, type,
            object: BaseObserver<List<CompleteRankingBean>?>() {
            override fun onSuccess(bean: List<CompleteRankingBean>?) {
                rankingList.value = bean
            }

            override fun onFailure(
                e: Throwable?,
                responseBean: ResponseBean<List<CompleteRankingBean>?>,
            ) {

            }
        })
    }

    /**
     * Unlike the older list call, this request is scoped to a date and returns a single
     * CompleteRankingBean per page request, also with 20 per page.
     */
    fun loadRankListV2(pageNum: Int, type: Int, date: String) {
        taskbarModel.getDailyCompleteRanking(pageNum, 20, type, date,
            object: BaseObserver<CompleteRankingBean?>() {
                override fun onSuccess(bean: CompleteRankingBean?) {
                    rankingItem.value = bean
                }

                override fun onFailure(e: Throwable?, responseBean: ResponseBean<CompleteRankingBean?>) {
                    // The whole failed response is exposed, so observers can read its code and
                    // message.
                    rankingResponse.value = responseBean
                }
            })
    }

    /**
     * 加载今日数据表现
     */
    fun loadTodayPerformance() {
        taskbarModel.getTodayPerformance(object: BaseObserver<TodayPerformanceBean?>() {
            override fun onSuccess(bean: TodayPerformanceBean?) {
                // A null body is ignored and failures are silent, so todayPerformance keeps the
                // last good value.
                if (bean != null) {
                    todayPerformance.value = bean
                }
            }

            override fun onFailure(
                e: Throwable?,
                responseBean: ResponseBean<TodayPerformanceBean?>,
            ) {

            }

        })
    }
}
