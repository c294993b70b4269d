/*
 * Shows a closable panel listing a reading session's chat history in a RecyclerView. The host
 * calls setRecord to pass ids and the detail entity to the adapter, and setViewModel to observe
 * history LiveData. reset then shows the panel, empties it and asks the view model to load history
 * for the stored record id. Each emission goes through updateHistory, which rebuilds the shared
 * list, notifies the adapter and scrolls to the end.
 */
package com.alraren.ruizhidian.chinesereading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alraren.ruizhidian.asurface.adapter.CRHistoryRecordAdapter
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRHistoryEntity
import com.alraren.ruizhidian.bean.CRProgressType
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.LayoutCrHistoryRecordBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.visible
import com.alraren.xuexiji.view.decoration.LinearItemDecoration

@SuppressLint("NotifyDataSetChanged")
class CRHistoryRecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attributeSet, def) {

    private var viewModel: CRDetailViewModel? = null
    private var detailEntity: CRDetailEntity? = null
    private var studyRecordId: Int = 0

    /**
     * Inflated and attached to this view on first access, which the init block triggers during
     * construction.
     */
    private val binding: LayoutCrHistoryRecordBinding by lazy {
        LayoutCrHistoryRecordBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val historyItems = ArrayList<MultiItemEntity>()

    /**
     * Wraps historyItems itself, so the shown rows change only when that list is changed and a
     * notify call follows.
     */
    private val adapter by lazy { CRHistoryRecordAdapter(historyItems) }

    private var goodsId: String = ""

    init {
        binding.rvHistory.adapter = adapter
        binding.rvHistory.addItemDecoration(
            LinearItemDecoration(DeviceUtils.dpToPxRounded(context, 20))
        )
        binding.ivClose.click {
            this.gone()
        }
    }

    fun setRecord(goodsId: String, studyRecordId: Int, detailEntity: CRDetailEntity) {
        this.studyRecordId = studyRecordId
        this.goodsId = goodsId
        this.detailEntity = detailEntity
        adapter.setGoodsInfo(goodsId, studyRecordId, detailEntity)
    }

    /**
     * Needs setViewModel and setRecord first: with no view model nothing loads and the panel stays
     * empty, and studyRecordId is 0 until set.
     */
    fun reset() {
        this.visible()
        historyItems.clear()
        adapter.notifyDataSetChanged()
        viewModel?.loadHistory(studyRecordId)
    }

    fun setBottomMargin(margin: Int) {
        // The cast fails unless rvHistory sits in a ConstraintLayout; setting the params back
        // applies the new margin.
        val layoutParams = binding.rvHistory.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = margin
        binding.rvHistory.layoutParams = layoutParams
    }

    fun setViewModel(viewModel: CRDetailViewModel) {
        this.viewModel = viewModel
        // The view's context is used as the lifecycle owner, so it must be a BaseActivity or the
        // cast throws.
        this.viewModel?.historyLiveData?.observe(context as BaseActivity, Observer { list ->
            updateHistory(list)
        })
    }

    private fun updateHistory(list: List<CRHistoryEntity>?) {
        historyItems.clear()
        // A copy of each summary-stage entity goes in before the entity itself: input [A, S] with
        // S in that stage gives [A, copy of S, S], then the list scrolls to index 2.
        list?.forEach { entity ->
            if (entity.progress == CRProgressType.TYPE_ZONG_JIE.type) {
                //总结阶段额外插入一条助手消息
                val crHistoryEntity = CRHistoryEntity()
                crHistoryEntity.content = entity.content
                crHistoryEntity.progress = "99"
                crHistoryEntity.rating = ""
                crHistoryEntity.role = "assistant"
                historyItems.add(crHistoryEntity)
            }
            historyItems.add(entity)
        }
        adapter.notifyDataSetChanged()
        if (historyItems.isNotEmpty()) binding.rvHistory.scrollToPosition(historyItems.size - 1)
    }
}
