/*
 * Binds each discount group to a row that shows either a must-buy tag or an "N选M" count, and
 * builds one tappable child view for each goods in the group. The rows are rebuilt from scratch on
 * every bind. A tap on a child is passed to the listener registered through setDataClickListener,
 * which is read at tap time, so it can be set after binding.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean

/**
 * 优惠购买-列表-adapter
 */
class PkBuyDiscountAdapter(
    val mContext: Context,
    var listOrigin: List<PKDiscountsGoodsGroupBean>
) : BaseRecyclerAdapter<PKDiscountsGoodsGroupBean>(listOrigin) {

    /**
     * Stays null until setDataClickListener is called; taps before then do nothing.
     */
    private var dataClickListener: OnDataClickListener? = null

    fun setDataClickListener(dataClickListener: OnDataClickListener) {
        this.dataClickListener = dataClickListener
    }

    interface OnDataClickListener {
        fun onGoodsClick(goodsBean: PKDiscountsGoodsBean)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pkbuydiscount
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val itemContainer = holder!!.getView(R.id.ll_pkdiscountcourse) as LinearLayout
        val itemChooseNum = holder.getView(R.id.tv_mustbuy) as TextView

        val groupBean = data[position]
        if (groupBean.mustBuy == 1) {
            itemChooseNum.text = "必购"
        } else {
            // A group with 3 goods and buyNum 2 shows "3选2"; every mustBuy value other than 1
            // takes this branch.
            itemChooseNum.text = "${groupBean.pkDiscountsGoodsList.size}选${groupBean.buyNum}"
        }

        // A recycled holder keeps the child views from its last group, so clearing them first
        // stops course items from piling up.
        itemContainer.removeAllViews()
        for (discountsGoodsBean in groupBean.pkDiscountsGoodsList) {
            val courseItem = LayoutInflater.from(mContext)
                .inflate(R.layout.item_item_pkdiscountcourse, null, false)
            // A lone item gets no bottom gap; when there are several, every item, including the
            // last, gets the 4dp dimension as bottom padding, converted from float pixels to Int.
            if (groupBean.pkDiscountsGoodsList.size == 1) {
                courseItem.setPadding(0, 0, 0, 0)
            } else {
                courseItem.setPadding(0, 0, 0, mContext.resources.getDimension(R.dimen.dimen_4dp).toInt())
            }

            val itemCourseName = courseItem.findViewById<TextView>(R.id.tv_pkdiscount_coursename)
            itemCourseName.text = discountsGoodsBean.goodsName

            itemContainer.addView(courseItem)

            // Each listener captures its own goods bean, so a tap reports that exact item even
            // though the views are rebuilt on each bind.
            courseItem.setOnClickListener {
                dataClickListener?.onGoodsClick(discountsGoodsBean)
            }
        }

    }
}
