/*
 * Sends a limit-time string through saveUnderageUseTime and reports the result to the observer.
 * The call is bound to the activity lifecycle, so it is dropped once the activity ends.
 */
package com.alraren.ruizhidian.model

import android.content.Context
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.EmptyUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class SetModelApi(context: Context) : BaseModel(context) {

    fun updateLimitTime(limitTime : String, observer: BaseObserver<String>) {
        val context: RxAppCompatActivity = getActivity()
        // Without an activity, nothing is sent and the observer gets no callback.
        if (EmptyUtils.isEmpty(context)) return
        val observable = serverApi.saveUnderageUseTime(limitTime)
            .compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

}
