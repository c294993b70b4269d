/*
 * Issues live-session network requests. Each method takes the activity from BaseModel and returns
 * without calling the observer when there is none. Otherwise it builds the call on serverApi,
 * applies the shared thread schedulers and subscribes the given observer. Most calls are also
 * bound to the activity lifecycle. appointSession and reportWatchTime are not, so the activity
 * does not dispose their subscriptions.
 */
package com.alraren.ruizhidian.model

import android.content.Context
import com.alraren.ruizhidian.bean.AppSessionBean
import com.alraren.ruizhidian.bean.LivePlvInfoResponse
import com.alraren.ruizhidian.bean.LiveRoomBean
import com.alraren.ruizhidian.bean.ShareLinkResponse
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.bean.pay.LiveGoodsBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.EmptyUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class LiveModelApi(context: Context?) : BaseModel(context) {

    fun appointSession(
        sessionId: String?,
        makeActive: Int,
        observer: BaseObserver<LiveAppointBean>
    ) {
        val context: BaseActivity = getActivity()
        // With no activity available, nothing is sent and the observer is never notified.
        if (EmptyUtils.isEmpty(context)) return
        // Uses the SchedulerProvider singleton directly rather than the inherited
        // schedulerProvider, and adds no lifecycle binding.
        val observable = serverApi.makeSession(sessionId, makeActive)
            .compose(SchedulerProvider.getInstance().applySchedulers())
        observable.subscribe(observer)
    }

    fun fetchPlvInfo(observer: BaseObserver<LivePlvInfoResponse>) {
        val context: RxAppCompatActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        val observable = serverApi.getLivePlvInfo()
            .compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

    fun fetchGoods(
        pageNum: Int,
        pageSize: Int,
        sessionId: Long,
        observer: BaseObserver<LiveGoodsBean>,
    ) {
        val context: RxAppCompatActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        // pageNum and pageSize go to the server unchanged; keeping track of pages is left to the
        // caller.
        val observable = serverApi.getLiveGoods(
            pageNum, pageSize, sessionId, 2,
        ).compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

    fun fetchRoom(sessionId: Long, observer: BaseObserver<LiveRoomBean>) {
        val context: RxAppCompatActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        val observable = serverApi.getLiveRoom(sessionId)
            .compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

    fun fetchAppSession(observer: BaseObserver<AppSessionBean>) {
        val context: RxAppCompatActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        val observable = serverApi.getLiveSmallWindow()
            .compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

    fun fetchShareLink(
        shareType: Int,
        shareId: String?,
        observer: BaseObserver<ShareLinkResponse>,
    ) {
        val context: RxAppCompatActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        // shareId may be null and is passed through as is.
        val observable = serverApi.saveLiveShare(shareType, shareId)
            .compose(schedulerProvider.applySchedulers())
            .compose(context.bindToLifecycle())
        observable.subscribe(observer)
    }

    fun reportWatchTime(
        sessionId: Long,
        watchTimes: Long,
        observer: BaseObserver<Any>,
    ) {
        val context: BaseActivity = getActivity()
        if (EmptyUtils.isEmpty(context)) return
        // The two trailing constants are the same for every report; only the session and the watch
        // time vary per call.
        val observable = serverApi.saveTrialWatch(sessionId, watchTimes, 1, 2)
            .compose(schedulerProvider.applySchedulers())
        observable.subscribe(observer)
    }

}
