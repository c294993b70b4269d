/*
 * A discount row view inflates its title layout into itself, then looks up the title, coupon
 * amount, discount image and clickable coupon area once inflation finishes. Callers fill it
 * through setTitleName and setPrice, attach a click handler to the coupon area, or hide the image.
 * Each setter goes through a nullable reference, so calls made before onFinishInflate has run
 * leave the view unchanged.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alraren.ruizhidian.R

class PayDiscountLayout : RelativeLayout {
    private var couponDiscountLayout: LinearLayout? = null ;
    private var couponDiscount: TextView? = null
    private var titleDiscount: TextView? = null
    private var discountImage: ImageView? = null

    constructor(c: Context) : super(c) {
        LayoutInflater.from(context).inflate(R.layout.pay_discount_layout_title, this)
    }

    constructor(context: Context?, attributes: AttributeSet) : super(
        context, attributes
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.pay_discount_layout_title, this)
    }


    /**
     * INVISIBLE keeps the image's space in the row, so the other children do not shift when it is
     * hidden.
     */
    fun hideDiscountImage() {
        if (discountImage != null) {
            discountImage!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after this view is inflated from XML; the children added by the constructor's inflate
     * are already attached, so the lookups below can find them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        titleDiscount = findViewById(R.id.title_discount)
        couponDiscountLayout = findViewById(R.id.coupon_discount_layout)
        discountImage = findViewById(R.id.image_discount)
        couponDiscount = findViewById(R.id.coupon_discount)

    }

    @SuppressLint("SetTextI18n")
    fun setPrice(price: Double) {
        // A positive price such as 12.5 shows "-", then the renminbi string, then "12.5"; zero or
        // a negative price shows "0". Double formatting means 3.0 shows as "3.0".
        if (price > 0) {
            couponDiscount?.text = "-" + context.resources.getString(R.string.renminbi) + price
        } else {
            couponDiscount?.text = "0"
        }
    }

    fun setLayoutListener(c: OnClickListener) {
        couponDiscountLayout?.setOnClickListener(c)
    }

    fun setTitleName(s:String){
        titleDiscount?.text = s
    }
}
