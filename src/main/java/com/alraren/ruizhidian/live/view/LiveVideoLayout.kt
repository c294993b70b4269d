/*
 * Stacks the live player and its overlays inside one FrameLayout and implements ILiveVideo by
 * handing those child views to callers. initViews adds the children in a fixed order, so each
 * later child draws above the earlier ones. A switch-anchor listener moves the player's inner view
 * between the player layout and a container inside the anchor, in both directions. clearVideo
 * lazily adds a scrolling watermark text on top of everything. LifecycleWatermarkCountDownTool
 * then calls back to move that text to a random height, and setting it up requires the view's
 * context to be a BaseActivity.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.LivePlaybackInfo
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.live.iview.ILiveControl
import com.alraren.ruizhidian.live.iview.ILiveVideo
import com.alraren.ruizhidian.live.iview.IPLVLive
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.live.linkmic.PLVLCLinkMicLayout
import com.alraren.ruizhidian.utils.ConfigDataHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.LifecycleWatermarkCountDownTool
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.view.TextViewScroll
import com.alraren.ruizhidian.view.media.GestureView
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout

import java.util.Random

class LiveVideoLayout : FrameLayout, ILiveVideo {
    private lateinit var playerView: View
    private lateinit var gestureView: GestureView
    private lateinit var liveControlLayout: ILiveControl
        private set
    private lateinit var liveLayout: IPLVLive
    private lateinit var linkMicLayout: IPLVLCLinkMicLayout
        private set
    private lateinit var liveExceptionLayout: LiveExceptionLayout
        private set
    private lateinit var switchViewLayout: PLVSwitchViewAnchorLayout
    private lateinit var splashImageView: ImageView
    /**
     * Stays null until clearVideo first runs with the config switch on, and clearVideo uses that
     * null state to decide between creating the watermark and reusing it.
     */
    private var watermarkTextView: TextViewScroll? = null

    //跑马灯的倒数计时器
    private var watermarkCountDownTool: LifecycleWatermarkCountDownTool? = null

    /**
     * Neither constructor takes a style attribute, and both build the full child stack at once.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    override fun getPLVLiveLayout(): IPLVLive {
        return liveLayout
    }

    override fun getLiveControlLayout(): ILiveControl = liveControlLayout

    override fun getLinkMicLayout(): IPLVLCLinkMicLayout = linkMicLayout

    override fun getLiveExceptionLayout(): LiveExceptionLayout = liveExceptionLayout

    fun getSwitchLayout(): PLVSwitchViewAnchorLayout {
        return switchViewLayout
    }

    /**
     * A child that EmptyUtils reports as empty is skipped; every other child is stretched to fill
     * this layout.
     */
    private fun addChildView(child: View?) {
        if(EmptyUtils.isEmpty(child)) return
        addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun initLiveControl() {
        liveControlLayout = LiveControlLayout(context)
        // The field is typed as the interface, so it is cast back to the concrete view in order to
        // be added.
        addChildView(liveControlLayout as LiveControlLayout)
    }

    private fun initGestureView() {
        gestureView = GestureView(context)
        addChildView(gestureView)

        // A single tap shows the control layer and a double tap resets it. The scroll callbacks
        // are empty, so brightness, volume and seek drags have no effect here.
        gestureView.setOnGestureListener(object : GestureView.GestureListener {
            override fun onSingleTap() {
                liveControlLayout.show()
            }

            override fun onDoubleTap() {
                liveControlLayout.resetState()
            }

            override fun onBrightnessScroll(downY: Float, nowY: Float) {}
            override fun onVolumeScroll(downY: Float, nowY: Float) {}
            override fun onHorizontalScroll(downX: Float, nowX: Float) {}
            override fun onGestureEnd() {}
        })
    }

    private fun initLinkMicLayout() {
        linkMicLayout = PLVLCLinkMicLayout(context)
        // Unlike the other children, the link-mic layout only takes the width its content needs,
        // while still spanning the full height.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        addView(linkMicLayout as PLVLCLinkMicLayout, layoutParams)
    }

    private fun initExceptionLayout() {
        liveExceptionLayout = LiveExceptionLayout(context)
        // The exception layer starts hidden and is added last in initViews, so when shown it
        // covers every other child.
        liveExceptionLayout.visibility = View.GONE
        addChildView(liveExceptionLayout)
    }

    private fun initLiveLayout() {
        liveLayout = PLVLiveLayout(context)
        // The view with id 100001 is looked up inside the player layout before that layout is
        // attached. This is the view the switch listener moves around.
        playerView = (liveLayout as View).findViewById(100001)
        addChildView(liveLayout as View)
    }

    private fun initSplashImage() {
        splashImageView = ImageView(context)
        splashImageView.scaleType = ImageView.ScaleType.FIT_XY
        addChildView(splashImageView)
    }

    private fun initSwitchView(context: Context) {
        // Inflating with attachToRoot false returns the anchor itself, so it can be cast and then
        // added through addChildView with match-parent params.
        val switchView = LayoutInflater.from(context).inflate(R.layout.item_switch_layout, this, false)
        switchViewLayout = switchView as PLVSwitchViewAnchorLayout
        addChildView(switchViewLayout)
        val flSwitchLayout = switchViewLayout.findViewById<FrameLayout>(R.id.fl_switch_layout)
        // Both callbacks act only when the anchor's current switch view is this container, and
        // only when the live layout is a PLVLiveLayout.
        switchViewLayout.setOnSwitchListener(object : PLVSwitchViewAnchorLayout.IPLVSwitchViewAnchorLayoutListener() {
            override fun onSwitchBackAfter() {
                super.onSwitchBackAfter()
                try {
                    if (switchViewLayout.switchView === flSwitchLayout) {
                        val live = this@LiveVideoLayout.liveLayout
                        if (live is PLVLiveLayout) {
                            flSwitchLayout.removeAllViews()
                            // The player view goes back in at index 0 so it sits beneath any other
                            // children of the player layout. The container is emptied first so the
                            // view has no parent when it is added.
                            live.addView(this@LiveVideoLayout.playerView, 0)
                            live.visibility = View.VISIBLE
                        }
                    }
                } catch (e: IllegalAccessException) { }
            }

            override fun onSwitchElsewhereBefore() {
                super.onSwitchElsewhereBefore()
                try {
                    if (switchViewLayout.switchView === flSwitchLayout) {
                        val live = this@LiveVideoLayout.liveLayout
                        if (live is PLVLiveLayout) {
                            // The player view must leave its current parent before it can be added
                            // to the switch container. The now-empty player layout is hidden.
                            live.removeView(this@LiveVideoLayout.playerView)
                            live.visibility = View.GONE
                            flSwitchLayout.addView(this@LiveVideoLayout.playerView)
                        }
                    }
                } catch (e: IllegalAccessException) { }
            }
        })
    }

    /**
     * The call order fixes the z-order, from bottom to top: switch anchor, player, splash image,
     * gesture view, link-mic, controls, then exception layer.
     */
    private fun initViews(context: Context) {
        initSwitchView(context)
        initLiveLayout()
        initSplashImage()
        initGestureView()
        initLinkMicLayout()
        initLiveControl()
        initExceptionLayout()
    }

    override fun clearVideo() {
        // When the config switch is off, no watermark is ever created.
        if (!ConfigDataHelper.isSwitchOn()) return
        if (EmptyUtils.isEmpty(watermarkTextView)) {
            watermarkTextView = TextViewScroll(context)
            watermarkTextView?.setTextColor(ConfigDataHelper.getFontColor())
            watermarkTextView?.setTextSize(ConfigDataHelper.getFontSize())
            watermarkTextView?.text = UserInformation.getInstance().hrlContent
            // The text is added invisible and only becomes visible once randomizeWatermarkPosition
            // places it. Because it is added after initViews, it sits above the exception layer.
            watermarkTextView?.visibility = View.INVISIBLE
            addChildView(watermarkTextView)
            // Setup is posted to the message queue so it runs after the current pass. The random
            // placement reads this view's height, which is only known once layout has happened.
            post { setupWatermark(this) }
        } else {
            if (EmptyUtils.isNotEmpty(watermarkCountDownTool)) {
                // On later calls the existing tool is reused instead of adding a second text view.
                // If setup has not run yet, the tool is still null and nothing happens.
                watermarkCountDownTool?.setLoopDone(true)
                watermarkCountDownTool?.showWatermark()
            }
        }
    }

    override fun setSplashImage(imageUrl: String?) {
        splashImageView.loadImageWithDefault(
            context, imageUrl, R.mipmap.default_335_144
        )
    }

    override fun setSplashImageVisibility(isVisibility: Boolean) {
        splashImageView.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * The playback-info listener is accepted but ignored.
     */
    override fun setOnPlaybackVideoInfoListener(listener: (LivePlaybackInfo) -> Unit) {}

    companion object {
        private fun setupWatermark(liveVideoLayout: LiveVideoLayout) {
            // The cast throws ClassCastException if the view was created with a context that is
            // not a BaseActivity.
            val baseActivity = liveVideoLayout.context as BaseActivity
            val textViewScroll = liveVideoLayout.watermarkTextView
            liveVideoLayout.watermarkCountDownTool = LifecycleWatermarkCountDownTool(baseActivity, textViewScroll)
            // The text's own FrameLayout params object is captured once. Every later tick mutates
            // it and assigns it back.
            val layoutParams = liveVideoLayout.watermarkTextView?.layoutParams as LayoutParams
            liveVideoLayout.watermarkCountDownTool?.setListener {
                randomizeWatermarkPosition(liveVideoLayout, layoutParams)
            }
            liveVideoLayout.watermarkCountDownTool?.showWatermark()
        }

        private fun randomizeWatermarkPosition(
            liveVideoLayout: LiveVideoLayout,
            layoutParams: LayoutParams
        ) {
            liveVideoLayout.watermarkTextView?.visibility = View.VISIBLE
            // The height is divided as an integer before multiplying. For a height of 1000, the
            // top margin is 250 and the range is 750, so nextInt gives 0 to 749, and values under
            // 250 are raised to 250. For a height of 1005, the margin is still 250.
            val topMargin = (liveVideoLayout.height / 10 * 2.5).toInt()
            val height = liveVideoLayout.height - topMargin
            layoutParams.rightMargin = 0
            // nextInt needs a positive bound, so when the layout has no height the previous top
            // margin is kept.
            if (height > 0) {
                val randomTop = Random().nextInt(height)
                layoutParams.topMargin = if (randomTop < topMargin) topMargin else randomTop
            }
            // The params are assigned back so the changed margins take effect in the next layout.
            liveVideoLayout.watermarkTextView?.layoutParams = layoutParams
        }
    }
}
