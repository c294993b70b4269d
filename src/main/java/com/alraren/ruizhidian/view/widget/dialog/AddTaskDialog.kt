/*
 * Offers three kinds of course task in a centered 335 dp dialog and routes the chosen one to a
 * course or lecture picker. The Builder must receive the taskbar config list before build, and may
 * also receive a course id and a lecture id. initView reads the list through getTaskbarConfig for
 * types 1 and 2, shows each type's used and limit counts, and wires the click handlers. Each
 * handler dismisses the dialog, then starts SelectCourseActivity when no course id is set, or
 * SelectCourseLectureActivity with the ids otherwise, passing the same type number.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.SelectCourseActivity
import com.alraren.ruizhidian.asurface.activity.SelectCourseLectureActivity
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.AddTaskCourseItemLayout

class AddTaskDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private val dialogBuilder: Builder = builder

    /**
     * A full quota keeps the dialog open and shows a toast instead. For example, 3 of 4 opens the
     * picker, while 4 of 4 does not. The dialog is dismissed before the activity starts.
     */
    private fun onRequiredCourseClick(requiredData: TaskbarConfigDataBean, v: View) {
        if (requiredData.actualValue < requiredData.limitValue) {
            dismiss()
            if (EmptyUtils.isEmpty(dialogBuilder.courseId)) {
                SelectCourseActivity.start(v.context, 1)
            } else {
                SelectCourseLectureActivity.start(v.context, dialogBuilder.courseId, dialogBuilder.lectureId, 1)
            }
        } else {
            ToastUtils.showToast("正餐课任务已满，无法添加！")
        }
    }

    private fun onEbbinghausCourseClick(ebbinghausData: TaskbarConfigDataBean, v: View) {
        if (ebbinghausData.actualValue < ebbinghausData.limitValue) {
            dismiss()
            if (EmptyUtils.isEmpty(dialogBuilder.courseId)) {
                SelectCourseActivity.start(v.context, 2)
            } else {
                SelectCourseLectureActivity.start(v.context, dialogBuilder.courseId, dialogBuilder.lectureId, 2)
            }
        } else {
            ToastUtils.showToast("艾宾浩斯任务已满，无法添加！")
        }
    }

    /**
     * Type 3 has no quota, so this always dismisses and opens a picker.
     */
    private fun onAirListenerCourseClick(v: View) {
        dismiss()
        if (EmptyUtils.isEmpty(dialogBuilder.courseId)) {
            SelectCourseActivity.start(v.context, 3)
        } else {
            SelectCourseLectureActivity.start(v.context, dialogBuilder.courseId, dialogBuilder.lectureId, 3)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Fixed width of 335 dp converted to whole pixels; the height follows the content.
     */
    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 335)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return params
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // A dialog the framework re-created has a default Builder without the config list, so it
        // closes instead of throwing.
        if (!dialogBuilder.hasConfigDataList()) {
            dismiss()
            return
        }
        val requiredCourseLayout: AddTaskCourseItemLayout
        val ebbinghausCourseLayout: AddTaskCourseItemLayout
        val airListenerCourseLayout: AddTaskCourseItemLayout
        val tvClose: TextView
        // Without a root view nothing is bound and no handler is wired.
        if (view != null) {
            requiredCourseLayout = view.findViewById(R.id.requiredCourseLayout)
            ebbinghausCourseLayout = view.findViewById(R.id.ebbinghausCourseLayout)
            airListenerCourseLayout = view.findViewById(R.id.airListenerCourseLayout)
            tvClose = view.findViewById(R.id.tvClose)
        } else {
            return
        }

        // A type missing from the list falls back to getTaskbarConfig's fixed default, so the
        // labels always have numbers to show.
        val requiredData = this.getTaskbarConfig(1)
        requiredCourseLayout.setCourseIcon(R.mipmap.icon_add_task1)
        // With actualValue 2 and limitValue 4, the title ends in (2/4).
        requiredCourseLayout.setCourseTitle("正餐课（${requiredData.actualValue}/${requiredData.limitValue})")
        requiredCourseLayout.setCourseTips("学完课程并提交答一答，最多可同时设置${requiredData.limitValue}门课程。")

        val ebbinghausData = this.getTaskbarConfig(2)
        ebbinghausCourseLayout.setCourseIcon(R.mipmap.icon_add_task2)
        ebbinghausCourseLayout.setCourseTitle("艾宾浩斯任务表（${ebbinghausData.actualValue}/${ebbinghausData.limitValue})")
        ebbinghausCourseLayout.setCourseTips("学完课程节次即可，最多可同时设置${ebbinghausData.limitValue}门课程。")

        airListenerCourseLayout.setCourseIcon(R.mipmap.icon_add_task3)
        airListenerCourseLayout.setCourseTitle("空气听")
        airListenerCourseLayout.setCourseTips("学完课程节次即可，不限制空气听课程数量。")

        // 正餐课添加
        requiredCourseLayout.setOnClickListener { v -> onRequiredCourseClick(requiredData, v) }

        // 艾宾浩斯添加
        ebbinghausCourseLayout.setOnClickListener { v -> onEbbinghausCourseClick(ebbinghausData, v) }

        // 空气听添加
        airListenerCourseLayout.setOnClickListener { v -> onAirListenerCourseClick(v) }

        // 关闭
        tvClose.setOnClickListener { v -> onCloseClick(v) }
    }

    /**
     * Layout params from buildLayoutParams are handed to the builder before the base window
     * styling call.
     */
    override fun applyWindowStyle(window: Window) {
        // 设置弹框的位置屏幕居中
        window.setGravity(Gravity.CENTER)

        // 设置布局参数
        dialogBuilder.setLayoutParams(buildLayoutParams(window.attributes))

        super.applyWindowStyle(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_task_layout
    }

    /**
     * Scans the builder's list in order and returns the first bean whose taskbarType matches, so
     * later duplicates are ignored. No match returns a new bean built from fixed values.
     */
    private fun getTaskbarConfig(type: Int): TaskbarConfigDataBean {
        for (taskbarConfig in dialogBuilder.configDataList) {
            if (type == taskbarConfig.taskbarType) {
                return taskbarConfig
            }
        }
        return TaskbarConfigDataBean(0, 4, 1)
    }

    /**
     * 链式调用类
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, AddTaskDialog>() {
        /**
         * Reading this before setConfigDataList throws UninitializedPropertyAccessException, which
         * is why initView checks hasConfigDataList first.
         */
        lateinit var configDataList: List<TaskbarConfigDataBean>
            private set
        /**
         * When EmptyUtils finds this empty, the handlers open SelectCourseActivity. Otherwise they
         * pass it to SelectCourseLectureActivity together with lectureId, which may still be null.
         */
        var courseId: String? = null
            private set
        var lectureId: String? = null
            private set

        fun hasConfigDataList(): Boolean = ::configDataList.isInitialized

        fun setConfigDataList(dataList: List<TaskbarConfigDataBean>): Builder {
            this.configDataList = dataList
            return this
        }

        override fun self(): Builder = this

        fun setCourseId(courseId: String): Builder {
            this.courseId = courseId
            return this
        }

        fun setLectureId(lectureId: String): Builder {
            this.lectureId = lectureId
            return this
        }

        override fun build(): AddTaskDialog {
            return AddTaskDialog(this)
        }
    }
}
