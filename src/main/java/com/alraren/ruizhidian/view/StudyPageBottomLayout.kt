/*
 * A study-page bottom bar of four StudyPageBottomItemLayout entries. Each click is turned into one
 * of the ITEM_ codes and passed to a single listener. The host can show or hide each entry and
 * check whether an entry is gone. Tips can be toggled only on the answer entry. The listener may
 * be set at any time, and clicks that arrive before it is set are dropped.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.alraren.ruizhidian.R

/**
 * 学习页底部布局。
 * 包含了：课程目录，外部课程，学习数据，答题。
 * */
class StudyPageBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are the codes the listener receives, one per item.
     */
    companion object {
        //课程目录
        const val ITEM_COURSE_CATALOGUE = 0
        //外部课程
        const val ITEM_OUTER_COURSE = 1
        //学习数据
        const val ITEM_STUDY_DATA = 2
        //答题区
        const val ITEM_ANSWER_SUBJECT = 3
    }


    private lateinit var mCourseCatalogue: StudyPageBottomItemLayout
    private lateinit var mOuterCourse: StudyPageBottomItemLayout
    private lateinit var mStudyData: StudyPageBottomItemLayout
    private lateinit var mAnswerSubject: StudyPageBottomItemLayout

    /**
     * Only one listener is held, so each call to setButtonListener replaces the one before.
     */
    private var buttonListener: ((Int) -> Unit)? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_study_page_bottom, this)

        mCourseCatalogue = findViewById(R.id.course_catalogue)
        mOuterCourse = findViewById(R.id.outer_course)
        mStudyData = findViewById(R.id.study_data)
        mAnswerSubject = findViewById(R.id.answer_subject)

        // Each lambda reads buttonListener when the click happens, not when the lambda is
        // registered, so a listener set after construction still receives clicks.
        mCourseCatalogue.setOnClickListener {
            buttonListener?.invoke(ITEM_COURSE_CATALOGUE)
        }

        mOuterCourse.setOnClickListener {
            buttonListener?.invoke(ITEM_OUTER_COURSE)
        }

        mStudyData.setOnClickListener {
            buttonListener?.invoke(ITEM_STUDY_DATA)
        }

        mAnswerSubject.setOnClickListener {
            buttonListener?.invoke(ITEM_ANSWER_SUBJECT)
        }

    }

    /**
     * Only GONE counts here, so an INVISIBLE item returns false.
     */
    fun isAnswerSubjectGone(): Boolean {
        return mAnswerSubject.visibility == GONE
    }

    fun isOuterCourseGone(): Boolean {
        return mOuterCourse.visibility == GONE
    }

    fun isStudyDataGone(): Boolean {
        return mStudyData.visibility == GONE
    }

    /**
     * This takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setAnswerSubjectVisibility(visibility: Int) {
        mAnswerSubject.visibility = visibility
    }

    fun setButtonListener(listener: (Int) -> Unit) {
        buttonListener = listener
    }

    fun setCourseCatalogueVisibility(visibility: Int) {
        mCourseCatalogue.visibility = visibility
    }

    fun setOuterCourseVisibility(visibility: Int) {
        mOuterCourse.visibility = visibility
    }

    fun setStudyDataVisibility(visibility: Int) {
        mStudyData.visibility = visibility
    }

    /**
     * This forwards only to the answer item, and the other three items' tips stay as their XML
     * left them.
     */
    fun setTipsShow(isShow: Boolean) {
        mAnswerSubject.setTipsShow(isShow)
    }


}
