/*
 * Runs one player's side of a timed multi-player quiz over a socket, or, when opened in review
 * mode, pages through already answered questions through QAViewModel. In live mode it sends a room
 * join, reacts to acks that arrive as EventBus events in onSocketMessage, shows each question in a
 * fragment picked by question type, counts elapsed seconds, and submits the answers that fragments
 * post as QAAnswerOptionBean events. After the last answer it sends a finish request and opens the
 * result page. The flags firstRound, awaitingResult, answerList and otherFinished decide what to
 * resend when the socket reconnects or when a 3-second MyHandler timeout fires.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.fragment.QuickPkPanDuanFragment
import com.alraren.ruizhidian.asurface.fragment.QuickPkTianKongFragment
import com.alraren.ruizhidian.asurface.fragment.QuickPkWenDaFragment
import com.alraren.ruizhidian.asurface.fragment.QuickPkXuanZeFragment
import com.alraren.ruizhidian.bean.QAAnswerOptionBean
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QAProgressBean
import com.alraren.ruizhidian.bean.QAQuestionRealResult
import com.alraren.ruizhidian.bean.QAQuestionResultBean
import com.alraren.ruizhidian.bean.QASocketPublicParamsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.QASocketConnectEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.service.QAService
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.TextConfigUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.QuickPkAnswerProgressView
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.QAWaitOtherDialog
import com.alraren.ruizhidian.viewModel.QAViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * 快速PK答题界面
 *
 */
class QuickPkDetailActivity : BaseActivity() {

    private lateinit var parentScroll: NestedScrollView// 全屏滚动控件

    private lateinit var seeResultView: TextView// 查看战况
    private lateinit var problemNumView: TextView// 题目编号
    private lateinit var problemTitleView: TextView// 题目类型
    private lateinit var useTimeView: TextView// 答题耗时
    private lateinit var tipOthersIcon: ImageView
    private lateinit var countDownTimeView: TextView// 倒计时控件

    // 答题查看上一题，下一题view
    private lateinit var preNextLayout: RelativeLayout
    private lateinit var preButton: CardView
    private lateinit var nextButton: CardView

    private lateinit var progressView: QuickPkAnswerProgressView
    private lateinit var countDownTipLayout: LinearLayout

    /**
     * Read from the intent in onCreate and 0 if the extra is absent; used for the join request,
     * the review loads and the result page.
     */
    private var roomId = 0L
    private var questionSetId = 0L// 题目所属PK的ID
    /**
     * Compared against directType to choose review or live mode, and passed to every fragment
     * under "type".
     */
    private var fromType = 0// 来源
    /**
     * Taken from the latest review result; 0 means there is no such question and hides the
     * matching button.
     */
    private var preQuestionId = 0L// 上一题ID
    private var nextQuestionId = 0L// 下一题ID
    /**
     * Replaced on each 11003 message after the previous one is cancelled, and cancelled in
     * onDestroy.
     */
    var rotateAnimation: RotateAnimation? = null// 无人作答文字动画

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread for this field initializer; it drives the elapsed-seconds timer and the delayed
     * scrolls.
     */
    var uiHandler: Handler = Handler()

    /**
     * 当前进行中的题目
     */
    private var questionResult: QAQuestionRealResult? = null

    /**
     * 用户答题的选项信息
     */
    private var answerList: JSONArray? = null

    /**
     * 是否已发送结束答题请求，等待结果
     */
    private var awaitingResult = false

    /**
     * Shown when the finish ack reports that others are still answering; dismissing it, by 11005
     * or otherwise, opens the result page.
     */
    private var waitOtherDialog: QAWaitOtherDialog? = null

    private val viewModel by viewModels<QAViewModel>()

    /**
     * 直接查看答案模式
     */
    private val directType = 1

    /**
     * 是否尚未成功加入房间
     */
    private var firstRound = true

    private var countDownTimer: CountDownTimer? = null
    /**
     * Snapshot of the elapsed-seconds text when a question is shown. submitAnswer subtracts it
     * from the current text: shown at "42", submitted at "57", so the cost is 15.
     */
    private var lastUsedTime = "0"// 完成当前题目的时间
    /**
     * Keeps startTimer from posting a second runnable, which would make the counter advance twice
     * per second.
     */
    private var timerRunning = false// 标识计时器是否正在进行中
    /**
     * Set by 11005; lets sendSyncRequest and the final countdown skip the finish request and go
     * straight to results.
     */
    private var otherFinished = false// 已收到答题结束消息
    private val retryDelayMs: Long = 1000// 默认1S后重试
    /**
     * Lazy, so the handler is created on first use, after the activity exists.
     */
    private val myHandler by lazy { MyHandler(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quickpk_detail)
        // The extra keys must match the ones written in start().
        roomId = intent.getLongExtra("ROOM_ID", 0L)
        questionSetId = intent.getLongExtra("QUESTION_SET_ID", 0L)
        fromType = intent.getIntExtra("activity_from", 0)
        initView()
        // A null review only hides the loading dialog; a non-null one is rendered.
        viewModel.answerReview.observe(this) {
            dismissLoading()
            showReview(it ?: return@observe)
        }
        // Only hides the loading dialog; the observed value is not read.
        viewModel.answerReviewResponse.observe(this) {
            dismissLoading()
        }
        // Registration happens before initLoad sends the join, so the join ack can reach
        // onSocketMessage.
        EventBus.getDefault().register(this)
        initLoad()
    }

    private fun initLoad() {
        // Review mode hides the live-only views and requests the review with question id 0L; live
        // mode starts with the room join.
        if (directType == fromType) {
            progressView.visibility = View.GONE
            countDownTipLayout.visibility = View.GONE
            loadQuestion(0L)
        } else {
            sendRoomJoin()
        }
    }

    private fun initView() {
        // titleLayout and statusBarView are inherited from BaseActivity.
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        statusBarView.setBackgroundColor(resources.getColor(R.color.white))
        parentScroll = findViewById(R.id.nsv_parent)
        seeResultView = findViewById(R.id.tv_zhankuang)
        problemNumView = findViewById(R.id.tv_problem_num)
        problemTitleView = findViewById(R.id.tv_problem_title)
        useTimeView = findViewById(R.id.tv_use_time)
        tipOthersIcon = findViewById(R.id.iv_tip_others)
        countDownTimeView = findViewById(R.id.tv_countdown_time)
        preNextLayout = findViewById(R.id.rl_pre_next)
        preButton = findViewById(R.id.btn_pre_problem)
        nextButton = findViewById(R.id.btn_next_problem)
        progressView = findViewById(R.id.progress_quickanswer)
        countDownTipLayout = findViewById(R.id.ll_countdown_tip)

        // 查看战况
        seeResultView.setOnClickListener { openResultPage(it) }
        // 下一题
        nextButton.setOnClickListener { loadNextQuestion(it) }
        // 上一题
        preButton.setOnClickListener { loadPreviousQuestion(it) }
    }

    /**
     * Opens the result page while keeping this screen, unlike openResultAndFinish.
     */
    private fun openResultPage(view: View) {
        QuickAnswerResultActivity.start(this, roomId, questionSetId)
    }

    /**
     * Uses the id from the last showReview; the button is hidden when that id is 0.
     */
    private fun loadNextQuestion(v: View) {
        loadQuestion(nextQuestionId)
    }

    private fun loadPreviousQuestion(v: View) {
        loadQuestion(preQuestionId)
    }

    /**
     * The result comes back through the answerReview observer, which dismisses this loading
     * dialog.
     */
    private fun loadQuestion(questionId: Long) {
        showLoadingDialog()
        viewModel.loadAnswerReview(roomId, questionId)
    }

    @SuppressLint("SetTextI18n")
    private fun showQuestion(questionBean: QAQuestionResultBean?) {
        // Null input, a null inner question, or a serial number not greater than the current one
        // all leave the screen unchanged.
        if (questionBean == null) return
        val questionRealResult = questionBean.questionResult ?: return
        if (questionResult != null && questionResult!!.questionSerialNum >= questionRealResult.questionSerialNum) {
            // 已更新现题，无需显示题目
            return
        }
        questionResult = questionBean.questionResult
        // Clearing answerList marks the new question as unanswered, so reconnects and timeouts
        // stop resubmitting the old answer.
        answerList = null
        lastUsedTime = useTimeView.text.toString()
        // 题号：当前/总数，总数部分使用小字号
        val numText = "${questionRealResult.questionSerialNum}/${questionRealResult.questionTotalNum}"
        val numSpannable = SpannableString(numText)
        // For "3/10", indexOf("/") is 1, so the span covers indices 2 to 4, "10", at 12 dp because
        // the second argument is true.
        numSpannable.setSpan(
            AbsoluteSizeSpan(12, true),
            numText.indexOf("/") + 1,
            numText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        problemNumView.text = numSpannable
        // Other type values leave the previous title and fragment in place.
        when (questionRealResult.questionType) {
            // 选择题
            1 -> {
                problemTitleView.text = "选择题"
                showFragment(QuickPkXuanZeFragment(), "data", questionBean)
            }
            // 判断题
            2 -> {
                problemTitleView.text = "判断题"
                showFragment(QuickPkPanDuanFragment(), "data", questionBean)
            }
            // 填空题
            3 -> {
                problemTitleView.text = "填空题"
                showFragment(QuickPkTianKongFragment(), "data", questionBean)
            }
            // 问答题
            4 -> {
                problemTitleView.text = "问答题"
                showFragment(QuickPkWenDaFragment(), "data", questionBean)
            }
        }
    }

    private fun showFragment(fragment: Fragment, key: String, serializable: Serializable) {
        val args = Bundle()
        // The bean is passed under "data" for live questions and under "reviewData" for reviews,
        // so fragments can tell the two apart.
        args.putSerializable(key, serializable)
        args.putInt("type", fromType)
        fragment.arguments = args
        // commitAllowingStateLoss lets a socket-driven question change go through even after the
        // state is saved, at the cost of that change not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_problem_content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Shows one question in review mode and sets up the previous and next buttons around it.
     */
    private fun showReview(reviewBean: QAAnswerReviewResultBean) {
        titleLayout.setTvTitle(reviewBean.questionSetName)
        preQuestionId = reviewBean.preQuestionId
        nextQuestionId = reviewBean.nextQuestionId

        val numText = "${reviewBean.questionSerialNum}/${reviewBean.questionTotalNum}"
        val numSpannable = SpannableString(numText)
        numSpannable.setSpan(
            AbsoluteSizeSpan(12, true),
            numText.indexOf("/") + 1,
            numText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        problemNumView.text = numSpannable
        // The existing layout params are changed in place and then set again so the buttons lay
        // out again.
        val preLayoutParams =
            preButton.layoutParams as RelativeLayout.LayoutParams
        val nextLayoutParams =
            nextButton.layoutParams as RelativeLayout.LayoutParams
        // Only next gives a centred next button, only previous a centred previous button; both, or
        // neither, restore left and right alignment, and neither is then hidden by the visibility
        // lines below.
        when {
            reviewBean.preQuestionId == 0L && reviewBean.nextQuestionId != 0L -> {
                //仅显示下一题，且居中显示
                nextLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                nextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                nextButton.layoutParams = nextLayoutParams
            }
            reviewBean.preQuestionId != 0L && reviewBean.nextQuestionId == 0L -> {
                // 仅显示上一题，且居中显示
                preLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                preLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                preButton.layoutParams = preLayoutParams
            }
            else -> {
                nextLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                preLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                nextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                preLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                nextButton.layoutParams = nextLayoutParams
                preButton.layoutParams = preLayoutParams
            }
        }
        preButton.visibility = if (reviewBean.preQuestionId == 0L) View.GONE else View.VISIBLE
        nextButton.visibility = if (reviewBean.nextQuestionId == 0L) View.GONE else View.VISIBLE
        preNextLayout.visibility = View.VISIBLE
        when (reviewBean.questionType) {
            // 选择题
            1 -> {
                problemTitleView.text = "选择题"
                showFragment(QuickPkXuanZeFragment(), "reviewData", reviewBean)
            }
            // 判断题
            2 -> {
                problemTitleView.text = "判断题"
                showFragment(QuickPkPanDuanFragment(), "reviewData", reviewBean)
            }
            // 填空题
            3 -> {
                problemTitleView.text = "填空题"
                showFragment(QuickPkTianKongFragment(), "reviewData", reviewBean)
            }
            // 问答题
            4 -> {
                problemTitleView.text = "问答题"
                showFragment(QuickPkWenDaFragment(), "reviewData", reviewBean)
            }
        }
    }

    /**
     * 提交答案
     */
    private fun submitAnswer() {
        // Stopping the timer keeps the counter frozen while the answer is acknowledged, so a
        // resubmit recomputes the same cost.
        stopTimer()// 需要暂停计时器
        val time = useTimeView.text.toString().toLong() - lastUsedTime.toLong()
        val json = JSONObject()
        // The 10006 handler treats the reply to this request as its ack and removes the timeout
        // posted below.
        json.put("code", 10005)
        json.put("cost", time)
        json.put("questionId", questionResult?.questionId)
        json.put("answerList", answerList)
        val bean = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = json.toString()
        )
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
        // If no 10006 ack arrives within 3 seconds, MyHandler resubmits while answerList is still
        // set.
        myHandler.sendEmptyMessageDelayed(MSG_ANSWER_TIMEOUT, MSG_DELAY_MS)
    }

    /**
     * 加入房间
     */
    private fun sendRoomJoin() {
        val json = JSONObject()
        // The 10012 handler treats the reply to this request as its ack and removes the join
        // timeout posted below; until then a resend happens every 3 seconds.
        json.put("code", 10011)
        json.put("qqaRoomId", roomId)
        val bean = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = json.toString()
        )
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
        myHandler.sendEmptyMessageDelayed(MSG_ROOM_JOIN_TIMEOUT, MSG_DELAY_MS)
    }

    /**
     * 早期离开房间
     */
    private fun sendLeaveRequest() {
        // Sent from the wait dialog's right button; it carries no room id.
        val json = JSONObject()
        json.put("code", 10009)
        val bean = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = json.toString()
        )
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    /**
     * 发送结束答题请求
     */
    private fun sendSyncRequest() {
        // 已经完成
        if (otherFinished) {
            awaitingResult = false
            openResultAndFinish()
            return
        }
        // The reply arrives as 10016; this request has no timeout, so it is resent only on a
        // reconnect or on a failed ack.
        awaitingResult = true
        val json = JSONObject()
        json.put("code", 10015)
        val bean = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = json.toString()
        )
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(questionBean: QAQuestionResultBean?, isDone: Boolean) {
        // A visible countdown view means a countdown is already running, so repeated acks cannot
        // start a second one.
        if (countDownTimeView.visibility == View.VISIBLE) {
            return
        }
        countDownTimeView.visibility = View.VISIBLE
        // The 50 ms delay lets the newly visible countdown view lay out before scrolling it into
        // view.
        uiHandler.postDelayed({ parentScroll.fullScroll(View.FOCUS_DOWN) }, 50)
        // Total length equals the interval, so there is one tick and then onFinish. The tick shows
        // millisUntilFinished / 1000 + 1, for example 999 / 1000 + 1 = "1s".
        countDownTimer = object : CountDownTimer(1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isDone) {
                    countDownTimeView.text = "${(millisUntilFinished / 1000 + 1L)}s后进入下一题...."
                } else {
                    countDownTimeView.text = "${(millisUntilFinished / 1000 + 1L)}s后进入查看战况...."
                }
            }

            // In the next-question branch the timer that submitAnswer stopped resumes. In the done
            // branch, results open directly if others finished, otherwise the finish request is
            // sent.
            override fun onFinish() {
                if (!isDone) {
                    // 显示下一题
                    showQuestion(questionBean)
                    countDownTimeView.visibility = View.GONE
                    parentScroll.scrollTo(0, 0)
                    // 开始计时
                    startTimer()
                } else {
                    if (otherFinished) {
                        // 查看战况
                        openResultAndFinish()
                    } else {
                        sendSyncRequest()
                    }

                }
            }
        }
        countDownTimer?.start()
    }

    private fun openResultAndFinish() {
        QuickAnswerResultActivity.start(this, roomId, questionSetId)
        finish()
    }

    /**
     * The displayed text is the counter's only store, so setting useTimeView.text, as the join ack
     * does with totalCost, rebases the count. Blank, "null" or unparsable text counts as 0, and
     * the runnable reposts itself every second until stopTimer removes it.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            val timeText = useTimeView.text.toString()
            var time = 0L
            try {
                time = (if (timeText.isNullOrEmpty() || "null" == timeText) "0" else timeText).toLong()
            } catch (e: Exception) {
            }
            useTimeView.text = "${time + 1}"
            uiHandler.postDelayed(this, 1000)
        }
    }

    /**
     * 延时滚动到页面底部, 等问答题的答案布局完成
     */
    fun scrollToBottomDelayed() {
        // Uses the same 50 ms full-scroll delay as startCountDown.
        uiHandler.postDelayed({ parentScroll.fullScroll(View.FOCUS_DOWN) }, 50)
    }

    private fun startTimer() {
        if (timerRunning) {
            return
        }
        timerRunning = true
        // The first increment comes one second after starting.
        uiHandler.postDelayed(timerRunnable, 1000)
    }

    private fun stopTimer() {
        timerRunning = false
        uiHandler.removeCallbacks(timerRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerQuestion(answerBean: QAAnswerOptionBean) {
        answerList = answerBean.answerList
        submitAnswer()
    }

    override fun onBackPressed() {
        // 直接查看答案
        if (fromType == directType) {
            finish()
            return
        }
        // socket已断开连接
        if (!QASocketUtil.getInstance().isConnected) {
            ToastUtils.showToast(resources.getString(R.string.text_qa_socket_exception))
            return
        }
        // 显示Dialog
        val tipText = TextConfigUtil.getTextConfig("QQA_TEXT_CONFIG", "leave_alert")
        val finalTipText = if (tipText.isNullOrEmpty()) "提前离开将无法保存已答题数据，对您的PK结果直接判负，确认要离开吗？" else tipText
        CommonTipsDialog.Builder().setTitleText("温馨提示").setContentText(finalTipText)
            .setLeftButtonText("残忍离开").setRightButtonText("继续答题").setLeftButtonListener { _, _ ->
                sendQuitMessage()
            }.build().show(supportFragmentManager, "FinishDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and clearing both handlers, the countdown and the animation means no
        // pending callback runs after destruction.
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        uiHandler.removeCallbacksAndMessages(null)
        myHandler.removeCallbacksAndMessages(null)
        rotateAnimation?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketConnect(connectEvent: QASocketConnectEvent) {
        // On each connect event only the pending step is resent: the join until it succeeds, then
        // the finish request, otherwise an answer that has not yet led to a new question.
        if (firstRound) {
            sendRoomJoin()
        } else if (awaitingResult) {
            sendSyncRequest()
        } else {
            if (answerList != null) {
                submitAnswer()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessage(socketMessage: QASocketPublicParamsBean) {
        // Messages that arrive while finishing are ignored. Any exception in the dispatch below,
        // such as a missing ackInfo or malformed JSON, is caught, so the message is dropped.
        if (isFinishing) {
            return
        }
        val payload = socketMessage.payload
        try {
            val json = JSONObject(payload)
            when (json.optInt("code")) {
                11003 -> {
                    rotateAnimation?.run {
                        cancel()
                    }
                    // Swings the tip icon from -30 to 30 degrees around its top centre, 100 ms per
                    // swing, reversing forever until cancelled.
                    rotateAnimation = RotateAnimation(
                        -30F, 30F, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.0F
                    )
                    rotateAnimation?.run {
                        interpolator = LinearInterpolator()
                        duration = 100
                        repeatCount = Animation.INFINITE
                        fillAfter = false
                        repeatMode = Animation.REVERSE
                    }
                    tipOthersIcon.startAnimation(rotateAnimation)
                }

                11004 -> {
                    // Progress data is read from ackInfo.data and handed to the progress view.
                    val progressBean = JsonUtils.fromJson(
                        json.optJSONObject("ackInfo").optJSONObject("data").toString(),
                        QAProgressBean::class.java
                    )
                    progressView.setData(progressBean)
                }

                11005 -> {
                    otherFinished = true
                    // Dismissing the dialog triggers its dismiss listener, which opens the result
                    // page.
                    waitOtherDialog?.run {
                        if (isDialogShowing()) {
                            dismiss()
                        }
                    }
                }

                10016 -> {
                    val ackInfo = json.optJSONObject("ackInfo")
                    // A non-200 ack resends the finish request after one second; a 200 ack with
                    // finish true opens results, otherwise the wait dialog is shown.
                    if (ackInfo.optInt("ackCode") != 200) {
                        // 服务端返回失败，延迟重试
                        myHandler.postDelayed({
                            retrySyncRequest()
                        }, retryDelayMs)
                    } else {
                        awaitingResult = false
                        if (ackInfo.optJSONObject("data").optBoolean("finish", false)) {
                            openResultAndFinish()
                        } else {
                            // 表示等待其他人答题完成
                            waitOtherDialog =
                                QAWaitOtherDialog.Builder().withRightButtonListener { _, _ ->
                                    sendLeaveRequest()
                                }.withDismissListener {
                                    openResultAndFinish()
                                }.build()
                            waitOtherDialog?.show(supportFragmentManager, "WaitDialog")
                        }
                    }
                }

                10014 -> {
                    // Stops QAService and closes this screen.
                    stopService(Intent(this@QuickPkDetailActivity, QAService::class.java))
                    finish()
                }

                10012 -> {
                    // Any join ack, success or not, cancels the 3-second timeout; a failure
                    // resends the join after one second instead.
                    myHandler.removeMessages(MSG_ROOM_JOIN_TIMEOUT)
                    val ackInfo = json.optJSONObject("ackInfo")
                    if (ackInfo.optInt("ackCode") != 200) {
                        // 服务端返回失败，延迟重试
                        myHandler.postDelayed({
                            handleRoomJoinTimeout()
                        }, retryDelayMs)
                    } else {
                        firstRound = false
                        val dataJson = ackInfo.optJSONObject("data")
                        // A successful join with no current question means this player has no
                        // question left, so the finish request follows.
                        if (null == dataJson?.optJSONObject("questionResult")) {
                            sendSyncRequest()
                        } else {
                            val questionBean =
                                JsonUtils.fromJson(dataJson.toString(), QAQuestionResultBean::class.java)
                            if (null != questionResult) {
                                // This return leaves onSocketMessage entirely, so an old or
                                // repeated question is dropped.
                                if (questionResult!!.questionSerialNum >= questionBean.questionResult!!.questionSerialNum) {
                                    // 已更新现题，无需显示题目
                                    return
                                }
                            }
                            // Set before showQuestion so lastUsedTime starts at totalCost: at 120
                            // when restored and 135 when submitted, the cost is 15.
                            this.useTimeView.text = questionBean.totalCost.toString()
                            titleLayout.setTvTitle(questionBean.questionResult?.questionSetName)
                            showQuestion(questionBean)
                            startTimer()
                        }
                    }
                }

                10006 -> {
                    // Any answer ack cancels the resubmit timeout; a failure resubmits after one
                    // second.
                    myHandler.removeMessages(MSG_ANSWER_TIMEOUT)
                    val ackInfo = json.optJSONObject("ackInfo")
                    if (ackInfo.optInt("ackCode") != 200) {
                        // 服务端返回失败，延迟重试
                        myHandler.postDelayed({
                            retrySubmit()
                        }, retryDelayMs)
                    } else {
                        // 服务端返回下一题，否则答题完成
                        val dataJson = ackInfo.optJSONObject("data")
                        // No next question in a successful ack starts the final countdown towards
                        // the results.
                        if (null == dataJson?.optJSONObject("questionResult")) {
                            startCountDown(null, true)
                            return
                        }
                        val questionBean = JsonUtils.fromJson(dataJson.toString(), QAQuestionResultBean::class.java)
                        // 下一题为空
                        if (questionBean?.questionResult == null) {
                            return
                        }
                        if (null != questionResult) {
                            if (questionResult!!.questionSerialNum >= questionBean.questionResult!!.questionSerialNum) {
                                // 已更新现题，无需倒计时
                                return
                            }
                        }
                        // Only a question with a higher serial number than the current one starts
                        // the countdown to it.
                        startCountDown(questionBean, false)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The resent join posts a new 3-second timeout of its own.
     */
    private fun handleRoomJoinTimeout() {
        sendRoomJoin()
    }

    /**
     * 重新提交答案
     */
    private fun retrySubmit() {
        submitAnswer()
    }

    /**
     * 重新发送结束答题请求
     */
    private fun retrySyncRequest() {
        sendSyncRequest()
    }

    /**
     * 退出房间
     */
    private fun sendQuitMessage() {
        val json = JSONObject()
        json.put("code", 10013)
        val bean = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = json.toString()
        )
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    companion object {
        /**
         * Message codes for MyHandler; both timeouts use MSG_DELAY_MS, 3 seconds.
         */
        const val MSG_ROOM_JOIN_TIMEOUT = 1000
        const val MSG_ANSWER_TIMEOUT = 1001
        const val MSG_DELAY_MS = 3000L

        /**
         * Writes the same extra keys that onCreate reads; activityFrom 1 opens review mode.
         */
        fun start(context: Context, activityFrom: Int, roomId: Long, questionSetId: Long) {
            val intent = Intent(context, QuickPkDetailActivity::class.java)
            intent.putExtra("ROOM_ID", roomId)
            intent.putExtra("QUESTION_SET_ID", questionSetId)
            intent.putExtra("activity_from", activityFrom)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the activity weakly, so delayed timeouts do not keep it alive; a message whose
     * activity has been collected does nothing.
     */
    class MyHandler(activity: QuickPkDetailActivity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.apply {
                when (msg.what) {
                    // Resending the join posts another timeout, so this repeats every 3 seconds
                    // until a 10012 ack removes it.
                    MSG_ROOM_JOIN_TIMEOUT -> sendRoomJoin()

                    MSG_ANSWER_TIMEOUT -> {
                        // Resubmits only while an answer is pending; showing a new question clears
                        // answerList and ends the resubmits.
                        if (null != answerList) {
                            submitAnswer()
                        }
                    }
                }
            }

        }
    }

}
