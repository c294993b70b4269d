/*
 * Shows a bottom sheet listing the course levels of a TaoKeDetailBean and turns the checked levels
 * into an order for PayNotGiftActivity. setDetailBean must run before submit is tapped. It clears
 * every level's isChecked flag, keeps the bean in detailBean and shows the levels through
 * TaoKeDetailLevelSelectAdapter. On submit, onClick joins the goodsId of each checked level, packs
 * the result with the parent goodsId into a JSON array and starts the payment screen with it. show
 * limits the sheet to three quarters of the screen height.
 */
package com.alraren.ruizhidian.view.widget.popu

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity
import com.alraren.ruizhidian.asurface.adapter.TaoKeDetailLevelSelectAdapter
import com.alraren.ruizhidian.bean.CampPeriodBean
import com.alraren.ruizhidian.bean.ShopBusBean
import com.alraren.ruizhidian.bean.TaoKeDetailBean
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.ToastUtils

import org.json.JSONArray
import org.json.JSONObject

class TaoKeLevelSelectPop : BaseBottomSheetDialog, View.OnClickListener {
    private var context: Context? = null
    private var recyclerView: RecyclerView? = null

    private var onSelectListener: ((CampPeriodBean) -> Unit)? = null
    private var selectedPeriod: CampPeriodBean? = null
    private var detailBean: TaoKeDetailBean? = null

    constructor(context: Context) : super(context) {
        initView(getContext())
    }

    private fun initView(context: Context) {
        this.context = context
        val view = layoutInflater.inflate(R.layout.pop_taoke_level_select, null)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnSubmit = view.findViewById<TextView>(R.id.btnSubmit)
        recyclerView = view.findViewById(R.id.rv_level)
        val view_ok = view.findViewById<TextView>(R.id.btn_ok)
        btnCancel.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        view_ok.setOnClickListener(this)

        setContentView(view)
        // Besides the Cancel button, back press and outside touches may also close this sheet.
        setCancelable(true)
    }


    fun setDetailBean(bean: TaoKeDetailBean) {
        if (null == context) return
        // A null or empty level list returns early, leaving detailBean unset and the list without
        // an adapter.
        if (bean.courseLevelList == null || bean.courseLevelList!!.isEmpty()) return
        // onClick reads isChecked to build the selection, so flags left over from an earlier use
        // of the same bean are cleared here.
        for (b in bean.courseLevelList!!) b.isChecked = false
        detailBean = bean
        val adapter = TaoKeDetailLevelSelectAdapter(
            getContext(),
            bean.courseLevelList!!
        )
        recyclerView?.adapter = adapter

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                dismiss()
            }

            R.id.btnSubmit -> {
                // If the bean has no levels, submit returns without dismissing, so the sheet stays
                // open.
                if (detailBean!!.courseLevelList == null || detailBean!!.courseLevelList!!.isEmpty()) return
                val jarr = JSONArray()
                val sb = StringBuilder()
                for (l in detailBean!!.courseLevelList!!) {
                    if (l.isChecked) {
                        sb.append("${l.goodsId}").append(",")
                    }
                }
                // Drops the trailing separator, so checked levels 12 and 15 give "12,15," and then
                // "12,15".
                if (sb.contains(",")) sb.deleteCharAt(sb.lastIndexOf(","))
                // If nothing is checked, the builder stays empty and a toast asks the user to
                // choose a level. The sheet stays open because the return skips dismiss.
                if (sb.isEmpty()) {
                    ToastUtils.showToast("请选择级别")
                    return
                } else {
                    // The payload is a one-element array holding the detail bean's goodsId and
                    // subIds such as "12,15", and it is passed to the intent as a string.
                    val obj = JSONObject()
                    obj.put("goodsId", detailBean!!.goodsId)
                    obj.put("subIds", sb.toString())
                    jarr.put(obj)

                    // The shopping list holds a single ShopBusBean that carries only the parent
                    // goodsId, converted to text.
                    val shopLis = ArrayList<ShopBusBean>()
                    val shBean = ShopBusBean()
                    shBean.goodsId = "${detailBean!!.goodsId}"
                    shopLis.add(shBean)
                    val intent = PayNotGiftActivity.buildTaoKeIntent(
                        "",
                        getContext(),
                        shopLis,
                        1L,
                        0,
                        jarr.toString(),
                        null
                    )
                    getContext().startActivity(intent)
                }

                dismiss()
            }

            else -> {

            }
        }
    }

    override fun show() {
        // Integer division comes first, so a 1920 px screen gives 1920 / 4 * 3 = 1440 px for both
        // the peek height and the maximum height.
        val peekHeight = ScreenUtils.getScreenHeight(context) / 4 * 3
        setPeekHeight(peekHeight)
        setMaxHeight(peekHeight)
        super.show()
    }
}
