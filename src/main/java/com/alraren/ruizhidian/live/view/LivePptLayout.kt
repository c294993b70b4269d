/*
 * Shows a live PPT in a web view, with a touch-catching gesture layer, a page-control overlay and,
 * when the switch is on, a moving watermark stacked above it. Each child fills this frame, and
 * later children draw on top. Slide status from the web view sets the page counters, which decide
 * the overlay's page label and arrow states. Arrow taps move the local counter and ask the web
 * view to step. Host code sets the template and play status and forwards configuration changes,
 * which switch the size between a 16:9 band and full screen.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.ConfigDataHelper
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.LifecycleWatermarkCountDownTool
import com.alraren.ruizhidian.view.TextViewScroll
import com.alraren.ruizhidian.view.media.GestureView
import com.plv.livescenes.document.model.PLVPPTStatus
import java.util.Random

class LivePptLayout : FrameLayout {
    // -------------------可控制的视图-------------------------
    private lateinit var controlLayout: LivePptControlLayout // 可控制的根视图
    private lateinit var pptWebView: PLVPptWebView

    // 覆盖一层，为了屏蔽点击事件，处理控制布局的显示
    private lateinit var gestureView: GestureView

    // -------------------ppt相关-------------------
    private var maxPage = 0 // PPT最大页或最大动画步数
    private var totalPages = 0 // ppt总页数
    /**
     * Zero-based, while the overlay shows currentPage + 1; arrow taps change it at once and the
     * next status with a valid autoId overwrites it.
     */
    private var currentPage = 0 // ppt当前页
    /**
     * Portrait height, screen width × 9 / 16 in integer math, e.g. 1080 px wide gives 607; reduced
     * once by 200 on tablets.
     */
    private var pptHeight = 0
    /**
     * 1 means the PPT is shown; any other value hides the layout and skips the portrait-only
     * visibility rule in onConfigChanged.
     */
    private var openTemplate: Int = 2
    private var tabletOffsetApplied = false
    private var tvWatermark: TextViewScroll? = null
    private var countDownTool: LifecycleWatermarkCountDownTool? = null
    private var isLive: Boolean = true//是否正在直播

    constructor(context: Context) : super(context) {
        initViews(context)
        openTemplate = 2
        isLive = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
        openTemplate = 2
        isLive = true
    }

    /**
     * 添加子视图，填充整个父布局
     */
    private fun addChildView(view: View?) {
        if (view != null) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(view, layoutParams)
        }
    }

    /**
     * Takes the one-based index. A single page hides both arrows, the first page shows only the
     * right arrow and the last page hides the right arrow. In between, the right arrow is disabled
     * when the zero-based page has reached maxPage. E.g. total 5, index 3, currentPage 2, maxPage
     * 2: left shown, right shown but disabled.
     */
    private fun updateArrows(currentPage: Int) {
        if (totalPages == 1) {
            controlLayout.setIvLeftVisibility(false)
            controlLayout.setIvRightVisibility(false)
        } else {
            if (currentPage <= 1) { // 左按钮隐藏 右按钮显示
                controlLayout.setIvLeftVisibility(false)
                controlLayout.setIvRightVisibility(true)
                controlLayout.setIvRightEnabled(maxPage != 0)
                // An index of 1 or less is the first page, so the zero-based counter is pinned to
                // 0.
                this.currentPage = 0
            } else { // 显示左按钮
                controlLayout.setIvLeftVisibility(true)
                if (currentPage == totalPages) { // 最后一页右按钮隐藏
                    controlLayout.setIvRightVisibility(false)
                } else { // 不是最后一页，右按钮显示
                    if (this.currentPage == maxPage) {
                        controlLayout.setIvRightEnabled(false)
                    } else {
                        controlLayout.setIvRightEnabled(true)
                    }
                    controlLayout.setIvRightVisibility(true)
                }
            }
        }
    }


    private fun initControlLayout() {
        controlLayout = LivePptControlLayout(context)
        addChildView(controlLayout)
        // Counters change before the web view confirms the step; the next status callback replaces
        // them.
        controlLayout.setIvLeftClickListener {
            currentPage--
            pptWebView.changePptPage("gotoPreviousStep")
        }
        controlLayout.setIvRightClickListener {
            currentPage++
            pptWebView.changePptPage("gotoNextStep")
        }
    }

    private fun initGestureView() {
        gestureView = GestureView(context)
        addChildView(gestureView)
        // Only a single tap (toggles the overlay) and the end of a gesture (shows it) react;
        // scrolls and double taps are ignored.
        gestureView.setOnGestureListener(object : GestureView.GestureListener { // 视图手势监听
            override fun onBrightnessScroll(
                downY: Float,
                nowY: Float
            ) {
            }

            override fun onVolumeScroll(
                downY: Float,
                nowY: Float
            ) {
            }

            override fun onHorizontalScroll(
                downX: Float,
                nowX: Float
            ) {
            }

            override fun onGestureEnd() {
                controlLayout!!.show()
            }

            override fun onDoubleTap() {}
            override fun onSingleTap() {
                controlLayout!!.toggleVisibility()
            }
        })
    }

    private fun initPptWebView() {
        pptWebView = PLVPptWebView(context)
        addChildView(pptWebView)
        pptWebView.setPptWebViewListener(object : PLVPptWebView.IPptWebViewListener {
            override fun onPptStatusChanged(pptStatus: PLVPPTStatus) {
                // Total and current pages are only taken when autoId is not -1, which the code
                // treats as a slide change.
                maxPage = pptStatus.maxTeacherOp.pageId
                if (pptStatus.autoId != -1) { // ppt发生变化
                    totalPages = pptStatus.total
                    currentPage = pptStatus.pageId
                }
                val currentPageIndex = currentPage + 1
                var totalPageIndex = totalPages
                if (totalPageIndex == 0) { // 防止出现（0/0）的脏数据
                    controlLayout!!.visibility = GONE
                } else {
                    controlLayout!!.visibility = VISIBLE
                    updateArrows(currentPageIndex) // 更新左右按钮的显/隐
                    controlLayout!!.setPageIndex(currentPageIndex, totalPageIndex)
                }
            }
        })
    }

    /**
     * Call order sets the stacking: web view at the bottom, gesture layer over it, controls on
     * top.
     */
    private fun initViews(context: Context) {
        pptHeight = DeviceUtils.getScreenWidth(context) * 9 / 16
        initPptWebView()
        initGestureView()
        initControlLayout()
    }

    /**
     * 设置布局样式
     */
    private fun setLivePptLayoutParams(height: Int) {
        val layoutParams = getLayoutParams()
        layoutParams.width = LayoutParams.MATCH_PARENT
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    /**
     * 水印控制
     */
    private fun initWatermark() {
        // Runs posted from showWatermark, after the text view was added, so its params are this
        // frame's LayoutParams; the context must be a BaseActivity. On each timer callback the
        // watermark shows at a random top margin: begin = height / 10 (integer) × 2.5, end =
        // height − begin, and draws under begin are raised to begin. E.g. height 600 gives
        // 150..449. If end is not positive, the old margin stays.
        countDownTool = LifecycleWatermarkCountDownTool((context as BaseActivity?)!!, tvWatermark)
        val params = tvWatermark?.layoutParams as LayoutParams
        countDownTool!!.setListener {
            tvWatermark?.visibility = View.VISIBLE
            val begin = (height / 10 * 2.5).toInt()
            val end = height - begin
            params.rightMargin = 0
            if (end > 0) {
                var topMargin = Random().nextInt(end)
                if (topMargin < begin) {
                    topMargin = begin
                }
                params.topMargin = topMargin
            }
            tvWatermark?.layoutParams = params
        }
        countDownTool!!.showWatermark()
    }

    // -------------------获取可控制的视图-------------------------
    fun getLivePptControlLayout(): LivePptControlLayout {
        return controlLayout
    }

    fun getPLVPptWebView(): PLVPptWebView {
        return pptWebView
    }

    fun setIvChangeScreenClickListener(listener: (Boolean) -> Unit) {
        controlLayout.setIvChangeScreenClickListener(listener)
    }

    // -------------------控制显示-------------------------
    fun setOpenTemplate(openTemplate: Int) {
        this.openTemplate = openTemplate
        // The tablet reduction happens only once because of tabletOffsetApplied; the params are
        // applied again with the reduced height.
        if (openTemplate == 1) {
            visibility = VISIBLE
            setLivePptLayoutParams(pptHeight)
            //pad全屏需要偏移
            if (DeviceUtils.isTablet(context) && !tabletOffsetApplied) {
                pptHeight -= 200
                tabletOffsetApplied = true
            }
            setLivePptLayoutParams(pptHeight)
        } else {
            visibility = GONE
        }
    }

    fun setPlayStatus(isLive: Boolean) {
        this.isLive = isLive
        // Passing true shows nothing again here; only later status updates restore the arrows.
        if (!isLive) {
            controlLayout.setIvLeftVisibility(false)
            controlLayout.setIvRightVisibility(false)
            controlLayout.setTvPageIndexVisibility(false)
        }
    }

    fun setTvTitle(title: String?) {
        controlLayout.setLiveTitle(title)
    }

    fun showWatermark() {
        // The first call builds the hidden text view, adds it above every child and posts
        // initWatermark. Later calls restart the existing timer loop, or do nothing if the posted
        // init has not run yet.
        if (!ConfigDataHelper.isSwitchOn()) {
            return
        }
        if (EmptyUtils.isEmpty(tvWatermark)) {
            tvWatermark = TextViewScroll(context)
            tvWatermark?.setTextColor(ConfigDataHelper.getFontColor())
            tvWatermark?.setTextSize(ConfigDataHelper.getFontSize())
            tvWatermark?.setText(UserInformation.getInstance().hrlContent)
            tvWatermark?.setVisibility(View.INVISIBLE)
            addChildView(tvWatermark)
            post { initWatermark() }
        } else if (EmptyUtils.isNotEmpty(countDownTool)) {
            countDownTool!!.setLoopDone(true)
            countDownTool!!.showWatermark()
        }
    }

    fun onConfigChanged(newConfig: Configuration?) {
        // With a pending orientation change, portrait goes back to pptHeight with normal system
        // UI, and landscape or a null configuration fills the parent in immersive full screen.
        // Otherwise, with template 1, the layout is visible only in portrait. The overlay always
        // gets the configuration last.
        val isNeedRefresh: Boolean = controlLayout!!.isOrientationChangePending()
        if (isNeedRefresh) {
            if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //当前为竖屏
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                setLivePptLayoutParams(pptHeight)
            } else { //当前为横屏
                setLivePptLayoutParams(LayoutParams.MATCH_PARENT)
                setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
            }
        } else {
            //判断是否打开ppt
            if (openTemplate == 1) {
                visibility =
                    if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }
        }
        controlLayout.applyConfiguration(newConfig)
    }

    /**
     * 直播开始后把PPT放回主画面：显示PPT和它的控制栏
     */
    fun switchPptToMain() {
        visibility = VISIBLE
        controlLayout.show()
    }

    /**
     * 重置
     */
    fun resetControls() {
        controlLayout.clickChangeScreen()
    }

}
