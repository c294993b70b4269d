/*
 * Contract for a live player's control overlay: it covers the title, the small-screen and rotate
 * buttons with their click callbacks, showing and hiding, layout and configuration refresh,
 * trial-watch mode, reactions to play end or error, and a state reset.
 */
package com.alraren.ruizhidian.live.iview

import android.content.res.Configuration

interface ILiveControl {

    fun setLiveTitle(liveTitle: String?)

    fun setIvSmallScreenVisibility(isVisibility: Boolean)

    fun setIvSmallScreenClickListener(listener: () -> Unit)

    fun setLiveClick(click: Boolean)

    fun setIvChangeScreenVisibility(isVisibility: Boolean)

    /**
     * The callback gets a Boolean whose meaning is set by the implementation.
     */
    fun setIvChangeScreenClickListener(listener: (isChangeScreen: Boolean) -> Unit)

    fun updateLayout()
    fun updateConfiguration(newConfig: Configuration?)
    fun setIsTryWatch(isTryWatch: Boolean)
    fun isShowing(): Boolean

    fun show()
    fun hide()

    fun onPlayEnd()
    fun onPlayError()

    fun resetState()
}
