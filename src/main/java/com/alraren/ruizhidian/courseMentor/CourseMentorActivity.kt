/*
 * Base activity that fetches and shows mentor dialogs. A subclass supplies the key through
 * getMentorKey and calls loadMentors. The view model's courseMentors LiveData then delivers a
 * list, and each mentor gets its own interceptor in a DialogChains run. Finishing a mentor's
 * dialog saves that mentor's binding through the view model.
 */
package com.alraren.ruizhidian.courseMentor

import android.os.Bundle
import androidx.activity.viewModels
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.courseMentor.bean.CourseMentor
import com.alraren.ruizhidian.courseMentor.interceptor.CourseMentorInterceptor
import com.alraren.ruizhidian.courseMentor.viewModel.CourseMentorViewModel
import com.alraren.ruizhidian.dialogChain.DialogChains
import java.lang.ref.WeakReference

abstract class CourseMentorActivity: BaseActivity() {

    private val viewModel: CourseMentorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeCourseMentors()
    }

    private fun observeCourseMentors() {
        viewModel.courseMentors.observe(this) { mentors ->
            showMentorDialogs(this, mentors)
        }
    }

    private fun showMentorDialogs(activity: CourseMentorActivity, mentors: List<CourseMentor>) {
        // A fresh chain is built for each emitted list, so a later emission shows its dialogs
        // again.
        val chains = DialogChains()
        mentors.forEach { mentor ->
            chains.insertInterceptor(CourseMentorInterceptor(WeakReference(activity), mentor, onFinishClickListener = {
                activity.viewModel.saveBindMentor(mentor.mentorId.toString())
            }))
        }
        // Processing starts only after every mentor's interceptor has been inserted.
        chains.build(activity).process()
    }

    /**
     * 登录状态下加载导师弹窗数据
     */
    fun loadMentors() {
        // When logged out, nothing is requested, so no mentor dialogs appear.
        if (!isLoggedIn()) {
            return
        }
        viewModel.getCourseMentor(getMentorKey())
    }

    open fun getMentorKey(): String {
        // The default throws, so any subclass that calls loadMentors must override this.
        throw NotImplementedError()
    }

}
