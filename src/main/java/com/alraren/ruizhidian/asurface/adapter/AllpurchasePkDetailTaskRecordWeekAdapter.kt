/*
 * Draws a horizontal timeline of PK weeks, one node per PkUserPunchScheduleWeekBean, in
 * item_pk_detail_task_record. Two adapter-level week numbers steer each node. selectedWeek colors
 * the week label, and currentWeek sorts each week into past, current or future, which picks the
 * node icon and the colors of the connector lines beside it. setSelectedWeek refreshes the list
 * itself, while setCurrentWeek only stores its value, so the current week should be set before the
 * data is shown or followed by a refresh.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkUserPunchScheduleWeekBean
import java.util.ArrayList

/**
 * pk时间段
 */
class AllpurchasePkDetailTaskRecordWeekAdapter(context:Context, listOrigin: ArrayList<PkUserPunchScheduleWeekBean>) : BaseRecyclerAdapter<PkUserPunchScheduleWeekBean>(listOrigin) {

    var listOrigin:ArrayList<PkUserPunchScheduleWeekBean> = listOrigin

    var context:Context = context

    /**
     * Compared with bean.weekNum; the default 0 highlights no label unless some bean has weekNum
     * 0.
     */
    private var selectedWeek = 0

    /**
     * Stored only; it takes effect at the next bind, such as after setSelectedWeek or another
     * notify call.
     */
    private var currentWeek = 0

    fun setSelectedWeek(weekNum: Int) {
        selectedWeek = weekNum
        notifyDataSetChanged()
    }

    fun setCurrentWeek(weekNum: Int) {
        currentWeek=weekNum
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {

        val item_left_line = holder!!.getView(R.id.item_left_line) as View
        val item_right_line = holder.getView(R.id.item_right_line) as View
        val item_ll_week_parent = holder.getView(R.id.item_ll_week_parent) as LinearLayout
        val item_iv_record = holder.getView(R.id.item_iv_record) as ImageView
        val item_tv_week = holder.getView(R.id.item_tv_week) as TextView
        val bean = data[position]
        // For example, weekNum 3 shows "3周".
        item_tv_week.text = "${bean.weekNum}周"
        if(bean.weekNum==selectedWeek){
            item_tv_week.setTextColor(context.resources.getColor(R.color.rgbff5871))
        }else{
            item_tv_week.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
        }
        // Current week: the left line is filled and the right line pale. weekStatus 1 shows the
        // done icon, and any other value shows the in-progress icon.
        if(bean.weekNum==currentWeek){
            if(bean.weekStatus==1){
                item_iv_record.setImageResource(R.mipmap.icon_task_done)
            }else{
                item_iv_record.setImageResource(R.mipmap.icon_task_going)
            }
            item_left_line.setBackgroundResource(R.color.rgbff5871)
            item_right_line.setBackgroundResource(R.color.rgbFFDEDA)
        }else if(bean.weekNum>currentWeek){
            item_left_line.setBackgroundResource(R.color.rgbFFDEDA)
            item_right_line.setBackgroundResource(R.color.rgbFFDEDA)
            item_iv_record.setImageResource(R.mipmap.icon_task_notstart)
        }else{
            item_left_line.setBackgroundResource(R.color.rgbff5871)
            item_right_line.setBackgroundResource(R.color.rgbff5871)
            if(bean.weekStatus==0){
                item_iv_record.setImageResource(R.mipmap.icon_task_not_done)
            }else{
                item_iv_record.setImageResource(R.mipmap.icon_task_done)
            }
        }
        // Outer connectors are hidden at the ends. With 3 nodes, position 0 hides its left line,
        // position 2 hides its right line and position 1 shows both; a single node hides both.
        if(position == 0){
            item_left_line.visibility = View.GONE
            item_right_line.visibility = View.VISIBLE
            if(data.size == 1){
                item_right_line.visibility = View.GONE
            }
        }else{
            item_left_line.visibility = View.VISIBLE
            item_right_line.visibility = View.VISIBLE
            if (position == data.size-1){
                item_right_line.visibility = View.GONE
            }
        }

    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_detail_task_record
    }



}
