/*
 * A ConstraintLayout overlay of slide controls for a live view: back, left and right icons, a page
 * counter, a title and an orientation toggle. The toggle flips isPortrait, tells the registered
 * listener and asks the host Activity for the new orientation. It also sets needsRefresh, so the
 * host must then pass the resulting Configuration to applyConfiguration to restyle the controls.
 * Whenever the view becomes visible, a hide is queued five seconds ahead on a main-looper handler.
 * That hide is cancelled by showWithoutAutoHide or on detach.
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
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import java.lang.ref.WeakReference

class LivePptControlLayout : ConstraintLayout {

    companion object {
        /**
         * Message code for the auto-hide, so it can be removed without touching other messages;
         * the delay is 5000 ms.
         */
        const val hideMessageWhat = 1
        const val hideDelayMillis = 5000L
    }

    private val hideHandler = HideHandler(this)

    /**
     * Removing first keeps at most one hide queued, so the view hides 5 s after the most recent
     * call rather than the first.
     */
    private fun scheduleHide() {
        hideHandler.removeMessages(hideMessageWhat)
        hideHandler.sendEmptyMessageDelayed(hideMessageWhat, hideDelayMillis)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflates with this view as root, so the lookups below find its children; every later
        // setter relies on these lateinit fields being assigned here.
        LayoutInflater.from(context).inflate(R.layout.layout_live_ppt_control, this)
        // Portrait background, matching the starting value of isPortrait.
        setBackgroundResource(R.mipmap.video_control_bottom_bg)
        titleLayout = findViewById(R.id.ll_title_layout)
        backIcon = findViewById(R.id.iv_back)
        liveTitleText = findViewById(R.id.tv_live_title)
        leftIcon = findViewById(R.id.iv_left)
        rightIcon = findViewById(R.id.iv_right)
        pageIndexText = findViewById(R.id.tv_page_index)
        changeScreenIcon = findViewById(R.id.iv_change_screen)

        backIcon.setColorFilter(Color.parseColor("#ffffff"))

        // Back goes through the toggle's click path, so it flips the orientation exactly like the
        // toggle instead of closing anything.
        backIcon.setOnClickListener {
            changeScreenIcon.performClick()
        }
        changeScreenIcon.setOnClickListener {
            // The flag is set before the orientation request so the configuration change it causes
            // is restyled by applyConfiguration; the listener gets the new value, true meaning
            // portrait.
            needsRefresh = true
            isPortrait = !isPortrait
            screenChangeListener?.invoke(isPortrait)
            // With a non-Activity context only the flag, the field and the listener change; no
            // rotation is requested.
            if (it.context is Activity) {
                (it.context as Activity).requestedOrientation =
                    if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    // 控制页
    private lateinit var titleLayout: LinearLayout
    private lateinit var backIcon: ImageView
    private lateinit var liveTitleText: TextView
    private lateinit var leftIcon: ImageView
    private lateinit var rightIcon: ImageView
    private lateinit var pageIndexText: TextView
    private lateinit var changeScreenIcon: ImageView
    private var screenChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Set by the toggle and cleared by applyConfiguration, which does nothing while it is false.
     */
    private var needsRefresh = false
    /**
     * Tracks the orientation last requested by the toggle, not the device's actual configuration.
     */
    private var isPortrait = true

    /**
     * The dp value goes through DeviceUtils.dpToPxRounded, and the other three margins are reset
     * to zero. Reassigning layoutParams makes the new margin take effect.
     */
    private fun setLeftIconParams(marginStart: Int) {
        val layoutParams = leftIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            DeviceUtils.dpToPxRounded(context, marginStart),
            0,
            0,
            0
        )
        leftIcon.layoutParams = layoutParams
    }

    private fun setRightIconParams(marginEnd: Int) {
        val layoutParams = rightIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            0,
            0,
            DeviceUtils.dpToPxRounded(context, marginEnd),
            0
        )
        rightIcon.layoutParams = layoutParams
    }

    /**
     * A null config gives a null orientation, which is not PORTRAIT, so it gets landscape styling.
     * Example: after toggling to landscape, the title shows, the icons get 50 dp margins and the
     * counter gets 28/6 dp padding.
     */
    fun applyConfiguration(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        if (needsRefresh) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                titleLayout.visibility = VISIBLE
                setBackgroundResource(R.mipmap.video_control_study_bg)
                setLeftIconParams(50)
                setRightIconParams(50)
                pageIndexText.setPadding(
                    DeviceUtils.dpToPxRounded(context, 28),
                    DeviceUtils.dpToPxRounded(context, 6),
                    DeviceUtils.dpToPxRounded(context, 28),
                    DeviceUtils.dpToPxRounded(context, 6)
                )
                changeScreenIcon.setImageResource(R.mipmap.icon_live_h_to_v)
            } else {
                titleLayout.visibility = GONE
                setBackgroundResource(R.mipmap.video_control_bottom_bg)
                setLeftIconParams(14)
                setRightIconParams(14)
                pageIndexText.setPadding(
                    DeviceUtils.dpToPxRounded(context, 14),
                    DeviceUtils.dpToPxRounded(context, 1),
                    DeviceUtils.dpToPxRounded(context, 14),
                    DeviceUtils.dpToPxRounded(context, 1)
                )
                changeScreenIcon.setImageResource(R.mipmap.icon_live_v_to_h)
            }
            // Cleared so later configuration changes not started by the toggle leave the styling
            // untouched.
            needsRefresh = false
        }

    }

    fun setIvChangeScreenClickListener(listener: (Boolean) -> Unit) {
        screenChangeListener = listener
    }

    fun setIvLeftClickListener(listener: OnClickListener) {
        leftIcon.setOnClickListener(listener)
    }

    fun setIvLeftVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            leftIcon.visibility = VISIBLE
        } else {
            leftIcon.visibility = GONE
        }
    }

    fun setIvRightClickListener(listener: OnClickListener) {
        rightIcon.setOnClickListener(listener)
    }

    /**
     * A disabled icon is dimmed to half alpha as well as made unclickable.
     */
    fun setIvRightEnabled(enabled: Boolean) {
        if (enabled) {
            rightIcon.alpha = 1f
        } else {
            rightIcon.alpha = 0.5f
        }
        rightIcon.isEnabled = enabled
    }

    fun setIvRightVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            rightIcon.visibility = VISIBLE
        } else {
            rightIcon.visibility = GONE
        }
    }

    fun setLiveTitle(liveTitle: String?) {
        liveTitleText.text = liveTitle
    }

    fun setTvPageIndexVisibility(isVisibility: Boolean) {
        if (isVisibility){
            pageIndexText.visibility = VISIBLE
        } else {
            pageIndexText.visibility = GONE
        }
    }

    fun setPageIndex(currentPage: Int, maxPage: Int) {
        // For example, (3, 10) shows "3/10"; the values are not range-checked.
        pageIndexText.text = String.format("%s/%s", currentPage, maxPage)
    }

    fun clickChangeScreen() {
        changeScreenIcon.performClick()
    }

    fun hide() {
        // Only VISIBLE becomes GONE; an INVISIBLE view stays INVISIBLE.
        if (visibility == VISIBLE) visibility = GONE
    }

    fun show() {
        if (visibility == GONE) visibility = VISIBLE
    }

    fun toggleVisibility() {
        // INVISIBLE is not GONE, so here it turns GONE rather than VISIBLE.
        visibility = if (visibility == GONE) VISIBLE else GONE
    }

    fun isOrientationChangePending(): Boolean {
        // True from a toggle until the next applyConfiguration call.
        return needsRefresh
    }

    fun restartHideTimer() {
        if (EmptyUtils.isNotEmpty(hideHandler)) scheduleHide()
    }

    fun showWithoutAutoHide() {
        // Shown first: turning VISIBLE schedules a hide in onVisibilityChanged, which is then removed.
        show()
        // If the view was already VISIBLE, show() changes nothing, and this step just cancels a
        // pending hide.
        if (EmptyUtils.isNotEmpty(hideHandler)) {
            hideHandler.removeMessages(hideMessageWhat)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token removes every pending message, so no hide runs after detach.
        hideHandler.removeCallbacksAndMessages(null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility here is that of changedView, so an ancestor becoming visible also
        // restarts the countdown.
        if (visibility == VISIBLE) {
            scheduleHide()
        }
    }

    /**
     * The weak reference lets a queued hide outlive the layout without keeping it in memory; if
     * the layout is collected, the message is ignored.
     */
    private class HideHandler(controlView: LivePptControlLayout) : Handler(Looper.getMainLooper()) {
        private val layoutRef: WeakReference<LivePptControlLayout> =
            WeakReference(controlView)

        override fun handleMessage(msg: Message) {
            val layout = layoutRef.get()
            layout?.let {
                // msg.what is not checked, so any message sent to this handler hides the layout.
                it.hide()
            }
            super.handleMessage(msg)
        }

    }
}
