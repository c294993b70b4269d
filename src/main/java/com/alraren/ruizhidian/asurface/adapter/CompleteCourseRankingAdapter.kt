/*
 * Binds one row of a completion ranking: a medal image or rank text, an avatar, a nickname, a
 * clock-in column and a progress value in minutes. adapterType, set through setAdapterType,
 * decides whether the clock-in column shows today's clock-in state or the cumulative day count.
 * Rows that are already bound change only when they are rebound.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CompleteRankingBean
import com.alraren.ruizhidian.utils.GlideUtil

class CompleteCourseRankingAdapter :
    BaseQuickAdapter<CompleteRankingBean, BaseViewHolder>(R.layout.item_complete_course_ranking) {
    /**
     * 1 selects the clock-in status mode; any other value shows cumulative days.
     */
    private var adapterType = 1
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CompleteRankingBean) {
        val ivNum = holder.getView<ImageView>(R.id.ivNum)
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val ivHeadPortrait = holder.getView<ImageView>(R.id.ivHeadPortrait)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvClockInDays = holder.getView<TextView>(R.id.tvClockInDays)
        val tvCompleteNum = holder.getView<TextView>(R.id.tvCompleteNum)
        if (item != null) {
            // Ranks 1 and 2 get their own icons, and every other rankNum of 3 or below gets the
            // third icon. The text number appears only above 3, and it shows the rank string, not
            // rankNum.
            if (item.rankNum <= 3) {
                ivNum.visibility = View.VISIBLE
                tvNum.visibility = View.GONE
                when (item.rankNum) {
                    1 -> ivNum.setImageResource(R.mipmap.icon_ranking_one)
                    2 -> ivNum.setImageResource(R.mipmap.icon_ranking_two)
                    else -> ivNum.setImageResource(R.mipmap.icon_ranking_three)
                }
            } else {
                ivNum.visibility = View.GONE
                tvNum.visibility = View.VISIBLE
                tvNum.text = item.rank
            }
            tvName.text = item.nickName
            if (adapterType == 1) {
                // hasClockIn of 0 shows "not clocked in"; any other value shows "clocked in".
                if (item.hasClockIn == 0) {
                    tvClockInDays.text = "未打卡"
                } else {
                    tvClockInDays.text = "已打卡"
                }
            } else {
                // Suffixes are appended to strings already formatted in the bean, e.g. "12"
                // becomes "12天".
                tvClockInDays.text = item.cumulativeNumStr + "天"
            }
            tvCompleteNum.text = item.cumulativeProgressStr + "分钟"

            // Falls back to the default avatar resource and crops the image to a circle.
            GlideUtil.loadCircleImage(
                item.headImg,
                ivHeadPortrait,
                R.mipmap.user_default_avatar_mine,
                GlideUtil.GlideCircleTransform()
            )
        }
    }

    fun setAdapterType(adapterType: Int) {
        this.adapterType = adapterType
    }
}
