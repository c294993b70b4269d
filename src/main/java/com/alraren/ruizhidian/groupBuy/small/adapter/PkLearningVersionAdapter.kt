/*
 * Lists learning versions and highlights the one at selectedPosition with the selected background
 * and pink text, drawing every other row in the plain style.
 */
package com.alraren.ruizhidian.groupBuy.small.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

class PkLearningVersionAdapter :
    BaseQuickAdapter<AiMathUserVersionBean, BaseViewHolder>(R.layout.item_pk_learning_version) {

    /**
     * -1 matches no row, so nothing is highlighted; each change redraws every row, so the old
     * highlight is cleared, e.g. going from 1 to 3 repaints row 1 grey and row 3 pink.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: AiMathUserVersionBean) {
        val tvVersionName = holder.getView<TextView>(R.id.tv_version_name)
        tvVersionName.text = item.versionName

        if (holder.adapterPosition == selectedPosition) {
            tvVersionName.setBackgroundResource(R.drawable.shape_pk_method_btn_selected)
            tvVersionName.setTextColor(Color.parseColor("#FF5A79"))
        } else {
            tvVersionName.setBackgroundResource(R.drawable.shape_pk_group_buy_version)
            tvVersionName.setTextColor(Color.parseColor("#333333"))
        }
    }

}
