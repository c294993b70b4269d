/*
 * Binds a read-only list of camp periods. Each row shows its time, an optional name prefix, and
 * either its participant count or a full marker, with a bottom divider on each row except the
 * last.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.CampPeriodBean

/**
 * 训练营详情页
 */
class CampDetailSchedulerListAdapter(context: Context, listOrigin: ArrayList<CampPeriodBean>) :
    BaseRecyclerAdapter<CampPeriodBean>(listOrigin) {

    val context: Context
    var list: ArrayList<CampPeriodBean>

    init {
        this.context = context
        this.list = listOrigin
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_camp_detail_scheduler
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val mTime = holder?.getView<TextView>(R.id.item_tv_scheduler_time) as TextView
        val mPersons = holder?.getView<TextView>(R.id.item_tv_scheduler_persons) as TextView
        val mTitle = holder?.getView<TextView>(R.id.item_tv_scheduler_time_title) as TextView
        val mItemSchedulerBottomLine = holder?.getView<View>(R.id.item_scheduler_bottom_line) as View
        mTime.text = data!![position].time
        mTitle.text = data!![position].periodNamePrefix
        // A null or empty prefix hides the title view rather than leaving an empty TextView in the
        // row.
        if (data!![position].periodNamePrefix.isNullOrEmpty()) {
            mTitle.visibility = View.GONE
        }else{
            mTitle.visibility = View.VISIBLE
        }
        // An isFull of 0 shows 已满 in the highlight color, and any other value shows participantNum
        // in the normal color. Both branches set text and color so a recycled row does not keep
        // the previous row's look.
        if (data!![position].isFull == 0) {
            mPersons.text = "已满"
            mPersons.setTextColor(context.resources.getColor(R.color.rgbff5871))

        } else {
            mPersons.setTextColor(context.resources.getColor(R.color.rgb333333))
            mPersons.text = data!![position].participantNum
        }

        // The divider is hidden on the last row and shown on the rest. It is set both ways for the
        // same recycling reason.
        if (position == data.size - 1){
            mItemSchedulerBottomLine.visibility = View.GONE
        }else{
            mItemSchedulerBottomLine.visibility = View.VISIBLE
        }

    }
}
