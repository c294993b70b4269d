/*
 * Shows a non-cancellable waiting dialog whose two-minute countdown label refreshes each second
 * and which closes itself when the time runs out. The dialog keeps the Builder it was made from
 * and reads its two listeners only when they are needed, so the listeners reach it through the
 * Builder. initView starts the timer and wires the urge button, and onDismiss later stops that
 * timer and reports the dismissal. Urging needs a connected QA socket and can be done once per
 * dialog, because the button is then disabled.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogDismissListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.TextConfigUtil
import com.alraren.ruizhidian.utils.ToastUtils

class QAWaitOtherDialog(private val builder: Builder) : BaseDialogFragment(builder) {


    /**
     * Null until initView runs; it is kept so onDismiss can stop the ticks and tell whether a
     * timer was ever started.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The total wait is 120 000 ms, which is two minutes, ticked down in 1 000 ms steps.
     */
    private val timeoutMillis: Long = 120_000L

    override fun buildLayoutParams(layoutParams: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        // If EmptyUtils reports the builder empty, the base class's params are returned unchanged.
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(layoutParams)
        }
        // Empty params fall back to defaults without a custom size
        if (EmptyUtils.isEmpty(layoutParams)) {
            return WindowManager.LayoutParams()
        }
        // Width is 65% of the screen, so a 1080 px wide screen gives a 702 px wide dialog.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) * 0.65).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        return layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val view = rootView ?: return

        //倒计时
        val tvCountdown = view.findViewById<TextView>(R.id.tv_countdown)
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; with 95 000 ms left this gives 95 s, so minutes = 1
                // and seconds = 35, shown as "1分35秒", while 45 000 ms gives only "45秒".
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60

                val timeFormatted = if (minutes > 0) {
                    "$minutes"+"分"+"$seconds"+"秒"
                } else {
                    "$seconds"+"秒"
                }
                tvCountdown.text = "倒计时:$timeFormatted"
            }

            override fun onFinish() {
                // Timing out goes through the same onDismiss path as any other close, so the
                // dismiss listener also fires here.
                dismiss()
            }

        }.start()

        //催促其他人

        val tvRight = view.findViewById<TextView>(R.id.tv_urge)
        val tvHasUrge = view.findViewById<TextView>(R.id.tv_has_urger)
        val waitingTitle = view.findViewById<TextView>(R.id.wait_other_title)

        // A config value replaces the layout's text only when it is non-empty; otherwise the text
        // from the layout stays.
        val waitingVal = TextConfigUtil.getTextConfig("QQA_TEXT_CONFIG", "waiting")
        val urgedVAl = TextConfigUtil.getTextConfig("QQA_TEXT_CONFIG", "urged")

        if (!waitingVal.isNullOrEmpty()) {
            waitingTitle.text = waitingVal
        }

        if (!urgedVAl.isNullOrEmpty()) {
            tvHasUrge.text = urgedVAl
        }

        tvRight.setOnClickListener {
            onUrgeClick(tvHasUrge, tvRight, it)
        }

    }

    /**
     * Takes the tip and button views from initView plus the clicked view, which is handed on to
     * the listener together with this dialog.
     */
    private fun onUrgeClick(tvUrgeTip: TextView, tvUrge: TextView, view: View) {
        if (!QASocketUtil.getInstance().isConnected()) {
            // When the socket is not connected, only a toast is shown, and the button stays
            // enabled so the user can try again.
            ToastUtils.showToast(context?.resources?.getString(R.string.text_qa_socket_exception))
            return
        }

        tvUrgeTip.visibility = View.VISIBLE
        // The button stays disabled for the rest of the dialog's life, which limits urging to one
        // time.
        tvUrge.isEnabled = false
        builder.mRightButtonListener?.onRightButtonClick(view, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling stops any later tick from writing to the label or calling dismiss again after
        // the dialog has closed.
        countDownTimer?.cancel()
        // The dismiss listener fires only when a timer was created, i.e. initView ran with a
        // non-null root view.
        countDownTimer?.let {
            builder.mDismissListener?.onDialogDismiss()
        }
        super.onDismiss(dialog)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_qa_wait_other_answer
    }

    override fun allowOutsideCancel(): Boolean {
        return false
    }

    /**
     * The fluent setters return this Builder; build hands the Builder itself to the dialog, so
     * listeners set on it later are still seen.
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, QAWaitOtherDialog>() {
        var mRightButtonListener: IOnDialogRightButtonListener<QAWaitOtherDialog>? = null

        var mDismissListener: IOnDialogDismissListener<QAWaitOtherDialog>? = null

        fun withRightButtonListener(l: IOnDialogRightButtonListener<QAWaitOtherDialog>?): Builder {
            mRightButtonListener = l
            return this
        }

        fun withDismissListener(l: IOnDialogDismissListener<QAWaitOtherDialog>?): Builder {
            mDismissListener = l
            return this
        }

        override fun build(): QAWaitOtherDialog {
            return QAWaitOtherDialog(this)
        }

        override fun self(): Builder {
            return this
        }

    }
}
