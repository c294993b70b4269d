/*
 * Shows the note-submitted confirmation screen with the title bar hidden and the status bar set to
 * the content colour. Its back view only finishes the activity, which returns to whichever screen
 * started it.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity

/**
 * 笔记提交成功页面
 *
 */
class CommitBiJiSuccessActivity : BaseActivity() {

    private lateinit var mBackView: TextView

    companion object{

        /**
         * Starts the screen with no extras, and nothing is read back from the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CommitBiJiSuccessActivity::class.java ))

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biji_commit_success)

        titleLayout.visibility = View.GONE
        setStatusBarColor(resources.getColor(R.color.content_color))

        mBackView = findViewById(R.id.back_view)



        mBackView.setOnClickListener {

            finish()

        }

    }
}
