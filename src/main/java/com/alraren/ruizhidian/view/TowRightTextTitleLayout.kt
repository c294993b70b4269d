/*
 * Shows a title bar with a back icon, a title and two text buttons on the right. Construction
 * inflates the layout and caches the four child views. Callers then attach click listeners and set
 * the text, enabled state or visibility of each button through the setters.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R

class TowRightTextTitleLayout : ConstraintLayout {

    private lateinit var backIcon: ImageView
    private lateinit var titleView: TextView
    private lateinit var rightOneView: TextView
    private lateinit var rightTwoView: TextView


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Inflating into this attaches the layout's children so the four findViewById lookups below
     * can find them; the setters depend on these fields being set.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_answer_picture_text_title, this)
        backIcon = findViewById(R.id.iv_back)
        titleView = findViewById(R.id.tv_title)
        rightOneView = findViewById(R.id.tv_right_one)
        rightTwoView = findViewById(R.id.tv_right_two)
    }

    /**
     * Replaces any previous listener on the back icon; the bar does no navigation of its own.
     */
    fun setBackListener(c: OnClickListener) {
        backIcon.setOnClickListener(c)
    }

    //第一个text文字监听
    fun setRightOneListener(c: OnClickListener) {
        rightOneView.setOnClickListener(c)
    }

    //第一个text文字
    fun setRightOneText(text: String) {
        rightOneView.text = text
    }

    //第一个text能否点击
    fun setRightOneTextEnable(enable: Boolean) {
        rightOneView.isEnabled = enable
    }

    //第一个text是否可见
    fun setRightOneTextVisibility(isVisibility: Int) {
        rightOneView.visibility = isVisibility
    }

    //第二个text文字监听
    fun setRightTwoListener(c: OnClickListener) {
        rightTwoView.setOnClickListener(c)
    }

    //第二个text文字
    fun setRightTwoText(text: String) {
        rightTwoView.text = text
    }

    //第二个text能否点击
    fun setRightTwoTextEnable(enable: Boolean) {
        rightTwoView.isEnabled = enable
    }


}
