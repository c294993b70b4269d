/*
 * Shows a dialog that explains why sign-up is not possible, filled from a CampBaomingTipBean. The
 * Builder holds the tip bean and a listener, and build() hands that Builder to the dialog.
 * initView writes the bean's message, age text, grade text and title into four text views, and the
 * right-hand button dismisses the dialog. Touching outside also cancels it, and the width is the
 * screen width minus 40 dp.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CampBaomingTipBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IPkPunchModelButtonListener
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils

class CampCantBaoMingDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private val builder: Builder = builder

    override fun getLayoutId() = R.layout.dialog_camp_cant_baoming


    override fun allowOutsideCancel(): Boolean {
        return true
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        // If the Builder counts as empty, the base class sizing is used. If the params count as
        // empty, a fresh default LayoutParams object is returned.
        if (EmptyUtils.isEmpty(builder)) return super.buildLayoutParams(params)
        if (EmptyUtils.isEmpty(params)) return WindowManager.LayoutParams()

        // The margin is rounded to whole pixels. For example, at 2.625 px per dp, 40 dp is 105 px,
        // so a 1080 px screen gives 975 px.
        params.width =
            DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(),40)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return params
    }

    @SuppressLint("SetTextI18n")
    override fun initView(container: View?, savedInstanceState: Bundle?) {
        // Without a container, nothing is bound: the texts stay unset and no click handler is
        // attached.
        if (null == container) return
        val tvContent = container.findViewById<TextView>(R.id.tv_content)
        val tvTipAge = container.findViewById<TextView>(R.id.tv_tip_nianling)
        val tvTipGrade = container.findViewById<TextView>(R.id.tv_tip_nianji)
        val tvTipSwipe = container.findViewById<TextView>(R.id.tv_tip_hong)

        container.findViewById<TextView>(R.id.tv_right).setOnClickListener {
            dismiss()
        }

        val model = builder.tipBean
        // A null tip bean leaves all four text views with whatever the layout defines.
        model?.let {
            tvContent.text = model.alterMessage
            tvTipAge.text = model.fitAge
            tvTipGrade.text = model.fitGrade
            // The bean's titleName sits between a fixed prefix and suffix. SetTextI18n is
            // suppressed because of this concatenation.
            tvTipSwipe.text = "当前"+model.titleName+"要求"
        }



    }


    class Builder :
        BaseDialogFragment.BaseBuilder<Builder, CampCantBaoMingDialog>() {

        var tipBean: CampBaomingTipBean? = null
        var listener: IPkPunchModelButtonListener<CampCantBaoMingDialog>? = null
        override fun self(): Builder {
            return this
        }


        override fun build(): CampCantBaoMingDialog {
            return CampCantBaoMingDialog(this)
        }


        /**
         * Accepts null, which makes initView skip filling in the texts.
         */
        fun tipBean(data: CampBaomingTipBean?): Builder {
            tipBean = data
            return this
        }

        fun listener(listener: IPkPunchModelButtonListener<CampCantBaoMingDialog>): Builder {
            this.listener = listener
            return this
        }

    }


}
