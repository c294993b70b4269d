/*
 * Binds camp periods as cards that are either only displayed or, after setSelectable(true),
 * tappable so one can be chosen. Full periods, those with an isFull of 0, are greyed and disabled
 * in both modes. In selectable mode, a non-full period whose checked is true gets the chosen
 * background, and taps report the position through clickListener. Updating checked and rebinding
 * are left to the caller.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.CampPeriodBean

/**
 * 训练营排期列表
 */
class CampSchedulerListAdapter(context: Context, listOrigin: ArrayList<CampPeriodBean>) :
    BaseRecyclerAdapter<CampPeriodBean>(listOrigin) {


    val context: Context
    var list: ArrayList<CampPeriodBean>
    /**
     * Read on each bind, so a change made through setSelectable only affects rows bound
     * afterwards. Call it before the list is shown, or refresh the list after calling it.
     */
    private var selectable = false

    /**
     * Only attached to rows in selectable mode.
     */
    private var clickListener: ((Int) -> Unit)? = null

    init {
        this.context = context
        this.list = listOrigin
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_camp_scheduler
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val mParent = holder?.getView<LinearLayout>(R.id.rl_scheduler_parent) as LinearLayout
        val mTime = holder?.getView<TextView>(R.id.item_tv_scheduler_time) as TextView
        val mPersons = holder?.getView<TextView>(R.id.item_tv_scheduler_persons) as TextView
        val mTitle = holder?.getView<TextView>(R.id.item_tv_scheduler_time_title) as TextView
        mTime.text = data!![position].time
        mTitle.text = data!![position].periodNamePrefix
        if (data!![position].periodNamePrefix.isNullOrEmpty()) {
            mTitle.visibility = View.GONE
        }else{
            mTitle.visibility = View.VISIBLE
        }

        // Every branch sets text, colors, background and enabled state, because the row view may
        // be recycled from one that was in a different state.
        if (selectable){
            if (data!![position].isFull == 0) {
                mPersons.text = "已满"
                mTime.setTextColor(context.resources.getColor(R.color.rgbB8B8B8))
                mTitle.setTextColor(context.resources.getColor(R.color.rgbB8B8B8))
                mPersons.setTextColor(context.resources.getColor(R.color.rgbff5871))
                mParent.setBackgroundResource(R.drawable.sof5f5f5ra8)
                // A disabled parent does not deliver clicks, so the listener set below never fires
                // for full periods.
                mParent.isEnabled = false

            } else {
                mParent.isEnabled = true
                mTime.setTextColor(context.resources.getColor(R.color.rgb333333))
                mTitle.setTextColor(context.resources.getColor(R.color.rgb333333))
                mPersons.setTextColor(context.resources.getColor(R.color.rgb333333))
                // Only a checked value of true counts as chosen. Any other value gets the normal
                // background.
                if (data!![position].checked == true){
                    mPersons.text = data!![position].participantNum
                    mParent.setBackgroundResource(R.drawable.item_camp_scheduler_choose)
                }else{
                    mPersons.text = data!![position].participantNum
                    mParent.setBackgroundResource(R.drawable.soffedf0ra8)
                }
            }
            // Set on every row in this mode, full ones included. The disabled state above is what
            // keeps full rows from reporting taps.
            mParent.setOnClickListener{
                if (clickListener!=null) clickListener?.let { it(position) }
            }
        }else{
            // Display mode uses the same full and open styling but attaches no click listener and
            // shows no chosen state.
            if (data!![position].isFull == 0) {
                mPersons.text = "已满"
                mTime.setTextColor(context.resources.getColor(R.color.rgbB8B8B8))
                mTitle.setTextColor(context.resources.getColor(R.color.rgbB8B8B8))
                mPersons.setTextColor(context.resources.getColor(R.color.rgbff5871))
                mParent.setBackgroundResource(R.drawable.sof5f5f5ra8)
                mParent.isEnabled = false

            } else {
                mPersons.text = data!![position].participantNum
                mTime.setTextColor(context.resources.getColor(R.color.rgb333333))
                mTitle.setTextColor(context.resources.getColor(R.color.rgb333333))
                mPersons.setTextColor(context.resources.getColor(R.color.rgb333333))
                mParent.setBackgroundResource(R.drawable.soffedf0ra8)
                mParent.isEnabled  = true

            }
        }

    }

    fun setSelectable(can: Boolean) {
        selectable = can
    }

    fun setClickListener(listener:(Int)->Unit){
        this.clickListener = listener
    }
}
