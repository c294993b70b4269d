/*
 * Binds AllPurchasedCourseInfoBean items into item_course_live_learn rows showing cover, title and
 * purchase state. Unbought rows show the activity price when one exists, and a discount entry when
 * forceBuy is 1. A tap on that entry is forwarded to the listener set through
 * setOnDiscountClickListener. Tapping any row opens a course or package detail screen through
 * HomeLauncher, chosen by goodsType.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AllPurchasedCourseInfoBean
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.HomeLauncher
import com.alraren.ruizhidian.utils.loadImageWithDefault

class CourseLiveLearnListAdapter : BaseQuickAdapter<AllPurchasedCourseInfoBean, BaseViewHolder>(R.layout.item_course_live_learn){
    /**
     * Null until setOnDiscountClickListener is called; discount taps then do nothing.
     */
    private var discountListener: IOnDiscountClickListener? = null
    interface IOnDiscountClickListener {
        fun onDiscountClick(bean: AllPurchasedCourseInfoBean?)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AllPurchasedCourseInfoBean
    ) {
        val ivPackageIcon = holder.getView<ImageView>(R.id.ivPackageIcon)
        val tvPackageTitle = holder.getView<TextView>(R.id.tvPackageTitle)
        val tvBuyState = holder.getView<TextView>(R.id.tvBuyState)
        val llDiscount = holder.getView<LinearLayout>(R.id.llDiscount)
        val llPrice = holder.getView<LinearLayout>(R.id.llPrice)
        val tvCoursePrice = holder.getView<TextView>(R.id.tvCoursePrice)
        item?.let {
            ivPackageIcon.loadImageWithDefault(context,item.goodsCoverUrl,R.mipmap.default_10_9)
            tvPackageTitle.text = item.goodsName
            // hasBuy 0 means not bought; any other value is treated as bought and hides both the
            // price and the discount entry.
            if (item.hasBuy == 0) {
                //未购买
                tvBuyState.isEnabled = true
                tvBuyState.text = "未购买"
                // A null or empty activityPrice hides the price block; otherwise the price is
                // formatted by FontSpanUtil.buildYuanSpan.
                if (item.activityPrice.isNullOrEmpty()){ //售价
                    llPrice.visibility = View.GONE
                }else{
                    llPrice.visibility = View.VISIBLE
                    val priceSpanStr = FontSpanUtil.buildYuanSpan(item.activityPrice)
                    tvCoursePrice.text = priceSpanStr
                }
                // The click listener is set only while the entry is visible; a recycled row that
                // hides it keeps the old listener, but a GONE view cannot be tapped.
                if (item.forceBuy == 1) {
                    llDiscount.visibility = View.VISIBLE
                    llDiscount.setOnClickListener {
                        onDiscountClick(item, it)
                    }
                } else {
                    llDiscount.visibility = View.GONE
                }
            } else {
                //已购买
                tvBuyState.isEnabled = false
                tvBuyState.text = "已购买"
                llPrice.visibility = View.GONE
                llDiscount.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }
    fun setOnDiscountClickListener(listener: IOnDiscountClickListener) {
        discountListener = listener
    }
    private fun onDiscountClick(bean: AllPurchasedCourseInfoBean, view: View){
        discountListener?.onDiscountClick(bean)
    }

    /**
     * 课程或组合课点击事件
     * @param info
     * @param view
     */
    private fun onItemClick(info: AllPurchasedCourseInfoBean, view: View) {
        // goodsType "1" opens course detail; any other value, including null, opens package
        // detail, since TextUtils.equals accepts null.
        val router = if (TextUtils.equals("1", info.goodsType)) { // 课程
            HomeLauncher.courseDetail
        } else { // 组合
            HomeLauncher.coursePackageDetail
        }
        // Only context, the route, goodsId and goodsName carry values; the other arguments are
        // passed as empty strings.
        HomeLauncher.launch(context,"","",router,"",info.goodsId,info.goodsName)
    }
}
