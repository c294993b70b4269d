/*
 * Renders one day per row in a date strip, marking the selected day, showing its week name and day
 * number, and showing at most one status indicator: a dot, a done icon or a repair label. convert
 * applies the selection first, then the status branch, then the today override, so later steps win
 * over earlier colors and text. Taps are forwarded to the lambda stored by setClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.utils.TaskbarDataUtil

class ActivityDateListAdapter : BaseQuickAdapter<CourseCalendarDayBean, BaseViewHolder>(R.layout.item_activity_date_list) {

    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private var clickListener: ((CourseCalendarDayBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: CourseCalendarDayBean) {
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        val tvWeek = holder.getView<TextView>(R.id.tvWeek)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvRepair = holder.getView<TextView>(R.id.tvRepair)
        val ivDone = holder.getView<ImageView>(R.id.ivDone)
        val viewDot = holder.getView<View>(R.id.viewDot)
        // A selected day gets the marker and pink week and date text. The status branches below
        // only recolor unselected days, so the selection color survives them.
        if (item.isSelect){
            ivSelect.visibility = View.VISIBLE
            tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff5871))
            tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff5871))
        } else {
            ivSelect.visibility = View.INVISIBLE
        }
        tvWeek.text = TaskbarDataUtil.getWeekName(item.week)
        // Status 0 shows no indicator, 1 only the dot, 2 only the done icon, and 3 only the repair
        // label, with orange text when unselected. For example, status 3 on an unselected day
        // gives orange week and date text and a visible repair label.
        when(item.status) {
            0 -> {
                if (!item.isSelect) {
                    tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                    tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                }
                tvRepair.visibility = View.INVISIBLE
                ivDone.visibility = View.INVISIBLE
                viewDot.visibility = View.INVISIBLE
            }
            1 -> {
                if (!item.isSelect) {
                    tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                    tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                }
                tvRepair.visibility = View.INVISIBLE
                ivDone.visibility = View.INVISIBLE
                viewDot.visibility = View.VISIBLE
            }
            2 -> {
                if (!item.isSelect) {
                    tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                    tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgb333333))
                }
                tvRepair.visibility = View.INVISIBLE
                ivDone.visibility = View.VISIBLE
                viewDot.visibility = View.INVISIBLE
            }
            3 -> {
                if (!item.isSelect) {
                    tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff9025))
                    tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff9025))
                }
                tvRepair.visibility = View.VISIBLE
                ivDone.visibility = View.INVISIBLE
                viewDot.visibility = View.INVISIBLE
            }
        }
        // Runs after the status branch, so today always shows the today label in place of the week
        // name, in pink, whatever its selection or status.
        if (item.hasToday == 1) {
            tvWeek.text = "今日"
            tvWeek.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff5871))
            tvDate.setTextColor(ContextCompat.getColor(tvWeek.context, R.color.rgbff5871))
        }
        tvDate.text = item.day
        // The listener is set again on every bind and captures the item currently bound to this
        // row.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    fun setClickListener(listener: (CourseCalendarDayBean) -> Unit) {
        clickListener = listener
    }
}
