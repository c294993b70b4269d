/*
 * Base class for the math dialogs. onCreateDialog gives the window a transparent background and
 * the dim amount from getDimAmount. onStart then stretches the window to match its parent and
 * hands it to applyWindowStyle. Subclasses tune the look by overriding these two open hooks.
 */
package com.alraren.ruizhidian.math.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * 数学场景弹窗的基类：窗口铺满屏幕、背景透明，遮罩深浅由 getDimAmount 决定（默认不加遮罩），
 * 子类可在 applyWindowStyle 里再调整窗口（位置、动画）
 */
abstract class AiMathFullscreenDialogFragment : DialogFragment() {

    /**
     * 0 means no dimming behind the dialog, and 1 darkens it fully.
     */
    open fun getDimAmount(): Float = 0f

    open fun applyWindowStyle(window: Window) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(getDimAmount())
        }
    }

    override fun onStart() {
        // The size is set after super.onStart shows the dialog. applyWindowStyle runs last, so a
        // subclass can still change size, gravity or animations.
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            applyWindowStyle(it)
        }
    }
}
