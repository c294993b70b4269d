/*
 * Shows a logistics dialog with the carrier company name and tracking number from a
 * LogisticsInfoBean, a copy action for the number, a tip line, and one or two buttons. All text,
 * data and listeners live in a Builder that the dialog keeps a reference to. The with-methods fill
 * that Builder and build() creates the dialog from it. The overridden hooks getLayoutId,
 * buildLayoutParams and initView read from the Builder. An instance made with the no-argument
 * constructor therefore shows the default right-button text, no left button and no logistics data.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.LogisticsInfoBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.CopyUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils

class PkLogisticDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * A fresh Builder gives the default "确认" right-button text and null listeners, tip and
     * logistics info.
     */
    constructor() : this(Builder())

    /**
     * Kept as the concrete Builder type so initView can read its fields without a cast.
     */
    private val dialogBuilder: Builder = builder
    override fun allowOutsideCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_logistics_pk
    }

    /**
     * There are three branches: an empty builder falls back to the base layout, empty attributes
     * give a default LayoutParams, and otherwise the width is the screen width minus 40 dp. For
     * example, on a 1080 px screen at density 3, 40 dp is 120 px, so the width is 960 px and the
     * height wraps the content.
     */
    override fun buildLayoutParams(attributes: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        return if (EmptyUtils.isEmpty(dialogBuilder)) {
            super.buildLayoutParams(attributes)
        } else if (EmptyUtils.isEmpty(attributes)) {
            WindowManager.LayoutParams()
        } else {
            val width: Int =
                DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(
                    EducationApplication.getInstance(),
                    40
                )
            attributes.width = width
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        if (contentView != null) {
            val logisticCompanyTv = contentView.findViewById<TextView>(R.id.tv_logistic_company)
            val logisticNoTv = contentView.findViewById<TextView>(R.id.tv_logistic_num)
            val copyNoTv = contentView.findViewById<TextView>(R.id.tv_copy_num)
            val okTv = contentView.findViewById<TextView>(R.id.tv_right)
            val tipTv = contentView.findViewById<TextView>(R.id.tv_tip)
            val cancelTv = contentView.findViewById<TextView>(R.id.tv_left)
            // A null tip leaves the tip TextView with no text.
            tipTv.text = dialogBuilder.tipText
            // Because leftButtonText defaults to null, the dialog has one button unless
            // withLeftButtonText is called.
            if (dialogBuilder.leftButtonText.isNullOrEmpty()) {
                cancelTv.visibility = View.GONE
            } else {
                cancelTv.visibility = View.VISIBLE
                cancelTv.text = dialogBuilder.leftButtonText
            }
            okTv.text = dialogBuilder.rightButtonText

            val currentLogistic = dialogBuilder.logisticsInfo
            // Without logistics info, the company and number views keep whatever text the layout
            // gives them.
            if (null != currentLogistic) {
                logisticCompanyTv.text = currentLogistic.logisticsCompanyName
                logisticNoTv.text = currentLogistic.logisticsNo
            }

            // Each button dismisses first, then passes the clicked view and this dialog to its
            // listener, if one is set.
            okTv.setOnClickListener { v: View? ->
                dismiss()
                dialogBuilder.rightButtonListener?.onRightButtonClick(okTv, this)
            }

            cancelTv.setOnClickListener { v: View? ->
                dismiss()
                dialogBuilder.leftButtonListener?.onLeftButtonClick(cancelTv, this)
            }

            // The builder is read at click time. Without logistics info, a click neither copies
            // nor shows the toast.
            copyNoTv.setOnClickListener { v: View? ->
                val logistics = dialogBuilder.logisticsInfo
                if (null != logistics) {
                    CopyUtil.copyToClipboard(context, logistics.logisticsNo)
                    ToastUtils.showToast("复制成功")
                }
            }
        }
    }

    /**
     * Its fields are public vars, so callers can set them directly or through the chaining
     * with-methods below.
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, PkLogisticDialog>() {
        var leftButtonText: String? = null
        var rightButtonText: String = "确认"
        var tipText: String? = null
        var leftButtonListener: IOnDialogLeftButtonListener<PkLogisticDialog>? = null
        var rightButtonListener: IOnDialogRightButtonListener<PkLogisticDialog>? = null
        var logisticsInfo: LogisticsInfoBean? = null

        /**
         * The dialog keeps this same Builder object, so changes made to it after build() and
         * before initView still appear.
         */
        override fun build(): PkLogisticDialog {
            return PkLogisticDialog(this)
        }

        /**
         * Returns this Builder as its concrete type, so chained calls on the base builder keep
         * that type.
         */
        override fun self(): Builder {
            return this
        }

        fun withLeftButtonText(leftButtonText: String): Builder {
            this.leftButtonText = leftButtonText
            return this
        }

        fun withRightButtonText(rightButtonText: String): Builder {
            this.rightButtonText = rightButtonText
            return this
        }

        fun withLeftButtonListener(leftButtonListener: IOnDialogLeftButtonListener<PkLogisticDialog>): Builder {
            this.leftButtonListener = leftButtonListener
            return this
        }

        fun withRightButtonListener(rightButtonListener: IOnDialogRightButtonListener<PkLogisticDialog>): Builder {
            this.rightButtonListener = rightButtonListener
            return this
        }

        /**
         * Unlike the text setters, this accepts null, which clears any logistics info set earlier.
         */
        fun withLogisticsInfo(logisticsInfo: LogisticsInfoBean?): Builder {
            this.logisticsInfo = logisticsInfo
            return this
        }

        fun withTipText(tipText: String): Builder {
            this.tipText = tipText
            return this
        }
    }
}
