/*
 * Lets the user choose between two PK modes and reports the chosen code to a callback. Tapping the
 * real-person option sets selectType to 2, and tapping the AI option sets it to 1. The first such
 * tap also starts a one-time countdown that keeps the confirm button disabled for a few seconds.
 * Confirm is ignored while it is disabled, shows a toast if nothing is chosen, and otherwise
 * dismisses the dialog before invoking the builder's listener. The timer is held in a field so
 * that onDestroyView can cancel it, and the option labels come from the builder's firstBuyInfo,
 * with fixed texts as the fallback.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkFirstBuyInfo
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.dpToPx

class PkBuyTypeSelectDialog(private val builder: Builder) :
    BaseDialogFragment(builder) {

    /**
     * 0 means nothing is chosen yet; 2 is real-person PK and 1 is AI PK, the same codes that are
     * passed to the listener.
     */
    private var selectType = 0

    // 记录"确认"按钮是否已经开始过倒计时；只倒计时一次，之后不再触发
    private var confirmStarted = false
    /**
     * Kept so that the timer can be cancelled when the view is destroyed, or before a new timer
     * replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    private var realPkView: TextView? = null
    private var aiPkView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_buy_type_select
    }

    override fun buildLayoutParams(attributes: WindowManager.LayoutParams): WindowManager.LayoutParams {
        attributes.width = ScreenUtils.getScreenWidth(context) - dpToPx(40)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        return attributes
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        realPkView = view?.findViewById(R.id.tv_real_pk)
        aiPkView = view?.findViewById(R.id.tv_ai_pk)
        cancelView = view?.findViewById(R.id.tv_cancel)
        confirmView = view?.findViewById(R.id.tv_confirm)


        // Confirm starts out disabled and grey, and only the finish of the countdown enables it,
        // so without an option tap it stays unusable.
        resetConfirmButton()
        realPkView?.setText(builder.firstBuyInfo?.realPersonPKText ?: "真人PK")
        aiPkView?.setText(builder.firstBuyInfo?.aiPkText ?: "AI PK")
        realPkView?.setOnClickListener { selectPkType(2) }
        aiPkView?.setOnClickListener { selectPkType(1) }
        cancelView?.setOnClickListener { dismiss() }
        confirmView?.setOnClickListener { onConfirmClick() }

    }

    override fun applyWindowStyle(window: Window?) {
        window?.setGravity(Gravity.CENTER)
        super.applyWindowStyle(window)
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick and onFinish from updating the confirm view after the
        // fragment's view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun startConfirmCountDown() {
        val confirm = confirmView ?: return
        // The label is captured before any countdown suffix is added, so onFinish restores the
        // plain label instead of one that still carries a number.
        val normalText = confirm.text.toString()

        confirm.isEnabled = false
        confirm.text = formatCountdownText(normalText, 3)
        confirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        confirm.setBackgroundResource(R.drawable.so_c4c6cara10)

        countDownTimer?.cancel()
        // The timer runs 4000 ms with 1000 ms ticks. A first tick at about 3999 ms left gives
        // (3999-1)/1000 = 3, later ticks near 2999, 1999 and 999 give 2, 1 and 0, and then
        // onFinish runs.
        countDownTimer = object : CountDownTimer(4000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = ((millisUntilFinished - 1) / 1000).toInt()
                confirm.text = formatCountdownText(normalText, seconds)
            }

            override fun onFinish() {
                confirm.isEnabled = true
                confirm.text = normalText
                confirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                confirm.setBackgroundResource(R.drawable.soff5871ra10)
            }
        }
        countDownTimer?.start()
    }

    private fun formatCountdownText(normalText: String, remainSeconds: Int): String {
        // Appends the seconds in full-width parentheses; for example, the label 确认 with 3 gives
        // 确认（3）.
        return "${normalText}（${remainSeconds}）"
    }

    private fun selectPkType(type: Int) {
        selectType = type
        // 第一次点击 PK 方式(PK1 或 PK2)后，才触发"确认"按钮的单次 3 秒倒计时
        if (!confirmStarted) {
            confirmStarted = true
            startConfirmCountDown()
        }
        // Both options are restyled on every tap, so only the tapped one is highlighted and the
        // other returns to the normal look.
        val checkedBg = ContextCompat.getDrawable(requireContext(), R.drawable.stff5871ra10w1)
        val normalBg = ContextCompat.getDrawable(requireContext(), R.drawable.staaaaaara10)
        val checkedTextColor = ContextCompat.getColor(requireContext(), R.color.rgbff5871)
        val normalTextColor = ContextCompat.getColor(requireContext(), R.color.rgb333333)

        realPkView?.background = if (type == 2) checkedBg else normalBg
        realPkView?.setTextColor(if (type == 2) checkedTextColor else normalTextColor)

        aiPkView?.background = if (type == 1) checkedBg else normalBg
        aiPkView?.setTextColor(if (type == 1) checkedTextColor else normalTextColor)
    }

    private fun resetConfirmButton() {
        val confirm = confirmView ?: return
        confirm.isEnabled = false
        confirm.text = "确认"
        confirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        confirm.setBackgroundResource(R.drawable.so_c4c6cara10)
    }

    private fun onConfirmClick() {
        // Returns when the view is missing or still disabled by the countdown.
        if (confirmView?.isEnabled != true) return

        if (selectType == 0) {
            ToastUtils.showToast("请选择PK方式")
            return
        }

        // The dialog is dismissed first, and then the listener receives the selected code, 1 or 2.
        dismiss()
        builder.listener?.invoke(selectType)
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, PkBuyTypeSelectDialog>() {
        /**
         * Receives 2 for real-person PK or 1 for AI PK; when it is null, confirm only closes the
         * dialog.
         */
        var listener: ((Int) -> Unit)? = null
        var firstBuyInfo: PkFirstBuyInfo? = null

        override fun build(): PkBuyTypeSelectDialog {
            return PkBuyTypeSelectDialog(this)
        }

        override fun self(): Builder {
            return this
        }

        fun withListener(listener: (Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        /**
         * Accepts null, and in that case both option labels fall back to the default texts.
         */
        fun withFirstBuyInfo(firstBuyInfo: PkFirstBuyInfo?): Builder {
            this.firstBuyInfo = firstBuyInfo
            return this
        }
    }
}
