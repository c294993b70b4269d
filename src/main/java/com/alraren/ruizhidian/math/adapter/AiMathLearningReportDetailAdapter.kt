/*
 * Shows learning report detail rows with a title, subtitle, content text and a three-star rating.
 * The item list is fixed when the adapter is constructed, and no method here replaces it. Each
 * bind sets all three stars, so a recycled row never keeps an earlier row's rating.
 */
package com.alraren.ruizhidian.math.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R

class AiMathLearningReportDetailAdapter(
    private val items: List<AiMathLearningReportDetailItem>
) : RecyclerView.Adapter<AiMathLearningReportDetailAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_ai_math_learning_report_detail,
            parent,
            false
        )
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val ivStar1: ImageView = itemView.findViewById(R.id.iv_star_1)
        private val ivStar2: ImageView = itemView.findViewById(R.id.iv_star_2)
        private val ivStar3: ImageView = itemView.findViewById(R.id.iv_star_3)

        fun bind(item: AiMathLearningReportDetailItem) {
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
            tvContent.text = item.content
            // Each star is lit once stars reaches its index. With stars = 2, stars 1 and 2 are lit
            // and star 3 is dark. A value of 0 or less leaves all three dark, and any value above
            // 3 lights all three.
            ivStar1.setImageResource(
                if (item.stars >= 1) R.mipmap.icon_math_select_stage_header_star else R.mipmap.icon_math_report_star_dark
            )
            ivStar2.setImageResource(
                if (item.stars >= 2) R.mipmap.icon_math_select_stage_header_star else R.mipmap.icon_math_report_star_dark
            )
            ivStar3.setImageResource(
                if (item.stars >= 3) R.mipmap.icon_math_select_stage_header_star else R.mipmap.icon_math_report_star_dark
            )
        }
    }
}
