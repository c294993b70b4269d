/*
 * Binds one row per weekly punch entry into item_pk_mine_task_every_week, showing its description,
 * an AI button and either a status label or a record label. Two fields of each bean drive the row.
 * aiGoodsId decides whether the AI button shows and how the visible label is aligned. state
 * decides which label shows. Taps on the AI button go to the listener registered with
 * setOnItemChildClickListener, together with the bound position.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkUserPunchDetailBean
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.round.RoundTextView
import java.util.ArrayList

/**
 * pk每周任务
 */
class AllpurchasePkDetailTaskRecordEveryWeekDakaAdapter(context:Context, listOrigin: ArrayList<PkUserPunchDetailBean>) : BaseRecyclerAdapter<PkUserPunchDetailBean>(listOrigin) {

    /**
     * Stays null until setOnItemChildClickListener is called, and the safe call in convert turns a
     * tap into a no-op until then.
     */
    private var childClickListener: ItemChildClickListener? = null

    interface ItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    /**
     * Holds the list passed in at construction, the same reference also handed to the base class.
     */
    var listOrigin:ArrayList<PkUserPunchDetailBean> = listOrigin

    /**
     * Used only to resolve text colors while binding.
     */
    var context:Context = context

    fun setOnItemChildClickListener(listener: ItemChildClickListener) {
        childClickListener = listener
    }
    
    /**
     * Every branch sets visibility, text and gravity explicitly, so a recycled row keeps nothing
     * from the bean it showed before.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tv_daka_num = holder!!.getView(R.id.tv_daka_num) as TextView
        val tv_daka_status = holder.getView(R.id.tv_daka_status) as TextView
        val rtv_ai = holder.getView(R.id.rtv_ai) as RoundTextView
        val tv_daka_record = holder.getView(R.id.tv_daka_record) as TextView
        val bean = data[position]
        // The tap only reaches childClickListener when aiGoodsId is non-null, the same condition
        // that makes the button visible below.
        rtv_ai.setOnSingleClickListener {
            if (bean.aiGoodsId != null) {
                    bean.aiGoodsId!!.toInt()
                    childClickListener?.onItemChildClick(rtv_ai, position)
            }
        }
        tv_daka_num.text = bean.punchDesc
        if (bean.aiGoodsId==null){
            rtv_ai.gone()
        }else {
            rtv_ai.visible()
        }
        // State 0 shows the grey status label. It is centered when the AI button takes the row's
        // end and pushed to the end when the button is gone.
        if (bean.state == 0) {
            tv_daka_record.gone()
            tv_daka_status.visible()
            tv_daka_status.text = "未发布"
            tv_daka_status.setTextColor(context.resources.getColor(R.color.rgbA2A2A2))
            if(bean.aiGoodsId!=null){
                tv_daka_status.gravity = Gravity.CENTER
            }else{
                tv_daka_status.gravity = Gravity.END
            }
        } else {
            // Any non-zero state shows the record label instead, e.g. punchDate "05-12" gives
            // "05-12 发布". The label starts at the left when the AI button is present and at the
            // end otherwise.
            tv_daka_record.visible()
            tv_daka_status.gone()
            tv_daka_record.text = "${bean.punchDate} 发布"
            tv_daka_record.setTextColor(context.resources.getColor(R.color.rgbFF5F77))
            if(bean.aiGoodsId!=null){
                tv_daka_record.gravity = Gravity.START
            }else{
                tv_daka_record.gravity = Gravity.END
            }
        }

    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_mine_task_every_week
    }


}
