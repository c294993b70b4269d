/*
 * Contract for the video area, which sets the splash image, reports playback info through a
 * callback, clears the video and exposes the control, player, link-mic and exception layouts.
 */
package com.alraren.ruizhidian.live.iview

import com.alraren.ruizhidian.bean.LivePlaybackInfo
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.live.view.LiveExceptionLayout

interface ILiveVideo {

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnPlaybackVideoInfoListener(listener : ((info : LivePlaybackInfo) -> Unit))

    fun setSplashImage(imageUrl : String?)

    fun setSplashImageVisibility(isVisibility : Boolean)

    fun getLiveControlLayout(): ILiveControl

    fun getPLVLiveLayout(): IPLVLive

    fun getLinkMicLayout(): IPLVLCLinkMicLayout?

    fun clearVideo()

    fun getLiveExceptionLayout(): LiveExceptionLayout

}
