/*
 * Wraps the course review endpoints of serverApi for the UI. Each load or submit method sends one
 * request through the shared scheduler transformer. It publishes the outcome on a pair of LiveData
 * fields: the plain field on success and the matching ResponseBean field on failure. A screen must
 * therefore observe both fields of a pair to see every outcome. requestNoteAction instead hands
 * its result to an observer the caller supplies and touches no field here. The methods share no
 * state beyond these fields and can be called in any order.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.CourseEvaluateListBean
import com.alraren.ruizhidian.bean.CourseEvaluatePosterBean
import com.alraren.ruizhidian.bean.CourseEvaluateTagBean
import com.alraren.ruizhidian.bean.MineCourseEvaluateListBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class CourseEvaluateViewModel : BaseViewModel() {

    /** 课程点评列表（分页） */
    val courseEvaluateList = MutableLiveData<CourseEvaluateListBean>()

    /** 课程点评列表响应（用于获取错误信息等） */
    val courseEvaluateListResponse = MutableLiveData<ResponseBean<CourseEvaluateListBean>>()

    /** 点评标签列表 */
    val tagList = MutableLiveData<List<CourseEvaluateTagBean>>()

    /** 点评标签列表响应（用于获取错误信息等） */
    val tagListResponse = MutableLiveData<ResponseBean<List<CourseEvaluateTagBean>>>()

    /** 新增点评结果 */
    val submitResult = MutableLiveData<String>()

    /** 新增点评响应（用于获取错误信息等） */
    val submitResultResponse = MutableLiveData<ResponseBean<String>>()

    /** 我的点评列表 */
    val mineEvaluationList = MutableLiveData<MineCourseEvaluateListBean>()

    /** 我的点评列表响应（用于获取错误信息等） */
    val mineEvaluationListResponse = MutableLiveData<ResponseBean<MineCourseEvaluateListBean>>()

    /** 海报信息 */
    val posterBean = MutableLiveData<CourseEvaluatePosterBean>()

    /** 海报响应（用于获取错误信息等） */
    val posterResponse = MutableLiveData<ResponseBean<CourseEvaluatePosterBean>>()

    /** 笔记操作结果 */
    val operationResult = MutableLiveData<Boolean>()

    /** 笔记操作响应（用于获取错误信息等） */
    val operationResultResponse = MutableLiveData<ResponseBean<Boolean>>()

    /**
     * 新增点评
     */
    fun submitEvaluation(goodsId: String, noteContent: String, labelIds: String) {
        // Nothing from this call is kept in the view model. The server's String answer goes to
        // submitResult unchanged, and labelIds is forwarded as a single string in whatever format
        // the caller built.
        serverApi.publishCourseEvaluation(goodsId, noteContent, labelIds)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                // Only the ResponseBean is kept and the Throwable is dropped, so observers receive
                // null whenever bean is null. submitResult keeps its earlier value.
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    submitResultResponse.value = bean
                }

                // A null body is assigned too, so observers of submitResult must handle null.
                // setValue must run on the main thread, and this relies on the scheduler
                // transformer to deliver the callback there.
                override fun onSuccess(bean: String?) {
                    submitResult.value = bean
                }
            })
    }

    /**
     * 操作笔记
     */
    fun operateNote(noteId: Long) {
        // This is the only method that reports through operationResult and
        // operationResultResponse. A change on that pair therefore always comes from this forward
        // call on noteId.
        serverApi.forwardCourseEvaluation(noteId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<Boolean>?) {
                    operationResultResponse.value = bean
                }

                override fun onSuccess(bean: Boolean?) {
                    operationResult.value = bean
                }
            })
    }

    /**
     * 加载课程点评列表
     */
    fun loadEvaluations(goodsId: String, order: Int, pageNum: Int, pageSize: Int) {
        // Each call is an independent request and earlier ones are not cancelled. When pages are
        // requested back to back, the value seen last belongs to whichever response arrived last,
        // not necessarily the highest pageNum.
        serverApi.getCourseEvaluateList(goodsId, order, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CourseEvaluateListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CourseEvaluateListBean>?) {
                    courseEvaluateListResponse.value = bean
                }

                override fun onSuccess(bean: CourseEvaluateListBean?) {
                    courseEvaluateList.value = bean
                }
            })
    }

    /**
     * 加载海报信息
     */
    fun loadPoster(noteId: Long, goodsId: Long) {
        serverApi.shareCourseEvaluation(noteId, goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CourseEvaluatePosterBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CourseEvaluatePosterBean>?) {
                    posterResponse.value = bean
                }

                override fun onSuccess(bean: CourseEvaluatePosterBean?) {
                    posterBean.value = bean
                }
            })
    }

    /**
     * 加载点评标签
     */
    fun loadTags() {
        serverApi.getCourseEvaluateLabels()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<List<CourseEvaluateTagBean>>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<List<CourseEvaluateTagBean>>?) {
                    tagListResponse.value = bean
                }

                override fun onSuccess(bean: List<CourseEvaluateTagBean>?) {
                    tagList.value = bean
                }
            })
    }

    /**
     * 加载我的点评列表
     */
    fun loadMineEvaluations(examineStatus: Int, pageNum: Int, pageSize: Int) {
        serverApi.getOwnerCourseEvaluateList(examineStatus, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<MineCourseEvaluateListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<MineCourseEvaluateListBean>?) {
                    mineEvaluationListResponse.value = bean
                }

                override fun onSuccess(bean: MineCourseEvaluateListBean?) {
                    mineEvaluationList.value = bean
                }
            })
    }

    /**
     * 请求笔记操作接口，结果交给调用方传入的 observer
     */
    fun requestNoteAction(noteId: Long, type: Int, observer: BaseObserver<String>) {
        // The caller's observer receives both success and failure, so none of this class's
        // LiveData changes. type is passed through unchanged with noteId.
        serverApi.upvoteCourseEvaluation(noteId, type)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }
}
