/*
 * Stacks the live video area, the countdown view and the try-time view, and sizes the video to
 * 16:9 of the screen width in portrait or to the full parent in landscape. Most ILiveMediaPlay
 * getters just forward to the inner ILiveVideo. changeConfiguration picks a layout based on
 * whether the control layout is showing, then always forwards the configuration to the control and
 * exception layouts. videoHeight is shared by the portrait restore and setOpenTemplate.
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

class LiveMediaPlayLayout : ConstraintLayout, ILiveMediaPlay {

    private lateinit var liveCountDownLayout: LiveCountDownLayout
    private lateinit var liveVideoLayout: ILiveVideo
    private lateinit var tryTimeLayout: LiveTryTimeLayout
    /**
     * Both constructors set this to 2; it is only stored, and only setOpenTemplate(1) changes the
     * layout.
     */
    private var openTemplate = 0
    private var videoHeight = 0

    constructor(context: Context) : super(context) {
        initView(context)
        openTemplate = 2
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        openTemplate = 2
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_media_play, this)
        // Stored as ILiveVideo, but setLiveVideoLayoutParams casts it to LiveVideoLayout, so the
        // inflated view must be that class.
        liveVideoLayout = findViewById<View>(R.id.live_video_layout) as ILiveVideo
        liveCountDownLayout = findViewById(R.id.live_count_down_layout)
        tryTimeLayout = findViewById(R.id.live_try_time_layout)
        // Integer 16:9 height, e.g. a 1080 px wide screen gives 1080 * 9 / 16 = 607.
        videoHeight = DeviceUtils.getScreenWidth(context) * 9 / 16
        setLiveVideoLayoutParams(videoHeight)
    }

    private fun setLiveVideoLayoutParams(height: Int) {
        // Changes the existing params object, so the view must already have params from inflation.
        val layoutParams = (liveVideoLayout as LiveVideoLayout).layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height
        (liveVideoLayout as LiveVideoLayout).layoutParams = layoutParams
    }

    override fun changeConfiguration(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        // While controls show, portrait restores the saved height, shows the try-time view and
        // clears system UI flags. Landscape fills the parent, hides try-time, and uses immersive
        // sticky flags to hide the status and navigation bars. Without controls, only visibility
        // changes.
        if (liveVideoLayout.getLiveControlLayout().isShowing()) {
            if (orientation != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                tryTimeLayout.visibility = View.VISIBLE
                setLiveVideoLayoutParams(videoHeight)
                systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                tryTimeLayout.visibility = View.GONE
                setLiveVideoLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } else {
            visibility = if (orientation != null && orientation == Configuration.ORIENTATION_PORTRAIT) VISIBLE else GONE
        }
        // Forwarded in every branch, whatever the orientation.
        liveVideoLayout.getLiveControlLayout().updateConfiguration(newConfig)
        liveVideoLayout.getLiveExceptionLayout().updateBackVisibility(newConfig)
    }

    override fun getLinkMicLayout(): IPLVLCLinkMicLayout? {
        return liveVideoLayout.getLinkMicLayout()
    }

    override fun getLiveControlLayout(): ILiveControl {
        return liveVideoLayout.getLiveControlLayout()
    }

    override fun getLiveCountDownLayout(): LiveCountDownLayout {
        return liveCountDownLayout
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

    override fun getTryTimeLayout(): LiveTryTimeLayout {
        return tryTimeLayout
    }

    override fun setOpenTemplate(openTemplate: Int) {
        this.openTemplate = openTemplate
        // Only template 1 changes the layout. videoHeight is lowered in place, so every such call
        // takes off another 200 on a tablet.
        if (openTemplate == 1) {
            if (DeviceUtils.isTablet(context)) {
                videoHeight -= 200
            }
            setLiveVideoLayoutParams(videoHeight)
        }
    }
}
