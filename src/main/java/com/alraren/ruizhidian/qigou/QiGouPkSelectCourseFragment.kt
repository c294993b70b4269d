/*
 * Shows one step of a multi-step course-group picker: it lists a group's goods and limits how many
 * may be checked. A host calls setGroupData before the view is built. initView then binds the
 * layout, wires the adapter and listeners, and draws the first state through updateViews.
 * Selection state lives on the goods objects in selectedGoods, the same list the adapter shows.
 * The buttons do not navigate themselves; they send QiGouEvent values to the activity-scoped view
 * model, and this fragment only reacts to NextStep.
 */
package com.alraren.ruizhidian.qigou

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkOpenCourseGoodsInfo
import com.alraren.ruizhidian.bean.PkOpenCourseGroupItem
import com.alraren.ruizhidian.bean.QiGouEvent
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.databinding.FragmentQiGouPkSelectCourseBinding
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.extension.dpToPx
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.xuexiji.view.decoration.LinearItemDecoration
import kotlinx.coroutines.launch

class QiGouPkSelectCourseFragment : BaseFragment() {
    private var binding: FragmentQiGouPkSelectCourseBinding? = null
    /**
     * Zero-based step index; with groupNumber 3, currentIndex 2 is the last step and the indicator
     * reads "3/3".
     */
    private var currentIndex = 0
    private var groupNumber = 0
    /**
     * 0 hides the group-type badge; any other value shows it.
     */
    private var assignMode = 0
    /**
     * Must be set through setGroupData before initView runs, otherwise initView returns without
     * binding anything.
     */
    private lateinit var groupItem: PkOpenCourseGroupItem

    /**
     * Lazy so the adapter is built only after groupItem is set; the must-buy flag is read once, at
     * first access, and is not updated by later setGroupData calls.
     */
    private val courseAdapter by lazy {
        QiGouPkSelectCourseAdapter(groupItem.isMustBuy())
    }

    // 当前步骤的课程商品列表
    private val selectedGoods = mutableListOf<PkOpenCourseGoodsInfo>()

    /**
     * Scoped to the activity, so every step fragment and the host share one event stream.
     */
    private val addToCartViewModel by activityViewModels<QiGouAddToCartViewModel>()


    private fun initListeners() {
        // 关闭按钮
        binding?.ivClose?.setOnClickListener {
            dismissDialog(it)
        }

        // 上一步按钮
        binding?.tvPreStep?.setOnSingleClickListener {
            addToCartViewModel.sendEvent(QiGouEvent.PreStep)
        }

        binding?.rtvRight?.setOnSingleClickListener {
            // Clicks are ignored until the group condition holds; updateConfirmButton also sets
            // isClickable to match.
            if (!groupItem.isGroupConditionMet())  return@setOnSingleClickListener

            // For example, groupNumber 1 and currentIndex 0 sends AddToCard rather than NextStep.
            if (currentIndex == groupNumber - 1) { // 最后一步
                addToCartViewModel.sendEvent(QiGouEvent.AddToCard)
            } else {
                addToCartViewModel.sendEvent(QiGouEvent.NextStep)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addToCartViewModel.eventFlow.collect { event ->
                    when (event) {
                        is QiGouEvent.DismissDialog -> return@collect

                        is QiGouEvent.AddToCard -> return@collect

                        QiGouEvent.NextStep -> {
                            // A single-step group never refreshes here; only the last step of a
                            // multi-step flow does.
                            if (groupNumber > 1 && currentIndex == groupNumber - 1) {
                                // 最后一步，更新确定按钮状态
                                updateConfirmButton()
                            }
                        }

                        QiGouEvent.PreStep -> {}
                    }
                }
            }
        }

    }

    private fun dismissDialog(view: View?) {
        addToCartViewModel.sendEvent(QiGouEvent.DismissDialog)
    }

    private fun initRecyclerView() {
        // 设置点击事件
        courseAdapter.onItemClickListener = onItemClick@{ item, position ->
            if (!item.isCanOpen()) {
                // Guards run in order: not openable, then must-buy, then full; an item that fails
                // an earlier guard never shows the full-selection toast.
                return@onItemClick // 目前课程还不能开课, 不能选择.
            }

            // 对于必选情况，不允许更改选择
            if (groupItem.isMustBuy()) {
                return@onItemClick
            }

            // isCanSelect is cleared on unchecked openable items once the quota is reached, in the
            // branch below.
            if (!item.isCanSelect) {
                ToastUtils.showToast("已选满，取消其他课程后可重新选择")
                return@onItemClick
            }

            // 选课逻辑
            val isSelected = item.isChecked

            if (isSelected) {
                // 取消选择后, 将其他已开课且未选中的项恢复为可选状态
                item.isChecked = false
                courseAdapter.notifyItemChanged(position, 1)

                // The list index is used as the adapter position, which holds because this same
                // list was submitted to the adapter; payload 1 asks for a partial rebind.
                selectedGoods.forEachIndexed { index, it ->
                    if (it.isCanOpen() && !it.isCanSelect && !it.isChecked) {
                        it.isCanSelect = true
                        courseAdapter.notifyItemChanged(index, 1)
                    }
                }
            } else {
                // 如果前面没有被选中, 以及课程开课了, 现在选中该项
                item.isChecked = true
                courseAdapter.notifyItemChanged(position, 1)

                // 统计所有已开课商品的选择数量
                var checkedCount = 0
                // Only openable items count; with buyNum 2, checking a second openable item locks
                // every other unchecked openable item.
                selectedGoods.forEach { it ->
                    if (it.isChecked && it.isCanOpen()) checkedCount++
                }

                // 如果选择数量达到 buyNum，则将所有未选中且已开课的商品改为不可选状态
                if (checkedCount >= groupItem.buyNum) {
                    selectedGoods.forEachIndexed { index, it ->
                        if (it.isCanOpen() && it.isCanSelect && !it.isChecked) {
                            it.isCanSelect = false
                            courseAdapter.notifyItemChanged(index, 1)
                        }
                    }
                }
            }

            // Both refresh after every accepted click, so the tip and the button follow the new
            // checked state.
            updateSelectionText()
            updateConfirmButton()
        }

        // 设置适配器和布局
        binding?.rvCourse?.apply {
            val space = context.dpToPx(
                16f
            )
            addItemDecoration(LinearItemDecoration(space))
            adapter = courseAdapter
        }
    }

    private fun updateNavigationButtons() {
        binding?.apply {
            when {
                // A single-step group shows close and hides back, the same as the first step.
                groupNumber == 1 -> {
                    ivClose.visibility = View.VISIBLE
                    tvPreStep.visibility = View.GONE
                }

                currentIndex == 0 -> { // 第一步
                    ivClose.visibility = View.VISIBLE
                    tvPreStep.visibility = View.GONE
                }

                // The last step and middle steps show the same buttons; they differ only in what
                // the confirm click sends.
                currentIndex == groupNumber - 1 -> {    // 最后一步
                    ivClose.visibility = View.GONE
                    tvPreStep.visibility = View.VISIBLE
                }

                else -> {   // 中间步骤
                    ivClose.visibility = View.GONE
                    tvPreStep.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectionText() {
        binding?.apply {
            // This return leaves updateSelectionText, not just the apply block, so must-buy groups
            // keep the tip as it is.
            if (groupItem.isMustBuy()) return // 必购不显示

            var checkedCount = 0
            selectedGoods.forEach { it ->
                if (it.isChecked && it.isCanOpen()) checkedCount++
            }

            // With buyNum 3, one checked item and five goods, the else branch shows 2 remaining
            // out of 5 in total.
            if (checkedCount >= groupItem.buyNum) {
                tvGroupTip.text = "已选满${groupItem.buyNum}门"
                tvGroupTip.setTextColor(Color.parseColor("#34AB42"))
            } else {
                tvGroupTip.text = "还可选择${groupItem.buyNum - checkedCount}门（共${selectedGoods.size}门）"
                tvGroupTip.setTextColor(Color.parseColor("#FF527E"))
            }
        }
    }

    private fun updateConfirmButton() {
        // Uses the same check as the confirm click handler, so the look and the behaviour agree.
        val isSelected = groupItem.isGroupConditionMet()
        binding?.rtvRight?.apply {
            // 更新按钮可点击状态
            isClickable = isSelected

            // 更新按钮背景色和文字颜色
            if (isSelected) {
                setBackgroundColor(Color.parseColor("#FF5770")) // 可点击状态背景色
                setTextColor(Color.WHITE) // 可点击状态字体色
            } else {
                setBackgroundColor(Color.parseColor("#DDDDDD")) // 不可点击状态背景色
                setTextColor(Color.parseColor("#ADADAD")) // 不可点击状态字体色
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding?.apply {
            // 更新步骤指示器
            tvStepNumber.text = "${currentIndex + 1}/$groupNumber"

            // The badge text depends on isMustBuy only when assignMode is not 0.
            if (assignMode == 0) {
                rtvGroupType.visibility = View.GONE
            } else {
                rtvGroupType.visibility = View.VISIBLE
                rtvGroupType.text = if (groupItem.isMustBuy()) "必购" else "选购"
            }

            // 更新课程列表
            courseAdapter.submitList(selectedGoods)

            // Comes after the step indicator, and needs currentIndex and groupNumber already set
            // by setGroupData.
            updateNavigationButtons()

            // 如果是必选组，默认选中所有课程
            if (groupItem.isMustBuy()) {
                courseAdapter.setAllChecked(true)
            }

            // 更新选择数量文本
            updateSelectionText()

            // 更新确定按钮状态
            updateConfirmButton()
        }
    }

    override fun initView(view: View?) {
        // Returns early if setGroupData was not called, so the lazy adapter never reads an unset
        // groupItem.
        if (view == null || !::groupItem.isInitialized) return

        // Binds to the first child of baseContainer, not to the view parameter.
        binding =
            FragmentQiGouPkSelectCourseBinding.bind(baseContainer.getChildAt(0))


        // Order matters: the adapter click handler and listeners are set before updateViews
        // submits the list and draws the state.
        initRecyclerView()

        initListeners()

        // 更新初始UI
        updateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes every later binding?. call a no-op instead of touching a
        // destroyed view.
        binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qi_gou_pk_select_course
    }

    /**
     * 设置课程类型组数据
     * @param index 当前组索引
     * @param groupItem 课程类型组数据
     * @param groupNumber 总步骤数
     * @param assignMode 分配方式
     */
    fun setGroupData(index: Int, groupItem: PkOpenCourseGroupItem, groupNumber: Int, assignMode: Int = 1) {
        // Only stores data and does not refresh the UI, so it must be called before initView.
        this.currentIndex = index
        this.groupItem = groupItem
        this.groupNumber = groupNumber
        this.assignMode = assignMode

        // 清空课程列表，避免重复添加
        selectedGoods.clear()

        // Copies the group's must-buy flag onto each goods item, which the adapter can then read
        // per item.
        groupItem.goodsInfoList?.forEach {
            it.isMustBuy = groupItem.isMustBuy()
        }

        // 将课程组的所有课程添加到当前步骤的课程列表中
        selectedGoods.addAll(groupItem.goodsInfoList.orEmpty())
    }
}
