/*
 * Lists calendar months, each bound to a nested 7-column grid of days backed by a new
 * ConfirmationCalendarDateAdapter. The course type and today's date are copied into each date
 * adapter when its month is bound, so setCourseType and setTodayBean must be called before the
 * list is set or refreshed to reach the day cells.
 */
package com.alraren.ruizhidian.asurface.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.bean.CourseCalendarMonthBean
import com.alraren.ruizhidian.utils.DeviceUtils

class ConfirmationCalendarMonthAdapter :
    BaseQuickAdapter<CourseCalendarMonthBean, BaseViewHolder>(R.layout.item_course_calendar) {
    private var todayBean : CourseCalendarDayBean?  = null
    private var courseType =  1
    override fun convert(holder: BaseViewHolder, item: CourseCalendarMonthBean) {
        val rvDate = holder.getView<RecyclerView>(R.id.rvDate)
        rvDate.layoutManager = GridLayoutManager(rvDate.context, 7)
        // Left padding is 20dp and right padding is 5dp, rounded to whole pixels.
        rvDate.setPadding(DeviceUtils.dpToPxRounded(rvDate.context, 20),0, DeviceUtils.dpToPxRounded(rvDate.context,5),0)
        val dateAdapter =  ConfirmationCalendarDateAdapter(courseType,todayBean)
        rvDate.adapter = dateAdapter
        dateAdapter.setList(item.dateList)
    }

    fun setCourseType(courseType : Int) {
        this.courseType =  courseType
    }

    fun setTodayBean(todayBean : CourseCalendarDayBean) {
        this.todayBean =  todayBean
    }
}
