/*
 * Contract for the container of a live player screen, which hands out its video, player, control,
 * exception, countdown, link-mic and trial-time layouts and passes template and configuration
 * changes on to them.
 */
package com.alraren.ruizhidian.live.iview

import android.content.res.Configuration
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.live.view.LiveCountDownLayout
import com.alraren.ruizhidian.live.view.LiveExceptionLayout
import com.alraren.ruizhidian.live.view.LiveTryTimeLayout

interface ILiveMediaPlay {

    fun setOpenTemplate(openTemplate:Int)

    fun changeConfiguration(newConfig: Configuration?)

    fun getLiveVideoLayout(): ILiveVideo

    fun getPLVLiveLayout(): IPLVLive

    fun getLiveControlLayout(): ILiveControl

    fun getLiveExceptionLayout(): LiveExceptionLayout

    /**
     * Nullable, so callers must check for null before use, as with the link-mic and trial-time
     * layouts.
     */
    fun getLiveCountDownLayout(): LiveCountDownLayout?

    fun getLinkMicLayout(): IPLVLCLinkMicLayout?

    /**
     * 试看的总时长布局
     */
    fun getTryTimeLayout(): LiveTryTimeLayout?
}
