/*
 * Shows a centered dialog with two toggles for a task, leave and delete, and sends the chosen
 * request for the task id held in the Builder. The Builder's hasToday, isLeaved and count decide
 * whether the leave toggle may change, while the delete toggle always flips. OK sends a delete
 * through loadSignResult, otherwise a leave through loadConfigResult, otherwise it just closes.
 * The dialog stays open until the matching presenter result arrives; that observer then dismisses
 * it and posts RefreshTaskListEvent so task lists can reload.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.event.RefreshTaskListEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class CourseSetUpDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    /**
     * Both toggles start off, so a request is sent only after the user flips one in this dialog.
     */
    private var deleteEnabled = false
    private var leaveEnabled = false
    private val dialogBuilder: Builder = builder
    private val presenter by lazy { TaskbarPresenter(context) }

    override fun initView(root: View?, savedInstanceState: Bundle?) {
        // A dialog the framework re-created has a default Builder with an empty task id, so it
        // closes rather than send a leave or delete request for it.
        if (dialogBuilder.id.isNullOrEmpty()) {
            dismiss()
            return
        }
        root?.let {
            val ivLeaveSwitch: ImageView = it.findViewById(R.id.ivLeaveSwitch)
            val ivDeleteTaskSwitch: ImageView = it.findViewById(R.id.ivDeleteTaskSwitch)
            val tvCancel: TextView = it.findViewById(R.id.tvCancel)
            val tvOk: TextView = it.findViewById(R.id.tvOk)

            // Shows an existing leave as on while leaveEnabled stays false, so OK never re-sends a
            // leave for it.
            ivLeaveSwitch.isSelected = dialogBuilder.isLeaved
            ivLeaveSwitch.setOnClickListener { l ->
                if (dialogBuilder.isLeaved) {
                    ToastUtils.showToast("任务已请假，不可取消!")
                } else {
                    if (dialogBuilder.hasToday == 0) {
                        ToastUtils.showToast("不能请假，仅限今日任务可请假。\n按时完成任务哦，坚持就是胜利！")
                    } else {
                        if (0 < dialogBuilder.count) {
                            ToastUtils.showToast("任务进行中，不能请假啦！\n坚持就会进步！")
                        } else {
                            leaveEnabled = !leaveEnabled
                            ivLeaveSwitch.isSelected = leaveEnabled
                        }
                    }
                }
            }
            ivDeleteTaskSwitch.setOnClickListener { l ->
                deleteEnabled = !deleteEnabled
                ivDeleteTaskSwitch.isSelected = deleteEnabled
            }
            tvCancel.setOnClickListener { s -> dismiss() }

            tvOk.setOnClickListener { s ->
                if (deleteEnabled) {
                    presenter.loadSignResult(dialogBuilder.id)
                } else if (leaveEnabled) {
                    presenter.loadConfigResult(dialogBuilder.id)
                } else {
                    dismiss()
                }
            }

            // Result observers are registered only when the host is a BaseActivity and follow the
            // view lifecycle; each result, whatever its value, closes the dialog and asks task
            // lists to refresh.
            if (context is BaseActivity) {
                (context as BaseActivity).apply {
                    presenter.signResult.observe(this@CourseSetUpDialog.viewLifecycleOwner) {
                        dismiss()
                        EventBus.getDefault().post(RefreshTaskListEvent())
                    }

                    presenter.configResult.observe(this@CourseSetUpDialog.viewLifecycleOwner) {
                        dismiss()
                        EventBus.getDefault().post(RefreshTaskListEvent())
                    }
                }
            }
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        dialogBuilder.setLayoutParams(buildLayoutParams(window.attributes))
        super.applyWindowStyle(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_course_set_up_layout
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, CourseSetUpDialog>() {

        override fun self(): Builder {
            return this
        }

        override fun build(): CourseSetUpDialog {
            return CourseSetUpDialog(this)
        }

        /**
         * Defaults to empty, which initView treats as a re-created dialog; all fields have private
         * setters, so values arrive only through the chaining methods below.
         */
        var id: String? = ""
            private set
        /**
         * Zero blocks the leave toggle; any other value passes on to the count check.
         */
        var hasToday = 0
            private set
        var isLeaved = false
            private set
        /**
         * Any value above zero blocks the leave toggle.
         */
        var count = 0
            private set

        fun setId(id: String): Builder {
            this.id = id
            return this
        }

        fun setHasToday(hasToday: Int): Builder {
            this.hasToday = hasToday
            return this
        }

        fun setLeaved(leaved: Boolean): Builder {
            isLeaved = leaved
            return this
        }

        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }
    }
}
