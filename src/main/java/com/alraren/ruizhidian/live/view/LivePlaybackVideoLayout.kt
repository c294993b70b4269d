/*
 * Stacks a replay player, a splash image, a gesture surface, a control bar and an exception panel
 * inside one FrameLayout, and exposes them through ILiveVideo. Each child fills the parent, and
 * later children draw above earlier ones. Progress callbacks from the player go through
 * setProgressView, which fills the position fields and the control bar's seek bar, and then reach
 * any outside listener. While the user drags the seek bar, the autoUpdateProgress flag blocks
 * these updates. The player's completion, play and pause callbacks set the control bar's playing
 * state, and completion compares the stored position with the total to decide whether to show the
 * exception panel. A scrolling watermark is added on demand by clearVideo and moved to a random
 * height each time its countdown tool fires.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.LivePlaybackInfo
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.live.iview.ILiveControl
import com.alraren.ruizhidian.live.iview.ILiveVideo
import com.alraren.ruizhidian.live.iview.IPLVLive
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.utils.ConfigDataHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.LifecycleWatermarkCountDownTool
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.view.TextViewScroll
import com.alraren.ruizhidian.view.media.GestureView
import com.plv.foundationsdk.utils.PLVTimeUtils
import java.util.Random

/**
 * 直播回放视频布局，不包含连麦布局。
 */
class LivePlaybackVideoLayout : FrameLayout, ILiveVideo {
    /**
     * Both constructors build every child at once, so all lateinit fields are set before any
     * ILiveVideo method can run.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * 回放相关布局
     */
    private lateinit var mLivePlaybackLayout: IPLVLive
    /**
     * Same object as mLivePlaybackLayout, kept under its concrete type for the listener setters
     * and the start, pause and seekTo calls.
     */
    private var playbackView: PLVLivePlaybackLayout? = null

    /**
     * 播放背景图布局
     */
    private lateinit var mSplashImageView: ImageView

    /**
     * 手势View
     */
    private lateinit var mGestureView: GestureView

    /**
     * 控制按钮布局
     */
    private lateinit var mLiveControlLayout: ILiveControl
    /**
     * Same object as mLiveControlLayout, kept under its concrete type to reach the seek bar and
     * the time labels.
     */
    private var controlLayout: LivePlaybackControlLayout? = null

    /**
     * 异常提示布局
     */
    private lateinit var mLiveExceptionLayout: LiveExceptionLayout


    /**
     * 水印相关
     */
    private var watermarkTool: LifecycleWatermarkCountDownTool? = null
    /**
     * Stays null until clearVideo first runs with the config switch on.
     */
    private var watermarkView: TextViewScroll? = null

    /**
     * 拖动时不刷新播放进度，标记为true时刷新，反之则不刷新
     */
    private var autoUpdateProgress = true

    /**
     * 播放器状态回调
     */
    private var playbackInfoListener: ((livePlaybackInfo: LivePlaybackInfo) -> Unit)? = null

    /**
     * 播放当前位置
     */
    private var currentPosition = 0L

    /**
     * 视频总时长
     */
    private var totalTime: Long = 0

    private fun startWatermark() {
        // The cast throws if the view's context is not a BaseActivity, so this layout must be
        // created with such an activity.
        val activity = context as BaseActivity
        watermarkTool = LifecycleWatermarkCountDownTool(
            activity,
            watermarkView
        )

        // This is the FrameLayout.LayoutParams given by addFullScreenView; the same object is
        // changed and reapplied on every tool callback.
        val layoutParams = watermarkView?.layoutParams as LayoutParams
        //回调时随机更改水印位置
        watermarkTool?.setListener {
            randomizeWatermarkPosition(layoutParams)
        }

        // 开始展示水印
        watermarkTool?.showWatermark()
    }

    private fun randomizeWatermarkPosition(layoutParams: LayoutParams) {
        //强制设置为显示
        watermarkView?.visibility = View.VISIBLE

        // Integer division comes first: with height 1000, 1000/10 = 100, times 2.5 gives disTop
        // 250 and disBottom 750. A random value in [0,750) below 250 is raised to 250, so
        // topMargin ends up in [250,749].
        val disTop = (height / 10 * 2.5).toInt()
        val disBottom = height - disTop
        layoutParams.rightMargin = 0

        // Before layout, height is 0, and Random.nextInt(0) would throw, so the margin is left as
        // it was.
        if (disBottom > 0) {
            val randomTop = Random().nextInt(disBottom)
            layoutParams.topMargin = if (randomTop >= disTop) randomTop else disTop
        }
        watermarkView?.layoutParams = layoutParams
    }

    /**
     * 暂停/播放
     */
    private fun togglePlayPause() {
        // Sets the button state right away rather than waiting for the player's play or pause
        // callbacks.
        if (playbackView?.isPlaying == true) {
            playbackView?.pause()
            controlLayout?.setPlayingState(false)
        } else {
            playbackView?.start()
            controlLayout?.setPlayingState(true)
        }
    }

    private fun addFullScreenView(view: View?) {
        if (view != null) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(view, layoutParams)
        }
    }

    private fun initControlLayout() {
        val playbackControlLayout = LivePlaybackControlLayout(context)
        mLiveControlLayout = playbackControlLayout
        controlLayout = playbackControlLayout
        addFullScreenView(controlLayout)

        // 拖动seekBar
        controlLayout?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging updates both the current-time label and the floating time label with
                // the thumb position.
                controlLayout?.setCurrentTime(PLVTimeUtils.generateTime(progress.toLong(), true))

                controlLayout?.setProgressTime(PLVTimeUtils.generateTime(progress.toLong(), true))
            }

            // With the flag cleared, player progress callbacks stop moving the thumb while the
            // finger is on it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 停止更新进度
                autoUpdateProgress = false

                // 显示小秒针
                controlLayout?.onPlayError()
                controlLayout?.setProgressTimeVisibility(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 更新进度
                autoUpdateProgress = true
                if (seekBar != null) {
                    // Progress is in the same unit the player reports, because setProgressView
                    // sets max from totalTime.
                    playbackView?.seekTo(seekBar.progress)
                }

                // 控制小秒针显示
                controlLayout?.onPlayEnd()
                controlLayout?.setProgressTime(null)
                controlLayout?.setProgressTimeVisibility(false)
            }
        })
        // The centre play button goes through the same toggle as a single tap.
        controlLayout?.setIvPlayClickListener {
            onPlayButtonClick(it)
        }
    }

    /**
     * 中间【播放】和【暂停】按钮点击处理
     */
    private fun onPlayButtonClick(view: View?) {
        // 播放/暂停
        togglePlayPause()
    }

    /**
     * 手势View
     */
    private fun initGestureView() {
        // Added after the splash image, so it sits above the player and splash and takes their
        // touches, but stays below the control bar.
        mGestureView = GestureView(context)
        addFullScreenView(mGestureView)

        mGestureView.setOnGestureListener(object : GestureView.GestureListener {
            override fun onBrightnessScroll(downY: Float, nowY: Float) {
                //暂未使用
            }

            override fun onVolumeScroll(downY: Float, nowY: Float) {
                //暂未使用
            }

            override fun onHorizontalScroll(downX: Float, nowX: Float) {
                //暂未使用
            }

            // A single tap both reveals the controls and switches between play and pause.
            override fun onSingleTap() {
                //显示控制栏并切换播放/暂停
                mLiveControlLayout.show()
                togglePlayPause()
            }

            override fun onDoubleTap() {
                //暂未使用
            }

            override fun onGestureEnd() {
                mLiveControlLayout.resetState()
            }

        })
    }

    /**
     * 更新播放进度和总时长
     */
    private fun setProgressView(livePlaybackInfo: LivePlaybackInfo) {
        // These fields are kept for onPlaybackCompletion's end-of-video check.
        currentPosition = livePlaybackInfo.currentPosition.toLong()
        totalTime = livePlaybackInfo.totalTime.toLong()

        controlLayout?.setCurrentTime(PLVTimeUtils.generateTime(currentPosition, true))
        controlLayout?.setTotalTime(PLVTimeUtils.generateTime(totalTime, true))

        // Max is set before progress because SeekBar clamps progress to the current max, which
        // could be smaller than the new position.
        controlLayout?.seekBar?.max = livePlaybackInfo.totalTime
        controlLayout?.seekBar?.progress = livePlaybackInfo.currentPosition
    }

    /**
     * 异常提示弹窗
     */
    private fun initExceptionLayout() {
        mLiveExceptionLayout = LiveExceptionLayout(context)
        // Starts hidden; onPlaybackCompletion is the only place here that shows it.
        mLiveExceptionLayout.visibility = View.GONE
        addFullScreenView(mLiveExceptionLayout)
    }

    /**
     * 直播回放播放器
     */
    private fun initPlaybackLayout() {
        mLivePlaybackLayout = PLVLivePlaybackLayout(context)
        // mLivePlaybackLayout was just built as a PLVLivePlaybackLayout, so this cast always
        // succeeds.
        playbackView = mLivePlaybackLayout as PLVLivePlaybackLayout?
        addFullScreenView(playbackView)

        playbackView?.setOnPlaybackVideoInfoListener { livePlaybackInfo ->
            // 在拖动处理中，不对SeekBar和currentPosition进行修改
            if (autoUpdateProgress) {
                // Callbacks that arrive while not playing change neither the bar, the fields nor
                // the outside listener.
                if (livePlaybackInfo.isPlaying) {
                    setProgressView(livePlaybackInfo)
                    playbackInfoListener?.invoke(livePlaybackInfo)
                }
            }
        }
        playbackView?.setOnCompletionListener {
            onPlaybackCompletion()
        }
        playbackView?.setOnVideoPlayListener {
            onVideoPlay(it)
        }
        playbackView?.setOnVideoPauseListener {
            onVideoPause()
        }
    }

    /**
     * 播放完成回调，未播放到最后位置时显示异常提示
     */
    private fun onPlaybackCompletion() {
        // totalTime is 0 until the first progress callback, so that case counts as a normal end.
        // Positions are reported on whole seconds, so the last one can be a second short of the
        // end; finishing further short of it shows the exception layout.
        if (totalTime != 0L && totalTime - currentPosition > 1000) {
            // Example: with total 60000 and last position 58500 the gap is 1500, so this branch
            // runs; a last position of 59000 leaves exactly 1000 and takes the else branch.
            mLiveExceptionLayout.visibility = View.VISIBLE
        } else {
            controlLayout?.setPlayingState(false)
        }
    }

    /**
     * 播放中的回调
     */
    private fun onVideoPlay(playing: Boolean) {
        // 控制按钮显示
        controlLayout?.setPlayingState(true)
    }

    /**
     * 播放暂停的回调
     */
    private fun onVideoPause() {
        // 控制按钮显示
        controlLayout?.setPlayingState(false)
    }

    /**
     * 启动背景图
     */
    private fun initSplashImage() {
        mSplashImageView = ImageView(context)
        // FIT_XY stretches the image to fill the whole player area, ignoring its aspect ratio.
        mSplashImageView.scaleType = ImageView.ScaleType.FIT_XY
        addFullScreenView(mSplashImageView)
    }

    /**
     * The call order sets the stacking: player at the bottom, then splash, gestures, controls and
     * the exception panel on top.
     */
    private fun initViews() {
        initPlaybackLayout()
        initSplashImage()
        initGestureView()
        initControlLayout()
        initExceptionLayout()
    }

    /**
     * 展示水印
     * <br></br>
     * 如果关闭水印开关，则不展示水印
     */
    override fun clearVideo() {
        // With the config switch off, no watermark view or tool is ever created.
        if (!ConfigDataHelper.isSwitchOn()) {
            return
        }

        if (EmptyUtils.isEmpty(watermarkView)) {
            watermarkView = TextViewScroll(context)
            watermarkView!!.setTextColor(ConfigDataHelper.getFontColor())
            watermarkView!!.setTextSize(ConfigDataHelper.getFontSize())

            watermarkView!!.text = UserInformation.getInstance().hrlContent

            // Kept invisible until the first tool callback places it and makes it visible.
            watermarkView!!.visibility = View.INVISIBLE
            addFullScreenView(watermarkView)

            // Posted so the tool starts after this call returns and the new child has been added
            // to the layout.
            post { startWatermark() }
        } else if (EmptyUtils.isNotEmpty(watermarkTool)) {
            watermarkTool!!.setLoopDone(true)
            watermarkTool!!.showWatermark()
        }
    }

    /**
     * 获得视频控制UI
     */
    override fun getLiveControlLayout(): ILiveControl {
        return mLiveControlLayout
    }

    /**
     * 视频异常显示界面
     */
    override fun getLiveExceptionLayout(): LiveExceptionLayout {
        return mLiveExceptionLayout
    }

    /**
     * 该界面的视频播放器控件
     */
    override fun getPLVLiveLayout(): IPLVLive {
        return mLivePlaybackLayout
    }

    override fun setOnPlaybackVideoInfoListener(listener: (LivePlaybackInfo) -> Unit) {
        playbackInfoListener = listener
    }

    /**
     * 设置背景图
     */
    override fun setSplashImage(imageUrl: String?) {
        // Falls back to the bundled default image when imageUrl cannot be loaded.
        mSplashImageView.loadImageWithDefault(context, imageUrl, R.mipmap.default_335_144)
    }

    /**
     * 设置背景图显示状态
     */
    override fun setSplashImageVisibility(isVisibility: Boolean) {
        mSplashImageView.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * This replay layout has no link-mic view, so callers always get null.
     */
    override fun getLinkMicLayout(): IPLVLCLinkMicLayout? {
        return null
    }

}
