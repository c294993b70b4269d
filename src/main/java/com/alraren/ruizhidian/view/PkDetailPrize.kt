/*
 * A horizontal strip shows PkPrizeBean entries in a RecyclerView and opens a detail dialog for the
 * tapped prize. All setup happens in initView, called from the three-argument constructor that the
 * shorter constructors reach by delegation, so the adapter exists before any setData call. Items
 * arrive later through setData, which hands the list to the adapter.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.PKPrizeAdapter
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration
import com.alraren.ruizhidian.view.widget.dialog.PkPrizeDetailDialog

class PkDetailPrize : RelativeLayout {
    private var prizeAdapter: PKPrizeAdapter? = null
    private lateinit var prizeRecyclerView: RecyclerView
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pkdetail_prize, this)
        prizeRecyclerView= findViewById(R.id.rv_pkdetail_prize)

        // The adapter starts with this empty list, so the strip shows nothing until setData
        // supplies items.
        val prizeDatas: ArrayList<PkPrizeBean> = ArrayList()
        prizeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // HorizontalItemDecoration receives 0 and 10dp converted to pixels for the current device.
        prizeRecyclerView.addItemDecoration(
            HorizontalItemDecoration(
                0,
                DeviceUtils.dpToPx(
                    context,
                    10f
                )
            )
        )
        prizeAdapter = PKPrizeAdapter(context, prizeDatas)
        prizeRecyclerView.adapter = prizeAdapter
        prizeAdapter?.setOnItemClickListener { view, position, bean ->
            //点击事件
            showPrizeDetail(this@PkDetailPrize, view, position, bean)
        }
    }

    /**
     * Builds a PkPrizeDetailDialog carrying the tapped bean, which may be null, and shows it with
     * the host activity's fragment manager under the tag "PkPrizeDetailDialog"; the view and
     * position arguments are not used. The view's context must be a FragmentActivity, otherwise
     * the cast throws ClassCastException.
     */
    private fun showPrizeDetail(pkDetailPrize : PkDetailPrize, view: View?, position: Int, bean: PkPrizeBean?) {
        var pkPrizeDetailDialog:BaseDialogFragment = PkPrizeDetailDialog.Builder()
                                      .withPrize(bean)
                                      .build()
        pkPrizeDetailDialog.show((pkDetailPrize.context as FragmentActivity).supportFragmentManager, "PkPrizeDetailDialog")
    }

    fun setData(data: List<PkPrizeBean>?) {
        prizeAdapter?.setData(data)
    }
}
