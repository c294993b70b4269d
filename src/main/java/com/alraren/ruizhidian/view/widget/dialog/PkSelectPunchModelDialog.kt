/*
 * Shows a dialog offering two punch choices and a close icon, sized to the screen width minus 40
 * dp with wrap-content height. Each choice forwards the clicked view and this dialog to the
 * IPkPunchModelButtonListener stored in the Builder. Only the close icon dismisses the dialog
 * directly. The Builder is filled through withPunchModelListener and turned into a dialog by
 * build().
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IPkPunchModelButtonListener
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils

class PkSelectPunchModelDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * The no-argument constructor supplies a Builder with no listener.
     */
    constructor() : this(Builder())

    private val dialogBuilder: Builder = builder

    override fun allowOutsideCancel(): Boolean = true

    override fun getLayoutId(): Int = R.layout.dialog_punchmodel_pk

    /**
     * For example, on a 1080 px screen at density 3, the non-empty branch sets the width to 960
     * px.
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
            val simpleTv = contentView.findViewById<TextView>(R.id.tv_simple_punch)
            val detailTv = contentView.findViewById<TextView>(R.id.tv_detail_punch)
            val closeIv = contentView.findViewById<ImageView>(R.id.iv_close)
            // Neither choice dismisses here; the listener receives the dialog to do so. A dialog the
            // framework re-created has no listener, and then the choices do nothing.
            simpleTv.setOnClickListener { v ->
                dialogBuilder.punchModelListener?.onFirstButtonClick(v, this)
            }
            // The detail choice maps to onSecondButtonClick, and the simple choice maps to
            // onFirstButtonClick.
            detailTv.setOnClickListener { v ->
                dialogBuilder.punchModelListener?.onSecondButtonClick(v, this)
            }
            // Closing dismisses without calling either listener method.
            closeIv.setOnClickListener { v: View? -> dismiss() }
        }
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, PkSelectPunchModelDialog>() {
        /**
         * Null until withPunchModelListener is called.
         */
        var punchModelListener: IPkPunchModelButtonListener<PkSelectPunchModelDialog>? = null

        /**
         * The dialog keeps this Builder, so a listener set after build() and before a click is
         * still used.
         */
        override fun build(): PkSelectPunchModelDialog {
            return PkSelectPunchModelDialog(this)
        }

        override fun self(): Builder {
            return this
        }

        fun withPunchModelListener(punchModelListener: IPkPunchModelButtonListener<PkSelectPunchModelDialog>): Builder {
            this.punchModelListener = punchModelListener
            return this
        }
    }

}
