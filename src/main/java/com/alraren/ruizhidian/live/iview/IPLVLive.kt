/*
 * Contract for the live player view, which takes listener setters for no live, errors, prepared
 * and network state, binds an optional PPT view, starts and stops playback, and releases the
 * player.
 */
package com.alraren.ruizhidian.live.iview

import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent
import com.plv.livescenes.video.api.IPLVLiveListenerEvent

interface IPLVLive {

    /**
     * Each setter takes null, so a listener can be removed as well as set.
     */
    fun setOnNoLiveAtPresentListener(listener: IPLVLiveListenerEvent.OnNoLiveAtPresentListener?)
    fun setOnErrorListener(listener: IPLVVideoViewListenerEvent.OnErrorListener?)
    fun setOnPreparedListener(listener: IPLVVideoViewListenerEvent.OnPreparedListener?)
    fun setOnNetworkStateListener(listener: IPLVVideoViewListenerEvent.OnNetworkStateListener?)
    fun setPPTView(pptView: IPolyvPPTView?)

    fun startPlay()
    fun stopPlay()

    /**
     * Ends the player's lifecycle, after which startPlay should not be expected to work.
     */
    fun destroy()
}
