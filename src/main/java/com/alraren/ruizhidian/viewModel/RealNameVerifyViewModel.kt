/*
 * Fetches the user's three-factor auth state and a verification message from the server, and gives
 * each outcome to observers through a pair of LiveData: one holds the payload on success, the
 * other holds the failure envelope. Both loaders run the server call through the shared scheduler
 * transform and then a BaseObserver. Its callbacks write LiveData with value, so they must run on
 * the main thread.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.UserThreeAuthBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class RealNameVerifyViewModel : BaseViewModel() {

    val userThreeAuth = MutableLiveData<UserThreeAuthBean>()
    val userThreeAuthResult = MutableLiveData<ResponseBean<UserThreeAuthBean>>()

    val verifyMessage = MutableLiveData<String>()
    val verifyMessageResult = MutableLiveData<ResponseBean<String>>()

    fun loadUserThreeAuth() {
        serverApi.getUserThreeAuth()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<UserThreeAuthBean>() {
                override fun onSuccess(bean: UserThreeAuthBean?) {
                    // A null payload is dropped, so observers of userThreeAuth keep the last value
                    // rather than receiving null.
                    bean ?: return
                    userThreeAuth.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<UserThreeAuthBean>?) {
                    userThreeAuthResult.value = bean
                }

            })
    }

    fun loadVerifyMessage() {
        serverApi.getUserThreeAuthUrl()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String?) {
                    // Same null guard as above, so verifyMessage only ever receives non-null
                    // strings.
                    bean ?: return
                    verifyMessage.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    verifyMessageResult.value = bean
                }
            })
    }
}
