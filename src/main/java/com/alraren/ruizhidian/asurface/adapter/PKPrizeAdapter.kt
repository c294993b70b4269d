/*
 * Shows prizes as one icon and name per row, loading each coverImageUrl into an RCImageView with
 * the context given to the constructor.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.rclayout.RCImageView

/**
 * 奖品
 */
class PKPrizeAdapter (context:Context,listOrigin:ArrayList<PkPrizeBean>) :
    BaseRecyclerAdapter<PkPrizeBean>(listOrigin) {
    /**
     * Both are set once in init. context is what convert passes to loadImage, and prizes refers to
     * the same list handed to the base class.
     */
    var context:Context
    var prizes:ArrayList<PkPrizeBean>

    init {
        this.context = context
        this.prizes = listOrigin
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        // holder is force-unwrapped, so a null holder throws here.
        val ivIcon = holder!!.getView(R.id.iv_prizeicon) as RCImageView
        val tvName = holder.getView(R.id.tv_prizename) as TextView
        val item = data.get(position)
        tvName.text = item.prizeName
        ivIcon.loadImage(context,item.coverImageUrl)
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_pk_prize
}
