/*
 * Connects an SseManager to the UI. The manager's callbacks become events in a shared flow and
 * connection states in a live data, and search calls pass through using the detail stored in
 * currentDetail.
 */
package com.alraren.ruizhidian.chinesereading

import androidx.lifecycle.ViewModel
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.SseEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SseViewModel : ViewModel(), SseListener {

    private val manager = SseManager()

    /**
     * Holds up to 128 undelivered events for slow collectors and drops the oldest beyond that, so
     * tryEmit never fails. With no collector and no replay, emitted events are not kept.
     */
    val events = MutableSharedFlow<SseEvent>(
        replay = 0,
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Connection state: 0 open, 1 closed normally, -1 error. postValue is used because the
     * callbacks arrive off the main thread.
     */
    val stateLiveData = UnPeekLiveData<Int>()

    init {
        manager.setListener(this)
    }
    override fun onOpen() {
        stateLiveData.postValue(0)
    }

    override fun onClosed() {
        stateLiveData.postValue(1)
    }
    override fun onMessage(response: SseEvent?) {
        response?.let {
            events.tryEmit(it)
        }
    }

    override fun onError() {
        stateLiveData.postValue(-1)
    }

    var currentDetail: CRDetailEntity? = null

    /**
     * Does nothing while currentDetail is null; the same holds for searchAiGuide.
     */
    fun searchAi(goodsId:String, sessionId:String, promptStr: String) {
        currentDetail?.let { manager.searchAi(goodsId, sessionId, promptStr, it) }
    }

    fun searchAiGuide(goodsId:String, lectureId:String, sessionId:String, promptStr: String) {
        currentDetail?.let { manager.searchAiGuide(goodsId, lectureId, sessionId, promptStr, it) }
    }

    fun stop() {
        manager.stop()
    }

    override fun onCleared() {
        super.onCleared()
        manager.destroy()
        manager.setListener(null)
    }
}
