/*
 * Binds each purchased-course row: the cover image, the title, a zone tag for goodsType "40", a
 * buy-state label, and the price and discount rows, which are shown only for unpurchased goods. A
 * goodsStatus of 0 enables the state label and may show the choose hint, the price and the
 * discount entry; every other status disables the label and hides those three. A tap on the
 * discount row goes to the listener set through setDiscountClickListener. A tap on the whole row
 * opens a detail page chosen by goodsType.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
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

class AllPurchasedCourseListAdapter :
    BaseQuickAdapter<AllPurchasedCourseInfoBean, BaseViewHolder>(R.layout.item_all_purchased_course_list) {

    /**
     * Callback for the discount row; it receives the bound item, so the host knows which course
     * was tapped.
     */
    interface IOnDiscountClickListener {
        fun onDiscountClick(course: AllPurchasedCourseInfoBean?)
    }

    /**
     * Stays null until setDiscountClickListener runs; until then a discount tap does nothing
     * because of the safe call.
     */
    private var discountClickListener: IOnDiscountClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AllPurchasedCourseInfoBean) {
        val ivPackageIcon = holder.getView<ImageView>(R.id.ivPackageIcon)
        val tvPackageTitle = holder.getView<TextView>(R.id.tvPackageTitle)
        val tvBuyState = holder.getView<TextView>(R.id.tvBuyState)
        val llDiscount = holder.getView<LinearLayout>(R.id.llDiscount)
        val llPrice = holder.getView<LinearLayout>(R.id.llPrice)
        val tvCoursePrice = holder.getView<TextView>(R.id.tvCoursePrice)
        val tvCanChooseState = holder.getView<TextView>(R.id.tvCanChooseState)
        val zoneTagTv = holder.getView<TextView>(R.id.tv_zone_tag)
        item?.let {
            loadImageWithDefault(ivPackageIcon, context, it.goodsCoverUrl, R.mipmap.default_10_9)
            tvPackageTitle.text = it.goodsName
            // Visibility is set in both branches because rows are recycled; if one branch were
            // left out, a tag from an earlier item could stay visible.
            if ("40" == it.goodsType) {
                zoneTagTv.visibility = View.VISIBLE
            } else {
                zoneTagTv.visibility = View.GONE
            }
            if (it.goodsStatus == 0) {  //状态 0-未购买 1-已购买 2-已停售 3-已下架
                tvBuyState.isEnabled = true
                tvBuyState.text = "未购买"
                // The choose hint appears only when goodsGroupType is 2 on an unpurchased item.
                tvCanChooseState.visibility =
                    if (it.goodsGroupType == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // A null or empty activityPrice hides the whole price row instead of showing an
                // empty amount; otherwise FontSpanUtil formats the amount.
                if (it.activityPrice.isNullOrEmpty()) {
                    llPrice.visibility = View.GONE
                } else {
                    llPrice.visibility = View.VISIBLE
                    tvCoursePrice.text = FontSpanUtil.buildYuanSpan(item.activityPrice)
                }

                // When forceBuy is 1, the click is rebound to this item, replacing the listener
                // left by any earlier item in this recycled view.
                if (item.forceBuy == 1) {
                    llDiscount.visibility = View.VISIBLE
                    llDiscount.setOnClickListener { v ->
                        discountClickListener?.onDiscountClick(item)
                    }
                } else {
                    llDiscount.visibility = View.GONE
                }

            } else {
                // Goods that are bought, stopped or removed get a disabled label and no price,
                // discount or choose hint.
                if (it.goodsStatus == 1) {
                    tvBuyState.text = "已购买"
                } else if (it.goodsStatus == 2) {
                    tvBuyState.text = "已停售"
                } else if (it.goodsStatus == 3) {
                    tvBuyState.text = "已下架"
                }
                tvCanChooseState.visibility = View.GONE
                tvBuyState.isEnabled = false
                llPrice.visibility = View.GONE
                llDiscount.visibility = View.GONE
            }
            // The route comes from goodsType: "1" gives courseDetail, "40" gives zoneCourse, and
            // any other value gives coursePackageDetail. TextUtils.equals treats a null goodsType
            // as unequal and does not throw.
            holder.itemView.setOnClickListener { v ->
                val detailPath: String
                if (TextUtils.equals("1", item.goodsType)) {
                    detailPath = HomeLauncher.courseDetail
                } else if (TextUtils.equals("40", item.goodsType)) {
                    detailPath = HomeLauncher.zoneCourse
                } else {
                    detailPath = HomeLauncher.coursePackageDetail
                }
                // Only the route, goodsId and goodsName carry data; every other argument is an
                // empty string.
                HomeLauncher.launch(context,
                    "",
                    "",
                    detailPath,
                    "",
                    item.goodsId,
                    item.goodsName)
            }
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound also use the new one, because
     * their click reads the field at tap time.
     */
    fun setDiscountClickListener(discountClickListener: IOnDiscountClickListener) {
        this.discountClickListener = discountClickListener
    }
}
