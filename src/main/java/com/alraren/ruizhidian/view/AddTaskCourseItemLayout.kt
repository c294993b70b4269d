/*
 * A course row that inflates its own layout, applies a fixed background drawable and padding, and
 * exposes setters for the icon, title and tips text. The setters only touch views cached in
 * initView, so they can be called any time after construction.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.DeviceUtils

/**
 *    desc   : 课程项
 */
class AddTaskCourseItemLayout : ConstraintLayout {

    private lateinit var ivCourseIcon: ImageView

    private lateinit var tvCourseTitle: TextView

    private lateinit var tvCourseTips: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_add_task_course_item, this)
        background = ResourcesCompat.getDrawable(
            resources, R.drawable.sof8f6f9ra6,
            context.theme
        )
        // Padding is given in dp and converted to pixels, in the order left 16, top 8, right 12,
        // bottom 8. The asymmetric sides leave extra room on the left.
        setPadding(DeviceUtils.dpToPxRounded(context, 16),
        DeviceUtils.dpToPxRounded(context, 8),
        DeviceUtils.dpToPxRounded(context, 12),
        DeviceUtils.dpToPxRounded(context, 8))

        ivCourseIcon = findViewById(R.id.ivCourseIcon)
        tvCourseTitle = findViewById(R.id.tvCourseTitle)
        tvCourseTips = findViewById(R.id.tvCourseTips)
    }

    /**
     * Takes a drawable resource id and sets it directly, so an invalid id fails at call time.
     */
    fun setCourseIcon(iconDrawable: Int) {
        ivCourseIcon.setImageResource(iconDrawable)
    }

    fun setCourseTips(text: String) {
        tvCourseTips.text = text
    }

    fun setCourseTitle(text: String) {
        tvCourseTitle.text = text
    }
}
