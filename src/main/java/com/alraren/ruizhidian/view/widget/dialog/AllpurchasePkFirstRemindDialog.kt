/*
 * Shows a confirmation dialog that sums up the chosen grade, PK mode and textbook version above
 * optional HTML content, with a confirm button locked by a short countdown. All settings live in
 * the Builder. initView reads them once, fills the views, wires the clicks and starts the
 * countdown. Every button and action row calls its optional callback and then dismisses.
 * onDestroyView cancels the timer, and buildLayoutParams sizes the window.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils

class AllpurchasePkFirstRemindDialog(builder: Builder) :
    BaseDialogFragment(builder) {
    /**
     * The no-argument constructor builds the dialog from a fresh Builder, so every field keeps its
     * default: default title and button texts, no listeners, the grade row hidden and no summary
     * lines.
     */
    constructor() : this(Builder())

    /**
     * The running timer for the confirm button, or null when none runs. It is replaced in
     * startConfirmCountDown and cleared in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null
    private val mBuilder: Builder = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_allpurchase_pk_first_remind
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvGrade = view.findViewById<TextView>(R.id.tv_grade)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvModifyGrade = view.findViewById<TextView>(R.id.tv_modify_grade)
        val tvModifyPkType = view.findViewById<TextView>(R.id.tv_modify_pk_type)
        val tvModifyPkVersion = view.findViewById<TextView>(R.id.tv_modify_pk_version)
        val tvLeft = view.findViewById<TextView>(R.id.tv_left)
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvTitle.text = mBuilder.title
        // The summary appends up to three lines into this one view. Each later line adds a newline
        // only if text is already there, so the first line is never blank. Example: with the grade
        // hidden and pkMode and textbookVersion set, the view holds exactly two lines, the PK mode
        // and then the version.
        tvGrade.text = ""
        // The grade line needs the modify-grade row to be shown as well as a non-empty name. With
        // the default isHideModifyGrade = true it never appears.
        if (!mBuilder.isHideModifyGrade && !mBuilder.gradeName.isNullOrEmpty()) {

            tvGrade.append(
                "您当前选择的年级是:" +
                        mBuilder.gradeName
            )
        }

        if (mBuilder.isShowPkType && mBuilder.pkMode.isNotEmpty()) {
            if (tvGrade.text.length != 0) {
                tvGrade.append("\n")
            }
            tvGrade.append("PK方式是：" + mBuilder.pkMode)
        }

        if (mBuilder.textbookVersion.isNotEmpty()) {
            if (tvGrade.text.length != 0) {
                tvGrade.append("\n")
            }
            tvGrade.append("选择的教材版本是：" + mBuilder.textbookVersion)
        }

        if (mBuilder.contentText.isNullOrEmpty()) {
            tvContent.text = ""
        } else {
            // trim drops leading and trailing whitespace, such as line breaks that HTML block tags
            // leave at the end.
            tvContent.text = (Html.fromHtml(mBuilder.contentText).trim())
        }
        tvLeft.text = mBuilder.leftButtonText
        tvRight.text = mBuilder.rightButtonText
        // This runs after the right text is set but at once replaces it with the countdown form.
        // The plain text comes back only in onFinish.
        startConfirmCountDown(tvRight)
        tvModifyGrade.visibility = if (mBuilder.isHideModifyGrade) View.GONE else View.VISIBLE
        tvModifyPkType.visibility = if (mBuilder.isShowPkType) View.VISIBLE else View.GONE
        // The version row needs both pkStatus equal to 1 and isShowPkVersion; any other pkStatus
        // hides it.
        tvModifyPkVersion.visibility =
            if (mBuilder.pkStatus == 1L && mBuilder.isShowPkVersion) View.VISIBLE else View.GONE
        // Each action row calls its callback, if one is set, with this dialog and then dismisses
        // in either case.
        tvModifyGrade.setOnClickListener {
            mBuilder.modifyGradeListener?.invoke(this)
            dismiss()
        }
        tvModifyPkType.setOnClickListener {
            mBuilder.modifyPkTypeListener?.invoke(this)
            dismiss()
        }
        tvModifyPkVersion.setOnClickListener {
            mBuilder.modifyPkVersionListener?.invoke(this)
            dismiss()
        }
        tvLeft.setOnClickListener {
            if (mBuilder.leftListener != null) {
                mBuilder.leftListener!!.onLeftButtonClick(tvLeft, this)
            }
            dismiss()
        }
        tvRight.setOnClickListener {
            // Until the countdown finishes the button is disabled, and a click neither calls the
            // listener nor dismisses.
            if (!tvRight.isEnabled) {
                return@setOnClickListener
            }
            if (mBuilder.rightListener != null) {
                mBuilder.rightListener!!.onRightButtonClick(tvRight, this)
            }
            dismiss()
        }
    }

    /**
     * Fields are public vars. Those with no with-method (pkMode, textbookVersion,
     * isHideModifyGrade, pkStatus, isShowPkVersion) are set by assigning them directly.
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, AllpurchasePkFirstRemindDialog>() {
        var leftListener: IOnDialogLeftButtonListener<AllpurchasePkFirstRemindDialog>? = null
        var rightListener: IOnDialogRightButtonListener<AllpurchasePkFirstRemindDialog>? = null
        var modifyGradeListener: ((AllpurchasePkFirstRemindDialog) -> Unit)? = null
        var modifyPkTypeListener: ((AllpurchasePkFirstRemindDialog) -> Unit)? = null
        var modifyPkVersionListener: ((AllpurchasePkFirstRemindDialog) -> Unit)? = null
        var title = "重要提示"
        var gradeName: String? = null
        var contentText: String? = null
        var leftButtonText = "取消"
        var rightButtonText = "确认"
        var extraText = ""
        var isShowPkType = false
        var pkMode = ""
        var textbookVersion = ""
        /**
         * Defaults to true, which hides the modify-grade row and also suppresses the grade line in
         * the summary.
         */
        var isHideModifyGrade: Boolean = true
        var pkStatus: Long = 0
        var isShowPkVersion = true
        fun withContentText(contentText: String?): Builder {
            this.contentText = contentText
            return this
        }

        fun withGradeName(gradeName: String?): Builder {
            this.gradeName = gradeName
            return this
        }


        fun withLeftButtonText(leftButtonText: String): Builder {
            this.leftButtonText = leftButtonText
            return this
        }

        fun withLeftListener(listener: IOnDialogLeftButtonListener<AllpurchasePkFirstRemindDialog>): Builder {
            leftListener = listener
            return this
        }

        fun withRightListener(listener: IOnDialogRightButtonListener<AllpurchasePkFirstRemindDialog>): Builder {
            rightListener = listener
            return this
        }

        fun withModifyGradeListener(listener: (AllpurchasePkFirstRemindDialog) -> Unit): Builder {
            modifyGradeListener = listener
            return this
        }

        fun withModifyPkTypeListener(listener: (AllpurchasePkFirstRemindDialog) -> Unit): Builder {
            modifyPkTypeListener = listener
            return this
        }

        fun withRightButtonText(rightButtonText: String): Builder {
            this.rightButtonText = rightButtonText
            return this
        }

        fun withShowPkType(showModifyPkType: Boolean): Builder {
            isShowPkType = showModifyPkType
            return this
        }


        fun withTitle(titleText: String): Builder {
            title = titleText
            return this
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): AllpurchasePkFirstRemindDialog {
            return AllpurchasePkFirstRemindDialog(this)
        }
    }

    /**
     * Cancelling here stops onTick and onFinish from writing to views that are gone and from
     * reading resources after the fragment is detached.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Example: base text X and second 2 give X（2）, with full-width parentheses.
     */
    private fun formatButtonText(baseText: String, second: Int): String {
        return "$baseText（$second）"
    }

    // Keeps the confirm button disabled while showing the remaining seconds
    private fun startConfirmCountDown(tvRight: TextView) {
        val baseText = mBuilder.rightButtonText
        // The button starts disabled, on the grey background, labelled with 3 before the timer's
        // first tick.
        tvRight.isEnabled = false
        tvRight.text = formatButtonText(baseText, 3)
        tvRight.setTextColor(resources.getColor(R.color.white))
        tvRight.setBackgroundResource(R.drawable.so_c4c6cara10)
        // Cancels any earlier timer, so a second call does not leave two timers writing to the
        // same button.
        countDownTimer?.cancel()
        // Runs for 4 seconds with 1-second ticks; CountDownTimer calls onTick once right at start.
        countDownTimer = object : CountDownTimer(4 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Subtracting 1 ms before dividing pulls each exact second boundary down: 4000
                // gives 3, 3000 gives 2, 1000 gives 0, and 2995 gives 2.
                val displaySecond = ((millisUntilFinished - 1) / 1000).toInt()
                tvRight.text = formatButtonText(baseText, displaySecond)
            }

            override fun onFinish() {
                tvRight.isEnabled = true
                tvRight.text = baseText
                tvRight.setTextColor(resources.getColor(R.color.white))
                // Only here does the button become enabled and take the active background.
                tvRight.setBackgroundResource(R.drawable.soff5871ra10)
            }
        }.start()
    }

    override fun buildLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // When EmptyUtils reports the params empty, fresh default params are returned and no width
        // is set.
        if (EmptyUtils.isEmpty(layoutParams)) {
            return WindowManager.LayoutParams()
        } else {
            // The width is the screen width minus 40 dp. For example, a 1080 px screen at density
            // 3 gives 1080 - 120 = 960 px. The height wraps the content.
            layoutParams.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) -
                    DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return layoutParams
    }
}
