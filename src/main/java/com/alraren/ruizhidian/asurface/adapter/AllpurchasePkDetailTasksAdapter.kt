/*
 * Shows a plain list of AllpurchasePkDetailAcitiveBean entries by writing each bean's name into
 * tv_task of item_pk_detail_tasks. There is no click handling or per-row state, so convert only
 * reads the bean at the bound position.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.AllpurchasePkDetailAcitiveBean
import java.util.ArrayList

/**
 * pk详情页面
 */
class AllpurchasePkDetailTasksAdapter(context: Context, listOrigin: ArrayList<AllpurchasePkDetailAcitiveBean>) : BaseRecyclerAdapter<AllpurchasePkDetailAcitiveBean>(listOrigin) {
    val context: Context = context

    /**
     * Holds the list passed in at construction, the same reference also handed to the base class.
     */
    var listOrigin:ArrayList<AllpurchasePkDetailAcitiveBean> = listOrigin

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tv_task = holder!!.getView(R.id.tv_task) as TextView
        val bean = data[position]
        tv_task.text = bean.name
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_detail_tasks
    }



}
