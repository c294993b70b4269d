/*
 * Extends the Polyv PLVLiveVideoView to serve as the IPLVLive player. Most overrides just forward
 * to the superclass, and setPPTView ignores its argument. startPlay picks a viewer identity,
 * either the signed-in user or a guest, reads the channel data held by LiveDataManage, builds
 * PLVLiveVideoParams from both and starts playback.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.alraren.ruizhidian.asurface.activity.LiveCloudClassActivity
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.live.iview.IPLVLive
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.LiveDataManage
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent
import com.plv.business.model.video.PLVLiveVideoParams
import com.plv.foundationsdk.utils.PLVUtils
import com.plv.livescenes.video.PLVLiveVideoView
import com.plv.livescenes.video.api.IPLVLiveListenerEvent

class PLVLiveLayout : PLVLiveVideoView, IPLVLive {
    constructor(context: Context) : super(context)
    override fun destroy() {
        super.destroy()
    }

    /**
     * The PPT view is accepted and dropped, so nothing is linked to this player.
     */
    override fun setPPTView(pptView: IPolyvPPTView?) {
    }

    override fun setOnErrorListener(listener: IPLVVideoViewListenerEvent.OnErrorListener?) {
        super.setOnErrorListener(listener)
    }

    override fun setOnNetworkStateListener(listener: IPLVVideoViewListenerEvent.OnNetworkStateListener?) {
        super.setOnNetworkStateListener(listener)
    }

    override fun setOnNoLiveAtPresentListener(listener: IPLVLiveListenerEvent.OnNoLiveAtPresentListener?) {
        super.setOnNoLiveAtPresentListener(listener)
    }

    override fun setOnPreparedListener(listener: IPLVVideoViewListenerEvent.OnPreparedListener?) {
        super.setOnPreparedListener(listener)
    }

    override fun startPlay() {
        // By default the viewer is the guest id as nick and the device Android id as viewer id. A
        // non-empty dkaUserId replaces both.
        var nick = LiveCloudClassActivity.getGuestId()
        var androidId = PLVUtils.getAndroidId(context)
        if (!TextUtils.isEmpty(UserInformation.getInstance().dkaUserId)) {
            // The WeChat nickname wins when present and nickName is the fallback. For example, an
            // empty weChatNickName with nickName "n" gives nick "n", and the viewer id becomes
            // dkaUserId.
            nick = if (EmptyUtils.isEmpty(UserInformation.getInstance().weChatNickName)) {
                UserInformation.getInstance().nickName
            } else {
                UserInformation.getInstance().weChatNickName
            }
            androidId = UserInformation.getInstance().dkaUserId
        }
        // Both values come through safe calls, so if liveRoom, appSession or livePlvInfo is null,
        // null is passed on to PLVLiveVideoParams.
        val channelId = LiveDataManage.liveRoom?.appSession?.channelId
        val channelPass = LiveDataManage.livePlvInfo?.userId
        val videoParams = PLVLiveVideoParams(channelId, channelPass, androidId)
        // The chain's return value is not kept; videoParams itself is what playByMode receives.
        // The chosen nick travels under the "params2" key.
        videoParams.buildOptions("wait_ad", true)
            .buildOptions("head_ad", false)
            .buildOptions("marquee", true)
            .buildOptions("params2", nick)
            .buildOptions("lowLatency", false)
        playByMode(videoParams, 1002)
    }

    override fun stopPlay() {
        super.stopPlay()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
