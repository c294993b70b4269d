/*
 * Shows one step of a multi-step purchase dialog: the goods of one precondition group, a
 * select-all toggle, an "x/y selected" counter and a next/finish button. The host calls
 * setGroupData before the view exists; initView then binds the layout, wires the adapter and
 * listeners, and bindData fills the header and list. Navigation goes through the activity-scoped
 * view model: buttons send PreStep, NextStep, AddToCard or DismissDialog, and the fragment also
 * collects that same event flow while started. Each adapter selection change recolours the counter
 * and re-evaluates isStepConditionMet to style the right button.
 */
package com.alraren.ruizhidian.qigou

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QGPreconditionGoodsInfoBean
import com.alraren.ruizhidian.bean.QGPreconditionGroupBean
import com.alraren.ruizhidian.bean.QiGouEvent
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.databinding.FragmentQiGouAddToCardBinding
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.extension.dpToPx
import com.alraren.xuexiji.view.decoration.LinearItemDecoration
import kotlinx.coroutines.launch

class QiGouAddToCardFragment : BaseFragment() {
    /**
     * activityViewModels gives the host activity and every step fragment one shared instance, so
     * events sent here reach whoever collects eventFlow there.
     */
    private val viewModel by activityViewModels<QiGouAddToCartViewModel>()

    private val qgAdapter by lazy { QiGouAddToCardAdapter() }

    private var meetAllGroup = false
    /**
     * Has no value until setGroupData runs, so setGroupData must be called before initView;
     * otherwise bindData leaves the group empty and the checks below throw if reached.
     */
    private lateinit var qgGroupBean: QGPreconditionGroupBean
    private var groupCount = 0
    private var currentIndex = 0
    /**
     * refreshSelectedCountText reads isBuy and isChecked from these items, not from adapter state.
     */
    private var goodsList: ArrayList<QGPreconditionGoodsInfoBean> = arrayListOf()
    private var binding: FragmentQiGouAddToCardBinding? = null
    override fun initView(view: View?) {
        view ?: return
        // Binds the first child of baseContainer rather than the view passed in, which is only
        // checked for null.
        binding = FragmentQiGouAddToCardBinding.bind(baseContainer.getChildAt(0))
        initRecyclerView()
        initListeners()

        // Runs after the adapter and listeners are set up, so the refresh calls inside bindData
        // find the adapter attached and the callbacks in place.
        bindData()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // 防止内存泄漏
    }

    private fun initListeners() {
        binding?.allSelectContainerLl?.setOnSingleClickListener {
            // If every selectable item is already checked the click clears them all; otherwise it
            // selects them all.
            val newState = !qgAdapter.areAllSelectableChecked() // 翻转状态
            qgAdapter.allSelected = newState
        }

        binding?.ivClose?.setOnClickListener {
            onDismissClick(it)
        }

        binding?.tvPreStep?.setOnSingleClickListener {
            viewModel.sendEvent(QiGouEvent.PreStep)
        }

        binding?.rtvRight?.setOnSingleClickListener {
            // Repeats the step check at tap time, so an unmet step sends nothing.
            if (!isStepConditionMet()) return@setOnSingleClickListener
            // 根据不同步骤，处理不同的事件
            if (currentIndex == groupCount - 1) {
                viewModel.sendEvent(QiGouEvent.AddToCard)
            } else {
                viewModel.sendEvent(QiGouEvent.NextStep)
            }
        }

        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
        // collection when it drops below that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is QiGouEvent.DismissDialog,
                        is QiGouEvent.AddToCard -> {
                            // Fragment 无需处理
                        }
                        QiGouEvent.NextStep -> {
                            // Only the last step of a multi-group flow refreshes here, because
                            // with meetAllGroup false its condition comes from
                            // viewModel.isPreconditionMet, which the other steps can change.
                            if(groupCount>1 && currentIndex == groupCount-1){
                                refreshActionButtonState()
                            }
                        }
                        QiGouEvent.PreStep -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断当前组是否满足购买条件
     */
    private fun isStepConditionMet(): Boolean {
        // Example: 3 groups with meetAllGroup false gives steps 0 and 1 always passing and step 2
        // asking the view model; with meetAllGroup true each step needs its own group met. A
        // single group always needs its own group met.
        if(groupCount == 1){
            return qgGroupBean.isGroupConditionMet()
        }else{
            if(currentIndex == 0){
                return if(meetAllGroup){
                    qgGroupBean.isGroupConditionMet()
                }else{
                    true
                }
            } else if(currentIndex == groupCount -1 ){
                return if(meetAllGroup){
                    qgGroupBean.isGroupConditionMet()
                }else{
                    viewModel.isPreconditionMet()
                }
            }else{
                return if(meetAllGroup){
                    qgGroupBean.isGroupConditionMet()
                }else{
                    true
                }
            }
        }
    }

    private fun onDismissClick(view: View) {
        viewModel.sendEvent(QiGouEvent.DismissDialog)
    }

    private fun initRecyclerView() {

        qgAdapter.onSelectionChanged = {
            binding?.allSelectContainerLl?.setSelected(qgAdapter.areAllSelectableChecked())
            // 更新已选数量显示
            refreshSelectedCountText()
            refreshActionButtonState()
        }
        binding?.rvCourse?.let { rv ->
            rv.addItemDecoration(LinearItemDecoration(rv.context.dpToPx(16f)))
            rv.adapter = qgAdapter
        }
    }

    private fun isGroupTypeSingle(): Boolean {
        // Decides both the "必购"/"选购" label and how the counter total is taken.
        return qgGroupBean.goodsGroupType == 1 // 1 = 必购
    }

    private fun updateButtonVisibility() {
        binding ?: return
        // The close icon shows only on the first step, or when there is one group; every later
        // step shows the previous-step button instead.
        if (groupCount == 1) {
            // 单组，隐藏上一步
            binding!!.ivClose.visibility = View.VISIBLE
            binding!!.tvPreStep.visibility = View.GONE
        } else {
            when (currentIndex) {
                0 -> {
                    // 第一步
                    binding!!.ivClose.visibility = View.VISIBLE
                    binding!!.tvPreStep.visibility = View.GONE
                }

                groupCount - 1 -> {
                    // 最后一步
                    binding!!.ivClose.visibility = View.GONE
                    binding!!.tvPreStep.visibility = View.VISIBLE
                }

                else -> {
                    // 中间步骤
                    binding!!.ivClose.visibility = View.GONE
                    binding!!.tvPreStep.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 刷新“已选择（x/y）”文字
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSelectedCountText() {
        binding ?: return
        if (!::qgGroupBean.isInitialized) return
        val preconditionMet = qgGroupBean.isGroupConditionMet()
        // Example: a must-buy group of 5 goods with 2 already bought and 1 unbought item checked
        // shows "已选择(1/3)". For an optional group the total is buyNum instead of the list size.
        val buyCount = goodsList.count { it.isBuy }
        val selectedCount = goodsList.count { it.isChecked && it.isBuy == false }
        val total = if (isGroupTypeSingle()) goodsList.size else qgGroupBean.buyNum
        val successNum = total - buyCount // 可选数量
        binding!!.tvGroupOption.text = "已选择($selectedCount/${successNum})"
        // Green when the group condition holds, pink otherwise; the same colour goes to the text
        // and the icon.
        if (preconditionMet) {
            binding!!.tvGroupOption.setTextColor(Color.parseColor("#34AB42"))
            binding!!.ivGroupOption.setColorFilter(Color.parseColor("#34AB42"))
        } else {
            binding!!.tvGroupOption.setTextColor(Color.parseColor("#FF527E"))
            binding!!.ivGroupOption.setColorFilter(Color.parseColor("#FF527E"))
        }
    }

    /**
     * 根据当前选择状态刷新底部按钮（下一步 / 完成）的可点击性和样式
     */
    private fun refreshActionButtonState() {
        val enabled = isStepConditionMet()
        binding?.rtvRight?.apply {
            // Besides isClickable, the grey colours are the visible signal that the step is
            // blocked.
            isClickable = enabled
            if (enabled) {
                setBackgroundColor(Color.parseColor("#FF5770"))
                setTextColor(Color.WHITE)
            } else {
                setBackgroundColor(Color.parseColor("#DDDDDD"))
                setTextColor(Color.parseColor("#ADADAD"))
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindData() {
        binding ?: return
        // Returns silently when setGroupData was never called, leaving the layout's default texts.
        if (!::qgGroupBean.isInitialized) return
        // 顶部进度
        binding?.tvStepNumber?.text = "${currentIndex + 1}/${groupCount}"

        if (groupCount == 1) {
            binding?.tvTip?.text = "您需要完成下方未满足的课程组"
        } else {
            binding?.tvTip?.text = "您需要完成下方所有未满足的课程组"
        }
        binding?.tvGroupName?.text = qgGroupBean.goodsGroupTitle
        binding?.tvGroupCourseNumber?.text = "共${qgGroupBean.goodsNum}门课程"
        binding?.rtvGroupType?.text = if (isGroupTypeSingle()) "必购" else "选购"
        // rv
        qgAdapter.submitList(goodsList)
        updateButtonVisibility()
        // When every group must be met and this group is must-buy, all items are forced selected
        // and locked. The select-all row is made unclickable and its icon is greyed so the user
        // cannot deselect them.
        if (meetAllGroup && isGroupTypeSingle()) {
            qgAdapter.selectionLocked = true
            qgAdapter.allSelected = true
            binding?.allSelectContainerLl?.isClickable = false
            val iv = binding?.allSelectContainerLl?.getChildAt(0) as? ImageView
            iv?.setImageResource(R.mipmap.state_selected1)  // 灰色选中状态图
            iv?.setColorFilter(Color.parseColor("#CCCCCC"))     // 灰度色
        }
        refreshSelectedCountText()
        refreshActionButtonState()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qi_gou_add_to_card
    }

    /**
     * Only stores values and touches no views; bindData runs only from initView, so calling this
     * after the view exists does not refresh the screen.
     */
    fun setGroupData(
        index: Int,
        isMeetAllGroup: Boolean,
        qgPreconditionGroupBean: QGPreconditionGroupBean,
        groupNumber: Int
    ) {
        this.meetAllGroup = isMeetAllGroup
        this.currentIndex = index
        this.qgGroupBean = qgPreconditionGroupBean
        this.groupCount = groupNumber

        // Clears and refills the existing list object instead of replacing it; a null
        // goodsInfoList leaves it empty.
        this.goodsList.clear()
        this.goodsList.addAll(qgGroupBean.goodsInfoList ?: emptyList())
    }

}
