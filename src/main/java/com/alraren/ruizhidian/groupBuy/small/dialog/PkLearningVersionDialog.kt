/*
 * Lets the user pick one learning version from a list and confirm it. A Builder sets the versions,
 * the initially highlighted index and both callbacks on a new dialog before it is shown.
 * onCreateView passes these to PkLearningVersionAdapter, whose selectedPosition tracks the current
 * pick. Confirm reports the picked version together with the dialog. The cancel text and a system
 * cancel both report through dismissListener.
 */
package com.alraren.ruizhidian.groupBuy.small.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alraren.ruizhidian.databinding.DialogPkLearningVersionBinding
import com.alraren.ruizhidian.groupBuy.small.adapter.PkLearningVersionAdapter
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

/**
 * 选择学习版本：点选一个版本后确认；取消时回调 dismissListener
 */
class PkLearningVersionDialog : DialogFragment() {

    private var versions: List<AiMathUserVersionBean> = emptyList()
    /**
     * -1 means nothing is picked, and confirm does nothing until a row is tapped, because
     * getOrNull(-1) returns null.
     */
    private var selectedIndex = -1
    private var dismissListener: (() -> Unit)? = null
    private var confirmListener: ((PkLearningVersionDialog, AiMathUserVersionBean) -> Unit)? = null

    class Builder {
        private val dialog = PkLearningVersionDialog()

        fun withVersions(versions: List<AiMathUserVersionBean>) = apply { dialog.versions = versions }

        fun withSelectedIndex(index: Int) = apply { dialog.selectedIndex = index }

        fun withDismissListener(listener: () -> Unit) = apply { dialog.dismissListener = listener }

        fun withConfirmListener(listener: (PkLearningVersionDialog, AiMathUserVersionBean) -> Unit) =
            apply { dialog.confirmListener = listener }

        /**
         * build returns the same instance each time, so one builder configures exactly one dialog.
         */
        fun build(): PkLearningVersionDialog = dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPkLearningVersionBinding.inflate(inflater, container, false)
        val adapter = PkLearningVersionAdapter()
        adapter.setList(versions)
        adapter.selectedPosition = selectedIndex
        // A tap only moves the highlight; the choice is committed by the confirm button.
        adapter.setOnItemClickListener { _, _, position -> adapter.selectedPosition = position }
        binding.rvLearningVersions.layoutManager = LinearLayoutManager(context)
        binding.rvLearningVersions.adapter = adapter
        binding.tvCancel.setOnClickListener {
            dismiss()
            dismissListener?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            // Any index outside the list, such as -1, returns from the click handler without
            // dismissing the dialog or calling confirmListener.
            val version = versions.getOrNull(adapter.selectedPosition) ?: return@setOnClickListener
            dismiss()
            confirmListener?.invoke(this, version)
        }
        return binding.root
    }

    /**
     * onCancel covers back press and outside touch. dismiss() from the buttons does not trigger
     * it, so the cancel text calls dismissListener directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.invoke()
    }
}
