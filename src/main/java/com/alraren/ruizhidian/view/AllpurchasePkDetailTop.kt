/*
 * Stacks the PK detail head, task record and prize sections in a vertical container, with all
 * three hidden after inflation. Each setter reveals its section only when it gets data. setTopData
 * shows the head, while updateTaskRecord and setPkPrizeData hide their section again on missing or
 * empty input. Grade-selection and left-count calls are passed to the head, and setViewModel hands
 * the view model to the task record.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.bean.PkUserPunchScheduleBean
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel

class AllpurchasePkDetailTop @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var head : AllpurchasePkDetailHead
    private lateinit var taskRecord : AllpurchasePkDetailTaskRecord
    private lateinit var prize: PkDetailPrize
    private var viewModel: AllPurchasePkViewModel? = null

    init {
        initViews(context)
    }

    /**
     * All sections start hidden so nothing shows until the matching setter supplies data.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pk_detail_top, this)
        head = findViewById(R.id.pkDetailTop)
        taskRecord = findViewById(R.id.pkDetailTask)
        prize = findViewById(R.id.pkDetailPrize)
        prize.visibility = View.GONE
        taskRecord.visibility = View.GONE
        head.visibility = View.GONE
        orientation = VERTICAL
    }

    /**
     * A null bean or an empty taskRecordList hides the record section. Otherwise goodsId and the
     * schedule are passed on together to bindSchedule.
     */
    fun updateTaskRecord(goodsId: Long, bean: PkUserPunchScheduleBean?) {
        if (bean == null || EmptyUtils.isEmpty(bean.taskRecordList)) {
            taskRecord.visibility = View.GONE
            return
        }
        taskRecord.visibility = View.VISIBLE
        taskRecord.bindSchedule(goodsId, bean)
    }

    fun showGradeSelect(
        fragmentManager: FragmentManager,
        versions: List<AiMathUserVersionBean>,
        defaultIndex: Int = -1,
        onCancel: (() -> Unit)? = null,
        onVersionSelected: ((AiMathUserVersionBean) -> Unit)? = null,
    ) {
        head.showGradeSelect(
            fragmentManager = fragmentManager,
            versions = versions,
            defaultIndex = defaultIndex,
            onCancel = onCancel,
            onVersionSelected = onVersionSelected,
        )
    }

    fun updateGradeSelect(versionName: String?, markSelectableVisible: Boolean) {
        head.updateGradeSelect(versionName, markSelectableVisible)
    }

    fun setGradeSelectVisible(visible: Boolean) {
        head.setGradeSelectVisible(visible)
    }

    fun setLeftCount(content: String) {
        head.setLeftCount(content)
    }

    /**
     * When EmptyUtils reports the list empty, the section is hidden and setData is skipped.
     */
    fun setPkPrizeData(bean : List<PkPrizeBean>?) {
        if (EmptyUtils.isEmpty(bean)) {
            prize.visibility = View.GONE
            return
        }
        prize.visibility = View.VISIBLE
        prize.setData(bean)
    }

    /**
     * The head stays hidden until the first call here; later calls run setData again on the same
     * head.
     */
    fun setTopData(bean : AllpurchasePkDetailBean){
        head.visibility = View.VISIBLE
        head.setData(bean)
    }

    /**
     * The task record gets the same view model instance that is stored here.
     */
    fun setViewModel(viewModel: AllPurchasePkViewModel) {
        this.viewModel = viewModel
        taskRecord.setViewModel(viewModel)
    }
}
