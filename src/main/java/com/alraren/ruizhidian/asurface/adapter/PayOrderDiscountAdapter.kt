/*
 * Renders order-payment discount lines, each with a title and an amount. amountValuesType decides
 * how the amount is written. amountType decides whether the row shows an icon and which of three
 * callbacks a tap reaches. The callbacks are optional and stored by the setters. A tap calls the
 * one for the row's type with amountDetails and the holder's current adapter position.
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
import com.alraren.ruizhidian.bean.OrderPayDiscountItem

class PayOrderDiscountAdapter : BaseQuickAdapter<OrderPayDiscountItem, BaseViewHolder>(R.layout.pay_discount_layout_title) {

    /**
     * Each listener is null until set, and a tap on a row whose listener is still null does
     * nothing.
     */
    private var couponClickListener: ((data: String?, position: Int) -> Unit)? = null
    private var verticalDiscountsClickListener: ((data: String?, position: Int) -> Unit)? = null
    private var pkDiscountsClickListener: ((data: String?, position: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderPayDiscountItem) {
        val titleDiscount = holder.getView<TextView>(R.id.title_discount)
        val couponDiscount = holder.getView<TextView>(R.id.coupon_discount)
        val imageIcon = holder.getView<ImageView>(R.id.image_discount)
        val discountLayout = holder.getView<LinearLayout>(R.id.coupon_discount_layout)
        titleDiscount.text = item.amountTitle
        // Type 1 prefixes the renminbi string, type 2 adds a leading minus before it, and any
        // other value shows amountValues as plain text. For example, type 2 with "5.00" becomes
        // "-", then the symbol, then "5.00".
        when (item.amountValuesType) {
            1 -> { //  正数
                couponDiscount.text = context.resources.getString(R.string.renminbi) + item.amountValues
            }
            2 -> { //  负数
                couponDiscount.text = "-" + context.resources.getString(R.string.renminbi) + item.amountValues
            }
            else -> { //  文本描述
                couponDiscount.text = item.amountValues
            }
        }
        discountLayout.setOnClickListener {
            // amountType is checked at tap time, not at bind time. adapterPosition is also read
            // then, so the callback gets the row's current position.
            when (item.amountType) {
                "COUPON" -> {
                    couponClickListener?.invoke(item.amountDetails, holder.adapterPosition)
                }
                "VERTICAL_DISCOUNTS" -> {
                    verticalDiscountsClickListener?.invoke(item.amountDetails, holder.adapterPosition)
                }
                "PK_DISCOUNTS" -> {
                    pkDiscountsClickListener?.invoke(item.amountDetails, holder.adapterPosition)
                }
                else -> {
                }
            }
        }
        // The icon shows for exactly the three tappable types. INVISIBLE rather than GONE keeps
        // the icon's space in the layout for other rows.
        when (item.amountType) {
            "COUPON" -> {
                imageIcon.visibility = View.VISIBLE
            }
            "VERTICAL_DISCOUNTS" -> {
                imageIcon.visibility = View.VISIBLE
            }
            "PK_DISCOUNTS" -> {
                imageIcon.visibility = View.VISIBLE
            }
            else -> {
                imageIcon.visibility = View.INVISIBLE
            }
        }
    }

    fun setCouponClickListener(click: (data: String?, position: Int) -> Unit) {
        couponClickListener = click
    }

    fun setVerticalDiscountsClickListener(click: (data: String?, position: Int) -> Unit) {
        verticalDiscountsClickListener = click
    }

    fun setPkDiscountsClickListener(click: (data: String?, position: Int) -> Unit) {
        pkDiscountsClickListener = click
    }
}
