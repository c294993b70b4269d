/*
 * Shows the PK discount detail list that is passed in as JSON through the intent. start stores the
 * JSON string as an extra, and onCreate parses it into PKDiscountsBean and hands its
 * packBuyPKDiscounts to the adapter. A missing extra or an empty list shows the no-content state
 * instead.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.PKDiscountDetailListAdapter
import com.alraren.ruizhidian.bean.PKDiscountsBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.JsonUtils

/*
齐购PK优惠明细页面
*/
class PKDiscountDetailListActivity : BaseActivity() {

    private val adapter: PKDiscountDetailListAdapter by lazy { PKDiscountDetailListAdapter() }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pk_discount_detail_list)

        titleLayout.setTvTitle("齐购PK优惠明细")

        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        // The key must match the one written in start.
        var data = intent.getStringExtra("discount_detail_list")

        if (data==null){
            showFailWithIcon(R.mipmap.icon_no_content_coupon,"您当前没有齐购PK优惠")
            return
        }

        // The string is parsed only after the null check above, so JsonUtils never receives a
        // missing extra.
        var discountsBean = JsonUtils.fromJson(data,PKDiscountsBean::class.java)
        if (EmptyUtils.isEmpty(discountsBean.packBuyPKDiscounts)){
            showFailWithIcon(R.mipmap.icon_no_content_coupon,"您当前没有齐购PK优惠")
            return
        }
        adapter.setList(discountsBean.packBuyPKDiscounts)
    }

    companion object{
        fun start(context: Context,discountListJson:String?){
            try {
                var intent = Intent(context, PKDiscountDetailListActivity::class.java)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; when called from an Activity, the page opens in the
                // caller's task.
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                }
                intent.putExtra("discount_detail_list",discountListJson)
                context.startActivity(intent)
            }catch (e:Exception){
            }
        }
    }
}
