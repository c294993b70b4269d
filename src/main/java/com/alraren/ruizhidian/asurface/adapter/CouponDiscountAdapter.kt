/*
 * Binds one coupon row: the formatted amount, the usage threshold, the name, the expiry and a
 * selection mark. Coupons marked unavailable hide the mark and show the reason text from the bean
 * instead.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CouponBean
import com.alraren.ruizhidian.utils.FontSpanUtil

class CouponDiscountAdapter :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_discount_use) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemData: CouponBean) {
        val tvCouponPrice = holder.getView<TextView>(R.id.tvCouponPrice)
        val tvCouponPriceDesc = holder.getView<TextView>(R.id.tvCouponPriceDesc)
        val tvCouponName = holder.getView<TextView>(R.id.tvCouponName)
        val tvCouponTime = holder.getView<TextView>(R.id.tvCouponTime)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)

        val coupContent = holder.getView<TextView>(R.id.coup_content)

        // FontSpanUtil builds the price text from both the numeric amount and its string form.
        tvCouponPrice.text = FontSpanUtil.formatYuanAmount(itemData.couponAmount,itemData.couponAmountStr)

        // A threshold of zero or below means there is no minimum spend. Otherwise the text reads
        // "usable on orders of at least ¥" plus the formatted threshold.
        if (itemData.thresholdAmount <= 0) {
            tvCouponPriceDesc.text = context.resources.getString(R.string.coupon_no_limit)
        } else {
            tvCouponPriceDesc.text = "满¥" + itemData.thresholdAmountStr + "可用"
        }

        tvCouponName.text = itemData.couponName
        tvCouponTime.text = "有效期至" + itemData.expireTimeStr

        // selectUse of 1 shows the selected icon; any other value shows the unselected one.
        ivCheck.setImageResource(if (itemData.selectUse == 1) R.mipmap.state_selected else R.mipmap.state_no_selected)
        // Only available 0 counts as unavailable. The check icon is set above in either case, so
        // only its visibility changes here.
        if (itemData.available == 0) {
            ivCheck.visibility = View.GONE
            coupContent.visibility = View.VISIBLE
            coupContent.text = itemData.unAvailableStr
        } else {
            ivCheck.visibility = View.VISIBLE
            coupContent.visibility = View.GONE
        }
    }
}
