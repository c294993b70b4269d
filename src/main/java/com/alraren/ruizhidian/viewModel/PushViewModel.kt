/*
 * Requests the batch of push messages from getBatchPushMessageIds and delivers the list, or the
 * failure, only to the observer the caller passes in.
 */
package com.alraren.ruizhidian.viewModel

import com.alraren.ruizhidian.bean.PushMessageBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class PushViewModel : BaseViewModel() {
    fun loadPushMessages(observer: BaseObserver<List<PushMessageBean>>) {
        serverApi.getBatchPushMessageIds()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(observer)
    }
}
