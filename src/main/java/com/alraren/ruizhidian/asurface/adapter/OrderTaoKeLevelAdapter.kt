/*
 * Shows purchase levels as name and price rows. For each position, convert reads the bean from the
 * base adapter's data and formats goodsPrice through FontSpanUtil.buildYuanSpan.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.OrderTaoKeItemLevelBean
import com.alraren.ruizhidian.utils.FontSpanUtil

/**
 * 购买淘客类型
 */
class OrderTaoKeLevelAdapter(context: Context, listOrigin: List<OrderTaoKeItemLevelBean>) :
    BaseRecyclerAdapter<OrderTaoKeItemLevelBean>(listOrigin) {
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        // holder is force-unwrapped, so a null holder throws here.
        val levelName = holder!!.getView(R.id.level_name) as TextView
        val levelPrice = holder.getView(R.id.level_price) as TextView
        val bean = data[position]
        levelName.text = bean.levelName
        levelPrice.text = FontSpanUtil.buildYuanSpan(bean.goodsPrice)
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_order_taoke_level

    /**
     * Both are assigned once in init from the constructor arguments; items refers to the same list
     * object that is passed to the base class.
     */
    var context:Context
    var items:List<OrderTaoKeItemLevelBean>

    init {
        this.context = context
        this.items = listOrigin
    }
}
