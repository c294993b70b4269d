/*
 * Shows a confirmation after an evaluation is submitted, with the title bar hidden and its own
 * status bar color. Its back button only finishes the screen. The other button opens
 * MineCourseEvaluateActivity and also finishes, so going back from that list skips this screen.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity

class CommitCourseEvaluateSuccessActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CommitCourseEvaluateSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var backView: TextView
    private lateinit var mineEvaluateView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_evaluate_commit_success)
        titleLayout.visibility = View.GONE
        setStatusBarColor(resources.getColor(R.color.content_color))
        backView = findViewById(R.id.back_view)
        backView.setOnClickListener { onBackClick(it) }
        mineEvaluateView = findViewById(R.id.mine_evaluate_view)
        mineEvaluateView.setOnClickListener { onMineEvaluateClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMineEvaluateClick(view: View) {
        MineCourseEvaluateActivity.start(this)
        finish()
    }
}
