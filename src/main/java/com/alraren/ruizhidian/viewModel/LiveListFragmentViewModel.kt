/*
 * Loads live course lists into two separate LiveData fields, so a screen can show both without one
 * overwriting the other. One is filled page by page from getLiveList, the other in a single
 * request for a set of goods. Failures of those loads go to the onFail callback supplied with each
 * call. The two session status methods pass their result only to the caller's observer and leave
 * both fields untouched.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.LiveCourseDataBean
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

/**
 * Live List Fragment View Model
 */
class LiveListFragmentViewModel : BaseViewModel() {

    // Paged live courses
    var pagedLiveCourses = MutableLiveData<LiveCourseDataBean>()

    // Goods-based live courses
    var goodsLiveCourses = MutableLiveData<LiveCourseDataBean>()

    /**
     * Subscribe/unsubscribe for a session.
     * @param sessionId Live session id
     */
    fun appointSession(sessionId: String?, makeActive: Int, observer: BaseObserver<LiveAppointBean>) {
        // makeActive is forwarded unchanged, and the LiveAppointBean result reaches only the given
        // observer.
        serverApi.makeSession(sessionId, makeActive)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Update session status; the result goes to the given observer.
     */
    fun updateSessionStatus(sessionId: String?, makeActive: Int, observer: BaseObserver<Any>) {
        serverApi.makeOrCancelLiveRoom(sessionId, makeActive)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Load all live courses of the given goods in a single page.
     */
    fun loadGoodsLiveCourses(goodsIdList: String?,
                             onFail: (Throwable?, ResponseBean<LiveCourseDataBean>?) -> Unit) {
        // Page 1 with Int.MAX_VALUE as the page size asks for every matching course in one
        // response. The other literal arguments are sent as they stand. goodsIdList may be null
        // because it is passed through unchecked.
        serverApi.getSessionListByGoodsIds(
                1,
                Int.MAX_VALUE,
                "",
                0,
                1,
                1,
                goodsIdList)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<LiveCourseDataBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<LiveCourseDataBean>?) {
                    onFail.invoke(e, bean)
                }

                override fun onSuccess(bean: LiveCourseDataBean?) {
                    goodsLiveCourses.value = bean
                }
            })
    }

    /**
     * Load paged live courses.
     */
    fun loadPagedLiveCourses(pageNum: Int,
                             pageSize: Int,
                             liveStatus: Int,
                             timeConditionType: Int,
                             onFail: (Throwable?, ResponseBean<LiveCourseDataBean>?) -> Unit) {
        serverApi.getLiveList(
                pageNum,
                pageSize,
                liveStatus,
                timeConditionType)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<LiveCourseDataBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<LiveCourseDataBean>?) {
                    onFail.invoke(e, bean)
                }

                // pageNum is not tracked here, so the caller must keep its own page counter. The
                // caller must also merge pages itself, because each result replaces the previous
                // value.
                override fun onSuccess(bean: LiveCourseDataBean?) {
                    pagedLiveCourses.value = bean
                }
            })
    }
}
