/*
 * A single study-bar item: an icon, a title and a tips view inflated into a FrameLayout and
 * configured from XML attributes. During construction, init calls initViews, which inflates the
 * layout, looks up the three child views and then calls applyAttributes. applyAttributes feeds the
 * values it reads into the public setters. The lateinit fields have to be assigned before
 * applyAttributes runs, because calling a setter earlier would throw. After construction, callers
 * can use the same setters to change the item.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alraren.ruizhidian.R

class StudyPageBottomItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mIvIcon: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvTips: TextView

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_study_page_bottom_item, this)

        mIvIcon = findViewById(R.id.iv_icon)
        mTvTitle = findViewById(R.id.tv_text)
        mTvTips = findViewById(R.id.tv_tips)

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index: 0 is the icon resource, defaulting to
        // icon_course_catalogue_black; 1 is the title; 2 is the tips flag, defaulting to false.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.StudyPageBottomItemLayout
        )

        // 读取属性
        val iconResId =
            typedArray.getResourceId(
                0,
                R.mipmap.icon_course_catalogue_black
            )
        // This is null when the attribute is absent, and setText accepts null, so the title is
        // then left empty.
        val text = typedArray.getString(1)
        val isTipsShow =
            typedArray.getBoolean(2, false)

        // 设置默认属性
        setIcon(iconResId)
        setText(text)
        setTipsShow(isTipsShow)

        typedArray.recycle() // 切记释放资源
    }

    //设置Icon图标
    fun setIcon(resId: Int) {
        // The icon is applied as the view's background, not as its image source.
        mIvIcon.setBackgroundResource(resId)
    }

    //设置Icon图标颜色
    fun setIconColor(color: String) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for anything it cannot parse.
        mIvIcon.setColorFilter(Color.parseColor(color))
    }

    //设置标题文字
    fun setText(text: String?) {
        mTvTitle.text = text
    }

    //设置标题文字颜色
    fun setTextColor(color: Int) {
        mTvTitle.setTextColor(color)
    }

    //设置是否显示提示
    fun setTipsShow(isShow: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden tips view takes up no space in the
        // layout.
        if (isShow) {
            mTvTips.visibility = VISIBLE
        } else {
            mTvTips.visibility = GONE
        }
    }


}
