/*
 * Hosts the playback video area and sizes it. On inflation the video view gets the full width and
 * a 16:9 height taken from the screen width. On configuration changes it either resizes that view
 * to fill the screen with immersive system UI, or shows or hides the whole layout instead. The
 * accessors return the inflated ILiveVideo or the control, exception and live layouts it provides,
 * while the link-mic, countdown and try-time layouts come back null.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.live.iview.ILiveControl
import com.alraren.ruizhidian.live.iview.ILiveMediaPlay
import com.alraren.ruizhidian.live.iview.ILiveVideo
import com.alraren.ruizhidian.live.iview.IPLVLive
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.utils.DeviceUtils

class LiveMediaPlaybackLayout : ConstraintLayout, ILiveMediaPlay {

    private lateinit var liveVideoLayout: ILiveVideo
    /**
     * Portrait player height in pixels; it starts as screenWidth*9/16 and only setOpenTemplate
     * lowers it.
     */
    private var playerHeight = 0
    /**
     * The constructors overwrite this with 2 after inflation, and setOpenTemplate replaces it.
     */
    private var openTemplate = 0

    constructor(context: Context) : super(context) {
        initView(context)
        openTemplate = 2
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        openTemplate = 2
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_media_playback, this)
        liveVideoLayout = findViewById<View>(R.id.live_video_layout) as ILiveVideo
        // Integer math: a 1080 px wide screen gives 1080*9/16 = 607, with 607.5 truncated.
        playerHeight = DeviceUtils.getScreenWidth(context).times(9) / 16   // 按16:9计算播放器高度
        setLiveVideoLayoutParams(playerHeight)
    }

    /**
     * 设置视频布局的宽高，宽度铺满
     */
    private fun setLiveVideoLayoutParams(height: Int) {
        // The cast requires the inflated live_video_layout view to be a LivePlaybackVideoLayout;
        // assigning layoutParams back makes the view lay out again with the new size.
        val layoutParams: ViewGroup.LayoutParams = (liveVideoLayout as LivePlaybackVideoLayout).layoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = height
        (liveVideoLayout as LivePlaybackVideoLayout).layoutParams = layoutParams
    }

    override fun changeConfiguration(newConfig: Configuration?) {
        // A null config leaves orientation null, so it takes every non-portrait branch below.
        val orientation = newConfig?.orientation
        // The video is resized only when the control layout reports showing; otherwise only this
        // layout's own visibility changes.
        if (liveVideoLayout.getLiveControlLayout().isShowing()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setLiveVideoLayoutParams(playerHeight)
            } else {
                setLiveVideoLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT)
            }
            // Portrait restores the normal system bars; any other orientation hides the status and
            // navigation bars in sticky immersive mode, so the full-height video covers the
            // screen.
            systemUiVisibility =
                if (orientation == Configuration.ORIENTATION_PORTRAIT)
                    View.SYSTEM_UI_FLAG_VISIBLE else (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            // Nothing is resized here: the whole layout is shown in portrait and removed (GONE) in
            // any other orientation.
            visibility = if (orientation ==
                Configuration.ORIENTATION_PORTRAIT)
                View.VISIBLE else View.GONE
        }
        // Both child layouts get the same config, after this layout has applied its own changes.
        liveVideoLayout.getLiveControlLayout().updateConfiguration(newConfig)
        liveVideoLayout.getLiveExceptionLayout().updateBackVisibility(newConfig)
    }

    override fun getLiveControlLayout(): ILiveControl {
        return liveVideoLayout.getLiveControlLayout()
    }

    override fun getLiveExceptionLayout(): LiveExceptionLayout {
        return liveVideoLayout.getLiveExceptionLayout()
    }

    override fun getLiveVideoLayout(): ILiveVideo {
        return liveVideoLayout
    }

    override fun getPLVLiveLayout(): IPLVLive {
        return liveVideoLayout.getPLVLiveLayout()
    }

    override fun setOpenTemplate(openTemplate: Int) {
        this.openTemplate = openTemplate
        if (openTemplate == 1) {
            if (DeviceUtils.isTablet(context)) {
                // The 200 px cut changes playerHeight itself, so each call with template 1 on a
                // tablet lowers it by another 200, and later portrait resizes in
                // changeConfiguration use the lowered value.
                playerHeight -= 200
            }
            setLiveVideoLayoutParams(playerHeight)
        }
    }

    /**
     * This layout offers no link-mic, countdown or try-time views, so callers get null from all
     * three.
     */
    override fun getLinkMicLayout(): IPLVLCLinkMicLayout? {
        return null
    }

    override fun getLiveCountDownLayout(): LiveCountDownLayout? {
        return null
    }

    override fun getTryTimeLayout(): LiveTryTimeLayout? {
        return null
    }
}
