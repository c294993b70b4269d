/*
 * A vertical LinearLayout acts as a button on the bundle checkout page: it inflates a title and a
 * tips TextView and passes its current numeric state to a listener on click. setState stores the
 * state and picks a background drawable and alpha values for states 1 to 8. applyStyle then fills
 * the texts, hides the tips when they are empty and chooses the title color. An unknown state only
 * updates the stored value. Both constructors start at state 1, but no style is applied until
 * setState is called.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.EmptyUtils

/**
 * 齐购结算页面按钮控件
 */
class AllPurchasedStateButtonLayout : LinearLayout {

    private lateinit var tvTitle: TextView
    private lateinit var tvTips: TextView

    /**
     * Declared as a fun interface so that callers can pass a Kotlin lambda.
     */
    fun interface IOnClickBtnListener {
        fun onClick(state: Int)
    }

    private var clickListener: IOnClickBtnListener? = null

    /**
     * The value handed to the listener; it reflects the last setState call, even for an unhandled
     * state.
     */
    private var state = 0

    constructor(context: Context) : super(context) {
        initViews(context)
        state = 1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
        state = 1
    }


    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_all_purchased_state_button, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        tvTitle = findViewById(R.id.tv_title)
        tvTips = findViewById(R.id.tv_tips)

        this.setOnClickListener{ v -> onSelfClick(v) }
    }

    private fun onSelfClick(view: View) {
        // With no listener set, a click is ignored.
        clickListener?.onClick(state)
    }

    /**
     * 设置背景、标题和提示文字的样式
     */
    private fun applyStyle(
        drawableResId: Int,
        title: String?,
        titleAlpha: Float,
        tips: String?,
        tipsAlpha: Float,
        state: Int
    ) {
        background = ResourcesCompat.getDrawable(resources, drawableResId, context.theme)

        tvTitle.text = title
        tvTitle.alpha = titleAlpha
        if (EmptyUtils.isEmpty(tips)) {
            tvTips.visibility = GONE
            // The title is white when tips are shown, or for states 6 and 8 without tips;
            // otherwise it is pink.
            if (state == 6 || state == 8) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.rgbff5871))
            }
        } else {
            tvTips.visibility = VISIBLE
            tvTips.text = tips
            tvTips.alpha = tipsAlpha
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * 设置状态
     */
    fun setState(state: Int, title: String?, tips: String?) {
        this.state = state

        // States 1, 3, 6 and 7 use the pink drawable with a fully opaque title. State 2 dims the
        // title on the same drawable. States 4 and 8 use a grey drawable with a dimmed title.
        when (state) {

            1, 3, 6, 7 -> {
                applyStyle(R.drawable.soff5871ra10, title, 1.0f, tips, 0.8f, state)
            }

            2 -> {
                applyStyle(
                    R.drawable.soff5871ra10, title, 0.6f, tips, 0.8f, state
                )
            }

            4, 8 -> {
                applyStyle(R.drawable.soc4c6cbra10, title, 0.6f, tips, 0.8f, state)
            }
            5 -> {
                // The caller's tips are replaced with an empty string, so state 5 always hides
                // them and shows a pink title.
                applyStyle(R.drawable.so33ff5871ra10, title, 1.0f, "", 1.0f, state)
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * 设置按钮点击监听
     */
    fun setClickBtnListener(listener: IOnClickBtnListener) {
        // Replaces any earlier listener; only one is kept.
        this.clickListener = listener
    }
}
