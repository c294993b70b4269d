/*
 * Inflates the milestone item layout into this vertical, horizontally centred LinearLayout and
 * caches its five child views. It exposes them read-only so ActivityProgressLayout can fill each
 * milestone's picture, reward count, tag, dot and label.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alraren.ruizhidian.R

class ActivityProgressItemLayout : LinearLayout {

    private lateinit var mIvBgPicture: ImageView
    private lateinit var mTvNum: TextView
    private lateinit var mTvTag: TextView
    private lateinit var mViewDot: View
    private lateinit var mTvProgressText: TextView

    /**
     * Reading a lateinit field before it is assigned throws, but both constructors call initView,
     * so these getters are safe to read once construction finishes.
     */
    val ivBgPicture: ImageView
        get() = mIvBgPicture
    val tvNum: TextView
        get() = mTvNum
    val tvTag: TextView
        get() = mTvTag
    val viewDot: View
        get() = mViewDot
    val tvProgressText: TextView
        get() = mTvProgressText

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate( R.layout.layout_item_activity_progress, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        mIvBgPicture = findViewById(R.id.iv_bg_picture)
        mTvNum = findViewById(R.id.tv_num)
        mTvTag = findViewById(R.id.tv_tag)
        mViewDot = findViewById(R.id.view_dot)
        mTvProgressText = findViewById(R.id.tv_progress_text)
    }
}
