/*
 * Shows a centered tips dialog that closes on any tap on its root view. The Builder only builds
 * the dialog. The no-argument constructor supplies a default Builder so the fragment can also be
 * created without arguments.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment

class AddActivityPictureTipsDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private val dialogBuilder: Builder = builder

    private fun onClick(v: View) {
        dismiss()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        view?.setOnClickListener { v -> onClick(v) }
    }

    /**
     * The computed layout params are handed to the builder before the base window styling runs, so
     * they are in place when it does.
     */
    override fun applyWindowStyle(window: Window) {
        // 设置弹框的位置屏幕居中
        window.setGravity(Gravity.CENTER)

        // 设置布局参数
        dialogBuilder.setLayoutParams(buildLayoutParams(window.attributes))

        super.applyWindowStyle(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_activity_picture_tips
    }

    /**
     * 链式调用类
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, AddActivityPictureTipsDialog>() {
        override fun self(): Builder = this

        override fun build(): AddActivityPictureTipsDialog {
            return AddActivityPictureTipsDialog(this)
        }
    }
}
