/*
 * Lists calendar months, each bound to a nested 7-column grid of day cells backed by a new
 * CourseCalendarDateAdapter. Day clicks from every nested grid are forwarded to the single
 * listener held here.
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

class CourseCalendarMonthAdapter :
    BaseQuickAdapter<CourseCalendarMonthBean, BaseViewHolder>(R.layout.item_course_calendar) {
    /**
     * Null until setDateClickListener is called; after that, a day click from any month reaches
     * it.
     */
    private var dateClickListener: ((CourseCalendarDayBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: CourseCalendarMonthBean) {
        val rvDate = holder.getView<RecyclerView>(R.id.rvDate)
        if (item != null) {
            rvDate.layoutManager = GridLayoutManager(rvDate.context, 7)

            // Left padding is 24dp and right padding is 18dp, rounded to whole pixels.
            rvDate.setPadding(DeviceUtils.dpToPxRounded(rvDate.context, 24), 0, DeviceUtils.dpToPxRounded(rvDate.context,18),0)

            val dateAdapter = CourseCalendarDateAdapter()
            rvDate.adapter = dateAdapter
            dateAdapter.setList(item.dateList)
            // The lambda reads dateClickListener at click time, so a listener set after binding
            // still receives clicks.
            dateAdapter.setDateClickListener {
                dateClickListener?.invoke(it)
            }
        }
    }

    fun setDateClickListener(listener: (CourseCalendarDayBean) -> Unit) {
        this.dateClickListener = listener
    }
}
