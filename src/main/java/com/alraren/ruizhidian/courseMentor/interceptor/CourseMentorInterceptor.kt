/*
 * Shows a WeChat course-mentor dialog as one step of a dialog chain. intercept builds a
 * CourseConsultantDialog, hands it the mentor and two callbacks, and shows it through the
 * activity's fragment manager if the weak reference still holds the activity. The dialog reads the
 * mentor in onCreateView, so setCourseMentor and both listener setters must run before show. Each
 * button dismisses the dialog, runs the matching optional callback and calls chain.process() to
 * move on.
 */
package com.alraren.ruizhidian.courseMentor.interceptor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.courseMentor.bean.CourseMentor
import com.alraren.ruizhidian.databinding.LayoutCourseConsultantBinding
import com.alraren.ruizhidian.dialogChain.core.CancelableDialogChain
import com.alraren.ruizhidian.dialogChain.core.DialogChain
import com.alraren.ruizhidian.dialogChain.interceptor.DialogInterceptor
import com.alraren.ruizhidian.web.WebViewLauncher
import java.lang.ref.WeakReference

/**
 * The activity is held weakly; if it has been collected by the time intercept runs, no dialog is
 * shown.
 */
class CourseMentorInterceptor @JvmOverloads constructor(
    /**
     * 上下文
     */
    val activity: WeakReference<AppCompatActivity>,

    /**
     * 课程服务导师信息
     */
    val courseMentor: CourseMentor,

    /**
     * 稍后添加点击事件
     */
    val onLaterClickListener: (() -> Unit)? = null,

    /**
     * 添加完毕点击事件
     */
    val onFinishClickListener: (() -> Unit)? = null,
) : DialogInterceptor {

    class CourseConsultantDialog : DialogFragment() {

        private lateinit var binding: LayoutCourseConsultantBinding

        //稍后添加点击事件
        private var laterClickListener: (() -> Unit)? = null

        //添加完毕点击事件
        private var finishClickListener: (() -> Unit)? = null

        //课程服务导师
        private var courseMentor: CourseMentor? = null

        /**
         * With outside taps and back-press cancelling both turned off, the two buttons are the
         * only user actions that close the dialog, and so the only way intercept's chain moves on.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return super.onCreateDialog(savedInstanceState).apply {
                setCanceledOnTouchOutside(false)
                this@CourseConsultantDialog.isCancelable = false
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            binding = LayoutCourseConsultantBinding.inflate(inflater, container, false)
            binding.addLaterText.setOnClickListener {
                onLaterClick(it)
            }
            binding.addFinishText.setOnClickListener {
                onFinishClick(it)
            }
            // Numbers longer than 15 characters are cut: a 20-character number shows as its first
            // 15 characters plus "...", 18 in all; exactly 15 stays whole.
            binding.wechatNumText.text =
                courseMentor?.weChatNum?.run { if (length > 15) take(15) + "..." else this }
            // Without an attached context the QR code image is simply not loaded.
            context?.let { ctx ->
                Glide.with(ctx).load(courseMentor?.wechatQrCodeUrl).into(binding.wechatQrcode)
            }
            binding.openWechatText.setOnClickListener {
                openMiniProgram(it)
            }
            return binding.root
        }

        override fun onStart() {
            super.onStart()
            dialog?.window?.apply {
                // The window fills the screen; the transparent background set in onViewCreated
                // lets the layout decide what is visible.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A dialog the framework re-created has no mentor and no listeners to move the chain
            // on, so it closes; the re-created screen offers its mentors again.
            if (courseMentor == null) {
                dismiss()
                return
            }
            dialog?.window?.apply {
                //设置窗口背景
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        /**
         * Dismissing first means this dialog is already closing when the listener calls
         * chain.process() and the next dialog appears.
         */
        private fun onLaterClick(view: View) {
            dismiss()
            laterClickListener?.invoke()
        }

        private fun onFinishClick(view: View) {
            dismiss()
            finishClickListener?.invoke()
        }

        /**
         * The mentor's path gets the current user's dkaUserId appended as a query string; opening
         * it neither dismisses the dialog nor advances the chain.
         */
        private fun openMiniProgram(view: View) {
            context?.let { ctx ->
                val url =
                    courseMentor?.miniProgramPath + "?dkaUserId=${UserInformation.getInstance().dkaUserId}"
                WebViewLauncher.create(ctx).setUrl(url).start()
            }
        }

        /**
         * 添加课程咨询服务导师
         */
        fun setCourseMentor(courseMentor: CourseMentor) {
            this.courseMentor = courseMentor
        }

        /**
         * 添加稍后点击事件
         */
        fun setLaterClickListener(onLaterClickListener: () -> Unit) {
            this.laterClickListener = onLaterClickListener
        }

        /**
         * 添加完毕点击事件
         */
        fun setFinishClickListener(onFinishClickListener: () -> Unit) {
            this.finishClickListener = onFinishClickListener
        }
    }

    /**
     * Returns as soon as the dialog is shown; the chain continues later, from the button
     * listeners.
     */
    override suspend fun intercept(chain: DialogChain) {

        val courseDialog = CourseConsultantDialog()
        courseDialog.setLaterClickListener {
            /**
             * 点击稍后，移除链中的课程导师拦截器，然后继续执行对话框链
             */
            if (chain is CancelableDialogChain) {
                chain.removeInterceptors(CourseMentorInterceptor::class.java)
            }
            onLaterClickListener?.invoke()
            chain.process()
        }
        courseDialog.setFinishClickListener {
            onFinishClickListener?.invoke()
            chain.process()
        }
        courseDialog.setCourseMentor(courseMentor)
        activity.get()?.supportFragmentManager?.let {
            courseDialog.show(it, "CourseConsultantDialog")
        }
    }

}
