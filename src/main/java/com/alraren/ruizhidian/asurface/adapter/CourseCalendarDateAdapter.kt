/*
 * Binds one day cell of the course calendar. Empty days become hidden cells. Other days get a
 * number colour and a marker from their status, then a selection background that overrides the
 * colour, a today label, and a click that reports the bean through dateClickListener. The listener
 * is read at click time, so it can be set after the list is bound.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseCalendarDayBean
import com.alraren.ruizhidian.utils.EmptyUtils

class CourseCalendarDateAdapter :
    BaseQuickAdapter<CourseCalendarDayBean, BaseViewHolder>(R.layout.item_course_date) {
    /**
     * Null until setDateClickListener is called; until then, clicks do nothing.
     */
    private var dateClickListener: ((CourseCalendarDayBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CourseCalendarDayBean) {
        if (item != null) {
            // Cells with no day are hidden and get no click listener.
            if (EmptyUtils.isEmpty(item.day)) {
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE

                val llContent = holder.getView<LinearLayout>(R.id.llContent)
                val tvNum = holder.getView<TextView>(R.id.tvNum)
                val tvSupplement = holder.getView<TextView>(R.id.tvSupplement)
                val viewDot = holder.getView<View>(R.id.viewDot)
                val ivDone = holder.getView<ImageView>(R.id.ivDone)

                // Each status shows at most one marker, and a selected day hides that marker so
                // only the selection background shows. Status values outside 0 to 3 skip this
                // block.
                when (item.status) {
                    //普通状态
                    0 -> {
                        tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.rgb333333))
                        tvSupplement.visibility = View.GONE
                        viewDot.visibility = View.GONE
                        ivDone.visibility = View.GONE
                    }
                    // Status 1 uses the highlight colour and a dot marker.
                    1 -> {
                        tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.rgbff5871))
                        tvSupplement.visibility = View.GONE
                        viewDot.visibility = View.VISIBLE
                        ivDone.visibility = View.GONE
                        if (item.isSelect) {
                            viewDot.visibility = View.GONE
                        }
                    }
                    //已完成
                    2 -> {
                        tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.rgb333333))
                        tvSupplement.visibility = View.GONE
                        viewDot.visibility = View.GONE
                        ivDone.visibility = View.VISIBLE
                        if (item.isSelect) {
                            ivDone.visibility = View.GONE
                        }
                    }
                    //需补学
                    3 -> {
                        // Status 3 (needs make-up study) shows an orange number and the supplement
                        // label.
                        tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.rgbff9025))
                        tvSupplement.visibility = View.VISIBLE
                        viewDot.visibility = View.GONE
                        ivDone.visibility = View.GONE
                        if (item.isSelect) {
                            tvSupplement.visibility = View.GONE
                        }
                    }

                }
                

                
                // This must run after the status block: a selected day turns the number white on
                // the selection image, whatever colour its status set.
                if (item.isSelect) {
                    llContent.setBackgroundResource(R.mipmap.icon_date_select1)
                    tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.white))
                } else {
                    llContent.setBackgroundResource(R.color.transparent)
                }
                // hasToday of 1 replaces the day number with the "today" character, including for
                // a selected day.
                if (item.hasToday == 1) {
                    tvNum.text = "今"
                } else {
                    tvNum.text = item.day
                }
                // isSelect is not changed here. A new selection appears only after the bean is
                // updated and the cell is rebound.
                holder.itemView.setOnClickListener {
                    dateClickListener?.invoke(item)
                }
            }
        }
    }

    fun setDateClickListener(listener: (CourseCalendarDayBean) -> Unit) {
        this.dateClickListener = listener
    }
}
