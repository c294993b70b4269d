/*
 * Lists the instant discounts of an order, which arrive as a parcelable list in the intent, and
 * shows an empty-state icon and message when the list is empty. start() builds the intent and
 * writes the list under the key that onCreate reads.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.DiscountDetailListAdapter
import com.alraren.ruizhidian.bean.OrderBuyReducedBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.EmptyUtils

/**
 * 立减优惠明细
 */
class DiscountDetailListActivity : BaseActivity() {
    /**
     * Created on first use, when onCreate attaches it to the RecyclerView.
     */
    private val adapter by lazy { DiscountDetailListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount_detail_list)
        titleLayout.setTvTitle("立减优惠明细")

        //初始化ui
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        //获取数据
        val list =
            intent?.getParcelableArrayListExtra<OrderBuyReducedBean>("discount_detail_list")

        //显示数据
        if (EmptyUtils.isEmpty(list)) {
            // Shown in place of the list when the extra holds no entries.
            showFailWithIcon(R.mipmap.icon_no_content_coupon, "您当前没有立减优惠")
        } else {
            adapter.setList(list!!)
        }
    }

    companion object {
        fun start(context: Context, list: ArrayList<OrderBuyReducedBean>) {
            val intent = Intent(context, DiscountDetailListActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // onCreate reads the list back under this same key.
            intent.putParcelableArrayListExtra("discount_detail_list", list)
            context.startActivity(intent)
        }
    }
}
