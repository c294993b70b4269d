/*
 * Draws the playback control overlay over the video: title, back and rotate buttons, play/pause,
 * time labels and a seek bar, all inflated from one layout. Tapping the rotate button flips an
 * internal portrait flag, notifies the listener and asks the hosting Activity to rotate; the back
 * button and updateLayout() both click it. The resulting configuration change reaches
 * updateConfiguration, which restyles the overlay only if such a tap set liveClick. show, hide and
 * resetState drive visibility, and every change to VISIBLE re-arms a 5-second main-thread hide
 * through HideHandler, which holds the layout weakly.
 */
package com.alraren.ruizhidian.live.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.live.iview.ILiveControl
import com.alraren.ruizhidian.utils.EmptyUtils

import java.lang.ref.WeakReference

/**
 * 视频控制层
 */
class LivePlaybackControlLayout : ConstraintLayout, ILiveControl {

    companion object {
        /**
         * Delay in ms before a visible overlay hides itself; each scheduleHide call restarts it
         * rather than adding another.
         */
        const val HIDE_DELAY_MILLIS = 5000L
        const val ORIENTATION_LANDSCAPE = 0
    }

    private lateinit var titleLayout: LinearLayout
    private lateinit var backButton: ImageView
    private lateinit var liveTitleView: TextView
    private lateinit var changeScreenButton: ImageView
    private lateinit var playButton: ImageView
    private lateinit var currentTimeView: TextView
    private lateinit var totalTimeView: TextView
    /**
     * Exposed read-only so callers can read and listen to the progress bar; only this class
     * assigns it.
     */
    lateinit var seekBar: SeekBar
        private set
    private lateinit var progressTimeView: TextView

    private var changeScreenListener: ((Boolean) -> Unit)? = null

    /**
     * Set by a rotate tap or setLiveClick and cleared by the next updateConfiguration; isShowing()
     * returns this flag, not the overlay's visibility.
     */
    private var liveClick = false
    private val hideHandler = HideHandler(this)

    /**
     * Starts as portrait and changes only on rotate taps, never on configuration changes.
     */
    private var portrait = true

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun scheduleHide() {
        // Removing pending what=0 messages first keeps a single countdown: onPlayEnd at t=0 and
        // again at t=3 s hides at t=8 s, not t=5 s.
        hideHandler.removeMessages(0)
        hideHandler.sendEmptyMessageDelayed(0, HIDE_DELAY_MILLIS)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_playback_control, this)
        setBackgroundResource(R.mipmap.video_control_bottom_bg)
        titleLayout = findViewById(R.id.ll_title_layout) as LinearLayout
        backButton = findViewById(R.id.iv_back) as ImageView
        liveTitleView = findViewById(R.id.tv_live_title) as TextView
        changeScreenButton = findViewById(R.id.iv_change_screen) as ImageView

        playButton = findViewById(R.id.iv_play) as ImageView


        currentTimeView = findViewById(R.id.tv_current_time) as TextView
        totalTimeView = findViewById(R.id.tv_total_time) as TextView
        seekBar = findViewById(R.id.sb_progress) as SeekBar
        progressTimeView = findViewById(R.id.tv_progress_time) as TextView


        backButton.setColorFilter(Color.parseColor("#ffffff"))

        // Back reuses the rotate tap, so it toggles the orientation exactly like the rotate
        // button.
        backButton.setOnClickListener {
            changeScreenButton.performClick()
        }
        //横竖屏切换
        changeScreenButton.setOnClickListener { view ->
            liveClick = true
            // The flag flips before the listener and the orientation request, so both see the new
            // target; true means portrait.
            portrait = !portrait
            changeScreenListener?.invoke(portrait)
            // Rotation is requested only when the view's context is an Activity; otherwise the
            // listener still fires but nothing rotates.
            if (view.context is Activity) (view.context as Activity).requestedOrientation =
                if (portrait)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun updateConfiguration(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        // Only the first configuration change after a rotate tap restyles the overlay: the title
        // is shown in landscape with the study background and hidden in portrait.
        if (liveClick) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                titleLayout.visibility = View.GONE
                setBackgroundResource(R.mipmap.video_control_bottom_bg)
                changeScreenButton.setImageResource(R.mipmap.icon_live_v_to_h)
            } else {
                titleLayout.visibility = View.VISIBLE
                setBackgroundResource(R.mipmap.video_control_study_bg)
                changeScreenButton.setImageResource(R.mipmap.icon_live_h_to_v)
            }
            // Cleared here, which is why LiveMediaPlaybackLayout.changeConfiguration reads
            // isShowing() before calling this method.
            liveClick = false
        }
    }

    /**
     * 横竖屏切换监听器
     */
    override fun setIvChangeScreenClickListener(listener: (Boolean) -> Unit) {
        changeScreenListener = listener
    }

    /**
     * 设置是否显示切换横竖屏按钮
     */
    override fun setIvChangeScreenVisibility(isVisibility: Boolean) {
        changeScreenButton.visibility =
            if (isVisibility) VISIBLE else GONE
    }

    /**
     * 切小屏点击监听器，此处不处理
     */
    override fun setIvSmallScreenClickListener(listener: () -> Unit) {
    }

    /**
     * 设置是否显示切小屏按钮，此处不处理
     */
    override fun setIvSmallScreenVisibility(isVisibility: Boolean) {

    }

    /**
     * Setting this to true makes the next updateConfiguration restyle the overlay, and it is what
     * isShowing() reports.
     */
    override fun setLiveClick(click: Boolean) {
        this.liveClick = click
    }

    override fun isShowing(): Boolean {
        return liveClick
    }

    override fun setIsTryWatch(isTryWatch: Boolean) {
    }

    /**
     * 设置直播标题
     */
    override fun setLiveTitle(liveTitle: String?) {
        liveTitleView.text = liveTitle
    }

    /**
     * Programmatic rotation goes through the rotate button's click handler, so it toggles portrait
     * and sets liveClick just like a tap.
     */
    override fun updateLayout() {
        changeScreenButton.performClick()
    }

    /**
     * 隐藏视频控制层
     */
    override fun hide() {
        // Only a VISIBLE overlay is changed; an INVISIBLE one is left as it is.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    /**
     * 切换控制层显示和隐藏
     */
    override fun resetState() {
        //  onVisibilityChanged方法会在调用setVisibility是被回调
        visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * 延时隐藏控制层
     */
    override fun onPlayEnd() {
        // Starts or restarts the 5 s hide countdown without showing the overlay.
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            scheduleHide()
        }
    }

    /**
     * 取消延时隐藏并显示控制层
     */
    override fun onPlayError() {
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            // The pending hide is dropped, but if the overlay was GONE, show() makes it VISIBLE
            // and onVisibilityChanged arms a fresh 5 s hide.
            hideHandler.removeMessages(0)
        }
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops queued hide messages so that none runs after the view leaves the window.
        hideHandler.removeCallbacksAndMessages(null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Android calls this for this view's own changes and for an ancestor's, so an ancestor
        // becoming visible also restarts the hide countdown.
        if (visibility == View.VISIBLE) {
            scheduleHide()
        }
    }

    /**
     * 播放暂停状态
     */
    fun setPlayingState(isPlay: Boolean) {
        // true selects icon_video_play and false selects icon_video_pause.
        if (isPlay) {
            playButton.setImageResource(R.mipmap.icon_video_play)
        } else {
            playButton.setImageResource(R.mipmap.icon_video_pause)
        }
    }

    /**
     * 设置播放/暂停按钮的点击监听器
     */
    fun setIvPlayClickListener(listener: View.OnClickListener) {
        playButton.setOnClickListener(listener)
    }

    /**
     * 设置当前时间
     */
    fun setCurrentTime(currentTime: String) {
        currentTimeView.text = currentTime
    }

    /**
     * 设置进度时间
     */
    fun setProgressTime(progressTime: String?) {
        progressTimeView.text = progressTime
    }

    /**
     * 设置进度时间是否可见
     */
    fun setProgressTimeVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            progressTimeView.visibility = View.VISIBLE
        } else {
            progressTimeView.visibility = View.GONE
        }
    }

    /**
     * 设置播放总时长
     */
    fun setTotalTime(totalTime: String) {
        totalTimeView.text = totalTime
    }

    /**
     * 显示视频控制层
     */
    override fun show() {
        // Only a GONE overlay is shown; the switch to VISIBLE triggers onVisibilityChanged and
        // with it the timed hide.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Bound to the main looper so that hide() runs on the UI thread; the weak reference means
     * queued messages do not keep the layout reachable.
     */
    private class HideHandler(controlView: LivePlaybackControlLayout) : Handler(Looper.getMainLooper()) {
        private val viewRef = WeakReference(controlView)

        override fun handleMessage(msg: Message) {
            val layoutControl = viewRef.get()
            // If the layout has already been collected, the message does nothing.
            layoutControl?.hide()
            super.handleMessage(msg)
        }
    }

}
