/*
 * Turns the playback video view into an IPLVLive player. startPlay builds playback parameters from
 * either the signed-in user or a guest identity plus the shared live-room data, starts playback
 * and begins a progress loop. The loop runs on a main-looper Handler that re-arms itself on every
 * tick. Each tick reports the clamped position, the total time and the playing state to the single
 * callback set through setOnPlaybackVideoInfoListener. destroy cancels any pending tick, and
 * because the handler holds the view only weakly, a collected view also ends the loop.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import com.alraren.ruizhidian.asurface.activity.LiveCloudClassActivity
import com.alraren.ruizhidian.bean.LivePlaybackInfo
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.live.iview.IPLVLive
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.LiveDataManage
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent
import com.plv.business.model.video.PLVBaseVideoParams
import com.plv.business.model.video.PLVPlaybackVideoParams
import com.plv.foundationsdk.utils.PLVUtils
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.plv.livescenes.playback.video.PLVPlaybackVideoView
import com.plv.livescenes.video.api.IPLVLiveListenerEvent
import java.lang.ref.WeakReference

class PLVLivePlaybackLayout : PLVPlaybackVideoView, IPLVLive {
    constructor(context: Context) : super(context) {
        // Built in code, so onFinishInflate never runs.
        enableRetry(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Message code for progress ticks; scheduleProgressUpdate removes any queued one first, so
        // at most one tick is pending.
        const val PROGRESS_MESSAGE = 1
    }

    private var progressListener: ((LivePlaybackInfo) -> Unit)? = null
    private var videoInfoHandler = VideoInfoHandler(this)
    /**
     * One instance is mutated and passed on every report, so the listener always receives the same
     * object and must copy its fields to keep a snapshot.
     */
    private var playbackInfo = LivePlaybackInfo(0, 0, false)

    private fun scheduleProgressUpdate() {
        cancelProgressUpdate()
        // Reports immediately and uses the returned, possibly clamped position to time the next
        // tick.
        val currentPosition = reportPlaybackInfo()
        // The delay aligns the next tick to the next whole second of playback: at 3400 the delay
        // is 1000 - 400 = 600; at 0 it is a full 1000.
        videoInfoHandler.sendEmptyMessageDelayed(PROGRESS_MESSAGE, (1000 - currentPosition % 1000).toLong())
    }

    private fun cancelProgressUpdate() {
        videoInfoHandler.removeMessages(PROGRESS_MESSAGE)
    }

    private fun reportPlaybackInfo(): Int {
        var currentPosition = currentPosition
        // Total time is rounded down to whole seconds: 125700 becomes 125000.
        val totalTime = duration / 1000 * 1000
        // Once completed, or once the position passes the rounded total, the position is pinned to
        // the total, so 125700 reports 125000 of 125000.
        if (isCompletedState || currentPosition > totalTime) {
            currentPosition = totalTime
        }
        playbackInfo.currentPosition = currentPosition
        playbackInfo.totalTime = totalTime
        playbackInfo.isPlaying = isPlaying
        progressListener?.invoke(playbackInfo)
        return currentPosition
    }

    override fun destroy() {
        super.destroy()
        // Removes the queued tick; without it, the handler would keep re-scheduling while the view
        // is still referenced.
        cancelProgressUpdate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        enableRetry(true)
    }

    /**
     * Deliberately a no-op, so no such listener is ever registered for playback.
     */
    override fun setOnNoLiveAtPresentListener(listener: IPLVLiveListenerEvent.OnNoLiveAtPresentListener?) = Unit

    override fun setOnErrorListener(listener: IPLVVideoViewListenerEvent.OnErrorListener?) {
        super.setOnErrorListener(listener)
    }

    override fun setOnNetworkStateListener(listener: IPLVVideoViewListenerEvent.OnNetworkStateListener?) {
        super.setOnNetworkStateListener(listener)
    }

    fun setOnPlaybackVideoInfoListener(listener: (LivePlaybackInfo) -> Unit) {
        progressListener = listener
    }

    override fun setOnPreparedListener(listener: IPLVVideoViewListenerEvent.OnPreparedListener?) {
        super.setOnPreparedListener(listener)
    }

    override fun setPPTView(iPolyvPptView: IPolyvPPTView?) {
        bindPPTView(iPolyvPptView)
    }

    override fun startPlay() {
        // Defaults to the guest id and the device Android id. When dkaUserId is non-empty they are
        // replaced by the account id and a nickname, preferring the WeChat nickname unless it is
        // empty.
        var nickName: String = LiveCloudClassActivity.getGuestId()
        var userId: String? = PLVUtils.getAndroidId(context)
        if (!TextUtils.isEmpty(UserInformation.getInstance().dkaUserId)) {
            nickName = if (EmptyUtils.isEmpty(UserInformation.getInstance().weChatNickName)) UserInformation.getInstance().nickName else UserInformation.getInstance().weChatNickName
            userId = UserInformation.getInstance().dkaUserId
        }


        // Any of these may be null when the shared room data is not loaded yet; they are passed
        // through as they are.
        val videoId = LiveDataManage.liveRoom?.appSession?.videoId
        val channelId = LiveDataManage.liveRoom?.appSession?.channelId
        val vid = LiveDataManage.livePlvInfo?.userId

        val videoParams: PLVBaseVideoParams = PLVPlaybackVideoParams(videoId, channelId, vid, userId).apply {
            buildOptions("marquee", true)
            buildOptions(
                "head_ad",
                isAllowOpenAdHead
            )
            buildOptions(
                "params2",
                nickName
            )
            buildOptions(
                "local_video_cache_list",
                arrayListOf<Any>()
            )
            buildOptions(
                "enable_accurate_seek",
                true
            )
            buildOptions(
                "enable_auto_play_temp_store_video",
                true
            )
            buildOptions(
                "video_listtype",
                PLVPlaybackListType.PLAYBACK
            )

        }
        playByMode(videoParams, 1001)
        // The loop starts right after playByMode, so the first report may show position 0 before
        // playback advances.
        scheduleProgressUpdate()
    }

    override fun stopPlay() {
        super.stopPlay()
    }

    private class VideoInfoHandler(layout: PLVLivePlaybackLayout) : Handler(Looper.getMainLooper()) {
        private val layoutRef: WeakReference<PLVLivePlaybackLayout?> = WeakReference<PLVLivePlaybackLayout?>(layout)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = layoutRef.get()
            // Once the layout has been collected, no new message is posted and the loop stops.
            if (activity == null) {
                return
            }
            when (msg.what) {
                PROGRESS_MESSAGE -> activity.scheduleProgressUpdate()
            }
        }
    }

}
