/*
 * Shows an error overlay on a dark background with a message, a refresh row and a back button.
 * Refresh clicks do nothing until a refresh listener is registered. With a listener, a click
 * starts a spinning icon and disables the row until the caller invokes stopRefreshAnimation or the
 * view's visibility changes to anything but GONE. The back button is shown only outside portrait.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alraren.ruizhidian.R

class LiveExceptionLayout : FrameLayout {
    private lateinit var tvExceptionContent: TextView
    private lateinit var ivBack: ImageView
    private lateinit var llRefresh: LinearLayout
    private lateinit var tvRefresh: TextView
    private lateinit var ivRefreshIcon: ImageView

    private var llRefreshClickListener: (() -> Unit)? = null
    private var ivBackClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews(getContext())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(getContext())
    }

    private fun initViews(context: Context) {
        inflate(context,R.layout.layout_live_exception,this)
        setBackgroundColor(ContextCompat.getColor(context,R.color.rgb333333))
        tvExceptionContent = findViewById(R.id.tv_exception_content)

        ivBack = findViewById(R.id.iv_back)
        llRefresh = findViewById(R.id.ll_refresh)
        ivRefreshIcon = findViewById(R.id.iv_refresh_icon)
        tvRefresh = findViewById(R.id.tv_refresh)

        // With a listener, the row is disabled before the callback runs, so repeat taps are
        // blocked while a refresh is in progress.
        llRefresh.setOnClickListener {
            llRefreshClickListener?.let {
                startRefreshAnimation()
                it.invoke()
            }
        }

        ivBack.setOnClickListener {
            ivBackClickListener?.invoke()
        }
    }

    private fun startRefreshAnimation() {
        val rotate = AnimationUtils.loadAnimation(context, R.anim.anim_request_refresh).apply {
            interpolator = LinearInterpolator()
        }
        ivRefreshIcon.startAnimation(rotate)
        llRefresh.isEnabled = false
    }

    /**
     * Undoes startRefreshAnimation: stops the spin and accepts taps again.
     */
    fun stopRefreshAnimation() {
        ivRefreshIcon.clearAnimation()
        llRefresh.isEnabled = true
    }

    /**
     * A null config yields a null orientation, which is not PORTRAIT, so the back button is shown.
     */
    fun updateBackVisibility(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ivBack.visibility = View.GONE
        } else {
            ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * Becoming VISIBLE or INVISIBLE re-enables refresh, so an overlay shown again never starts
     * with a disabled row; the spin animation itself is not cleared here.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.GONE) {
            llRefresh.isEnabled = true
        }
    }

    fun setIvBackClickListener(listener: () -> Unit) {
        this.ivBackClickListener = listener
    }

    fun setLlRefreshClickListener(listener: () -> Unit) {
        this.llRefreshClickListener = listener
    }

    fun setTvExceptionContent(exceptionContent: String) {
        tvExceptionContent.text = exceptionContent
    }
}
