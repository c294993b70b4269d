/*
 * Asks the user to choose between two play modes and reports the choice as an id to
 * confirmListener, together with the dialog. The Builder sets the tip text, whether a choice
 * closes the dialog, and both callbacks. Both buttons go through confirm, and a system cancel
 * reports through dismissListener.
 */
package com.alraren.ruizhidian.groupBuy.small.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alraren.ruizhidian.databinding.DialogPkMethodSelectBinding

/**
 * 选择 PK 玩法：两个按钮分别选真人（1）和 AI（2）玩法；不选直接关闭时回调 dismissListener
 */
class PkMethodSelectDialog : DialogFragment() {

    private var text = ""
    /**
     * When false, the dialog stays open after a choice, and the listener can close it through the
     * dialog instance it receives.
     */
    private var dismissOnConfirm = true
    private var dismissListener: (() -> Unit)? = null
    private var confirmListener: ((PkMethodSelectDialog, Int) -> Unit)? = null

    class Builder {
        private val dialog = PkMethodSelectDialog()

        fun withText(text: String) = apply { dialog.text = text }

        fun withDismissOnConfirm(dismissOnConfirm: Boolean) = apply { dialog.dismissOnConfirm = dismissOnConfirm }

        fun withDismissListener(listener: () -> Unit) = apply { dialog.dismissListener = listener }

        fun withConfirmListener(listener: (PkMethodSelectDialog, Int) -> Unit) = apply { dialog.confirmListener = listener }

        fun build(): PkMethodSelectDialog = dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPkMethodSelectBinding.inflate(inflater, container, false)
        binding.tvTip.text = text
        binding.tvConfirm.setOnClickListener { confirm(1) }
        // The tvCancel button also counts as a choice: it sends id 2 and does not call
        // dismissListener.
        binding.tvCancel.setOnClickListener { confirm(2) }
        return binding.root
    }

    private fun confirm(checkedId: Int) {
        if (dismissOnConfirm) {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismiss()
        }
        confirmListener?.invoke(this, checkedId)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.invoke()
    }
}
