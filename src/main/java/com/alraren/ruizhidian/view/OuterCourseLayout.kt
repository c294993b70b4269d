/*
 * A horizontal LinearLayout that shows a title with an icon on its left. Construction inflates the
 * layout, centres the content and sets 8dp of padding on the left and right. It then reads two
 * attributes from XML: the icon resource, which defaults to icon_outer_course, and the title text.
 * setText and setTextLeftDrawable can change both later.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.DeviceUtils

class OuterCourseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView


    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_outer_course, this)
        orientation=HORIZONTAL
        gravity=Gravity.CENTER
        // 8dp padding on the left and right, none on the top and bottom.
        setPadding(DeviceUtils.dpToPxRounded(context,8)
            ,DeviceUtils.dpToPxRounded(context,0),DeviceUtils.dpToPxRounded(context,8),DeviceUtils.dpToPxRounded(context,0))
        tvTitle = findViewById(R.id.tv_title)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.OuterCourseLayout)
        // Attributes are read by index in the OuterCourseLayout styleable; index 0 is the icon,
        // and the mipmap default is used when it is absent.
        val leftDrawableResId =
            typedArray.getResourceId(
                0,
                R.mipmap.icon_outer_course
            )
        // getString returns null when the attribute is absent, and setText(null) leaves the title
        // empty.
        val text = typedArray.getString(1)
        setText(text)
        setTextLeftDrawable(leftDrawableResId)
        // The TypedArray is recycled only after both values have been read.
        typedArray.recycle()
    }

    fun setText(text: String?) {
        tvTitle.text=text
    }

    fun setTextLeftDrawable(@DrawableRes iconResId: Int) {
        val drawable = ContextCompat.getDrawable(context, iconResId)
        // The icon is sized to its intrinsic bounds, and the top, right and bottom drawables are
        // cleared.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
