/*
 * Shows a bottom sheet listing camp periods, where exactly one period can be picked and confirmed.
 * The constructor inflates the layout and wires both buttons. setData then fills the list, and
 * tapping a row checks only that row and stores it in selectedPeriod. The submit button hands
 * selectedPeriod to the listener set through setOnSelectListener. show sizes the sheet to three
 * quarters of the screen height before displaying it.
 */
package com.alraren.ruizhidian.view.widget.popu

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CampSchedulerListAdapter
import com.alraren.ruizhidian.bean.CampPeriodBean
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2

class SelectSchedulerPop : BaseBottomSheetDialog, View.OnClickListener {
    private var context: Context? = null
    private var recyclerView: RecyclerView? = null
    private var onSelectListener: ((CampPeriodBean) -> Unit)? = null
    private var selectedPeriod: CampPeriodBean? = null

    constructor(context: Context) : super(context) {
        initView(getContext())
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        initView(getContext())
    }

    private fun initView(context: Context) {
        this.context = context
        val view = layoutInflater.inflate(R.layout.pop_select_scheduler, null)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnSubmit = view.findViewById<TextView>(R.id.btnSubmit)
        recyclerView = view.findViewById(R.id.rvScheduler)
        btnCancel.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)

        setContentView(view)
        // Back press and outside touches do not close this sheet, so only Cancel and Submit
        // dismiss it.
        setCancelable(false)
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }


    fun setData(campPeriodList: ArrayList<CampPeriodBean>) {
        if (null == context) return
        // Checked flags live on the beans themselves, so they are cleared first. This keeps an
        // earlier selection on the same objects from showing as checked.
        for (bean in campPeriodList) bean.checked = false
        val adapter = CampSchedulerListAdapter(context!!, campPeriodList)
        adapter.setSelectable(true)
        // setData may run more than once on the same RecyclerView, so the decoration is added only
        // when none exists, which keeps the spacing from stacking up.
        if (recyclerView?.itemDecorationCount == 0) recyclerView?.addItemDecoration(VerticalItemDecoration2(0, 6, 0))
        recyclerView?.adapter = adapter
        // The tapped row is recorded in selectedPeriod and every other row is unchecked.
        // notifyDataSetChanged redraws all rows so the previously checked row loses its mark.
        adapter.setClickListener { position ->
            // 单选，只选一个
            for ((index, bean) in adapter.data.withIndex()) {
                if (index == position) {
                    bean.checked = true
                    selectedPeriod = bean
                } else {
                    bean.checked = false
                }
            }
            adapter.notifyDataSetChanged()
        }

    }

    fun setOnSelectListener(listener: (CampPeriodBean) -> Unit) {
        onSelectListener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                dismiss()
            }

            R.id.btnSubmit -> {
                // If no row has been tapped, submit closes the sheet without calling the listener.
                if (null != onSelectListener && null != selectedPeriod) {
                    onSelectListener?.invoke(selectedPeriod!!)
                }
                dismiss()
            }

            else -> {

            }
        }
    }

    override fun show() {
        // The height is divided before it is multiplied: a 2341 px screen gives 2341 / 4 = 585,
        // then 585 * 3 = 1755 px. Peek and maximum height are equal, so the sheet opens fully at
        // that size.
        val peekHeight = ScreenUtils.getScreenHeight(context) / 4 * 3
        setPeekHeight(peekHeight)
        setMaxHeight(peekHeight)
        super.show()
    }
}
