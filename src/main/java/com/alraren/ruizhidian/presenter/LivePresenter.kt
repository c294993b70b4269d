/*
 * Calls LiveModelApi for live-session data and turns each result into a LiveData update that the
 * UI can observe. Each successful request writes its own MutableLiveData. Failures of the room,
 * goods, PLV info and watch-time requests all go to one shared errorLiveData, after being tagged
 * with mFailedTag so an observer can tell which request failed. Failures of the session and
 * share-link requests are dropped. Results are stored by assigning value, which LiveData allows
 * only on the main thread, so these callbacks rely on the model delivering results there.
 */
package com.alraren.ruizhidian.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.bean.AppSessionBean
import com.alraren.ruizhidian.bean.LivePlvInfoResponse
import com.alraren.ruizhidian.bean.LiveRoomBean
import com.alraren.ruizhidian.bean.ShareLinkResponse
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.bean.pay.LiveGoodsBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.model.LiveModelApi
import com.alraren.ruizhidian.utils.LiveDataUtil

class LivePresenter(context: Context?) {

    /**
     * These values are written into ResponseBean.mFailedTag before a failure is posted to
     * errorLiveData; they are the only way to tell the failures apart.
     */
    companion object {
        const val TAG_ROOM_INFO = 0
        const val TAG_WATCH_TIME = 1
        const val TAG_PLV_INFO = 2
        const val TAG_SESSION = 3
        const val TAG_GOODS = 4
    }

    private var liveModel = LiveModelApi(context)

    /**
     * All tagged failures share this one holder, so a later failure replaces an earlier one that
     * has not been observed yet.
     */
    val errorLiveData = MutableLiveData<ResponseBean<*>>()
    val roomLiveData = MutableLiveData<LiveRoomBean>()
    val watchTimesLiveData = MutableLiveData<Any>()
    val plvInfoLiveData = MutableLiveData<LivePlvInfoResponse>()
    val shareLinkLiveData = MutableLiveData<ShareLinkResponse>()
    val goodsLiveData = MutableLiveData<LiveGoodsBean>()
    val sessionLiveData = MutableLiveData<AppSessionBean>()

    fun fetchRoomInfo(sessionId: String?) {
        // The raw sessionId goes through LiveDataUtil.parseId before reaching the model.
        liveModel.fetchRoom(LiveDataUtil.parseId(sessionId), object : BaseObserver<LiveRoomBean>() {
            override fun onSuccess(bean: LiveRoomBean?) {
                roomLiveData.value = bean
            }

            override fun onFailure(e: Throwable?, responseBean: ResponseBean<LiveRoomBean>) {
                responseBean.mFailedTag = TAG_ROOM_INFO
                errorLiveData.value = responseBean
            }
        })
    }

    fun fetchAppSession() {
        liveModel.fetchAppSession(object : BaseObserver<AppSessionBean>() {
            override fun onSuccess(bean: AppSessionBean?) {
                sessionLiveData.value = bean
            }

            // Failures are ignored here, so a failed session fetch leaves sessionLiveData
            // unchanged and posts nothing to errorLiveData.
            override fun onFailure(e: Throwable?, responseBean: ResponseBean<AppSessionBean>) {
            }
        })
    }

    fun fetchShareLink(shareId: String?) {
        liveModel.fetchShareLink(4, shareId, object : BaseObserver<ShareLinkResponse>() {
            override fun onSuccess(bean: ShareLinkResponse?) {
                shareLinkLiveData.value = bean
            }

            // As with fetchAppSession, a failure posts no error and leaves shareLinkLiveData
            // unchanged.
            override fun onFailure(e: Throwable?, responseBean: ResponseBean<ShareLinkResponse>) {
            }
        })
    }

    fun fetchGoods(sessionId: String?) {
        // Asks for page 1 with a page size of Int.MAX_VALUE, so one request is sized to return all
        // goods for the session.
        liveModel.fetchGoods(1, Int.MAX_VALUE,
            LiveDataUtil.parseId(sessionId), object : BaseObserver<LiveGoodsBean>() {
                override fun onSuccess(bean: LiveGoodsBean?) {
                    goodsLiveData.value = bean
                }

                override fun onFailure(e: Throwable?, responseBean: ResponseBean<LiveGoodsBean>) {
                    responseBean.mFailedTag = TAG_GOODS
                    errorLiveData.value = responseBean
                }
            })
    }

    fun fetchPlvInfo() {
        liveModel.fetchPlvInfo(object : BaseObserver<LivePlvInfoResponse>() {
            override fun onSuccess(bean: LivePlvInfoResponse?) {
                plvInfoLiveData.value = bean
            }

            override fun onFailure(e: Throwable?, responseBean: ResponseBean<LivePlvInfoResponse>) {
                responseBean.mFailedTag = TAG_PLV_INFO
                errorLiveData.value = responseBean
            }
        })
    }

    fun reportWatchTime(sessionId: String?, watchTimes: Long) {
        // watchTimes is passed to the model unchanged; only the session id is run through parseId.
        liveModel.reportWatchTime(LiveDataUtil.parseId(sessionId), watchTimes,
            object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any?) {
                    watchTimesLiveData.value = bean
                }

                override fun onFailure(e: Throwable?, responseBean: ResponseBean<Any>) {
                    responseBean.mFailedTag = TAG_WATCH_TIME
                    errorLiveData.value = responseBean
                }

            })
    }

    /**
     * Unlike the other calls, sessionId is passed without parseId, and the caller's observer gets
     * the result directly, so no LiveData is updated.
     */
    fun makeAppointment(sessionId: String?, makeActive: Int, observer: BaseObserver<LiveAppointBean>) {
        liveModel.appointSession(sessionId, makeActive, observer)
    }
}
