/*
 * Control overlay for the live player that switches between portrait and landscape, restyles its
 * bars to match, and hides itself after a delay. A click on the change-screen button (tapped
 * directly, through the back button, or through updateLayout) flips portrait, tells the listener,
 * asks the host Activity for the new orientation and sets liveClick. The host then passes the
 * configuration change to updateConfiguration, which restyles only while liveClick is set and then
 * clears it. Becoming visible schedules a hide through HideHandler on the main looper, and
 * detaching from the window drops any pending message.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.live.iview.ILiveControl
import com.alraren.ruizhidian.utils.EmptyUtils
import java.lang.ref.WeakReference

class LiveControlLayout : ConstraintLayout, ILiveControl {

    companion object {
        const val MSG_HIDE = 0
        /**
         * Delay in milliseconds before the overlay hides itself: 5 * 1000 = 5000.
         */
        const val HIDE_DELAY_MILLIS: Long = 5 * 1000
    }

    private lateinit var llTitleLayout: LinearLayout
    private lateinit var ivBack: ImageView
    private lateinit var tvLiveTitle: TextView
    private lateinit var ivChangeScreen: ImageView
    private lateinit var ivSmallScreen: ImageView

    private var changeScreenListener: ((Boolean) -> Unit)? = null
    private var smallScreenListener: (() -> Unit)? = null

    //标记横竖屏切换是否由按钮触发，屏幕方向变化时据此更新控制栏布局
    private var liveClick = false
    /**
     * While true, setIvSmallScreenVisibility ignores its calls, so the small-screen button keeps
     * its current visibility.
     */
    private var isTryWatch = false

    /**
     * Created during property initialization, before either constructor body runs initView.
     */
    private val hideHandler = HideHandler(this)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Removing the pending message first restarts the 5 s window rather than stacking hides, so
     * the hide always lands 5 s after the latest call.
     */
    private fun scheduleAutoHide() {
        hideHandler.removeMessages(MSG_HIDE)
        hideHandler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MILLIS)

    }

    /**
     * Holds the orientation last requested by the change-screen button and starts as portrait. It
     * is not read back from the real screen, so a rotation made any other way leaves it unchanged.
     */
    private var portrait = true

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_control, this)

        setBackgroundResource(R.mipmap.video_control_bottom_bg)

        llTitleLayout = findViewById(R.id.ll_title_layout)
        ivBack = findViewById(R.id.iv_back)
        tvLiveTitle = findViewById(R.id.tv_live_title)
        ivChangeScreen = findViewById(R.id.iv_change_screen)
        ivSmallScreen = findViewById(R.id.iv_small_screen)

        ivBack.setColorFilter(Color.parseColor("#ffffff"))

        // The back button works as the orientation toggle rather than leaving the screen.
        ivBack.setOnClickListener { ivChangeScreen.performClick() }

        ivChangeScreen.setOnClickListener {

            // Set before the orientation request so the next updateConfiguration applies the new
            // bar layout. Orientation changes not started here leave the layout untouched.
            liveClick = true
            // Example: from the initial true, the first click passes false to the listener and
            // requests landscape; a second click passes true and requests portrait.
            portrait = !portrait
            changeScreenListener?.invoke(portrait)
            // Only an Activity context can change the orientation; with any other context the
            // listener still fires but no orientation is requested.
            if (it.context is Activity) {
                (it.context as Activity).requestedOrientation =
                        if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        ivSmallScreen.setOnClickListener {
            smallScreenListener?.invoke()
        }
    }

    override fun updateConfiguration(newConfig: Configuration?) {

        // A null config gives a null orientation, which falls into the landscape branch.
        if (liveClick) {
            var orientation = newConfig?.orientation

            // Portrait hides the title row and uses the bottom background; any other orientation
            // shows the title and uses the study background, and the icon offers the opposite
            // switch.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                llTitleLayout.visibility = View.GONE
                setBackgroundResource(R.mipmap.video_control_bottom_bg)
                ivChangeScreen.setImageResource(R.mipmap.icon_live_v_to_h)
            } else {

                ivChangeScreen.setImageResource(R.mipmap.icon_live_h_to_v)
                llTitleLayout.visibility = View.VISIBLE
                setBackgroundResource(R.mipmap.video_control_study_bg)
            }
            // Cleared so later configuration changes are ignored until the next button click.
            liveClick = false
        }
    }

    override fun isShowing(): Boolean {
        return liveClick
    }

    override fun updateLayout() {
        // Follows the same path as a user tap, so it flips portrait and requests the other
        // orientation.
        ivChangeScreen.performClick()
    }

    override fun hide() {

        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    override fun resetState() {
        // Toggles the overlay: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE.
        visibility = if (visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onPlayEnd() {
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            scheduleAutoHide()
        }
    }

    /**
     * If the overlay is already visible, show leaves it as it is, so with the message removed it
     * stays up. If it was GONE, becoming visible schedules a new hide through onVisibilityChanged.
     */
    override fun onPlayError() {
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            hideHandler.removeMessages(MSG_HIDE)
        }
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Also called when an ancestor changes visibility, with that ancestor's new value, so showing
     * a parent restarts the hide timer too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            scheduleAutoHide()
        }
    }

    override fun setIsTryWatch(isTryWatch: Boolean) {
        this.isTryWatch = isTryWatch
    }

    override fun setIvChangeScreenClickListener(listener: (Boolean) -> Unit) {
        changeScreenListener = listener
    }

    override fun setIvChangeScreenVisibility(isVisibility: Boolean) {

        ivChangeScreen.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    override fun setIvSmallScreenClickListener(listener: () -> Unit) {
        smallScreenListener = listener
    }

    override fun setIvSmallScreenVisibility(isVisibility: Boolean) {

        if (isTryWatch) {
            return
        }
        ivSmallScreen.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Lets the host mark the next configuration change as button-driven so updateConfiguration
     * restyles the bars.
     */
    override fun setLiveClick(click: Boolean) {
        liveClick = click
    }

    override fun setLiveTitle(liveTitle: String?) {

        tvLiveTitle.text = liveTitle
    }

    override fun show() {
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Holds the layout only through a weak reference, so a queued message does not keep it in
     * memory; if the layout has been collected, the message does nothing.
     */
    private class HideHandler(controlView: LiveControlLayout) : Handler(Looper.getMainLooper()) {

        private val controlRef = WeakReference(controlView)

        override fun handleMessage(msg: Message) {
            controlRef.get()?.hide()
            super.handleMessage(msg)
        }
    }
}
