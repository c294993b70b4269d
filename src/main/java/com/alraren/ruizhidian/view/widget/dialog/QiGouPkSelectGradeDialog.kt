/*
 * Shows a centered dialog where the user picks one child grade from a two-level grade tree, and
 * reports the result through callbacks when it closes. A caller fills the list and tip text with
 * setGradeData before the view is built. initContentView then wires the adapter and buttons and
 * preselects a grade. Child clicks clear every other selection, record the pick and refresh the
 * confirm button. On dismiss, isCancelled and selectedGrade decide whether onCancelled or
 * onGradeSelected runs.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.asurface.adapter.GradeSelectFirstAdapter
import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.bean.GradeTreeChildBean
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogQigouPkSelectGradeBinding
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible

class QiGouPkSelectGradeDialog : BaseDialogFragment2() {

    private lateinit var binding: DialogQigouPkSelectGradeBinding
    private lateinit var gradeAdapter: GradeSelectFirstAdapter

    var onGradeSelected: ((GradeTreeChildBean) -> Unit)? = null
    var onCancelled: (() -> Unit)? = null

    /**
     * The close and left buttons set this and the right button clears it; onDismiss reads it to
     * choose which callback fires.
     */
    private var isCancelled = false

    private val gradeList = ArrayList<GradeTreeBean>()
    private var tipText: String = ""
    private var selectedGrade: GradeTreeChildBean? = null

    private val childItemListener = object : GradeSelectFirstAdapter.OnChildItemListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChildItemClick(position: Int, data: GradeTreeChildBean) {
            // Marks children across all groups by id, so only the clicked id stays selected in the
            // whole tree, and any children sharing that id are marked too.
            gradeList.forEach { parent ->
                parent.subGradeList.forEach { child ->
                    child.isSelect = data.gradeId == child.gradeId
                }
            }
            gradeAdapter.notifyDataSetChanged()
            selectedGrade = data
            updateRightButton()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogQigouPkSelectGradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun configureLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams {
        val lp = params ?: WindowManager.LayoutParams()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        return lp
    }

    override fun initContentView(contentView: View?, savedInstanceState: Bundle?) {
        context?.let {
            gradeAdapter = GradeSelectFirstAdapter(it, gradeList)
            gradeAdapter.setOnChildItemListener(childItemListener)
            binding.rvGrade.setAdapter(gradeAdapter)
        }

        binding.ivClose.setOnSingleClickListener {
            isCancelled = true
            dismiss()
        }

        binding.rtvLeft.setOnSingleClickListener {
            isCancelled = true
            dismiss()
        }

        binding.rtvRight.setOnSingleClickListener {
            // Confirm closes the dialog only once a grade is chosen; with none, the tap does
            // nothing.
            selectedGrade?.let {
                isCancelled = false
                dismiss()
            }
        }

        bindGradeData()
    }

    /**
     * Call this before the view is initialized, because bindGradeData reads the list and tip only
     * from initContentView. Later calls replace the data without preselecting a grade or showing
     * the tip.
     */
    fun setGradeData(grades: List<GradeTreeBean>, dialogTipStr: String) {
        this.gradeList.clear()
        this.gradeList.addAll(grades)
        this.tipText = dialogTipStr
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindGradeData() {
        if (gradeList.isNotEmpty()) {
            if (EmptyUtils.isNotEmpty(tipText)) {
                binding.rclTip.visible()
                binding.tvTip.text = tipText
            }
            // Preselect the child whose id matches the current grade of the first group
            outer@ for (parent in gradeList) {
                for (child in parent.subGradeList) {
                    // Each child in each group is compared with the first group's currentGradeId,
                    // and the first match wins. For example, if group 0 has currentGradeId 7 and
                    // group 2 holds the only child with id 7, that child is selected.
                    if (gradeList[0].currentGradeId == child.gradeId) {
                        child.isSelect = true
                        selectedGrade = child
                        break@outer
                    }
                }
            }
        }
        gradeAdapter.notifyDataSetChanged()
        updateRightButton()
    }

    private fun updateRightButton() {
        val enabled = selectedGrade != null
        val rtvRight = binding.rtvRight
        rtvRight.isClickable = enabled
        rtvRight.setBackgroundColor(
            ContextCompat.getColor(rtvRight.context, if (enabled)
                com.alraren.ruizhidian.R.color.rgbff5871
            else
                com.alraren.ruizhidian.R.color.rgbc4c6cb)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal that did not come from the close or left button leaves isCancelled false, so
        // a preselected grade is still delivered through onGradeSelected.
        if (isCancelled || selectedGrade == null) {
            onCancelled?.invoke()
        } else {
            selectedGrade?.let { onGradeSelected?.invoke(it) }
        }
    }

    /**
     * The view comes from the binding in createContentView rather than from a layout resource id.
     */
    override fun getLayoutResId(): Int = 0
}
