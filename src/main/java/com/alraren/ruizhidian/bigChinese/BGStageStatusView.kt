/*
 * Hosts a horizontal list of stage badges and spaces the items 7 dp apart. When a list of stage
 * states is passed in, it asks the view model for the current stage and highlights the matching
 * row. Call setViewModel first; without it, the first row is highlighted.
 */
package com.alraren.ruizhidian.bigChinese

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alraren.ruizhidian.bean.AiTeachPackStageInfo
import com.alraren.ruizhidian.databinding.LayoutBgStageStatusBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.xuexiji.view.decoration.HorizontalItemDecoration
import kotlin.jvm.JvmOverloads

class BGStageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBgStageStatusBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter by lazy {
        BGStageStatusAdapter()
    }

    /**
     * Stays null until setViewModel is called, and is read only when states are set.
     */
    private var viewModel : BigChineseViewModel? = null

    init {
        binding.stageList.addItemDecoration(HorizontalItemDecoration(DeviceUtils.dpToPxRounded(context,7)))
        binding.stageList.setAdapter(mAdapter)
    }

    fun setViewModel(viewModel: BigChineseViewModel) {
        this.viewModel = viewModel
    }

    fun setAllStageStates(states: List<AiTeachPackStageInfo>) {
        mAdapter.clearItems()
        // sortIndex counts from one, so sortIndex 3 selects position 2, the third item. When there
        // is no view model or no current stage, the value is 1, which selects position 0.
        val curIndex = viewModel?.getCurrentTeachPackStageInfo()?.sortIndex ?: 1
        // Set before submitList, so the rows that are bound next use this selection.
        mAdapter.selectedPosition = curIndex - 1
        mAdapter.submitList(states)
    }

}
