/*
 * Shows a full-width bottom sheet whose single action closes the dialog and opens the study
 * history screen through ARouter. Construction goes through the nested Builder. applyWindowStyle
 * stores the computed layout params on that builder before the base class styles the window.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment

class StudyCenterFunctionDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * No-argument constructor so the framework can recreate the fragment; it builds the dialog
     * with a default Builder.
     */
    constructor() : this(Builder())

    private val builder: Builder? = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_study_center_function_layout
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val tvPreviousCourse: TextView? = view?.findViewById(R.id.tv_previous_course)
        tvPreviousCourse?.setOnClickListener {
            dismiss()
            ARouter.getInstance().build("/dkzs/studyHistory").navigation()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.Dialog_Animation_Bottom)
        window.decorView.setPadding(0, 0, 0, 0)
        // The params are stored on the builder before super.applyWindowStyle runs, so they are in
        // place when the base class styles the window.
        builder?.setLayoutParams(buildLayoutParams(window.attributes))
        super.applyWindowStyle(window)
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, StudyCenterFunctionDialog>(){

        override fun self(): Builder {
            return this
        }

        override fun build(): StudyCenterFunctionDialog {
            return StudyCenterFunctionDialog(this)
        }
    }
}
