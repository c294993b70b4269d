/*
 * Shows a centered dialog, 258 dp wide, that sums up today's study: an icon, lesson counts for
 * three course types and a grading-rule image. All of these come from the TodayPerformanceBean
 * carried by the Builder. The Builder is filled with withPerformanceBean or setPerformanceBean,
 * build creates the dialog, and initView reads the bean back once the view exists. With no bean,
 * the texts and images keep their layout defaults and only the OK button is wired.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.TodayPerformanceBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.DeviceUtils

class TodayPerformanceDialog(builder: Builder) : BaseDialogFragment(builder) {

    private val builder: Builder = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_today_performance_layout
    }


    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // 258 dp is converted to pixels and rounded; at a density of 2.0 this gives 516 px.
        params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 258)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        view?.apply {
            val ivPerformanceIcon: ImageView = findViewById(R.id.iv_performance_icon)
            val tvCourseNum: TextView = findViewById(R.id.tv_course_num)
            val tvRequiredCourse: TextView = findViewById(R.id.tv_required_course)
            val tvAirListening: TextView = findViewById(R.id.tv_air_listening)
            val tvEbbinghausTask: TextView = findViewById(R.id.tv_ebbinghaus_task)
            val ivGradeRule: ImageView = findViewById(R.id.iv_grade_rule)
            val tvOk: TextView = findViewById(R.id.tv_ok)

            builder.getPerformanceBean()?.let { bean ->
                Glide.with(context).load(bean.performanceImgUrl).into(ivPerformanceIcon)

                tvCourseNum.text = "今天学习课程${bean.hasStudiedCount}节"
                // Each count reads studied over total; zckStudiedCount 3 and zckAllCount 5 give
                // 正餐课3/5节.
                tvRequiredCourse.text = "正餐课${bean.zckStudiedCount}/${bean.zckAllCount}节"
                tvAirListening.text = "空气听${bean.kqtStudiedCount}/${bean.kqtAllCount}节"
                tvEbbinghausTask.text = "艾宾浩斯任务${bean.abhsStudiedCount}/${bean.abhsAllCount}节"

                Glide.with(context).load(bean.gradeRuleImgUrl).into(ivGradeRule)
            }

            tvOk.setOnClickListener {
                dismiss()
            }
            builder.getPerformanceBean()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        val layoutParams = buildLayoutParams(params)
        // The computed params go onto the builder before super.applyWindowStyle, which runs last.
        builder.setLayoutParams(layoutParams)
        super.applyWindowStyle(window)
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, TodayPerformanceDialog>() {

        private var performanceBean: TodayPerformanceBean? = null

        override fun self(): Builder {
            return this
        }

        override fun build(): TodayPerformanceDialog {
            return TodayPerformanceDialog(this)
        }

        /**
         * Fluent setter for chained builder calls; setPerformanceBean writes the same field
         * without returning the builder.
         */
        fun withPerformanceBean(performanceBean: TodayPerformanceBean?): Builder {
            this.performanceBean = performanceBean
            return this
        }

        fun getPerformanceBean(): TodayPerformanceBean? {
            return performanceBean
        }

        fun setPerformanceBean(performanceBean: TodayPerformanceBean?) {
            this.performanceBean = performanceBean
        }
    }
}
