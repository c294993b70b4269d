/*
 * Shows a confirmation screen after a course task is added, filling its views from an
 * AddTaskSuccessBean passed in the intent extra "add_task_success_data". Callers launch it through
 * the companion start method, which writes that extra. onCreate reads it back under the same key,
 * so the two keys must stay identical. The back key is swallowed, so the route button is the only
 * exit the code offers.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.GlideUtil

/**
 *@Description 添加成功 AddCourseSuccessActivity
 **/
class AddCourseSuccessActivity : BaseActivity() {
    /**
     * Leaving this empty stops the default back handling, so the back key does not close the
     * screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    private lateinit var tvContent: TextView

    private lateinit var ivCourseIcon: ImageView
    private lateinit var tvCourseName: TextView
    private lateinit var tvSectionNum: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvTaskPlan: TextView
    private lateinit var tvGoTaskbar: TextView

    private fun goToMainTab(view: View?) {
        ARouter.getInstance()
                .build("/dkzs/main")
                .withInt("current_index", 2)
                .navigation()
    }

    companion object {
        fun start(context: Context, dataBean: com.alraren.ruizhidian.bean.AddTaskSuccessBean?) {
            val intent = Intent(context, AddCourseSuccessActivity::class.java)
            // An Activity context starts into its own task, but any other context, such as the
            // application, has no task, so NEW_TASK is required there.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("add_task_success_data", dataBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_course_success)
        // The layout supplies its own content, so the inherited title bar is hidden.
        titleLayout.visibility = View.GONE

        tvContent = findViewById(R.id.tvContent)

        ivCourseIcon = findViewById(R.id.ivCourseIcon)
        tvCourseName = findViewById(R.id.tvCourseName)
        tvSectionNum = findViewById(R.id.tvSectionNum)
        tvDate = findViewById(R.id.tvDate)
        tvTaskPlan = findViewById(R.id.tvTaskPlan)
        tvGoTaskbar = findViewById(R.id.tvGoTaskbar)

        val data = intent.getParcelableExtra<com.alraren.ruizhidian.bean.AddTaskSuccessBean>("add_task_success_data")
        // If the extra is missing, every view keeps its layout default.
        data?.let {
            tvContent.text = it.quotation
            GlideUtil.loadImageWithContext(this, it.courseGoodsCoverImg, ivCourseIcon, R.mipmap.default_10_9)
            tvCourseName.text = it.courseName
            tvSectionNum.text = it.lectureInfo
            tvDate.text = it.taskDate
            tvTaskPlan.text = it.taskPlan
        }

        tvGoTaskbar.setOnClickListener {
            goToMainTab(it)
        }
    }
}
