/*
 * Binds a single-choice prize list into item_pk_select_prize, loading each cover through GlideUtil
 * with default_133_100 passed alongside and showing the prize name. The choice is kept as
 * selectedPrizeId rather than a position. selectPrize stores the chosen id and rebinds every row,
 * so the check mark moves to the matching prize.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.rclayout.RCImageView
import java.util.ArrayList

class AllpurchasePkSelectPrizeAdapter(context: Context, listOrigin: ArrayList<PkPrizeBean>) : BaseRecyclerAdapter<PkPrizeBean>(listOrigin){
    var listOrigin:ArrayList<PkPrizeBean> = listOrigin
    /**
     * Starts at 0, so no row is checked until selectPrize runs, unless some prize has id 0.
     */
    private var selectedPrizeId = 0
    val context: Context = context

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val item_select_prize_icon = holder!!.getView(R.id.item_select_prize_icon) as RCImageView
        val item_select_prize_name = holder.getView(R.id.item_select_prize_name) as TextView
        val item_select_prize_check = holder.getView(R.id.item_select_prize_check) as ImageView
        val bean = data[position]
        GlideUtil.loadImageWithContext(context, bean.coverImageUrl, item_select_prize_icon,R.mipmap.default_133_100)
        item_select_prize_name.text = bean.prizeName
        // Matches by id, so if two beans share a prizeId both rows show as checked.
        item_select_prize_check.isSelected = selectedPrizeId == bean.prizeId
    }

    /**
     * Rebinding the whole list is needed because the previously checked row also has to be redrawn
     * as unchecked.
     */
    fun selectPrize(selectBean: PkPrizeBean) {
        selectedPrizeId = selectBean.prizeId
        notifyDataSetChanged()
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_select_prize
    }


}
