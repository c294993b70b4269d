/*
 * Shows the days of one month as circles the user can toggle on and off. Each click flips the
 * bean's status between 0 and 1 and restyles the cell, but days before todayBean ignore clicks.
 * Because the status lives in the bean, a rebound cell keeps the choice. courseType and todayBean
 * come from the constructor and stay fixed for the adapter's life.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseCalendarDayBean

class ConfirmationCalendarDateAdapter(
    private var courseType: Int,
    private var todayBean: CourseCalendarDayBean?
) : BaseQuickAdapter<CourseCalendarDayBean, BaseViewHolder>(R.layout.item_confirmation_date) {

    override fun convert(holder: BaseViewHolder, item: CourseCalendarDayBean) {
        if (item != null) {
            val tvNum = holder.getView<TextView>(R.id.tvNum)
            tvNum.text = item.day
            // courseType 2 disables the number view, but the click listener below is set on the
            // item view in every case.
            tvNum.isEnabled = !(courseType == 2)
            updateDateStyle(item.status, tvNum, holder)
            // The listener captures this bind's item and views. It is replaced on every rebind, so
            // a recycled cell never toggles an older bean.
            holder.itemView.setOnClickListener {
                handleDateClick(this, item, tvNum, holder, it)
            }
        }
    }

    private fun handleDateClick(
        adapter: ConfirmationCalendarDateAdapter,
        item: CourseCalendarDayBean,
        tvNum: TextView,
        holder: BaseViewHolder,
        view: View
    ) {
        
        // 检查日期是否为今天之前
        if (adapter.isBeforeToday(item)) return
        
        // 更改日期状态
        item.status = if (item.status == 0) 1 else 0
        
        // 更新日期显示样式
        adapter.updateDateStyle(item.status, tvNum, holder)
    }

    /**
     * Compares year, then month, then day as integers. Within the same year, with today at month 5
     * day 10, an item at month 5 day 9 returns true and an item at month 6 day 1 returns false.
     */
    private fun  isBeforeToday(item: CourseCalendarDayBean) : Boolean{

        todayBean?.let {
            try {
                val todayYear = it.year?.toInt()
                val todayMonth = it.month?.toInt()
                val todayDay = it.day?.toInt()
                
                val itemYear = item.year?.toInt()
                val itemMonth = item.month?.toInt()
                val itemDay = item.day?.toInt()
                
                if (todayYear != null && todayMonth != null && todayDay != null &&
                    itemYear != null && itemMonth != null && itemDay != null) {

                    if (itemYear < todayYear) return true
                    if (itemYear > todayYear) return false
                    if (itemMonth < todayMonth) return true
                    if (itemMonth == todayMonth && itemDay < todayDay) return true
                }
                
            } catch (e: Exception) {
            }
        }
        return false
    }

    
    private fun updateDateStyle(status: Int, tvNum: TextView, holder: BaseViewHolder) {
        // Status 0 draws the plain oval with dark text; any other status draws the highlight oval
        // with white text.
        if (status == 0) {
            // 未选择状态
            tvNum.background = ResourcesCompat.getDrawable(
                holder.itemView.resources,
                R.drawable.soffffffoval,
                context.theme
            )
            tvNum.setTextColor(ContextCompat.getColor(context, R.color.rgb333333))
        } else {
            tvNum.background = ResourcesCompat.getDrawable(
                holder.itemView.resources,
                R.drawable.soff5871oval,
                context.theme
            )
            tvNum.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
    
}
