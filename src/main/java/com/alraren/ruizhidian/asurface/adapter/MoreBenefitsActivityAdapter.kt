/*
 * Binds benefit packages to list rows, showing each one's cover, title, an activity price when one
 * applies, and a purchase label. The price row and the label both depend on `hasBuy`, which is
 * read separately for each.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.MoreAdapterItemBean
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.font.NumTextView

class MoreBenefitsActivityAdapter :
    BaseQuickAdapter<MoreAdapterItemBean, BaseViewHolder>(R.layout.item_more_benefits) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MoreAdapterItemBean) {

        val llPrice = holder.getView<LinearLayout>(R.id.llPrice)
        val tvCoursePrice = holder.getView<NumTextView>(R.id.tvCoursePrice)
        val ivPackageIcon = holder.getView<ImageView>(R.id.ivPackageIcon)
        val tvPackageTitle = holder.getView<TextView>(R.id.tvPackageTitle)
        val tvBuyState = holder.getView<TextView>(R.id.tvBuyState)

        // The price shows only with a non-empty activity price and `hasBuy` not 1, e.g. null or 0
        // shows it and 1 hides it.
        if (!EmptyUtils.isEmpty(item.activityPrice)) {
            if (item.hasBuy == null || item.hasBuy != 1) {
                llPrice.visibility = View.VISIBLE
                tvCoursePrice.text = FontSpanUtil.buildYuanSpan(item.activityPrice)
            } else {
                llPrice.visibility = View.GONE
            }
        } else {
            llPrice.visibility = View.GONE
        }
        //设置头图
        ivPackageIcon.loadImage(context, item.goodsCoverUrl)

        tvPackageTitle.text = item.goodsName

        // Only `hasBuy` equal to 0 gives the enabled not-purchased label; null or any other value
        // shows the disabled purchased label.
        if (item.hasBuy == null || item.hasBuy != 0) {
            //设置购买状态
            tvBuyState.text = "已购买"
            tvBuyState.isEnabled = false
        } else {
            //设置购买状态
            tvBuyState.text = "未购买"
            tvBuyState.isEnabled = true
        }
    }
}
