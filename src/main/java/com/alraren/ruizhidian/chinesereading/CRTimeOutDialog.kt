/*
 * Shows a time-out dialog built from view binding; tapping its right button closes the dialog and
 * then runs timeOutCallback, which CRUtil.showTimeOutDialog sets before showing.
 */
package com.alraren.ruizhidian.chinesereading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogCrTimeOutBinding
import com.alraren.ruizhidian.utils.setOnSingleClickListener

class CRTimeOutDialog : BaseDialogFragment2() {

    /**
     * Assigned in createContentView; initContentView reads it, so that must run after the view is
     * created or the lateinit access throws.
     */
    private lateinit var mBinding: DialogCrTimeOutBinding
    var timeOutCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): CRTimeOutDialog {
            val fragment = CRTimeOutDialog()
            return fragment
        }
    }

    override fun getLayoutResId(): Int = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DialogCrTimeOutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        mBinding.rightButton.setOnSingleClickListener {
            // The dialog is dismissed before the callback runs; with a null timeOutCallback the
            // tap only closes it.
            dismiss()
            timeOutCallback?.invoke()
        }
    }

}
