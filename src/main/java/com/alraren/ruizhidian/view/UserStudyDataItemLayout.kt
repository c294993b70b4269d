/*
 * Inflates a stat cell that shows one value over a unit label and a caption, centred in a vertical
 * column, and exposes the three text views read-only so a parent layout can fill them.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.alraren.ruizhidian.R

class UserStudyDataItemLayout : LinearLayout {

    lateinit var tvNum: TextView
        private set
    lateinit var tvNumType: TextView
        private set
    lateinit var tvTips: TextView
        private set

    constructor(context: Context) : super(context) {
        initView(getContext())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(getContext())
    }

    /**
     * Both constructors run this, so the child views are bound before any caller reads the
     * lateinit fields; reading them earlier would throw.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_study_data_item, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        tvNum = findViewById(R.id.tvNum)
        tvNumType = findViewById(R.id.tvNumType)
        tvTips = findViewById(R.id.tvTips)
    }
}
