/*
 * Shows two players' answer progress side by side: each side gets an avatar, a flow of
 * per-question answer marks and a bar whose width tracks how many questions were answered. The
 * constructors inflate the layout once and cache the child views, so setData reuses the same views
 * on every call. setData treats the "mine" and "rival" halves the same way, except that the rival
 * flow is switched to reverse order and passes false to setAnswers.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAProgressBean
import com.alraren.ruizhidian.utils.loadImageWithDefault

class QuickPkAnswerProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var flowMineAnswer: FlowQuickPkAnswerLayout
    private lateinit var flowRivalAnswer: FlowQuickPkAnswerLayout
    private lateinit var mineAnswerScroll: ChildScrollView
    private lateinit var rivalAnswerScroll: ChildScrollView

    private lateinit var mineHead: ImageView
    private lateinit var rivalHead: ImageView

    private lateinit var leftProgress: ProgressBar
    private lateinit var rightProgress: ProgressBar

    private lateinit var leftProgressFl: FrameLayout
    private lateinit var rightProgressFl: FrameLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All three constructors lead into the primary one, so this block runs once per instance and
     * the lateinit fields are set before any setData call.
     */
    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_quickanswer_progress, this)
        flowMineAnswer = findViewById(R.id.flow_mine_answer)
        flowRivalAnswer = findViewById(R.id.flow_rival_answer)
        mineAnswerScroll = findViewById(R.id.scroll_mine_answer)
        rivalAnswerScroll = findViewById(R.id.scroll_rival_answer)
        // Following scroll is switched off on both answer scrollers through
        // setCanFllowScroll(false).
        mineAnswerScroll.setCanFllowScroll(false)
        rivalAnswerScroll.setCanFllowScroll(false)
        mineHead = findViewById(R.id.iv_mine_head)
        rivalHead = findViewById(R.id.iv_rival_head)
        leftProgress = findViewById(R.id.pb_question_num_left)
        rightProgress = findViewById(R.id.pb_question_num_right)
        leftProgressFl = findViewById(R.id.pb_question_num_left_fl)
        rightProgressFl = findViewById(R.id.pb_question_num_right_fl)
    }

    /**
     * Either half is skipped when its progress object or its answer list is null, and that side
     * keeps what it showed before.
     */
    fun setData(bean: QAProgressBean) {
        bean.apply {
            myAnswerProgress?.apply {
                mineHead.loadImageWithDefault(
                    context,
                    avatarUrl,
                    R.mipmap.default_10_9
                )
                answerProgress?.let {
                    // An update is applied only when the new list is at least as long as the marks
                    // already shown, so a shorter list never shrinks the display, and an equal
                    // length still redraws.
                    if (it.size >= flowMineAnswer.childCount) {
                        flowMineAnswer.setAnswers(it, true)
                        // The bar width is the container width times answered/total; for example,
                        // 3 answers with questionTotalNum 10 in a 300 px container gives 0.3 × 300
                        // = 90 px.
                        var percent = it.size.toFloat() / questionTotalNum
                        val viewGroupLayoutParams = leftProgress.layoutParams
                        // width is the container's laid-out width, which stays 0 until the
                        // container has gone through layout.
                        viewGroupLayoutParams.width = (leftProgressFl.width * percent).toInt()
                        // Reassigning layoutParams makes the bar request a new layout at the new
                        // width.
                        leftProgress.layoutParams = viewGroupLayoutParams
                    }
                }
            }
            pkUserAnswerProgress?.apply {
                rivalHead.loadImageWithDefault(context, avatarUrl, R.mipmap.default_10_9)
                answerProgress?.let {
                    if (it.size >= flowRivalAnswer.childCount) {
                        // Reverse order is set before the answers are applied, so the rival marks
                        // are built in that order.
                        flowRivalAnswer.setIsReverse(true)
                        flowRivalAnswer.setAnswers(it, false)
                        var percent = it.size.toFloat() / questionTotalNum

                        val viewGroupLayoutParams: ViewGroup.LayoutParams =
                            rightProgress.getLayoutParams()
                        viewGroupLayoutParams.width = (rightProgressFl.width * percent).toInt()
                        rightProgress.layoutParams = viewGroupLayoutParams
                    }
                }
            }
        }

    }
}
