/*
 * Shows a dialog whose content panel is sized as a share of the screen width, with the share
 * picked by an orientation argument. Each of its two buttons reports through callback. The back
 * button dismisses the dialog and then passes true. The choose button passes false and leaves the
 * dialog open. Create it with newInstance so that isPortrait is set.
 */
package com.alraren.ruizhidian.bigChinese

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogAiLackTimesBinding
import com.alraren.ruizhidian.utils.click

class AiLackTimesDialog : BaseDialogFragment2() {
    /**
     * Receives true from the back button and false from the choose button, and is skipped when
     * null.
     */
    var callback: ((isBack: Boolean) -> Unit)? = null

    private lateinit var binding: DialogAiLackTimesBinding

    /**
     * Falls back to false when no arguments were set, which gives the 0.4 width.
     */
    private val isPortrait by lazy {
        arguments?.getBoolean("isPortrait", false) ?: false
    }

    private fun adjustWidth() {
        val lp = binding.rclContent.layoutParams as ConstraintLayout.LayoutParams
        // On a parent 1000 px wide, this gives an 800 px panel in portrait and a 400 px panel
        // otherwise.
        lp.matchConstraintPercentWidth = if (isPortrait) 0.8f else 0.4f
        binding.rclContent.layoutParams = lp
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAiLackTimesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initContentView(contentView: View?, savedInstanceState: Bundle?) {
        // Posted, so the width change runs after the current setup has finished.
        binding.rclContent.post {
            adjustWidth()
        }
        binding.tvBack.click{
            dismiss()
            callback?.invoke(true)
        }
        binding.tvChoose.click{
            callback?.invoke(false)
        }
    }

    companion object {
        fun newInstance(isPortrait: Boolean): AiLackTimesDialog {
            val fragment = AiLackTimesDialog()
            val args = Bundle()
            args.putBoolean("isPortrait", isPortrait)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }
}
