/*
 * Binds one discount row per OrderBuyReducedBean. It shows the goods cover, the goods name and the
 * total coupon amount, which FontSpanUtil.buildNegativeYuanSpan formats. Every row gets the same
 * fixed label.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.OrderBuyReducedBean
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault

class DiscountDetailListAdapter : BaseQuickAdapter<OrderBuyReducedBean?, BaseViewHolder>(
    R.layout.item_discount_detail_list
) {
    override fun convert(holder: BaseViewHolder, item: OrderBuyReducedBean?) {
        // The views are written only when the item is non-null.
        item?.let {
            val ivPackageIcon = holder.getView<ImageView>(R.id.ivPackageIcon)
            val tvPackageTitle = holder.getView<TextView>(R.id.tvPackageTitle)
            val tvCoursePrice = holder.getView<TextView>(R.id.tvCoursePrice)
            val tvPriceTitle = holder.getView<TextView>(R.id.tvPriceTitle)

            // The mipmap resource is passed as the default image for this load.
            loadImageWithDefault(
                ivPackageIcon,
                context,
                it.goodsCoverUrl,
                R.mipmap.default_10_9,
            )
            tvPackageTitle.text = it.goodsName
            tvCoursePrice.text = FontSpanUtil.buildNegativeYuanSpan(it.totalCouponAmount)
            // The label is a constant string, identical on every row.
            tvPriceTitle.text = "立减优惠"
        }
    }
}
