/*
 * Runs one AI-led Chinese lesson screen: a WebView shows the stage page, a chat list shows teacher
 * and classmate messages that arrive as a server-sent stream, and TTS reads the teacher text
 * aloud. onCreate checks the two intent ids, wires the views, and then loadInitialData fetches
 * virtual classmates, stage info and the teacher. After a nickname dialog it starts the stream and
 * the countdown. Each stream message goes through handleSsePayload into the chat, the prepare view
 * or TTS. An END message switches the speech button to PREPARE, and tapping it loads the stage
 * h5Url. The button shows the override state when one is set; when the override is null it follows
 * the learning state machine. The override state, the speechLocked flag, the stream buffers and
 * streamItemIndex are shared between the stream handlers and the TTS callbacks.
 */
package com.alraren.ruizhidian.bigChinese

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.alraren.ruizhidian.bean.AIChineseStageInfo
import com.alraren.ruizhidian.bean.AIChineseStageInfoByLectureIdEntity
import com.alraren.ruizhidian.bean.BigChineseTeacherEntity
import com.alraren.ruizhidian.bean.GoodsTypeConstans
import com.alraren.ruizhidian.bean.StudentStatusItem
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.VirtualUserResult
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent
import com.alraren.ruizhidian.chinesereading.websocket.AudioTrackHelper
import com.alraren.ruizhidian.chinesereading.websocket.TtsPlayer
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.databinding.ActivityBigChineseBinding
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.math.AiMathLearningReportActivity
import com.alraren.ruizhidian.math.SpeechButtonOverrideState
import com.alraren.ruizhidian.math.adapter.AiMathChatMessage
import com.alraren.ruizhidian.math.bean.AiMathSseMessage
import com.alraren.ruizhidian.math.bean.AiMathSsePayload
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog
import com.alraren.ruizhidian.math.status.AiMathLearningStateMachine
import com.alraren.ruizhidian.math.viewmodel.AiMathViewModel
import com.alraren.ruizhidian.math.widget.AiMathCountdownView
import com.alraren.ruizhidian.math.widget.AiMathSpeechButtonView
import com.alraren.ruizhidian.presenter.StudyRecordPresenter
import com.alraren.ruizhidian.utils.AiStudyDurationHelper
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.aiSse.AiSseViewModel
import com.alraren.ruizhidian.utils.aiSse.SseFlowEvent
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.web.DakaWebView
import com.alraren.ruizhidian.web.IWebViewCallBack
import com.alraren.ruizhidian.web.WebUrlUtil
import com.alraren.ruizhidian.weblive.action.NativeCommonAction
import com.alraren.xuexiji.view.decoration.LinearItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Opened through start(). onCreate finishes the screen at once if either the goods id or the
 * lecture id extra is blank.
 */
class BigChineseActivity : BaseActivity() {
    /**
     * One shared instance that makes the web page's custom (full-screen) view fill flWebview in
     * onShowCustomView.
     */
    val fullScreenLayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private val binding by lazy { ActivityBigChineseBinding.inflate(layoutInflater) }
    private var goodsId = ""
    private var lectureId = ""
    /**
     * Makes sure the study-count exhausted dialog is built at most once for each activity
     * instance.
     */
    private var studyCountDialogShown = false
    /**
     * Read only by resolveModeName: 0 gives team_up, 1..4 gives stage, and any other value gives
     * report.
     */
    private var stageIndex: Int = 0//当前课程环节
    private val aiMathViewModel by viewModels<AiMathViewModel>()
    private val bigChineseViewModel by viewModels<BigChineseViewModel>()
    private val aiSseViewModel by viewModels<AiSseViewModel>()
    /**
     * Null until onStageEntityLoaded copies it from the stage entity; the settings dialog receives
     * whatever value is held when it opens.
     */
    private var goodsStudyCount: Int? = null
    private var webViewCallback: IWebViewCallBack? = null
    private var studyDurationHelper: AiStudyDurationHelper? = null
    private var customViewShowing = false
    private var stageInfo: AIChineseStageInfo? = null

    /**
     * Starts from an empty list; rows are added only through appendChatMessage and extended
     * through appendText in handleTeacherChunk.
     */
    private val chatAdapter by lazy {
        BgChatAdapter().apply { submitList(mutableListOf()) }
    }
    /**
     * Set to PREPARE by resetLearningState. Its current state picks the button state when no
     * override is set, and decides where teacher text is shown.
     */
    private val learningStateMachine by lazy { AiMathLearningStateMachine() }
    private val teacherTts by lazy { TtsPlayer(this) }
    private val studyRecordPresenter by lazy { StudyRecordPresenter(this, null, null) }
    /**
     * Passed to every startStream call of this activity, so one activity instance keeps a single
     * session id.
     */
    private var sessionId = generateSessionId()
    /**
     * Replaced by the teacher's timbre when the teacher has one, and read when the stream opens to
     * start synthesis.
     */
    private var timbre = "zh_female_cancan_mars_bigtts"    // 老师音色
    /**
     * When true, the end of playback only clears the override. When false, the end or an error of
     * playback also loads the next stage.
     */
    private var ttsEnabled = true          // 是否开启语音播报
    /**
     * A null value means the button follows the learning state machine. It starts HIDDEN, so
     * nothing is shown until the stream drives it.
     */
    private var overrideState: SpeechButtonOverrideState? = SpeechButtonOverrideState.HIDDEN
    private val lastReplyBuffer = StringBuilder()
    /**
     * Collects PresetFeedback chunks. Only a second or later END clears it; the first END keeps
     * it.
     */
    private val presetFeedbackBuffer = StringBuilder()
    /**
     * Filled from ButtonText payloads. It is rendered on the button and posted as the learner's
     * own chat line when PREPARE is tapped.
     */
    private var buttonText: String? = null
    private var teacherEntity: BigChineseTeacherEntity? = null
    /**
     * Holds the whole teacher text of the current stream, so that the prepare view can show the
     * full text so far rather than one chunk.
     */
    private val teacherStreamBuffer = StringBuilder()
    /**
     * While true, setOverrideState ignores every change and stopSpeechPlayback leaves the override
     * as it is; setButtonText still goes through.
     */
    private var speechLocked = false      // 强制锁定语音按钮
    /**
     * Adapter position of the chat row that receives teacher chunks; -1 means the next chunk
     * starts a new row.
     */
    private var streamItemIndex = -1
    /**
     * Separates the first END, which moves the button to PREPARE, from later ENDs, which only stop
     * playback and clear every buffer.
     */
    private var endHandled = false

    companion object {
        private const val REQUEST_CODE_WEB_FILE = 10010
        private const val REQUEST_CODE_CAMERA = 10001
        private const val COUNTDOWN_SECONDS = 30

        /**
         * The extra keys here must match the ones onCreate reads back.
         */
        fun start(context: Context, goodsId: String, lectureId: String) {
            val intent = Intent(context, BigChineseActivity::class.java).apply {
                putExtra("goods_id", goodsId)
                putExtra("lectureId", lectureId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * For example, user id u1 at 1234 ms gives "u1_1234".
     */
    private fun generateSessionId(): String {
        return UserInformation.getInstance().dkaUserId + "_" + System.currentTimeMillis()
    }

    /**
     * Forwards every activity result to the WebView so the page can receive the results of
     * activities it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.webView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind transparent system bars. adjustStatusBarLayout restores the top
        // spacing and the IME listener restores the bottom.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        setContentView(binding.root)
        // Only the keyboard's bottom inset becomes padding, so the web area moves up above the
        // keyboard while the status bar area stays untouched.
        ViewCompat.setOnApplyWindowInsetsListener(binding.flWebview) { view, insets ->
            applyImeInsets(view, insets)
        }
        setupFullscreen()
        titleLayout.gone()
        goodsId = intent.getStringExtra("goods_id") ?: ""
        lectureId = intent.getStringExtra("lectureId") ?: ""
        // Both ids are later passed to toLong() in loadInitialData, which would throw on an empty
        // string, so the screen stops here first.
        if (goodsId.isBlank() || lectureId.isBlank()) {
            ToastUtils.showToast("课程参数错误")
            finish()
            return
        }
        initWebView()
        initClickListeners()
        setupChatList()
        resetLearningState()
        setupCountdown()
        initSpeechButton()
        // initLiveData runs before loadInitialData so that the stage observer and the stream
        // collector exist before any data or event arrives.
        initLiveData()
        initTtsCallbacks()
        loadInitialData()
        // Posted so that the margins are changed only after the layout has attached.
        binding.clPrepare.post { adjustStatusBarLayout() }
        studyDurationHelper = AiStudyDurationHelper(this, this).apply {
            setStudyInfo(goodsId, lectureId, LectureType.BIG_CHINESE.value)
        }
    }

    /**
     * The WebView is torn down before super. TTS is stopped and its callback cleared so that a
     * late playback event cannot reach destroyed views.
     */
    override fun onDestroy() {
        binding.webView.apply {
            clearHistory()
            clearCache(true)
            webChromeClient = null
            removeAllViews()
            destroy()
        }
        super.onDestroy()
        stopTts()
        teacherTts.setCallback(null)
    }

    override fun onResume() {
        super.onResume()
        setupFullscreen()
        // The countdown is paused in onStop and resumed here only when it was paused, so a
        // countdown that never started or already stopped is left alone.
        if (binding.viewCountDown.isPaused()) {
            binding.viewCountDown.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.viewCountDown.isRunning()) {
            binding.viewCountDown.pause()
        }
    }

    /**
     * Swiping reveals the bars only for a while, so fullscreen is applied again each time the
     * window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) setupFullscreen()
    }

    /**
     * Gives the default button state for each learning state; it is used only when overrideState
     * is null.
     */
    private fun mapLearningStateToButtonState(learningState: AiMathLearningStateMachine.LearningState): AiMathSpeechButtonView.State =
        when (learningState) {
            AiMathLearningStateMachine.LearningState.PREPARE -> AiMathSpeechButtonView.State.NEXT
            AiMathLearningStateMachine.LearningState.UNDERSTAND_PROBLEM, AiMathLearningStateMachine.LearningState.LITTLE_TEACHER -> AiMathSpeechButtonView.State.CLICK_TO_SPEAK
            AiMathLearningStateMachine.LearningState.MODEL_ANALYSIS, AiMathLearningStateMachine.LearningState.STANDARD_SOLUTION, AiMathLearningStateMachine.LearningState.DIAGNOSE_PUSH_QUESTION, AiMathLearningStateMachine.LearningState.STUDY_REPORT -> AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK
        }

    /**
     * A non-null override always wins; for example, REPLYING shows REPLYING whatever the learning
     * state is.
     */
    private fun computeSpeechButtonState(): AiMathSpeechButtonView.State = when (overrideState) {
        null -> mapLearningStateToButtonState(learningStateMachine.currentState)
        SpeechButtonOverrideState.HIDDEN -> AiMathSpeechButtonView.State.HIDDEN
        SpeechButtonOverrideState.PREPARE -> AiMathSpeechButtonView.State.PREPARE
        SpeechButtonOverrideState.THINKING -> AiMathSpeechButtonView.State.THINKING
        SpeechButtonOverrideState.REPLYING -> AiMathSpeechButtonView.State.REPLYING
        SpeechButtonOverrideState.RECORDING -> AiMathSpeechButtonView.State.RECORDING
        SpeechButtonOverrideState.NEXT -> AiMathSpeechButtonView.State.NEXT
    }

    private fun refreshSpeechButton() {
        binding.speechButtonView.render(
            AiMathSpeechButtonView.UiModel(
                state = computeSpeechButtonState(),
                buttonText = buttonText
            )
        )
    }

    /**
     * All override changes go through here, so speechLocked can freeze the button, and each
     * accepted change renders again at once.
     */
    private fun setOverrideState(state: SpeechButtonOverrideState?) {
        if (speechLocked) return
        overrideState = state
        refreshSpeechButton()
    }

    private fun clearOverrideState() {
        setOverrideState(null)
    }

    private fun setButtonText(text: String?) {
        buttonText = text
        refreshSpeechButton()
    }

    /**
     * Puts the machine back to PREPARE and hides the button until the stream sets a state.
     */
    private fun resetLearningState() {
        learningStateMachine.setState(AiMathLearningStateMachine.LearningState.PREPARE)
        setOverrideState(SpeechButtonOverrideState.HIDDEN)
    }

    /**
     * Exposes NativeCommonAction to page scripts under the name injectedObject. The report-page
     * jump runs only when both ids are non-null, and it then finishes this screen.
     */
    @SuppressLint("JavascriptInterface")
    private fun setupJsBridge() {
        val nativeCommon = NativeCommonAction(this).apply {
            setNativeCommonListener { onNativeCommonEvent(it) }
            setNativeCommonPageListener(object : NativeCommonAction.NativeCommonPageListener {
                override fun jumpToAiSharePage(goodsId: String?, lectureId: String?) {
                    if (goodsId == null) return
                    if (lectureId == null) return
                    AiMathLearningReportActivity.start(
                        this@BigChineseActivity,
                        goodsId,
                        lectureId,
                        10,
                        AiMathLearningReportActivity.FROM_TYPE_PK
                    )
                    finish()
                }

            })
        }
        binding.webView.addJavascriptInterface(nativeCommon, "injectedObject")
    }

    /**
     * Checking isStateSaved avoids showing a fragment dialog after state saving, which
     * FragmentManager rejects. The flag stops a second copy.
     */
    private fun showStudyCountExhaustedDialog() {
        if (studyCountDialogShown || supportFragmentManager.isStateSaved) return
        studyCountDialogShown = true
        CommonTipsDialog.Builder().setTitleText("温馨提示").setContentText("AI学习次数已耗尽")
            .setLeftButtonText("返回").setRightButtonText("")
            .setLeftButtonListener(object : CommonTipsDialog.AlertDialogListener {
                override fun onClick(view: View?, alertDialog: CommonTipsDialog?) {
                    finishOnDialogButton(view, alertDialog)
                }
            }).build().show(supportFragmentManager, "aiMathStudyCountExhaustedDialog")
    }

    private fun finishOnDialogButton(view: View?, alertDialog: CommonTipsDialog?) {
        finish()
    }

    /**
     * Needs stageInfo to be set; it is reached only from the nickname callback, which
     * loadInitialData registers after it has assigned stageInfo. The first query is always "init".
     */
    private fun startAiSession() {
        stageInfo!!.let {
            aiSseViewModel.startStream(
                aiAppId = it.aiFlowTemplateInfo.teamAiAppId,
                spaceId = it.aiFlowTemplateInfo.teamSpaceId,
                query = "init",
                course_info = it.aiCourseTemplateInfo,
                level_config = it.aiTeachPackStageInfo,
                goods_id = goodsId,
                lecture_id = lectureId,
                session_id = sessionId
            )
        }
    }

    /**
     * Without a teacher avatar every chunk becomes its own row. With an avatar, chunks join one
     * row: with 3 rows and index -1, the first chunk adds row 3 and stores 3, and the next chunks
     * are appended to row 3 until resetStreamBuffers sets -1 again.
     */
    private fun handleTeacherChunk(content: String) {
        val avatarUrl = aiMathViewModel.virtualTeachers.value?.getOrNull(0)?.avatarUrl.orEmpty()
        val payload = content
        if (payload.isEmpty()) return

        // 情况 1：没有头像，直接新增一条消息
        if (avatarUrl.isEmpty()) {
            appendChatMessage(AiMathChatMessage.ofAssistant(payload, avatarUrl))
            return
        }

        // 情况 2：有头像，使用索引追加
        val itemCount = chatAdapter.itemCount
        if (streamItemIndex in 0 until itemCount) {
            // 已存在上一条（流式），追加到该条目
            chatAdapter.appendText(streamItemIndex, payload)
            scrollChatToBottom()
        } else {
            // 新条目，添加到适配器并记录索引（作为流的起点）
            appendChatMessage(AiMathChatMessage.ofAssistant(payload, avatarUrl))
            streamItemIndex = chatAdapter.itemCount - 1
        }
    }

    /**
     * Runs in order: classmates, stage info, teacher, current stage, stage flow, and then the
     * nickname prompt. Any missing piece stops the chain before the session starts.
     */
    private fun loadInitialData() {
        lifecycleScope.launch {
            aiMathViewModel.fetchVirtualUsers(3)
            bigChineseViewModel.getAiChineseStageInfoByLectureId(
                goodsId.toLong(),
                lectureId.toLong()
            )
            // Depends on the view model having published stage info by the time the suspend call
            // returns; if nothing was published the chain stops.
            val stageInfoByLectureIdEntity =
                bigChineseViewModel.stageInfoLiveData.value ?: return@launch
            teacherEntity = bigChineseViewModel.getAiTeachers(stageInfoByLectureIdEntity.aiPackId.toLong())
            teacherEntity?.let { teacher ->
                timbre =
                    teacher.timbre ?: "zh_female_cancan_mars_bigtts"
                binding.viewTeacherPrepare.bindTeacher(0, teacher)
                binding.viewTeacherPrepare.playAnimation(false)
            }
            if (stageInfoByLectureIdEntity.aiTeachPackStageInfo.isEmpty()) {
                return@launch
            }
            val list = stageInfoByLectureIdEntity.aiTeachPackStageInfo
            // For example, with statuses [done, NOT_START, NOT_START] the second stage is chosen.
            // If no stage is NOT_START, the first stage is used.
            val currentTeachPackStageInfo = list.firstOrNull { it.status == BarrierStatus.NOT_START.code } ?: list.first()// 取第一个未开始的环节
            // 获取课程流程
            stageInfo = bigChineseViewModel.getAiChineseStageInfo(
                stageInfoByLectureIdEntity.aiPackId,
                currentTeachPackStageInfo.sortIndex
            ) ?: return@launch
            // A count of 0 stops here, while the observer shows the exhausted dialog. A null count
            // is allowed to go on.
            val goodsStudyCount = bigChineseViewModel.stageInfoLiveData.value?.goodsStudyCount
            // 学习次数已用完时不再开始
            if (goodsStudyCount == 0) {
                return@launch
            }
            // The stream session and the COUNTDOWN_SECONDS countdown start only after the nickname
            // dialog returns; the popup and nickname arguments are not used.
            NickNameDialog.show(this@BigChineseActivity.supportFragmentManager) { popup, nickname ->
                startAiSession()
                binding.viewCountDown.start(COUNTDOWN_SECONDS)
            }
        }
    }

    private fun appendChatMessage(message: AiMathChatMessage) {
        chatAdapter.addItem(message)
        scrollChatToBottom()
    }

    /**
     * lastPosition is read before posting; the scroll runs on a later frame, after the adapter
     * change has been applied.
     */
    private fun scrollChatToBottom() {
        val lastPosition = chatAdapter.itemCount - 1
        if (lastPosition < 0) return
        binding.rvChatList.post { binding.rvChatList.scrollToPosition(lastPosition) }
    }


    private fun stopTts() {
        teacherTts.stop()
    }

    /**
     * Each chunk is spoken only while the read-aloud setting is on; with it off, the text is shown
     * without audio.
     */
    private fun speakContent(content: String) {
        if (!isAiSettingsEnabledNow()) return
        teacherTts.speakPlain(content)
    }

    private fun recordLectureStudy() {
        if (lectureId.isBlank()) return
        studyRecordPresenter.submitStudyRecord(lectureId, 0)
    }

    private fun appendPresetFeedback(content: String) {
        if (content.isBlank()) return
        presetFeedbackBuffer.append(content)
    }

    /**
     * Setting streamItemIndex to -1 makes the next teacher chunk open a new chat row. Preset
     * feedback is kept unless asked.
     */
    private fun resetStreamBuffers(isClearFeedback: Boolean) {
        lastReplyBuffer.setLength(0)
        teacherStreamBuffer.setLength(0)
        if (isClearFeedback) {
            presetFeedbackBuffer.setLength(0)
        }
        streamItemIndex = -1
    }

    /**
     * The button is made unclickable until loadNextStageUrl turns it on again, so a second tap
     * cannot start a second transition. The countdown and voice stop first.
     */
    private fun onPrepareButtonClick() {
        binding.speechButtonView.isClickable = false
        binding.viewCountDown.stop()
        stopTts()
        lifecycleScope.launch {
            binding.studentStatusLayout.markSelfFinished()
            buttonText?.let {
                appendChatMessage(AiMathChatMessage.ofText(it))
            }
            moveToNextStage()
        }

    }

    /**
     * For example, stageIndex 0 gives team_up, 3 gives stage and 5 gives report.
     */
    private fun resolveModeName(): String {
        val index = stageIndex
        return when {
            index == 0 -> "team_up"
            index in 1..4 -> "stage"
            else -> "report"
        }
    }

    /**
     * runCatching swallows any parse or handling exception, so one bad message does not end the
     * event collection in initLiveData.
     */
    private fun handleSsePayload(rawData: String) {
        runCatching {
            AiMathSseMessage.parseRawData(rawData)?.let { message ->
                when (val payload = message.toPayload()) {
                    is AiMathSsePayload.ButtonText -> setButtonText(payload.text)
                    is AiMathSsePayload.TeacherStream -> handleTeacherStream(payload.text)
                    is AiMathSsePayload.PresetFeedback -> appendPresetFeedback(payload.text)
                    is AiMathSsePayload.StudentDialog -> {
                        // For example, a roleId ending in _2 becomes index 1, the second
                        // classmate. _0 is raised to index 0, and a non-numeric tail or a missing
                        // classmate drops the message.
                        val tail = payload.roleId.substringAfterLast("_")
                        tail.toIntOrNull()?.let { userNumber ->
                            virtualUsers?.let { users ->
                                val safeIndex = (userNumber - 1).coerceAtLeast(0)
                                users.getOrNull(safeIndex)?.let { user ->
                                    appendChatMessage(
                                        AiMathChatMessage.ofAssistant(
                                            payload.text, user.avatarUrl
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is AiMathSsePayload.END -> {
                        // stopSpeechPlayback may clear the override, but PREPARE is set right
                        // after it, so the button ends in PREPARE unless speechLocked is set.
                        if (!endHandled) {
                            endHandled = true
                            stopSpeechPlayback()
                            setOverrideState(SpeechButtonOverrideState.PREPARE)
                            resetStreamBuffers(false)
                        } else {
                            stopSpeechPlayback()
                            resetStreamBuffers(true)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Every chunk marks the button as REPLYING, adds to the full buffer, and is spoken.
     */
    private fun handleTeacherStream(content: String) {
        if (content.isEmpty()) return
        setOverrideState(SpeechButtonOverrideState.REPLYING)
        //累加老师文字
        teacherStreamBuffer.append(content)
        //播放语音
        speakContent(content)
        // In PREPARE the prepare view gets the whole text so far; in every other state only the
        // new chunk goes to the chat list.
        when (learningStateMachine.currentState) {
            AiMathLearningStateMachine.LearningState.PREPARE -> {
                binding.viewTeacherPrepare.setContent(teacherStreamBuffer.toString())
            }

            AiMathLearningStateMachine.LearningState.UNDERSTAND_PROBLEM, AiMathLearningStateMachine.LearningState.MODEL_ANALYSIS, AiMathLearningStateMachine.LearningState.STANDARD_SOLUTION, AiMathLearningStateMachine.LearningState.LITTLE_TEACHER, AiMathLearningStateMachine.LearningState.DIAGNOSE_PUSH_QUESTION, AiMathLearningStateMachine.LearningState.STUDY_REPORT -> {
                handleTeacherChunk(content)
            }
        }
    }

    /**
     * With read-aloud on, synthesis is cancelled and the override is left for the TTS end or error
     * callback to clear. With it off, the override is cleared here unless speechLocked is set.
     */
    private fun stopSpeechPlayback() {
        if (isAiSettingsEnabledNow()) {
            teacherTts.cancelSynthesis()
            return
        }
        if (speechLocked) return
        clearOverrideState()
    }

    /**
     * From API 30 the insets controller hides the navigation bar; older versions use the
     * immersive-sticky flags. Both paths allow a swipe to show the bars for a while.
     */
    private fun setupFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        window.decorView.setPadding(0, 0, 0, 0)
    }

    private fun setupChatList() {
        // 5 dp between chat rows, rounded to whole pixels.
        val gap = DeviceUtils.dpToPxRounded(this, 5)
        binding.rvChatList.addItemDecoration(LinearItemDecoration(gap))
        binding.rvChatList.adapter = chatAdapter
    }

    private fun setupCountdown() {
        binding.viewCountDown.setListener(object : AiMathCountdownView.OnCountdownListener {
            override fun onStart(totalSeconds: Int) {}
            override fun onTick(remainingSeconds: Int) {}
            // Only in team_up mode does the end of the countdown act, by running the same click
            // handling as a tap on the speech button.
            override fun onEnd() {
                if (resolveModeName() == "team_up") {
                    binding.speechButtonView.performClick()
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.ivBack.setOnSingleClickListener { finish() }
        // The settings dialog gets the study count known at the moment it opens, which is null
        // before stage info loads.
        binding.ivSettings.setOnSingleClickListener {
            AiMathSettingsDialog.newInstance().apply {
                setSpeedConfig(null)
                setOnSpeedChangeListener { normal, fast -> }
                setCount(goodsStudyCount)
            }.show(supportFragmentManager, "tag_setting")
        }
    }

    private fun initLiveData() {
        // Each classmates update rebuilds the status row and posts join messages again.
        aiMathViewModel.virtualUsers.observe(this) {
            updateStudentList(it)
        }
        bigChineseViewModel.stageInfoLiveData.observe(this) { stageInfo ->
            onStageEntityLoaded(stageInfo)
        }
        // The collector lives in lifecycleScope, so it stops when the activity is destroyed. Open
        // starts synthesis with the current timbre and speed, and Error pauses playback, both only
        // when read-aloud is on.
        lifecycleScope.launch {
            aiSseViewModel.eventFlow.collect { event ->
                when (event) {
                    is SseFlowEvent.Open -> {
                        if (isAiSettingsEnabledNow()) {
                            teacherTts.startSynthesis(
                                timbre,
                                AiMathSettingsDialog.getCurrentSpeedPosition()
                            )
                        }
                    }

                    is SseFlowEvent.Closed -> {}

                    is SseFlowEvent.Message -> {
                        handleSsePayload(event.message)
                    }

                    is SseFlowEvent.Error -> {
                        if (isAiSettingsEnabledNow()) {
                            teacherTts.pause()
                        }
                    }
                }
            }
        }
    }

    /**
     * The status row lists the classmates in order, followed by the learner as "我" with the last
     * flag set to true. Each classmate also gets a joined-the-classroom system line.
     */
    private fun updateStudentList(vUsers: List<VirtualUserResult>) {
        val avatarUrls = vUsers.map { it.avatarUrl }.toMutableList()
        avatarUrls.add(UserInformation.getInstance().headImg)
        binding.studentStatusLayout.setData(vUsers
            .map { StudentStatusItem(it.nickName, false, it.avatarUrl) } + StudentStatusItem(
            "我",
            false,
            UserInformation.getInstance().headImg,
            true
        ))
        vUsers.forEach {
            // 聊天区显示"xxx 加入了教室"
            appendChatMessage(AiMathChatMessage.ofSystem("${it.nickName} 加入了教室"))
        }
    }

    /**
     * The count is stored before anything else, so the settings dialog can see it even when the
     * exhausted dialog follows. The cached catalog entry is used only when both its lecture and
     * its course match this screen.
     */
    private fun onStageEntityLoaded(stageEntity: AIChineseStageInfoByLectureIdEntity) {
        goodsStudyCount = stageEntity.goodsStudyCount
        CourseStudyDataManage.getInstance().catalogBean?.apply {
            // Course packages and the TAO_KE type are compared by courseGoodsId; all other goods
            // types are compared by goodsId.
            val courseId = if (goodsType == GoodsTypeConstans.COURSE_PACKAGE || goodsType == GoodsTypeConstans.TAO_KE_TYPE) {
                courseGoodsId
            } else {
                goodsId
            }
            if (this.lectureId == this@BigChineseActivity.lectureId && courseId == this@BigChineseActivity.goodsId) {
                CourseStudySectionDataManage.getInstance().catalogBean = this
                EventBus.getDefault().post(MediaPlaySectionChangedEvent(this))
                // 记录最后学习的课程
                if (!CourseStudyDataManage.getInstance().isTryLearn()) {
                    CourseStudyDataManage.getInstance().let {
                        OfflineCacheManager.getInstance().queueLastStudyLecture(
                            it.goodsId,
                            it.courseGoodsId,
                            this@BigChineseActivity.lectureId
                        )
                    }
                }
            }
        }
        // 学习次数已用完
        if (stageEntity.goodsStudyCount == 0) {
            showStudyCountExhaustedDialog()
            return
        }
        // Reached only when the count is not 0. It records study, fills the stage bar sorted by
        // sortIndex, and shows the current stage score if one exists.
        recordLectureStudy()
        binding.stageStatusView.setViewModel(bigChineseViewModel)
        binding.stageStatusView.setAllStageStates(stageEntity.aiTeachPackStageInfo.sortedBy { it.sortIndex })
        val stageProgress =
            bigChineseViewModel.getCurrentTeachPackStageInfo()
                ?: return
        binding.progressStarsView.setProgress(stageProgress.score)
    }

    private fun initSpeechButton() {
        binding.speechButtonView.apply {
            // The number passed to click throttles repeated taps. Only the PREPARE state acts
            // here; taps in every other state are ignored.
            click(2000) {
                val currentState = binding.speechButtonView.state
                when {
                    currentState == AiMathSpeechButtonView.State.PREPARE -> onPrepareButtonClick()
                }
            }
        }
    }

    private fun initTtsCallbacks() {
        // Each callback moves onto the UI thread with runOnUiThread because it touches views and
        // the override state.
        teacherTts.setCallback(object : AudioTrackHelper.Callback {
            override fun onPlayStart() {
                runOnUiThread {
                    binding.viewTeacherPrepare.playAnimation(true)
                }
            }

            override fun onPlayEnd() {
                runOnUiThread {
                    binding.viewTeacherPrepare.playAnimation(false)
                    // With ttsEnabled, PREPARE is kept after playback so the learner can tap to go
                    // on; any other state goes back to the state machine's default.
                    if (ttsEnabled) {
                        if (binding.speechButtonView.state != AiMathSpeechButtonView.State.PREPARE) {
                            clearOverrideState()
                        }
                        return@runOnUiThread
                    }
                    clearOverrideState()
                    moveToNextStage()
                }
            }

            // An error always clears the override, and it moves the lesson on only when ttsEnabled
            // is false.
            override fun onError(e: Exception) {
                runOnUiThread {
                    binding.viewTeacherPrepare.playAnimation(false)
                    clearOverrideState()
                    if (!ttsEnabled) {
                        moveToNextStage()
                    }
                }
            }
        })
    }

    private fun initWebView() {
        webViewCallback = object : IWebViewCallBack {
            override fun onLoadError() {
            }

            override fun handlePermissionRequest(request: PermissionRequest?, webChromeClient: WebChromeClient?) {
            }

            // The prepare overlay is hidden once a page finishes, unless the activity is already
            // finishing.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (isDestroyed || isFinishing) return
                runOnUiThread {
                    dismissLoading()
                    binding.clPrepare.gone()
                }
            }

            // A page of the current page's origin or the app's server is loaded in this same WebView,
            // any other link is handed to the system, and returning true stops the default handling.
            override fun shouldOverrideUrl(view: WebView?, uri: Uri?): Boolean {
                view?.let { WebUrlUtil.loadOrOpenOutside(it, uri, it.url) }
                return true
            }

            override fun onPageStarted() {
                if (isDestroyed || isFinishing) return
                runOnUiThread {
                }
            }
        }.also { binding.webView.initWebView(it) }
        binding.webView.setShowHideCustomViewListener(object : DakaWebView.IShowHideCustomViewListener {
            override fun onReceivedTitle(title: String?) {
                dismissLoading()
                binding.clPrepare.gone()
            }

            // The page's full-screen view is laid over flWebview with the shared full-size params.
            override fun onShowCustomView(customView: View?) {
                println("result=showCustomView")
                binding.flWebview.addView(customView, fullScreenLayoutParams)
                titleLayout.visibility = View.GONE
                onCustomViewVisibilityChanged(true)
            }

            override fun onHideCustomView(customView: View?) {
                println("result=hideCustomView")
                binding.flWebview.removeView(customView)
                if (customViewShowing) {
                    titleLayout.visibility = View.VISIBLE
                }
                onCustomViewVisibilityChanged(false)
            }
        })
        setupJsBridge()
    }

    private fun onNativeCommonEvent(data: String) {

    }

    private fun onCustomViewVisibilityChanged(visible: Boolean) {
    }

    /**
     * The setting is read on every call, so a change made in the settings dialog affects the next
     * chunk or event at once.
     */
    private fun isAiSettingsEnabledNow(): Boolean = AiMathSettingsDialog.isReadAloudEnabled()

    /**
     * Wrapped in runOnUiThread because it is called both from TTS callbacks and from coroutines.
     */
    private fun moveToNextStage() {
        runOnUiThread { loadNextStageUrl() }
    }

    /**
     * The button is turned on again even when no URL is available, so a blank h5Url still returns
     * control to the learner.
     */
    private fun loadNextStageUrl() {
        if (isFinishing || isDestroyed) return
        println("result=moveToNextStage")
        binding.speechButtonView.isClickable = true
        val baseUrl = bigChineseViewModel.stageInfoLiveData.value?.h5Url.orEmpty()

        println("result=---->url==$baseUrl")
        if (baseUrl.isBlank()) return
        // The load is posted to the WebView queue, and loadUrlIfActive checks the activity state
        // again in case it started finishing in the meantime.
        binding.webView.post {
            loadUrlIfActive(baseUrl)
        }
    }

    private fun loadUrlIfActive(url: String) {
        if (isFinishing || isDestroyed) return
        binding.webView.loadUrl(url)
    }

    private fun adjustStatusBarLayout() {
        // The back button sits the status bar height plus 10 dp from the top, and viewStatus takes
        // exactly the status bar height, because the content draws behind the bars.
        binding.ivBack.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = this@BigChineseActivity.statusBarHeight + DeviceUtils.dpToPx(this@BigChineseActivity, 10f)
        }
        binding.viewStatus.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = this@BigChineseActivity.statusBarHeight
        }
    }

    /**
     * The base status bar view is hidden; viewStatus in this layout takes its place.
     */
    override fun applyStatusBarHeight() {
        statusBarView.gone()
    }

    /**
     * The insets are returned unconsumed so that child views still receive them.
     */
    private fun applyImeInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        view.setPadding(0, 0, 0, bottomInset)
        return insets
    }

    /**
     * Null until the classmates are fetched; StudentDialog messages are dropped while it is null.
     */
    val virtualUsers: List<VirtualUserResult>?
        get() = aiMathViewModel.virtualUsers.value
}
