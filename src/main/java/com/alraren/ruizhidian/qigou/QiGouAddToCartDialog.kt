/*
 * Shows a bottom dialog that steps the user through goods groups one page at a time and hands the
 * chosen goods IDs to a caller. The precondition bean travels in the fragment arguments. initView
 * passes it to an activity-scoped view model and turns each group into one page of a ViewPager2
 * that cannot be swiped. Pages send events through that shared view model, and observeEvent
 * collects them while the dialog is started to move between pages, dismiss, or invoke the
 * callback. setCallback must be called before an add-to-cart event arrives, and the callback is
 * cleared together with the view.
 */
package com.alraren.ruizhidian.qigou

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ViewPager2NewAdapter
import com.alraren.ruizhidian.bean.QGPreconditionBean
import com.alraren.ruizhidian.bean.QiGouEvent
import com.alraren.ruizhidian.databinding.DialogChoosePurchaseBottomBinding
import com.alraren.ruizhidian.utils.DimenUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class QiGouAddToCartDialog(): DialogFragment() {

    /**
     * The bean is stored in the arguments instead of a field because the framework restores
     * arguments on re-creation but calls only the empty constructor.
     */
    constructor(preconditionBean: QGPreconditionBean) : this() {
        arguments = Bundle().apply { putSerializable("preconditionBean", preconditionBean) }
    }

    /**
     * Read again on each access; it throws if the arguments are missing or hold another type, so
     * the dialog must be built through the bean constructor.
     */
    private val preconditionBean get() = requireArguments().getSerializable("preconditionBean") as QGPreconditionBean

    private var binding: DialogChoosePurchaseBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    private fun requireBinding(): DialogChoosePurchaseBottomBinding {
        return binding ?: throw IllegalStateException("Required value was null.")
    }

    private var adapter: ViewPager2NewAdapter? = null

    /**
     * Not kept in the arguments, so after re-creation it stays null until set again.
     */
    private var callback: ((List<String>) -> Unit)? = null

    // 使用 activityViewModels 让所有 Fragment 共享同一个 ViewModel
    private val viewModel: QiGouAddToCartViewModel by activityViewModels()

    /**
     * Holds one page fragment per goods group, in group order, and is rebuilt on each initView
     * call.
     */
    private val fragments = arrayListOf<Fragment>()

    private fun observeEvent() {
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on restart; because the flow has no
            // replay, events sent while nothing collects are lost.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        QiGouEvent.NextStep -> {
                            // 下一步
                            requireBinding().choosePurchaseVp.currentItem += 1
                        }
                        QiGouEvent.PreStep -> {
                            // 上一步
                            requireBinding().choosePurchaseVp.currentItem -= 1
                        }
                        QiGouEvent.DismissDialog -> {
                            dismiss()
                        }
                        // With an empty selection nothing happens and the dialog stays open;
                        // otherwise the caller gets the deduplicated IDs and the dialog closes.
                        QiGouEvent.AddToCard -> {
                            val selectedGoodsIds = viewModel.getSelectedGoodsIds()
                            if (selectedGoodsIds.isNotEmpty()) {
                                getCallback()?.invoke(selectedGoodsIds)
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Set first so the page fragments, which share this activity-scoped view model, can read
        // the same bean.
        viewModel.setPreconditionBean(preconditionBean)

        fragments.clear()
        requireBinding().choosePurchaseVp.isUserInputEnabled = false
        preconditionBean.goodsGroupList?.forEachIndexed { index, bean ->
            QiGouAddToCardFragment().apply {
                this.setGroupData(
                    index = index,
                    isMeetAllGroup = preconditionBean.matchMode == 2,
                    qgPreconditionGroupBean = bean,
                    groupNumber = preconditionBean.goodsGroupList?.size ?: 0
                )
                fragments.add(this)
            }
        }
        // Uses childFragmentManager and the view lifecycle, which ties the pages to this dialog's
        // view.
        adapter = ViewPager2NewAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragments
        )
        // Keeps every group page alive, so earlier pages are not destroyed while the user moves
        // between steps.
        requireBinding().choosePurchaseVp.offscreenPageLimit = fragments.size
        requireBinding().choosePurchaseVp.adapter = adapter
    }

    fun getCallback(): ((List<String>) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((List<String>) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogBottomStyle)
        dialog.requestWindowFeature(STYLE_NO_TITLE) //设置无标题
        // Taps outside the dialog do not close it, so it is left through the page events.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChoosePurchaseBottomBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Drops the references tied to the view; because the callback is cleared too, a new view needs
     * setCallback again.
     */
    override fun onDestroyView() {
        adapter = null
        fragments.clear()
        callback = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The window exists by onStart, so the attributes are set here: bottom gravity, full width and
     * a height of 600dp converted to pixels.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.drawable.bg_choose_purchase_dialog)
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = DimenUtil.dpToPx(context, 600f)
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeEvent, so the pager and its adapter exist before any event can change
        // the page.
        initView()
        observeEvent()
    }
}
