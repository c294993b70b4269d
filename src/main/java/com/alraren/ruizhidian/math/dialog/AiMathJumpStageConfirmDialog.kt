package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alraren.ruizhidian.databinding.DialogAiMathJumpStageConfirmBinding
import com.alraren.ruizhidian.utils.click

/**
 * 数学场景跳过关卡确认弹窗
 * - 背景遮罩透明，点击空白处关闭
 * - 弹窗面板本身拦截点击事件，不会穿透关闭
 */
class AiMathJumpStageConfirmDialog : AiMathFullscreenDialogFragment() {

    private var _binding: DialogAiMathJumpStageConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    /**
     * Listeners live only in fields, not in arguments, so they are lost if the fragment is
     * recreated.
     */
    fun setOnConfirmListener(listener: () -> Unit) = apply {
        confirmListener = listener
    }

    /** 取消回调（点击取消按钮） */
    fun setOnCancelListener(listener: () -> Unit) = apply {
        cancelListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAiMathJumpStageConfirmBinding.inflate(inflater, container, false)
        // 无标题、透明背景
        dialog?.window?.apply {
            // requestFeature must run before the window content is set, so it stays in
            // onCreateView ahead of returning the view.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 取消按钮点击
        binding.tvCancel.click {
            // The callback runs before dismiss, while the dialog is still attached.
            cancelListener?.invoke()
            dismiss()
        }

        // 跳过确认按钮点击
        binding.tvEnter.click {
            confirmListener?.invoke()
            dismiss()
        }

        // 点击背景空白处关闭（根布局本身）
        binding.root.click {
            dismiss()
        }

        // 弹窗面板本身点击拦截，不传递给背景
        binding.clPanel.click {
            // 空实现，拦截事件不穿透
        }
    }

    companion object {
        fun newInstance(): AiMathJumpStageConfirmDialog {
            return AiMathJumpStageConfirmDialog()
        }
    }
}
