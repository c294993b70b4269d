/*
 * A dialog fragment that shows how many times remain and closes when the confirm button is
 * pressed. newInstance stores the count in the fragment's arguments bundle, and initContentView
 * reads it back after createContentView has inflated the binding.
 */
package com.alraren.ruizhidian.chinesereading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogCrBalanceBinding
import com.alraren.ruizhidian.utils.setOnSingleClickListener

class CRBalanceDialog : BaseDialogFragment2() {

    private lateinit var mBinding: DialogCrBalanceBinding

    companion object {
        fun newInstance(remainTimes: Int): CRBalanceDialog {
            val fragment = CRBalanceDialog()
            val args = Bundle()
            args.putInt("remainTimes", remainTimes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DialogCrBalanceBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        // If the arguments are null or the key is absent, the count shows as 0.
        val remainTimes = arguments?.getInt("remainTimes") ?: 0
        mBinding.tvTitle.text = "当前剩余$remainTimes" + "次"
        mBinding.rtvConfirm.setOnSingleClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int = 0
}
