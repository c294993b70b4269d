/*
 * Builds the header panel of the course player: the lecture title, a download-state control, tab
 * items for the catalogue, outer course, answer subject and playback mode, a quick-answer card and
 * an AI partner card. initView inflates the layout once from the constructor and wires the click
 * handlers. Callers then push a StudyCatalogBean through setData, which decides which sections are
 * visible and, when downloads are switched on, binds the download state and asks the offline cache
 * whether the lecture is already stored. Tab clicks reach the host as TAB_* codes, download taps
 * go through IDownloadClickListener, and the playback mode lives in shared preferences under
 * play_mode_tag, which the click handler and refreshPlaybackMode both read.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.QuickAnswerRankActivity
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.UserConfigInfoManager
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.aipartner.AiPartnerCardView

class CoursePlayInfoTop(
    context: Context, attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {
    private lateinit var courseNameView: TextView
    private lateinit var downloadStateLayout: CourseTitleDownloadStateLayout
    private lateinit var catalogueItem: StudyPageBottomItemLayout
    private lateinit var outerCourseItem: StudyPageBottomItemLayout
    private lateinit var answerSubjectItem: StudyPageBottomItemLayout
    private lateinit var playbackModelItem // 播放模式
            : StudyPageBottomItemLayout

    private lateinit var outerCourseLine: View
    private lateinit var answerSubjectLine: View

    // 做快答相关
    private lateinit var qaLayout: LinearLayout
    private lateinit var qaTitleView: TextView
    private lateinit var qaQuestionNumView: TextView
    private lateinit var qaGoFightView: TextView

    /**
     * AI 伴学入口
     */
    private lateinit var aiPartnerCardView: AiPartnerCardView
    /**
     * Receives one of the TAB_* codes; while it is null, tab clicks are dropped.
     */
    private var buttonListener: ((Int) -> Unit)? = null
    /**
     * Time in milliseconds of the last catalogue click that was let through; starting at 0 lets
     * the first click pass.
     */
    private var lastClickTime = 0L

    private var downloadClickListener: IDownloadClickListener? = null
    var onOpenChatListener: (() -> Unit)? = null
        set(value) {
            // The value is stored and also pushed to the card once it exists, and initView copies
            // the field into the card, so the card ends up holding the latest listener.
            field = value
            if (this::aiPartnerCardView.isInitialized) {
                aiPartnerCardView.onOpenChatListener = value
            }
        }

    init {
        initView(context)
    }

    /**
     * A null info is ignored, so the card keeps whatever teacher it showed before.
     */
    fun setAiTeacherInfo(info: AiPartnerTeacherInfoBean?) {
        if (info != null) aiPartnerCardView.setTeacherInfo(info)
    }

    /**
     * Goods types 2 and 30 are keyed in the offline cache by the course goods id. Every other type
     * uses the goods id.
     */
    private val courseGoodsId: String
        get() = if (CourseStudyDataManage.getInstance().goodsType == 2 || CourseStudyDataManage.getInstance().goodsType == 30) CourseStudyDataManage.getInstance().courseGoodsId else CourseStudyDataManage.getInstance().goodsId

    private fun checkDownloadedLectures(courseBean: StudyCatalogBean) {
        // The two lists are read pairwise by index, so entry i of each describes one cached file;
        // a lecture counts as downloaded only when both its lecture id and source id match the
        // same entry.
        OfflineCacheManager.getInstance().queryFilePathList(courseGoodsId) { lectureIds: List<String>, sourceIds: List<String> ->
            if (EmptyUtils.isEmpty(lectureIds) || EmptyUtils.isEmpty(sourceIds)) {
                return@queryFilePathList
            }
            for (i in lectureIds.indices) {
                val lectureId = lectureIds[i]
                val sourceId = sourceIds[i]
                if (TextUtils.equals(
                        lectureId,
                        courseBean.lectureId
                    ) && TextUtils.equals(sourceId, courseBean.sourceId)
                ) {
                    // This overrides the state that setData bound just before the query, and the
                    // rebind shows the downloaded state.
                    courseBean.lectureDownloadState = 3
                    //show downloaded state
                    bindDownloadState(downloadStateLayout, courseBean)
                }
            }
        }
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_course_play_info_top, this)
        setBackgroundResource(R.color.white)
        courseNameView = findViewById<TextView>(R.id.tv_new_coures_name)
        downloadStateLayout =
            findViewById<CourseTitleDownloadStateLayout>(R.id.new_download_state_layout)
        catalogueItem = findViewById<StudyPageBottomItemLayout>(R.id.new_course_catalogue)
        outerCourseItem = findViewById<StudyPageBottomItemLayout>(R.id.new_outer_course)
        answerSubjectItem = findViewById<StudyPageBottomItemLayout>(R.id.new_answer_subject)
        outerCourseLine = findViewById<View>(R.id.line_outer_course)
        answerSubjectLine = findViewById<View>(R.id.line_answer_subject)


        // 做快答
        qaLayout = findViewById<LinearLayout>(R.id.course_qa_ll)
        qaTitleView = findViewById<TextView>(R.id.tv_qa_title)
        qaQuestionNumView = findViewById<TextView>(R.id.qa_question_num)
        qaGoFightView = findViewById<TextView>(R.id.qa_go_fight)

        playbackModelItem = findViewById<StudyPageBottomItemLayout>(R.id.playback_model_switching_layout_info)
        aiPartnerCardView = findViewById<AiPartnerCardView>(R.id.view_ai_page)
        catalogueItem!!.setTextColor(resources.getColor(R.color.rgb6a6c70))
        outerCourseItem!!.setTextColor(resources.getColor(R.color.rgb6a6c70))
        answerSubjectItem!!.setTextColor(resources.getColor(R.color.rgb6a6c70))
        playbackModelItem!!.setTextColor(resources.getColor(R.color.rgb6a6c70))
        // Run here so the label matches the stored mode on first display.
        refreshPlaybackMode()
        aiPartnerCardView.onOpenChatListener = onOpenChatListener

        catalogueItem!!.setOnClickListener {
            // Only the catalogue item is debounced; the other items report every click.
            if (isRapidClick) {
                return@setOnClickListener
            }
            buttonListener?.invoke(TAB_CATALOGUE)
        }
        outerCourseItem!!.setOnClickListener { buttonListener?.invoke(TAB_OUTER_COURSE) }
        answerSubjectItem!!.setOnClickListener { buttonListener?.invoke(TAB_ANSWER_SUBJECT) }


        // cycles the play mode 0 -> 1 -> 2 -> 0
        playbackModelItem!!.setOnClickListener(OnClickListener {
            // The mode is read from preferences on each click, so the cycle continues from
            // whatever value was last stored there.
            val playMode = SharedPreferenceUtil.getIntWithDefault(
                "play_mode_tag", 0
            )
            when (playMode) {
                0 -> SharedPreferenceUtil.putInt("play_mode_tag", 1)
                1 -> SharedPreferenceUtil.putInt("play_mode_tag", 2)
                2 -> SharedPreferenceUtil.putInt("play_mode_tag", 0)
                else -> SharedPreferenceUtil.putInt("play_mode_tag", 0)
            }

            // Refresh after writing so the label and icon show the mode just stored.
            refreshPlaybackMode()
        })
    }

    /**
     * True when less than one second has passed since the last accepted click. A rejected click
     * does not move lastClickTime: accepted at 10000, a click at 10400 gives 400 and is rejected,
     * and a click at 11000 gives 1000 and passes. A diff of 0, or a negative diff after the clock
     * moves back, also counts as a new click.
     */
    private val isRapidClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            val diff = time - lastClickTime!!
            if (diff in 1..999) {
                return true
            }
            lastClickTime = time
            return false
        }

    /**
     * With hasDown 0 the control shows the bean's state and progress; any other value hides it.
     */
    private fun bindDownloadState(
        downloadStateLayout: CourseTitleDownloadStateLayout?,
        courseBean: StudyCatalogBean
    ) {
        if (courseBean.hasDown == 0) {
            downloadStateLayout!!.setDownloadState(
                courseBean.lectureDownloadState,
                courseBean.downloadProgress
            )
            // The listener captures this bean, so a tap reports the bean that was bound most
            // recently.
            downloadStateLayout.setDownloadClickListener {
                if (downloadClickListener != null) {
                    downloadClickListener!!.onDownloadClick(courseBean)
                }
            }
        } else {
            downloadStateLayout!!.setVisibility(GONE)
        }
    }

    /**
     * Clears the title and hides the download, outer-course, answer-subject and quick-answer
     * parts; the playback item and AI card keep their current state.
     */
    fun reset() {
        courseNameView!!.text = ""
        downloadStateLayout!!.setVisibility(GONE)
        setOuterCourseVisibility(GONE)
        setStudyDataVisibility(GONE)
        setAnswerSubjectVisibility(GONE)
        qaLayout!!.visibility = GONE
    }

    // 增加播放模式的更新
    fun refreshPlaybackMode() {
        // A stored value outside 0 to 2 leaves the previous text and icon in place and only
        // reapplies the text colour.
        val playMode = SharedPreferenceUtil.getIntWithDefault("play_mode_tag", 0)
        when (playMode) {
            0 -> {
                playbackModelItem!!.setText("顺序播放")
                playbackModelItem!!.setIcon(R.mipmap.icon_sequential_play_grey)
            }

            1 -> {
                playbackModelItem!!.setText("单节循环")
                playbackModelItem!!.setIcon(R.mipmap.icon_single_tune_grey)
            }

            2 -> {
                playbackModelItem!!.setText("列表循环")
                playbackModelItem!!.setIcon(R.mipmap.icon_list_loop_grey)
            }
        }
        playbackModelItem!!.setTextColor(resources.getColor(R.color.rgb6a6c70))
    }


    fun setButtonListener(listener: (Int) -> Unit) {
        this.buttonListener = listener
    }

    fun setDownloadClickListener(listener: IDownloadClickListener) {
        this.downloadClickListener = listener
    }

    // always hidden, the argument is ignored
    fun setOuterCourseVisibility(visibility: Int) {
        outerCourseItem!!.visibility = GONE
        outerCourseLine!!.visibility = GONE
    }

    // always hidden, the argument is ignored
    fun setAnswerSubjectVisibility(visibility: Int) {
        answerSubjectItem!!.visibility = GONE
        answerSubjectLine!!.visibility = GONE
    }

    /**
     * A null bean changes nothing, so the previous lecture's content stays on screen.
     */
    fun setData(courseBean: StudyCatalogBean?) {
        if (courseBean != null) {
            courseNameView!!.text = courseBean.lectureName
            // The outer-course item is shown only when the link result is present and lgHasAccess
            // is the string "1".
            if (EmptyUtils.isNotEmpty(courseBean.appLinkLgResultBean)) {
                if ("1" == courseBean.appLinkLgResultBean.lgHasAccess) {
                    outerCourseItem!!.visibility = VISIBLE
                    outerCourseLine!!.visibility = VISIBLE
                } else {
                    outerCourseItem!!.visibility = GONE
                    outerCourseLine!!.visibility = GONE
                }
            } else {
                outerCourseItem!!.visibility = GONE
                outerCourseLine!!.visibility = GONE
            }
            // A hasQuestion of 1 shows the answer-subject item, with its tips shown when
            // showQuestionScore is 1.
            if (courseBean.hasQuestion == 1) {
                answerSubjectItem!!.visibility = VISIBLE
                answerSubjectLine!!.visibility = VISIBLE
                answerSubjectItem!!.setTipsShow(courseBean.showQuestionScore == 1)
            } else {
                answerSubjectItem!!.visibility = GONE
                answerSubjectLine!!.visibility = GONE
            }
            // In try-learn mode the download control is hidden whatever the download switch says.
            if (CourseStudyDataManage.getInstance().isTryLearn) {
                downloadStateLayout!!.setVisibility(GONE)
            } else {
                val config =
                    UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH")
                //1开启
                if (TextUtils.equals("1", config!!.getConfigValue())) {
                    bindDownloadState(downloadStateLayout, courseBean)
                    // The cache check runs after the bean is bound, so a cache hit replaces the
                    // bound state with 3.
                    checkDownloadedLectures(courseBean)
                } else {
                    downloadStateLayout!!.setVisibility(GONE)
                }
            }

            // 做快答
            if (EmptyUtils.isEmpty(courseBean.qqaLectureResult)) {
                qaLayout!!.visibility = GONE
            } else {
                // The quick-answer card shows its question-set name, question count and a done or
                // answer label taken from qqaHasDone.
                qaLayout!!.visibility = VISIBLE
                qaTitleView!!.text = courseBean.qqaLectureResult!!.questionSetName
                qaQuestionNumView!!.text =
                    "答题数：" + courseBean.qqaLectureResult!!.questionNum + "道题"
                if (courseBean.qqaLectureResult!!.qqaHasDone == 1) {
                    qaGoFightView!!.text = "完成"
                } else {
                    qaGoFightView!!.text = "答题"
                }
                // The listener is replaced on every setData call, so a tap always uses the bean
                // from the latest call.
                qaLayout!!.setOnClickListener {


                    // Exceptions from parsing the course and lecture ids to Long or from starting
                    // the activity are caught, and the tap then has no effect.
                    try {
                        // Try-learn is checked again at tap time, so a card shown earlier still
                        // shows a toast instead of opening the rank screen.
                        if (CourseStudyDataManage.getInstance().isTryLearn) {
                            ToastUtils.showToast("请先开通课程")
                            return@setOnClickListener
                        }
                        val courseId = courseBean.courseId
                        val lectureId = courseBean.lectureId

                        QuickAnswerRankActivity.start(
                            context,
                            courseId.toLong(),
                            lectureId.toLong(),
                            courseBean.qqaLectureResult!!.questionSetId
                        )
                    } catch (e: Exception) {

                    }


                }
            }
        }
    }


    /**
     * Changes only the answer-subject tips, leaving its visibility from setData as it is.
     */
    fun setTipsShow(isShow: Boolean) {
        answerSubjectItem!!.setTipsShow(isShow)
    }

    // 完成作答
    fun setQaDone() {
        // Only the label changes; the bean is not updated, so a later setData with qqaHasDone
        // still 0 shows the answer label again.
        qaGoFightView!!.text = "完成"
    }

    /**
     * Shows or hides the AI partner card through the visible and gone helpers.
     */
    fun setAiPartnerVisible(visible: Boolean) {
        if (visible) {
            aiPartnerCardView.visible()
        } else {
            aiPartnerCardView.gone()
        }
    }

    fun showAiMessage(message: String?) {
        aiPartnerCardView.setMessage(message)
    }

    /**
     * Updates only state and progress; the click listener and visibility set by the last
     * bindDownloadState stay in place.
     */
    fun updateDownloadProgress(data: StudyCatalogBean) {
        downloadStateLayout?.let {
            it.setDownloadState(data.lectureDownloadState, data.downloadProgress)
        }
    }

    // no-op
    fun setStudyDataVisibility(visibility: Int) {
    }

    /**
     * Receives the bean captured in bindDownloadState, which in this class is never null.
     */
    interface IDownloadClickListener {
        fun onDownloadClick(data: StudyCatalogBean?)
    }

    /**
     * Codes passed to the button listener: catalogue is 0, outer course 1 and answer subject 3.
     */
    companion object {
        const val TAB_CATALOGUE: Int = 0
        const val TAB_OUTER_COURSE: Int = 1
        const val TAB_ANSWER_SUBJECT: Int = 3
        const val TAB_PLAYBACK_MODEL: Int = 4
    }
}
