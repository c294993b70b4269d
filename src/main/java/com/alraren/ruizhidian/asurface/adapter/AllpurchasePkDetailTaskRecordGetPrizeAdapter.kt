/*
 * Binds prize rows into item_pk_detail_getprize: a prize name and a button whose text comes from
 * stateName. convert maps the numeric state to the button's text color and background drawable.
 * Several states share one look, and any unknown value falls into the else styling. Button taps
 * pass the bean at that position to the lambda set by setOnItemClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkUserRewardStateBean
import java.util.ArrayList

/**
 * pk详情页面
 */
class AllpurchasePkDetailTaskRecordGetPrizeAdapter(context:Context, listOrigin: ArrayList<PkUserRewardStateBean>) : BaseRecyclerAdapter<PkUserRewardStateBean>(listOrigin) {
    /**
     * Holds the list passed in at construction, the same reference also handed to the base class.
     */
    var listOrigin:ArrayList<PkUserRewardStateBean> = listOrigin

    /**
     * Used only to resolve text colors inside the state mapping.
     */
    var context:Context = context

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private var itemClickListener: ((selectBean: PkUserRewardStateBean, position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (selectBean: PkUserRewardStateBean, position: Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tv_prizename = holder!!.getView(R.id.tv_prizename) as TextView
        val tv_prizebtn = holder.getView(R.id.tv_prizebtn) as TextView
        val bean = data[position]
        tv_prizename.text = bean.name
        // Set before the state mapping so that a branch can still override the server text.
        tv_prizebtn.text = bean.stateName
        // States 1, 5 and 9 give white text on soff5871ra6, and 2 and 6 give rgbff5871 text on
        // stff5871ra6. States 4, 8 and any unlisted value give white on soff9025ra6, and 7 gives
        // rgbC3C3C3 on stc3c3c3ra6. A new state with its own look needs its own branch here, or it
        // takes the else styling.
        when (bean.state) {
            1 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff5871ra6)
            }
            2 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.rgbff5871))
                tv_prizebtn.setBackgroundResource(R.drawable.stff5871ra6)
            }
            3 -> {// 查看物流
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff5871ra6)
                tv_prizebtn.text = "查看物流"
            }
            4 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff9025ra6)
            }
            5 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff5871ra6)
            }
            6 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.rgbff5871))
                tv_prizebtn.setBackgroundResource(R.drawable.stff5871ra6)
            }
            7 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.rgbC3C3C3))
                tv_prizebtn.setBackgroundResource(R.drawable.stc3c3c3ra6)
            }
            8 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff9025ra6)
            }
            9 -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff5871ra6)
            }

            else -> {
                tv_prizebtn.setTextColor(context.resources.getColor(R.color.white))
                tv_prizebtn.setBackgroundResource(R.drawable.soff9025ra6)
            }
        }
        // The click listener is re-attached on every bind with that bind's position. At click time
        // it looks the bean up again in data at that position.
        tv_prizebtn.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(data[position], position)
            }
        }

    }

    /**
     * One layout for all rows, whatever the view type.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_detail_getprize
    }



}
