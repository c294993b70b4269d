/*
 * Shows a grade-change notice with the previous and current grade from PkGradeInfo, optional HTML
 * content and one or two buttons. The Builder carries the PkGradeInfo, button texts and listeners.
 * initView dismisses at once when no PkGradeInfo is set; otherwise it fills the views and wires
 * the buttons. Neither button dismisses: each only hands the dialog to its listener, so closing is
 * the listener's job.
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
import com.alraren.ruizhidian.bean.PkGradeInfo
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FontSpanUtil

class AllpurchasePkGradeAutomaticUpDialog(builder: Builder) :
    BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private val mBuilder: Builder = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_allpurchase_pk_grade_automatic
    }

    override fun buildLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        // With no builder, the base class sizing is used unchanged.
        if (EmptyUtils.isEmpty(mBuilder)) {
            return super.buildLayoutParams(layoutParams)
        }
        if (EmptyUtils.isEmpty(layoutParams)) {
            return WindowManager.LayoutParams()
        } else {
            // The same rule as the first-remind dialog: screen width less 40 dp, with the height
            // wrapping the content.
            layoutParams.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) -
                    DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // A dialog the framework re-created has a default Builder: no grade info and no listener,
        // so no button could close it. It closes at once.
        if (mBuilder.pkGradeInfo == null) {
            dismiss()
            return
        }
        if (view != null) {
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvLast = view.findViewById<TextView>(R.id.tv_last_grade)
            val tvCurrent = view.findViewById<TextView>(R.id.tv_current_grade)
            val tvRight = view.findViewById<TextView>(R.id.tv_right)
            val tvLeft = view.findViewById<TextView>(R.id.tv_left)

            // Content is set only when popUpContent is non-empty; otherwise tv_content keeps
            // whatever the layout gives it.
            if (mBuilder.pkGradeInfo != null && !mBuilder.pkGradeInfo!!.popUpContent.isNullOrEmpty()) {
                FontSpanUtil.setHtmlText(
                    context,
                    tvContent,
                    mBuilder.pkGradeInfo!!.popUpContent
                )
            }

            // A null preGrade or grade reaches the view as null, which leaves it showing no text.
            tvLast.text = mBuilder.pkGradeInfo?.preGrade
            tvCurrent.text = mBuilder.pkGradeInfo?.grade
            // The left button shows only when leftButtonText is non-empty. Its default of null
            // hides it, which leaves a single-button dialog.
            if (mBuilder.leftButtonText.isNullOrEmpty()) {
                tvLeft.visibility = View.GONE
            } else {
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = mBuilder.leftButtonText
            }
            tvRight.text = mBuilder.rightButtonText
            // Neither click handler dismisses. The listener gets the dialog and must close it, and
            // with no listener set the click does nothing.
            tvRight.setOnClickListener {
                if (mBuilder.rightListener != null) {
                    mBuilder.rightListener?.onRightButtonClick(tvRight, this)
                }
            }
            tvLeft.setOnClickListener {
                if (mBuilder.leftListener != null) {
                    mBuilder.leftListener?.onLeftButtonClick(tvLeft, this)
                }
            }
        }
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, AllpurchasePkGradeAutomaticUpDialog>() {
        /**
         * The right button's label when withRightButtonText is not called.
         */
        var rightButtonText = "我知道了"
        /**
         * Required: initView dismisses the dialog at once while this is null.
         */
        var pkGradeInfo: PkGradeInfo? = null
        var leftButtonText: String? = null
        var leftListener: IOnDialogLeftButtonListener<AllpurchasePkGradeAutomaticUpDialog>? = null
        var rightListener: IOnDialogRightButtonListener<AllpurchasePkGradeAutomaticUpDialog>? = null

        fun withLeftButtonText(leftButtonText: String): Builder {
            this.leftButtonText = leftButtonText
            return this
        }

        fun withLeftListener(listener: IOnDialogLeftButtonListener<AllpurchasePkGradeAutomaticUpDialog>): Builder {
            leftListener = listener
            return this
        }

        fun withRightListener(listener: IOnDialogRightButtonListener<AllpurchasePkGradeAutomaticUpDialog>): Builder {
            rightListener = listener
            return this
        }

        fun withRightButtonText(rightButtonText: String): Builder {
            this.rightButtonText = rightButtonText
            return this
        }

        fun withPkGradeInfo(pkGradeInfo: PkGradeInfo): Builder {
            this.pkGradeInfo = pkGradeInfo
            return this
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): AllpurchasePkGradeAutomaticUpDialog {
            return AllpurchasePkGradeAutomaticUpDialog(this)
        }
    }
}
