/*
 * Shows a bottom-anchored dialog that steps through the groups of a PK open course one page at a
 * time and returns the goods that were chosen. The course bean travels in the fragment arguments
 * and is handed to an activity-scoped view model. Each group gets its own page in a ViewPager2 on
 * which swiping is disabled. Page moves, confirmation and closing are all driven by events
 * collected from the view model's eventFlow while the dialog is started. On confirmation, the
 * checked goods go to resultCallback and the dialog closes.
 */
package com.alraren.ruizhidian.qigou

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ViewPager2NewAdapter
import com.alraren.ruizhidian.bean.PkOpenCourseBean
import com.alraren.ruizhidian.bean.PkOpenCourseGoodsInfo
import com.alraren.ruizhidian.bean.QiGouEvent
import com.alraren.ruizhidian.databinding.DialogChoosePurchaseBottomBinding
import com.alraren.ruizhidian.utils.DimenUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QiGouPkSelectCourseDialog() : DialogFragment() {

    /**
     * The bean is stored in the arguments rather than in a field, so the no-argument constructor
     * used when the framework recreates the dialog still finds it.
     */
    constructor(pkOpenCourseBean: PkOpenCourseBean) : this() {
        arguments = Bundle().apply { putSerializable("pkOpenCourseBean", pkOpenCourseBean) }
    }

    /**
     * The bean is read from the arguments again on every access, and this throws if the dialog was
     * created without it.
     */
    private val pkOpenCourseBean get() = requireArguments().getSerializable("pkOpenCourseBean") as PkOpenCourseBean

    private var adapter: ViewPager2NewAdapter? = null
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = requireNotNull(_binding)

    private var _binding: DialogChoosePurchaseBottomBinding? = null

    /**
     * This view model is scoped to the host activity, so whatever setPkOpenCourseBean stores
     * outlives this dialog.
     */
    private val viewModel: QiGouAddToCartViewModel by activityViewModels()

    /**
     * 结果回调
     */
    var resultCallback: ((selectCourse: List<PkOpenCourseGoodsInfo>) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogBottomStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside does not close the dialog; it closes on a confirm or on the
        // DismissDialog event.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChoosePurchaseBottomBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * View-bound references and the callback are cleared before super, so no later event can reach
     * a stale binding or caller.
     */
    override fun onDestroyView() {
        adapter = null
        fragments.clear()
        resultCallback = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_choose_purchase_dialog)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The window exists by onStart, so its size is set here: full width and a fixed height
            // of 600 dp converted to pixels.
            lp.height = DimenUtil.dp2px(this@QiGouPkSelectCourseDialog.context, 600f)
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeEvent()
    }

    /**
     * 接收事件
     */
    private fun observeEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED, and collectLatest cancels the handling of an
                // event still in progress when a newer one arrives.
                viewModel.eventFlow.collectLatest {
                    when (it) {
                        QiGouEvent.AddToCard -> {
                            //导购确认
                            val result = viewModel.getCheckedPkGoods()
                            resultCallback?.invoke(result)
                            dismiss()
                        }
                        QiGouEvent.PreStep -> {
                            // ViewPager2 clamps the index to the range 0 to itemCount - 1, so
                            // PreStep on the first page and NextStep on the last page leave the
                            // page unchanged.
                            binding.choosePurchaseVp.setCurrentItem(
                                binding.choosePurchaseVp.currentItem - 1
                            )
                        }
                        QiGouEvent.NextStep -> {
                            binding.choosePurchaseVp.setCurrentItem(
                                binding.choosePurchaseVp.currentItem + 1
                            )
                        }
                        QiGouEvent.DismissDialog -> {
                            dismiss()
                        }
                    }
                }
            }
        }
    }


    private fun initView() {
        viewModel.setPkOpenCourseBean(pkOpenCourseBean)
        fragments.clear()
        // Swiping is disabled so that pages change only through PreStep and NextStep.
        binding.choosePurchaseVp.isUserInputEnabled = false
        // One page is built per group; a null itemList produces no pages. Each page is given its
        // index, its group, the total group count and the assign mode.
        pkOpenCourseBean.itemList?.forEachIndexed { index, pkOpenCourseGroupItem ->
            fragments.add(
                QiGouPkSelectCourseFragment().apply {
                    setGroupData(
                        index,
                        pkOpenCourseGroupItem,
                        pkOpenCourseBean.itemList?.size ?: 0,
                        pkOpenCourseBean.assignMode
                    )
                }
            )
        }
        adapter = ViewPager2NewAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragments
        )
        // For n groups the limit is n, so every page stays created while off screen.
        binding.choosePurchaseVp.offscreenPageLimit = fragments.size
        binding.choosePurchaseVp.adapter = adapter
    }


}
