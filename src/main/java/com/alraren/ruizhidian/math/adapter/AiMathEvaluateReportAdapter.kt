/*
 * Renders evaluation results as a vertical timeline list, one row per AiMathEvaluateItem.
 * submitList replaces the whole backing list and redraws every row. onBindViewHolder passes each
 * row's position and the total count, so the holder can hide the timeline segment above the first
 * row and below the last. Each row's colors, status text and dot tints are then chosen from its
 * pass flag.
 */
package com.alraren.ruizhidian.math.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R

class AiMathEvaluateReportAdapter : RecyclerView.Adapter<AiMathEvaluateReportAdapter.ViewHolder>() {

    private val items = mutableListOf<AiMathEvaluateItem>()

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list do not
     * show until submitList is called again; notifyDataSetChanged rebinds all rows without
     * per-item animations.
     */
    fun submitList(newItems: List<AiMathEvaluateItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_math_evaluate_report, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position and size are passed so bind can find the timeline ends; with a single item both
        // its top and bottom segments are hidden.
        holder.bind(items[position], position, items.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * All child views are looked up once per holder, so bind only sets text, colors and drawables.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        private val ivStatusIcon: ImageView = itemView.findViewById(R.id.iv_status_icon)
        private val llDetailCardInner: LinearLayout = itemView.findViewById(R.id.ll_detail_card_inner)
        private val vDetailBorder: View = itemView.findViewById(R.id.v_detail_border)
        private val vTimelineDotInner: View = itemView.findViewById(R.id.v_timeline_dot_inner)
        private val vTimelineDotRing: View = itemView.findViewById(R.id.v_timeline_dot_ring)
        // 时间轴线引用
        private val vTimelineTop: View = itemView.findViewById(R.id.v_timeline_top)
        private val vTimelineBottom: View = itemView.findViewById(R.id.v_timeline_bottom)

        fun bind(item: AiMathEvaluateItem, position: Int, totalCount: Int) {
            tvTitle.text = item.title
            tvDesc.text = item.desc

            // 首尾线段处理：首项 v_timeline_top 隐藏；末项 v_timeline_bottom 隐藏
            vTimelineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            // Example with 3 items: row 0 hides the top segment, row 2 hides the bottom, row 1
            // shows both. INVISIBLE keeps the segment's space in the layout, unlike GONE. Both
            // segments are set on every bind because holders are recycled between positions.
            vTimelineBottom.visibility = if (position == totalCount - 1) View.INVISIBLE else View.VISIBLE

            // Both branches set the same views, because a recycled holder keeps the previous row's
            // colors and backgrounds; a setter dropped from one branch would leak the other state
            // into that row.
            if (item.isPass) {
                // 通过状态（绿色）
                tvStatus.text = "通过"
                // Pass rows use green for status text, description, border and both timeline dots,
                // on a white card, and the status icon's image is cleared.
                tvStatus.setTextColor(Color.parseColor("#15B38B"))
                tvDesc.setTextColor(Color.parseColor("#15B38B"))

                // 状态图标透明
                ivStatusIcon.setBackgroundColor(Color.TRANSPARENT)

                // 详情卡片背景
                llDetailCardInner.setBackgroundColor(Color.WHITE)

                // 详情边框绿色
                vDetailBorder.setBackgroundColor(Color.parseColor("#15B38B"))

                // 时间轴小圆（外圈）：绿色填充
                vTimelineDotRing.setBackgroundResource(R.drawable.bg_white_circle)
                (vTimelineDotRing.background as? GradientDrawable)?.setColor(Color.parseColor("#15B38B"))

                // 时间轴小圆（内圈）：绿色填充
                vTimelineDotInner.setBackgroundResource(R.drawable.bg_white_circle)
                (vTimelineDotInner.background as? GradientDrawable)?.setColor(Color.parseColor("#15B38B"))

                // 清空图标
                ivStatusIcon.setImageDrawable(null)
            } else {
                // 发现弱点状态（橙色）
                tvStatus.text = "发现弱点！"
                // Weakness rows use orange in the same places on a light orange card. The dots are
                // reset to bg_white_circle and then tinted through an as? cast to
                // GradientDrawable, so if that drawable is of another type the tint is skipped and
                // the dot keeps the drawable's own color.
                tvStatus.setTextColor(Color.parseColor("#FEA729"))
                tvDesc.setTextColor(Color.parseColor("#FEA729"))

                // 状态图标透明
                ivStatusIcon.setBackgroundColor(Color.TRANSPARENT)

                // 详情卡片背景（浅橙色）
                llDetailCardInner.setBackgroundColor(Color.parseColor("#fff0cf"))

                // 详情边框橙色
                vDetailBorder.setBackgroundColor(Color.parseColor("#FEA729"))

                // 时间轴小圆（外圈）：橙色填充
                vTimelineDotRing.setBackgroundResource(R.drawable.bg_white_circle)
                (vTimelineDotRing.background as? GradientDrawable)?.setColor(Color.parseColor("#FEA729"))

                // 时间轴小圆（内圈）：橙色填充
                vTimelineDotInner.setBackgroundResource(R.drawable.bg_white_circle)
                (vTimelineDotInner.background as? GradientDrawable)?.setColor(Color.parseColor("#FEA729"))

                // 清空图标
                ivStatusIcon.setImageDrawable(null)
            }
        }
    }
}
