/*
 * Fetches manual live info and a session's teacher code from serverApi, and publishes each
 * non-null success on its own LiveData. Failures go straight to the onFail callback the caller
 * passes in. Because null bodies are skipped, observers never receive null from either load, and a
 * failure leaves the last value untouched.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.LiveManualBean
import com.alraren.ruizhidian.bean.LiveTeacherCodeBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

/**
 * Live address activity view model.
 */
class LiveAddressActivityViewModel : BaseViewModel() {

    /** Manual live info */
    var manualLiveData = MutableLiveData<LiveManualBean>()

    /** Teacher code, writable only inside this view model */
    private val _teacherCodeLiveData = MutableLiveData<LiveTeacherCodeBean>()

    /** Teacher code */
    val teacherCodeLiveData: LiveData<LiveTeacherCodeBean>
        get() = _teacherCodeLiveData

    /**
     * Load manual live info.
     */
    fun loadManualLive(onFail: (Throwable?, ResponseBean<LiveManualBean>?) -> Unit) {
        serverApi.getSessionManual()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<LiveManualBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<LiveManualBean>?) {
                    onFail.invoke(e, bean)
                }

                override fun onSuccess(bean: LiveManualBean?) {
                    // A null success body is ignored rather than posted, so previously loaded
                    // manual info stays in manualLiveData.
                    if (bean != null) {
                        manualLiveData.value = bean
                    }
                }
            })
    }

    /**
     * Load teacher code for a session.
     */
    fun loadTeacherCode(sessionId: Long, onFail: (Throwable?, ResponseBean<LiveTeacherCodeBean>?) -> Unit) {
        // Writes only through the private backing field. Outside code can read teacherCodeLiveData
        // but cannot set it, unlike the public var manualLiveData.
        serverApi.getLiveTeacherCode(sessionId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<LiveTeacherCodeBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<LiveTeacherCodeBean>?) {
                    onFail.invoke(e, bean)
                }

                override fun onSuccess(bean: LiveTeacherCodeBean?) {
                    if (bean != null) {
                        _teacherCodeLiveData.value = bean
                    }
                }
            })
    }
}
