/*
 * Loads one page of live courses for a given dkaUserId through getLiveListByUser and publishes it
 * on liveCourseLiveData. Failures are not stored; they are passed with their ResponseBean to the
 * onFail callback of that call.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.LiveCourseDataBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

/**
 * Open live course activity view model.
 */
class OpenLiveCourseActivityViewModel : BaseViewModel() {

    /** Paged live course list */
    var liveCourseLiveData = MutableLiveData<LiveCourseDataBean>()

    /**
     * Load paged live course list.
     */
    fun loadLiveCourses(dkaUserId: Long,
                        pageNum: Int,
                        pageSize: Int,
                        liveStatus: Int,
                        liveTimeStatus: Int,
                        onFail: (Throwable?, ResponseBean<LiveCourseDataBean>?) -> Unit) {
        // liveStatus and liveTimeStatus are forwarded as given. Each new page replaces the
        // LiveData value, so appending pages for a list is left to the observer.
        serverApi.getLiveListByUser(dkaUserId, pageNum, pageSize, liveStatus, liveTimeStatus)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<LiveCourseDataBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<LiveCourseDataBean>?) {
                    onFail.invoke(e, bean)
                }

                override fun onSuccess(bean: LiveCourseDataBean) {
                    liveCourseLiveData.value = bean
                }
            })
    }
}
