/*
 * A bottom bar for horizontal slide playback shows a current/total progress label, four action
 * buttons and a menu that opens and closes. Each button click goes to a single listener with one
 * of the POSITION constants, so the host tells buttons apart by that number. Callers show or hide
 * each button, the progress label and the tips text through the visibility setters, and can read
 * back whether three of the buttons are gone. updateProgress must set the total before setProgress
 * alone gives a meaningful label.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R

/**
 * PPT水平放映bottom部分的处理
 */
class PptPageHorizontalBottomLayout : LinearLayout {
    /**
     * Values passed to the button listener; each click handler below sends exactly one of them.
     */
    companion object{
        // 课程目录
        const val POSITION_COURSE_CATALOGUE = 0

        //外部植入
        const val POSITION_OUTER_COURSE = 1
        //学习资料
        const val POSITION_STUDY_DATA = 2
        // 答题功能
        const val POSITION_ANSWER_SUBJECT = 3
    }

    private var currentPosition: Int = 0
    /**
     * Stays 0 until updateProgress runs, so calling setProgress(4) before then shows "5/0".
     */
    private var totalCount:Int = 0

    private lateinit var progressText :TextView
    private lateinit var answerSubjectLayout :FrameLayout
    private lateinit var outerCourseLayout :LinearLayout
    private lateinit var studyDataLayout :LinearLayout
    private lateinit var courseCatalogueLayout :LinearLayout
    private lateinit var tipsText : TextView

    //菜单布局
    private lateinit var pptMenuLayout : LinearLayout
    private lateinit var openMenuLayout :LinearLayout
    private lateinit var closeMenuLayout :LinearLayout
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }
    /**
     * 初始化view
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_bottom_horizontal, this)
        pptMenuLayout = findViewById(R.id.ppt_menu)
        progressText = findViewById(R.id.ppt_progress_h)
        answerSubjectLayout = findViewById(R.id.answer_subject_h)
        outerCourseLayout = findViewById(R.id.outer_course_h)
        studyDataLayout = findViewById(R.id.study_data_h)
        courseCatalogueLayout = findViewById(R.id.course_catalogue_h)
        tipsText = findViewById(R.id.tv_tips)

        openMenuLayout = findViewById(R.id.open_menu)
        closeMenuLayout = findViewById(R.id.close_menu)


        // 目录
        courseCatalogueLayout.setOnClickListener { onCourseCatalogueClick() }
        // 外部植入
        outerCourseLayout.setOnClickListener { onOuterCourseClick() }
        // 学习资料
        studyDataLayout.setOnClickListener { onStudyDataClick() }
        // 答题
        answerSubjectLayout.setOnClickListener { onAnswerSubjectClick() }

        // Opening and closing swap the same three views, so after any tap exactly one of the open
        // and close buttons is visible, and the menu is shown together with the close button.
        openMenuLayout.setOnClickListener {
            pptMenuLayout.visibility = View.VISIBLE
            closeMenuLayout.visibility = View.VISIBLE
            openMenuLayout.visibility = View.GONE
        }

        closeMenuLayout.setOnClickListener {
            pptMenuLayout.visibility = View.GONE
            closeMenuLayout.visibility = View.GONE
            openMenuLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Null until setButtonListener is called; button clicks before then are ignored.
     */
    private var buttonListener:((position:Int)->Unit) ?= null

    /**
     * Stores the total first and then formats the label, so updateProgress(0, 12) shows "1/12".
     */
    fun updateProgress(currentPosition: Int, countSize: Int) {
        this.currentPosition = currentPosition
        this.totalCount = countSize
        setProgress(currentPosition)
    }

    /**
     * 答题按钮是否为隐藏状态
     */
    fun isAnswerSubjectHidden():Boolean{
      // Only GONE counts as hidden; a button set to INVISIBLE reports false here, and the same
      // holds for the two checks below.
      return  answerSubjectLayout.visibility == View.GONE
    }

    /**
     * 外部植入按钮时候是否为隐藏状态
     */
    fun isOuterCourseHidden():Boolean{
        return  outerCourseLayout.visibility == View.GONE
    }

    /**
     * 学习资料是否为隐藏状态
     */
    fun isStudyDataHidden():Boolean{
        return  studyDataLayout.visibility == View.GONE
    }

    /**
     * 是否显示答题提示文字
     */
    fun setAnswerSubjectTipsVisibility(isVisibility : Boolean) {
        tipsText.visibility = if(isVisibility)  View.VISIBLE else View.GONE
    }

    /**
     * 控制"答题"的显示和隐藏
     */
    fun setAnswerSubjectVisibility(visibility: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, as do the other
        // visibility setters.
        answerSubjectLayout.visibility = visibility
    }

    /**
     * 设置按钮监听
     */
    fun setButtonListener(listener: (position: Int)->Unit) {
        buttonListener = listener
    }

    /**
     * 控制"目录"的显示和隐藏
     */
    fun setCourseCatalogueVisibility(visibility: Int) {
        courseCatalogueLayout.visibility = visibility
    }

    /**
     * 控制"外部植入"的显示和隐藏
     */
    fun setOuterCourseVisibility(visibility: Int) {
        outerCourseLayout.visibility = visibility
    }

    /**
     * 设置进度展示
     */
    fun setProgress(currentPosition: Int) {
        this.currentPosition = currentPosition
        // The label is 1-based: position 11 with a total of 12 shows "12/12".
        progressText.text = "${currentPosition + 1}/$totalCount"
    }

    /**
     * 设置进度是否显示
     */
    fun setProgressVisible(visible: Int) {
        progressText.visibility = visible
    }

    /**
     * 控制"学习资料"的显示和隐藏
     */
    fun setStudyDataVisibility(visibility: Int) {
        studyDataLayout.visibility = visibility
    }

    /**
     * 目录
     */
    private fun onCourseCatalogueClick(){
        buttonListener?.invoke(POSITION_COURSE_CATALOGUE)
    }
    /**
     * 外部植入
     */
    private fun onOuterCourseClick(){
        buttonListener?.invoke(POSITION_OUTER_COURSE)
    }
    /**
     * 学习资料
     */
    private fun onStudyDataClick(){
        buttonListener?.invoke(POSITION_STUDY_DATA)
    }
    /**
     * 答题
     */
    private fun onAnswerSubjectClick(){
        buttonListener?.invoke(POSITION_ANSWER_SUBJECT)
    }
}
