/*
 * Runs an AI math lesson: it loads virtual classmates, teachers and stage progress, then opens one
 * server-sent-event stream per turn and hands each parsed message to handlers that update the chat
 * list, problem card, speech button, dialogs and streamed teacher speech. User input arrives as
 * recorded speech, an uploaded photo or a tapped keyword; each sets pendingAction or imageUrl and
 * then calls requestNextTurn. The speech button shows an override state when one is set, and
 * otherwise a state mapped from the learning state machine. While nextPending is set after a stage
 * settles, button updates are frozen. Stage changes go through the state machine, whose listener
 * clears the screen, renews the session and requests a new turn.
 */
package com.alraren.ruizhidian.math

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.CheckpointInfo
import com.alraren.ruizhidian.bean.SpeedConfig
import com.alraren.ruizhidian.bean.SttBean
import com.alraren.ruizhidian.bean.StudentStatusItem
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.VirtualTeacherResult
import com.alraren.ruizhidian.bean.VirtualUserResult
import com.alraren.ruizhidian.chinesereading.AudioPlayHelper
import com.alraren.ruizhidian.chinesereading.AudioRecordHelper
import com.alraren.ruizhidian.chinesereading.ITTSStateListener
import com.alraren.ruizhidian.chinesereading.MyRecordListener
import com.alraren.ruizhidian.chinesereading.websocket.AudioTrackHelper
import com.alraren.ruizhidian.chinesereading.websocket.TtsPlayer
import com.alraren.ruizhidian.databinding.ActivityAiMathBinding
import com.alraren.ruizhidian.http.sse.SseConnectionManager
import com.alraren.ruizhidian.math.adapter.AiMathChatAdapter
import com.alraren.ruizhidian.math.adapter.AiMathChatMessage
import com.alraren.ruizhidian.math.adapter.AiMathEvaluateItem
import com.alraren.ruizhidian.math.bean.AiMathSseMessage
import com.alraren.ruizhidian.math.bean.AiMathSsePayload
import com.alraren.ruizhidian.math.bean.DiagnosticContent
import com.alraren.ruizhidian.math.bean.EmojiBubbleContent
import com.alraren.ruizhidian.math.bean.SettlementContent
import com.alraren.ruizhidian.math.bean.StudyReportBean
import com.alraren.ruizhidian.math.bean.StudyReportContent
import com.alraren.ruizhidian.math.bean.WhiteboardUpdateContent
import com.alraren.ruizhidian.math.dialog.AiMathContinueLearningConfirmDialog
import com.alraren.ruizhidian.math.dialog.AiMathEmojiFeedbackDialog
import com.alraren.ruizhidian.math.dialog.AiMathEvaluateReportDialog
import com.alraren.ruizhidian.math.dialog.AiMathLearningGroupAdapter
import com.alraren.ruizhidian.math.dialog.AiMathLearningGroupDialog
import com.alraren.ruizhidian.math.dialog.AiMathLevelSelectionDialog
import com.alraren.ruizhidian.math.dialog.AiMathRewardDialog
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog
import com.alraren.ruizhidian.math.dialog.CharacterSelectionDialog
import com.alraren.ruizhidian.math.model.LevelSelectionItem
import com.alraren.ruizhidian.math.net.bean.UserInfo
import com.alraren.ruizhidian.math.status.AiMathLearningStateMachine
import com.alraren.ruizhidian.math.utils.AiMathTeacherImageLoader
import com.alraren.ruizhidian.math.viewmodel.AiMathStreamViewModel
import com.alraren.ruizhidian.math.viewmodel.AiMathViewModel
import com.alraren.ruizhidian.math.widget.AiMathCountdownView
import com.alraren.ruizhidian.math.widget.AiMathProblemCardView
import com.alraren.ruizhidian.math.widget.AiMathSpeechButtonView
import com.alraren.ruizhidian.math.widget.AiMathStageStatusView
import com.alraren.ruizhidian.presenter.StudyRecordPresenter
import com.alraren.ruizhidian.utils.CameraUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.OSSClientUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.permission.PermissionListener
import com.alraren.ruizhidian.utils.permission.PermissionsUtil
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * Registered under this ARouter path, so it can be opened by route as well as through start.
 */
@Route(path = "/dkzs/ai/math")
class AiMathActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "AiMathActivity"
        private const val RECORD_TAG = "AiMathRecord"
        private const val SSE_TAG = "AiMathSse"

        private const val CHARACTER_SELECTION_TAG = "character_selection_on_enter"
        private const val SETTINGS_TAG = "settings"
        private const val STAGE_SELECTION_TAG = "stage_selection"
        private const val LEARNING_GROUP_TAG = "learning_group"
        private const val REWARD_DIALOG_TAG = "reward_dialog"
        private const val EMOJI_FEEDBACK_DIALOG_TAG = "emoji_feedback_dialog"
        private const val EVALUATE_REPORT_DIALOG_TAG = "evaluate_report_dialog"

        /**
         * Length of the countdown started in setupCountdown; when it runs out in team_up mode, the
         * speech button is clicked programmatically.
         */
        private const val COUNTDOWN_SECONDS = 30
        /**
         * Wait after stopping a still-active recorder before the next recording starts.
         */
        private const val DELAY_MS = 1000L

        /**
         * The extra keys must match the ones read in onCreate; if either value is blank, the
         * activity shows a toast and finishes at once.
         */
        fun start(context: Context, goodsId: String, lectureId: String) {
            val intent = Intent(context, AiMathActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("lectureId", lectureId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAiMathBinding
    private lateinit var speechTextView: TextView

    private val chatAdapter: AiMathChatAdapter by lazy { AiMathChatAdapter() }
    private val learningStateMachine: AiMathLearningStateMachine by lazy { AiMathLearningStateMachine() }
    private val audioRecordHelper: AudioRecordHelper by lazy { AudioRecordHelper() }
    private val audioPlayer: AudioPlayHelper by lazy { AudioPlayHelper() }
    /**
     * Created lazily with this activity; initTeacherTts touches it during onCreate so it exists
     * before the first streamed chunk.
     */
    private val teacherTtsPlayer: TtsPlayer by lazy { TtsPlayer(this) }

    // 教师对话弹窗文本与教师流式文本的累积缓冲
    private val teacherDialogBuffer = StringBuilder()
    /**
     * Holds the teacher stream text of the current turn; in PREPARE the whole buffer is shown on
     * the teacher card. It is cleared on END and by clearBattlefield.
     */
    private val teacherStreamBuffer = StringBuilder()
    // 预置鼓励语累积，点击准备按钮时播放
    private val presetFeedbackBuffer = StringBuilder()
    // 聊天列表中当前教师消息的位置
    private var lastTeacherItemIndex: Int = -1

    /**
     * Sent as the user's action with each request: "init" for the first turn, the recognized
     * speech, "" for a photo turn, or "点击了" plus the keyword. It is not cleared after sending, so
     * requests started by clearBattlefield resend the last value.
     */
    private var pendingAction: String = "init"
    /**
     * Non-empty only while a photo turn is being sent; it is cleared right after that request and
     * whenever recognized text is submitted.
     */
    private var imageUrl: String = ""

    /**
     * Built as user id, "_" and the current millis; clearBattlefield replaces it whenever the
     * learning state leaves PREPARE or STUDY_REPORT.
     */
    private var sessionId: String = createSessionId()
    private var goodsId: String = ""
    private var lectureId: String = ""
    /**
     * Stays null until content loads; it is passed to the settings dialog and refreshed after each
     * settlement.
     */
    private var studyCount: Int? = null
    // 所选角色在老师列表中的位置
    private var teacherIndex: Int = 0

    /**
     * Keeps the exhausted dialog from being shown twice, since both handleStudyCount and
     * handleSettlement can ask for it.
     */
    private var hasShownExhaustedDialog = false

    /**
     * Runs the delayed start after a recorder stop; onDestroy removes everything it has pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val streamViewModel: AiMathStreamViewModel by viewModels()

    private val viewModel: AiMathViewModel by viewModels()

    private val studyRecordPresenter: StudyRecordPresenter by lazy {
        StudyRecordPresenter(this, null, null)
    }

    /**
     * Set after SettleChats. While it is true, setSpeechOverride, updateBubbleText and
     * handleTeacherStreamEnd do nothing, so the button keeps the state it had. Tapping NEXT or the
     * opening of a new stream clears it.
     */
    private var nextPending: Boolean = false
    /**
     * Label rendered with the speech button. It is set by ButtonText messages and diagnostic
     * labels and cleared in clearBattlefield.
     */
    private var bubbleText: String? = null
    /**
     * True from onOpen until onError or onClosed; the continue-learning button reads it to decide
     * whether to mute the rest of the stream.
     */
    private var sseConnected: Boolean = false
    /**
     * Only ever set to true, so only the first END moves the button to PREPARE; later END messages
     * only finish the teacher stream.
     */
    private var endReceived: Boolean = false
    /**
     * True from the chunk that starts synthesis until playback ends, fails or resetTeacherTts
     * runs.
     */
    private var teacherTtsPlaying: Boolean = false
    private var cameraResultUri: Uri? = null
    /**
     * Total from emoji bubbles, kept within 0..10; it is shown in the stars view and passed to the
     * level selection dialog.
     */
    private var score: Int = 0
    /**
     * 0 is the team-up stage, 1..4 are learning stages and higher values mean report, as mapped by
     * stageMode. Stage selection accepts 1..6.
     */
    private var stageCode: Int = 0
    /**
     * Read once at creation and handed to the settings dialog as its selected speed.
     */
    private var settingsOption: Int = AiMathSettingsDialog.getSavedSpeedPosition()
    /**
     * A non-null value picks the button state directly; null lets currentSpeechButtonState map the
     * learning state instead.
     */
    private var overrideState: SpeechButtonOverrideState? = SpeechButtonOverrideState.HIDDEN
    /**
     * Kept after the first teacher dialog fragment so later fragments and teacher changes can
     * update its text and animation.
     */
    private var continueLearningDialog: AiMathContinueLearningConfirmDialog? = null
    private var studyReportContent: StudyReportContent? = null
    /**
     * Holds the last Settlement payload until settleStageIfNeeded passes its stars and score on
     * and clears it.
     */
    private var settlementContent: SettlementContent? = null

    /**
     * Set when the user taps continue-learning while the stream is connected; the rest of that
     * stream is shown but not spoken, until END resets it.
     */
    private var stopSpeakingThisSession: Boolean = false

    /**
     * Recorder callbacks can arrive off the main thread, so each one switches to the UI thread
     * before touching the button or chat.
     */
    private val recordListener = object : MyRecordListener {
        // A cancelled recording returns the button to the state derived from the learning state; a
        // finished one shows THINKING while recognition runs.
        override fun onEndRecord(isCancel: Boolean) {
            runOnUiThread {
                if (isCancel) {
                    dismissRecordAndReset(null)
                } else {
                    setSpeechOverride(SpeechButtonOverrideState.THINKING)
                }
            }
        }

        override fun onStartRecord() {
            runOnUiThread {
                setSpeechOverride(SpeechButtonOverrideState.RECORDING)
            }
        }

        override fun onResult(content: String, ossUrl: String) {
            runOnUiThread {
                // If the helper reports isInterrupted, the result is dropped and no turn is
                // started.
                if (audioRecordHelper.isInterrupted()) return@runOnUiThread
                // The content is SttBean JSON; a missing bean or text becomes "", which counts as
                // silence and gives the "你还没有说话" toast.
                val sttBean = JsonUtils.fromJson(content, SttBean::class.java)
                val text = sttBean?.text?.trim()?.toString().orEmpty()
                if (text.isBlank()) {
                    ToastUtils.showToast("你还没有说话")
                    dismissRecordAndReset(null)
                    return@runOnUiThread
                }
                // The text becomes the action of the next request, is shown as the user's chat
                // message (which also clears any old imageUrl), and then a new stream turn starts.
                pendingAction = text
                submitRecognizedText(text)
                requestNextTurn()
            }
        }

        override fun onError(code: Int) {
            runOnUiThread {
                Log.e(RECORD_TAG, "onError: code=$code")
                dismissRecordAndReset(null)
                ToastUtils.showToast("录音识别失败，请重试")
            }
        }
    }

    /**
     * Worked values: stageCode 0 gives "team_up", 3 gives "stage", and 5 or 6 gives "report". It
     * is sent with every request and gates the countdown auto-click.
     */
    private val stageMode: String
        get() = when (stageCode) {
            0 -> "team_up"
            in 1..4 -> "stage"
            else -> "report"
        }

    /**
     * The ids are checked before anything is inflated, so a bad launch finishes without building
     * views. The views are set up before the state listener is installed, and requestData starts
     * the first turn last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsId = intent.getStringExtra("goods_id").orEmpty()
        lectureId = intent.getStringExtra("lectureId").orEmpty()
        // Both ids are later parsed with toLong for every content, report and record call; this
        // check only rejects blank values.
        if (goodsId.isBlank() || lectureId.isBlank()) {
            ToastUtils.showToast("课程参数错误")
            finish()
            return
        }

        setupWindowLayout()
        binding = ActivityAiMathBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ties the recorder helper to this activity's lifecycle events.
        lifecycle.addObserver(audioRecordHelper)
        speechTextView = findViewById<TextView>(R.id.tv_speech_text)
        setupViews()
        initTeacherTts()
        setupListeners()
        observeViewModels()
        requestData()
        requestStudyReportIfNeeded()
    }

    /**
     * Stops recording and speech, drops delayed recorder starts and cancels the stream before the
     * activity goes away.
     */
    override fun onDestroy() {
        audioRecordHelper.stopRecording()
        resetTeacherTts()
        mainHandler.removeCallbacksAndMessages(null)
        streamViewModel.cancelStream()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Bars are hidden again on every resume, because they can come back while the activity is
        // in the background.
        hideSystemBars()
    }

    /**
     * Null until the teacher list loads, or when teacherIndex is past its end.
     */
    private val teacherResult: VirtualTeacherResult?
        get() = viewModel.virtualTeachers.value?.getOrNull(teacherIndex)

    /**
     * Uses the teacher's timbre when it is non-blank; otherwise a fixed default voice name.
     */
    private val teacherVoice: String
        get() = teacherResult?.timbre?.takeIf { it.isNotBlank() }
            ?: "zh_female_cancan_mars_bigtts"

    /**
     * For example, user id "u1" at millis 123 gives "u1_123".
     */
    private fun createSessionId(): String =
        UserInformation.getInstance().dkaUserId + "_" + System.currentTimeMillis()

    /**
     * On P and later the window may draw into the display cutout, using ALWAYS on R and later and
     * SHORT_EDGES on P and Q; content is then laid out edge to edge.
     */
    private fun setupWindowLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = attributes
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * On R and later the insets controller hides both bars and lets a swipe show them for a
     * moment; older versions use the equivalent immersive-sticky flags.
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars() or WindowInsets.Type.statusBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    private fun setupViews() {
        setupChatList()
        setupClickListeners()
        setupSpeechButton()
        setupProblemCard()
        setupStageStatus()
        setupCountdown()
        resetBuffers()
    }

    /**
     * Change animations are turned off so that appendText, which updates an existing row for each
     * streamed chunk, does not cross-fade that row every time.
     */
    private fun setupChatList() {
        binding.flRightContainer.rvChatList.apply {
            layoutManager = LinearLayoutManager(this@AiMathActivity)
            adapter = chatAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * The settings dialog gets the current speed position and study count, and a teacher picked
     * there goes through selectTeacher.
     */
    private fun setupClickListeners() {
        binding.ivBack.setOnSingleClickListener { finish() }
        binding.ivSettings.setOnSingleClickListener {
            lifecycleScope.launch {
                AiMathSettingsDialog.newInstance().setSpeedConfig(SpeedConfig(selectedPosition = settingsOption))
                    .setCount(studyCount)
                    .setOnTeacherSelectedListener { selectTeacher(it) }
                    .show(supportFragmentManager, SETTINGS_TAG)
            }
        }
        binding.avatarGroupView.setOnSingleClickListener { showLearningGroupDialog() }
    }

    /**
     * A recording timeout both completes the recording and advances the stage, while submit only
     * completes it. completeRecord and cancelRecord do nothing unless the button is RECORDING.
     */
    private fun setupSpeechButton() {
        val speechButton = binding.flRightContainer.speechButtonView

        speechButton.setOnRecordingTimeoutListener {
            completeRecord()
            advanceStage()
        }

        speechButton.setOnRecordingCancelListener {
            cancelRecord()
        }

        speechButton.setOnRecordingSubmitListener {
            completeRecord()
        }

        speechButton.setOnMicClickListener {
            requestRecordPermission()
        }

        speechButton.setOnPhotoClickListener {
            requestCameraPermission()
        }

        // Clicks closer together than 2500 ms are ignored; the action depends on the button state
        // at click time.
        binding.flRightContainer.speechButtonView.setOnSingleClickListener(2500) {
            handleSpeechButtonClick()
        }
    }

    private fun setupProblemCard() {
        // The problem card asks canInteract before each interaction, so it follows the speech
        // button state.
        binding.problemCardView.setInteractionEnabledProvider { canInteract() }
    }

    private fun isTeacherAudioEnabled(): Boolean = AiMathSettingsDialog.isReadAloudEnabled()

    /** 语音按钮处于可点击的空闲状态时才允许与题卡交互 */
    private fun canInteract(): Boolean = when (binding.flRightContainer.speechButtonView.state) {
        AiMathSpeechButtonView.State.RECORDING,
        AiMathSpeechButtonView.State.THINKING,
        AiMathSpeechButtonView.State.REPLYING,
        AiMathSpeechButtonView.State.HIDDEN,
        AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK -> false
        AiMathSpeechButtonView.State.PREPARE,
        AiMathSpeechButtonView.State.CLICK_TO_SPEAK,
        AiMathSpeechButtonView.State.NEXT -> true
    }

    /**
     * Tapping the stage bar opens level selection with the current content, score and completion
     * flags. The setState call below runs before setupListeners installs the state listener, so it
     * cannot trigger clearBattlefield or a report fetch.
     */
    private fun setupStageStatus() {
        binding.stageStatusView.setOnSingleClickListener {
            AiMathLevelSelectionDialog.newInstance(
                viewModel.content.value,
                score,
                viewModel.hasCompletedStage,
                viewModel.isLastStageCompleted
            ).setOnStageSelectedListener {
                onStageSelected(it)
            }.show(supportFragmentManager, STAGE_SELECTION_TAG)
        }
        learningStateMachine.setState(AiMathLearningStateMachine.LearningState.PREPARE)
        refreshStageStates()
        setSpeechOverride(SpeechButtonOverrideState.HIDDEN)
    }

    /**
     * The countdown starts as soon as the views are built. When it ends in team_up mode it clicks
     * the speech button; if the button is in PREPARE, that click stops the countdown and starts
     * the prepare flow.
     */
    private fun setupCountdown() {
        binding.flRightContainer.countdownView.setListener(object : AiMathCountdownView.OnCountdownListener {
            override fun onStart(totalSeconds: Int) {}
            override fun onTick(remainingSeconds: Int) {}
            override fun onEnd() {
                if (stageMode == "team_up") {
                    binding.flRightContainer.speechButtonView.performClick()
                }
            }
        })
        binding.flRightContainer.countdownView.start(COUNTDOWN_SECONDS)
    }

    /** 学习状态切换：准备态显示老师卡，学习报告态拉取报告，其余状态清场 */
    private fun setupListeners() {
        // PREPARE only swaps the left panels and sends no request. STUDY_REPORT fetches the report
        // for the current stage. Every learning stage clears the screen, renews the session and
        // requests a new turn.
        learningStateMachine.stateListener = { state ->
            when (state) {
                AiMathLearningStateMachine.LearningState.PREPARE -> {
                    binding.includeLeftReady.root.visible()
                    binding.includeLeftLearning.gone()
                }
                AiMathLearningStateMachine.LearningState.STUDY_REPORT -> {
                    viewModel.fetchLatestStudyReport(
                        goodsId.toLong(),
                        lectureId.toLong(),
                        stageCode
                    )
                }
                else -> {
                    clearBattlefield()
                }
            }
        }
    }

    private fun observeViewModels() {
        // The user's own head image is added after the virtual users' avatars. Each emission
        // rebuilds the status list and posts one join message per user again.
        viewModel.virtualUsers.observe(this) { users ->
            val avatars = users.map { it.avatarUrl }.toMutableList()
            avatars.add(UserInformation.getInstance().headImg)
            binding.avatarGroupView.setAvatarUrls(avatars)
            setupStudentStatus(users)
            announceUsersJoined(users)
        }

        // An empty list is ignored. A single teacher keeps teacherIndex 0, while two or more open
        // the character selection dialog.
        viewModel.virtualTeachers.observe(this) { teacherList ->
            if (teacherList.isEmpty()) return@observe
            updateTeacherAvatar(teacherResult)
            continueLearningDialog?.setTeacherGifUrl(teacherResult?.gifUrl)
            if (teacherList.size == 1) {
                return@observe
            } else {
                showCharacterSelection()
            }
        }

        // Runs on each content update, including the one from the refetch after a settlement.
        viewModel.content.observe(this) { content ->
            handleStudyCount(content)
        }

        viewModel.studyReport.observe(this) { bean ->
            handleStudyReport(bean)
        }
    }

    private fun showCharacterSelection() {
        CharacterSelectionDialog.newInstance()
            .apply { setSelectionListener { selectTeacher(it) } }
            .show(supportFragmentManager, CHARACTER_SELECTION_TAG)
    }

    /** 所选角色（老师、妈妈、怪物）按顺序对应老师列表中的一位，之后的讲解、语音与头像都用这位老师 */
    private fun selectTeacher(type: Int) {
        if (viewModel.virtualTeachers.value?.getOrNull(type - 1) == null) return
        teacherIndex = type - 1
        updateTeacherAvatar(teacherResult)
        continueLearningDialog?.setTeacherGifUrl(teacherResult?.gifUrl)
    }

    /**
     * Shows at most the first three virtual users.
     */
    private fun showLearningGroupDialog() {
        val members = viewModel.virtualUsers.value.orEmpty().take(3).map {
            AiMathLearningGroupAdapter.Member(it.nickName, it.avatarUrl)
        }
        AiMathLearningGroupDialog.newInstance(members).show(supportFragmentManager, LEARNING_GROUP_TAG)
    }

    /**
     * Also skipped while fragment state is saved, since showing a dialog then would throw; the
     * flag stays false in that case, so a later call can still show it.
     */
    private fun showStudyCountExhaustedDialog() {
        if (hasShownExhaustedDialog || supportFragmentManager.isStateSaved) return
        hasShownExhaustedDialog = true
        CommonTipsDialog.Builder()
            .setTitleText("温馨提示")
            .setContentText("AI学习次数已耗尽")
            .setRightButtonText("返回")
            .setLeftButtonText("")
            .setRightButtonListener { _, _ -> finish() }
            .build()
            .show(supportFragmentManager, "aiMathStudyCountExhaustedDialog")
    }

    /** 根据关卡进度刷新阶段状态；没有进行中的关卡时，把第一个未完成的关卡标为进行中 */
    private fun handleStudyCount(content: AIMathContentResult) {
        studyCount = content.aiMathStudyCount
        // A count of exactly 0 shows the exhausted dialog and leaves the stage view untouched.
        if (content.aiMathStudyCount == 0) {
            showStudyCountExhaustedDialog()
            return
        }
        // one stage view per checkpoint, whose states are set below
        binding.stageStatusView.setCheckpoints(content.checkpoints)
        // Checkpoint types 1..5 map to slots 0..4 and other types are ignored. Example: type 1
        // with status 3 and type 2 with status 1 give FINISHED then NORMAL; since no slot is
        // DOING, the first unfinished checkpoint in sorted order, type 2, makes slot 1 DOING.
        val checkpoints = content.checkpoints.sortedBy { it.type }
        val states = MutableList(5) { AiMathStageStatusView.StageState.NORMAL }
        checkpoints.forEach { checkpoint ->
            val index = checkpoint.type - 1
            if (index >= 0 && index < states.size) {
                states[index] = checkpoint.toStageState()
            }
        }
        if (states.none { it == AiMathStageStatusView.StageState.DOING }) {
            val next = checkpoints.firstOrNull { !isStageFinished(it) }
            if (next != null) {
                val index = next.type - 1
                if (index >= 0 && index < states.size) {
                    states[index] = AiMathStageStatusView.StageState.DOING
                }
            }
        }
        binding.stageStatusView.setAllStageStates(states)
    }

    /**
     * Checks run in order: skipped wins over finished, status 3 is finished, status 2 is in
     * progress, and anything else is normal.
     */
    private fun CheckpointInfo.toStageState(): AiMathStageStatusView.StageState = when {
        isSkipped == 1 -> AiMathStageStatusView.StageState.NORMAL
        isStageFinished(this) -> AiMathStageStatusView.StageState.FINISHED
        status == 2 -> AiMathStageStatusView.StageState.DOING
        else -> AiMathStageStatusView.StageState.NORMAL
    }

    /**
     * Loads the teacher's animation, falling back to the bundled teacher icon when the teacher or
     * its URL is null.
     */
    private fun updateTeacherAvatar(teacher: VirtualTeacherResult? = teacherResult) {
        val ivTeacher = binding.includeLeftReady.ivTeacher
        AiMathTeacherImageLoader.load(ivTeacher, teacher?.gifUrl, R.mipmap.icon_math_teacher)
    }

    /**
     * Virtual users are fetched first; then teachers and content load in parallel. The first turn
     * waits for both, so teacherResult and content are set, and it is skipped when the study count
     * is 0.
     */
    private fun requestData() {
        lifecycleScope.launch {
            viewModel.fetchVirtualUsers(3)
            val teacherTask = async { viewModel.fetchAiTeachers() }
            val stageTask = async { viewModel.refreshContentByLectureId(lectureId.toLong(), goodsId.toLong()) }
            awaitAll(teacherTask, stageTask)

            val content = viewModel.content.value
            if (content?.aiMathStudyCount == 0) return@launch

            requestNextTurn()
        }
    }

    /**
     * Reports progress for this lecture through the presenter; a blank lecture id sends nothing.
     */
    private fun requestStudyReportIfNeeded() {
        val id = lectureId.takeIf { it.isNotBlank() } ?: return
        studyRecordPresenter.submitStudyProgress(id, false)
    }

    /** 以当前输入、图片与关卡发起一轮 SSE 对话 */
    private fun requestNextTurn() {
        val teacher = teacherResult
        val content = viewModel.content.value
        val userInformation = UserInformation.getInstance()
        // childSex "2" maps to "女" and any other value, null included, maps to "男"; a null grade
        // is sent as "".
        val userInfo = UserInfo(
            userInformation.dkaUserId,
            userInformation.nickName,
            userInformation.childAge,
            userInformation.city,
            if (userInformation.childSex == "2") "女" else "男",
            userInformation.grade ?: ""
        )
        // Stage 0 sends an empty stage parameter; stage 3 sends "3".
        val stageParam = stageCode.takeIf { it != 0 }?.toString().orEmpty()
        streamViewModel.sendRequest(
            userInfo, teacher, content, pendingAction, stageMode, sessionId,
            goodsId, lectureId, imageUrl, stageParam,
            object : SseConnectionManager.Callback {
                // A newly opened stream clears nextPending, so button updates from the new turn
                // take effect.
                override fun onOpen() {
                    sseConnected = true
                    nextPending = false
                }

                // On a stream failure the button returns to its derived state; no retry is
                // attempted.
                override fun onError(throwable: Throwable?, response: Response?) {
                    sseConnected = false
                    throwable?.printStackTrace()
                    runOnUiThread { dismissRecordAndReset(null) }
                }

                override fun onClosed() {
                    sseConnected = false
                }

                override fun onMessage(id: String?, type: String?, data: String) {
                    // Stream callbacks may arrive off the main thread. Message handling and the
                    // error reset touch views, so they are moved to the UI thread.
                    runOnUiThread { handleSseMessage(data) }
                }
            }
        )
    }

    /**
     * Recording starts only after RECORD_AUDIO is granted; a denial only logs and shows a toast.
     */
    private fun requestRecordPermission() {
        PermissionsUtil.requestPermission(
            this,
            R.string.permission_record_before,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            object : PermissionListener {
                override fun onDenied(permission: Array<String>) {
                    Log.w(RECORD_TAG, "permissionDenied: ${permission.joinToString()}")
                    ToastUtils.showToast(getString(R.string.permission_record_before))
                }

                override fun onGranted(permission: Array<String>) {
                    startRecord()
                }
            }
        )
    }

    private fun startRecord() {
        // 已在录音中则忽略
        if (binding.flRightContainer.speechButtonView.state == AiMathSpeechButtonView.State.RECORDING) return
        // Any other non-idle recorder is stopped first, and the new recording starts a second
        // later.
        stopActiveRecordThen {
            audioRecordHelper.startRecording(recordListener)
        }
    }

    /**
     * 停止当前可能正在运行的录音，停止后延迟 1 秒再执行后续动作。
     */
    private fun stopActiveRecordThen(onStopped: () -> Unit) {
        // When the recorder is IDLE, onStopped runs at once on the calling thread; otherwise it
        // runs later through mainHandler, which onDestroy clears.
        if (RecordManager.getInstance().state != RecordHelper.RecordState.IDLE) {
            audioRecordHelper.stopRecording()
            mainHandler.postDelayed({
                onStopped()
            }, DELAY_MS)
            return
        }
        onStopped()
    }

    /**
     * Does nothing unless the button is RECORDING; after stopping, the button returns to the state
     * derived from the learning state.
     */
    private fun cancelRecord() {
        if (binding.flRightContainer.speechButtonView.state != AiMathSpeechButtonView.State.RECORDING) return
        audioRecordHelper.stopRecording()
        dismissRecordAndReset(null)
    }

    /**
     * Acts only while RECORDING. THINKING stays until a record callback or stream event sets
     * another state.
     */
    private fun completeRecord() {
        if (binding.flRightContainer.speechButtonView.state != AiMathSpeechButtonView.State.RECORDING) return
        setSpeechOverride(SpeechButtonOverrideState.THINKING)
        audioRecordHelper.cancelRecognition()
    }

    /**
     * Only changes the button override; null means the button follows the learning state.
     */
    private fun dismissRecordAndReset(override: SpeechButtonOverrideState?) {
        setSpeechOverride(override)
    }

    /**
     * A grant only stores the URI from CameraUtil; the captured photo is handled in
     * onActivityResult under CameraUtil's request code.
     */
    private fun requestCameraPermission() {
        PermissionsUtil.requestPermission(this, R.string.camera_storage, PermissionsUtil.CAMERA_PERMISSIONS, object : PermissionListener {
            override fun onDenied(permission: Array<String>) {
                Log.w(RECORD_TAG, "cameraPermissionDenied: ${permission.joinToString()}")
                ToastUtils.showToast(getString(R.string.camera_storage))
            }

            override fun onGranted(permission: Array<String>) {
                cameraResultUri = CameraUtil.getCameraImageUri(this@AiMathActivity, true)
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the camera request code is handled. Cancelled captures and other
        // codes are ignored.
        if (resultCode == RESULT_OK && requestCode == CameraUtil.REQUEST_CODE_CAMERA) {
            handleCameraResult()
        }
    }

    /**
     * The button shows THINKING during the upload. A success with an empty requestId or a blank
     * path is handled as a failure. On success, the image appears in the chat and a turn is sent
     * with an empty action, so the request carries only the image.
     */
    private fun handleCameraResult() {
        val uri = cameraResultUri
        if (uri == null) {
            Log.w(RECORD_TAG, "handleCameraResult: cameraResultUri is null")
            ToastUtils.showToast("拍照失败，请重试")
            return
        }
        setSpeechOverride(SpeechButtonOverrideState.THINKING)
        OSSClientUtil.getInstance(this).uploadToDefaultPath(uri, object : OSSClientUtil.OnUploadListener {
            override fun onFailure() {
                Log.e(RECORD_TAG, "uploadImageFailure")
                imageUrl = ""
                dismissRecordAndReset(null)
                ToastUtils.showToast("图片上传失败，请重试")
            }
            override fun onSuccess(result: PutObjectResult?, imageNetPath: String?) {
                val isFailed = result?.requestId.isNullOrEmpty() || imageNetPath.isNullOrBlank()
                if (isFailed) {
                    onFailure()
                } else {
                    imageUrl = imageNetPath!!
                    appendChatMessage(AiMathChatMessage.ofImage(imageUrl))
                    pendingAction = ""
                    requestNextTurn()
                    // sendRequest already received the URL string, so clearing it here only keeps
                    // later turns from resending the image.
                    imageUrl = ""
                }
            }
            override fun onProgress(currentSize: Long, totalSize: Long) {}
        })
    }

    /**
     * PREPARE stops the countdown first, so its end cannot click again. NEXT clears nextPending
     * before advancing, so the new stage's button updates are not ignored.
     */
    private fun handleSpeechButtonClick() {
        when (binding.flRightContainer.speechButtonView.state) {
            AiMathSpeechButtonView.State.PREPARE -> {
                binding.flRightContainer.countdownView.stop()
                handlePrepareStateClick()
            }
            AiMathSpeechButtonView.State.CLICK_TO_SPEAK -> requestRecordPermission()
            AiMathSpeechButtonView.State.NEXT -> {
                nextPending = false
                advanceStage()
            }
            else -> Unit
        }
    }

    /** 有预置鼓励语则显示并播放，否则等待 2 秒后进入下一关 */
    private fun handlePrepareStateClick() {
        lifecycleScope.launch {
            if (presetFeedbackBuffer.isNotEmpty()) {
                // Shows the collected feedback on the teacher card while it is read aloud.
                speechTextView.text = presetFeedbackBuffer
                // The listener is replaced on each click, and any finish code, success or not,
                // advances the stage.
                audioPlayer.listener = object : ITTSStateListener {
                    override fun onRequestStart() {}
                    override fun onDownloadComplete() {}
                    override fun onPlayStart() {}
                    override fun onFinish(code: Int) {
                        advanceStage()
                    }
                }
                audioPlayer.play(presetFeedbackBuffer.toString())
            } else {
                delay(2000L)
                advanceStage()
            }
        }
    }

    /**
     * Virtual users come first, followed by a single "我" entry for the current user with their
     * head image.
     */
    private fun setupStudentStatus(users: List<VirtualUserResult>) {
        val studentList = users.map { StudentStatusItem(it.nickName, avatarUrl = it.avatarUrl) } +
            StudentStatusItem("我", true, UserInformation.getInstance().headImg, true)
        binding.studentStatusLayout.setData(studentList)
    }

    /**
     * Status 3 means finished; findNextStage treats any status below 3 as unfinished.
     */
    private fun isStageFinished(checkpoint: CheckpointInfo): Boolean = checkpoint.status == 3

    /**
     * Ids outside 1..6 are ignored. stageCode is set before selectState, so the request started by
     * the state listener carries the new stage mode.
     */
    private fun onStageSelected(item: LevelSelectionItem) {
        val targetStage = item.id
        if (targetStage !in 1..6) return
        lifecycleScope.launch {
            stageCode = targetStage
            learningStateMachine.selectState(targetStage)
        }
    }

    /**
     * The current stage is settled under its old stageCode before moving on. Example: at stage 2
     * with checkpoint statuses 3,3,1,3,0 for types 1..5, the next stage is 3. When no later stage
     * is unfinished, the result is 6, which stageMode treats as report.
     */
    private fun advanceStage() {
        settleStageIfNeeded()
        val nextStage = findNextStage()
        val resolved = if (nextStage in 1..6) nextStage else return
        stageCode = resolved
        learningStateMachine.selectState(resolved)
    }

    /**
     * Paints the stage bar from the state machine rather than from server checkpoints;
     * handleStudyCount repaints it once content arrives.
     */
    private fun refreshStageStates() {
        binding.stageStatusView.setAllStageStates(learningStateMachine.buildStageStates())
    }

    /** 教师语音播放结束或出错：恢复按钮并解除回调 */
    private fun onTeacherAudioFinished() {
        teacherTtsPlaying = false
        dismissRecordAndReset(null)
        clearTeacherTtsCallback()
    }

    /** 诊断结果：更新按钮文案并弹出评价报告 */
    private fun handleDiagnostic(content: DiagnosticContent) {
        if (content.nextActionLabel.isNotBlank()) {
            updateBubbleText(content.nextActionLabel)
        }
        // Dimension and feedback are trimmed, and an entry with both empty is skipped. A non-blank
        // dimension is wrapped in 【】, and the third flag is true for any status other than
        // "WEAKNESS".
        val items = content.diagnosticResults.mapNotNull { result ->
            val dimension = result.dimension.trim().toString()
            val feedback = result.feedback.trim().toString()
            if (dimension.isEmpty() && feedback.isEmpty()) null
            else AiMathEvaluateItem(
                if (dimension.isBlank()) "" else "【$dimension】",
                feedback,
                result.status != "WEAKNESS",
            )
        }
        // With no items, no dialog appears; otherwise any open evaluate dialog is closed before
        // the new one is shown.
        if (items.isEmpty()) return
        dismissEvaluateDialog()
        AiMathEvaluateReportDialog.newInstance(
            items,
            content.nextActionLabel,
            teacherResult?.gifUrl,
        ).show(supportFragmentManager, EVALUATE_REPORT_DIALOG_TAG)
    }

    /** 学习报告数据到达：解析并保存内容，切换到报告预览 */
    private fun handleStudyReport(bean: StudyReportBean) {
        val content = bean.parseContent()
        studyReportContent = content
        // The QR code URL comes from the bean rather than the parsed content. If parsing gives
        // null, the report entry only shows the "generating" toast.
        content?.qrCodeUrl = bean.qrCodeUrl
        showStudyReportPreview()
    }

    /** 隐藏准备态面板、显示学习报告入口；报告未生成时点击给出提示 */
    private fun showStudyReportPreview() {
        hideTeacherReadyPanels()
        binding.includeLeftLearning.setOnStudyReportClickListener {
            studyReportContent?.let {
                AiMathLearningReportActivity.start(this, it, teacherResult?.gifUrl)
                return@setOnStudyReportClickListener
            }
            ToastUtils.showToast("学习报告生成中，请稍后查看")
        }
    }

    /**
     * Swaps the left side to the learning panel, hides the students and problem card, resets the
     * card and hides the speech button.
     */
    private fun hideTeacherReadyPanels() {
        binding.includeLeftReady.root.gone()
        binding.includeLeftLearning.visible()
        binding.studentStatusLayout.gone()
        binding.problemCardView.gone()
        binding.problemCardView.reset()
        setSpeechOverride(SpeechButtonOverrideState.HIDDEN)
    }

    /** 表情气泡：更新 0~10 分进度，非 normal 动作时弹出或刷新反馈弹窗 */
    private fun handleEmojiBubble(content: EmojiBubbleContent) {
        val rawMessage = content.raw
        if (rawMessage.isNullOrEmpty()) return

        // The total is converted to an integer and clamped, so 12 becomes 10 and -1 becomes 0; the
        // stars view updates even for a "normal" action.
        val totalScore = content.totalScore.toInt().coerceIn(0, 10)
        score = totalScore
        binding.progressStarsView.setProgress(totalScore)
        if (content.action == "normal") return

        (supportFragmentManager.findFragmentByTag(STAGE_SELECTION_TAG) as? AiMathLevelSelectionDialog)
            ?.setProgress(totalScore)
        // An open feedback dialog is reused with the new content rather than stacking a second
        // one.
        val dialog = supportFragmentManager.findFragmentByTag(EMOJI_FEEDBACK_DIALOG_TAG) as? AiMathEmojiFeedbackDialog
        if (dialog != null) {
            dialog.showContent(content)
        } else {
            AiMathEmojiFeedbackDialog.newInstance(content)
                .show(supportFragmentManager, EMOJI_FEEDBACK_DIALOG_TAG)
        }
    }

    /** 结算：刷新剩余学习次数，用尽则提示，否则提交本关结算结果 */
    private fun handleSettlement(c: SettlementContent) {
        settlementContent = c
        // The stage settled is taken now: on stage 5 the SettleChats that follows moves on
        // (advanceStage) while the refetch below suspends.
        val stage = stageCode
        lifecycleScope.launch {
            // A null refetch keeps the previous count; a count that is still null is treated as 0,
            // which shows the exhausted dialog and saves no record.
            val result = viewModel.refreshContentByLectureId(lectureId.toLong(), goodsId.toLong())
            this@AiMathActivity.studyCount = result?.aiMathStudyCount ?: this@AiMathActivity.studyCount
            val studyCount = this@AiMathActivity.studyCount ?: 0
            if (studyCount <= 0) {
                showStudyCountExhaustedDialog()
                return@launch
            }
            // Saves the stars and score of this settlement under the stage captured before the
            // refetch.
            viewModel.saveStudyRecord(
                goodsId.toLong(),
                lectureId.toLong(),
                c.stars,
                c.score,
                stage
            )
        }
    }

    /** 关卡 1~5 离开前上报完成情况，并清空暂存的结算内容 */
    private fun settleStageIfNeeded() {
        val stage = stageCode
        if (stage !in 1..5) return
        // Passes the last Settlement's stars and score, or nulls when no settlement arrived for
        // this stage.
        viewModel.markStageCompletedLocally(stage, settlementContent?.stars, settlementContent?.score)
        settlementContent = null
    }

    /**
     * Stops teacher speech, clears the text, preset-feedback and bubble state, by default starts a
     * new session id, and then requests a new turn in lifecycleScope, so it does not run after
     * destruction.
     */
    private fun clearBattlefield(renewSession: Boolean = true) {
        lifecycleScope.launch {
            resetTeacherTts()
            resetBuffers()
            presetFeedbackBuffer.setLength(0)
            withContext(Dispatchers.Main) {
                bubbleText = null
            }
            withContext(Dispatchers.IO) {
                if (renewSession) sessionId = createSessionId()
            }
            withContext(Dispatchers.Main) {
                requestNextTurn()
            }
        }
    }

    /**
     * runCatching covers parsing and every handler; an exception is logged with the raw data and
     * the message is dropped. A null parse returns from this method without a log, and several
     * payload types are ignored on purpose.
     */
    private fun handleSseMessage(rawData: String) {
        runCatching {
            val message = AiMathSseMessage.parseRawData(rawData) ?: return
            when (val payload = message.toPayload()) {
                is AiMathSsePayload.ButtonText -> updateBubbleText(payload.text)
                is AiMathSsePayload.TeacherStream -> handleTeacherStream(payload.text)
                is AiMathSsePayload.TeacherDialog -> handleTeacherDialog(payload.text)
                is AiMathSsePayload.PresetFeedback -> appendPresetFeedback(payload.text)
                is AiMathSsePayload.StudentDialog -> handleStudentDialog(payload.roleId, payload.text)
                is AiMathSsePayload.WhiteboardUpdate -> handleWhiteboardUpdate(payload.content)
                is AiMathSsePayload.EmojiBubble -> handleEmojiBubble(payload.content)
                is AiMathSsePayload.WhiteboardAction -> Unit
                is AiMathSsePayload.LevelState -> Unit
                is AiMathSsePayload.ClientAction -> Unit
                is AiMathSsePayload.Diagnostic -> handleDiagnostic(payload.content)
                is AiMathSsePayload.StudyReport -> Unit
                is AiMathSsePayload.Unknown -> Unit
                is AiMathSsePayload.END -> {
                    // Each END lifts the speech mute. The buffers are cleared so the next turn's
                    // teacher text starts a new chat item and a new continue-learning dialog.
                    stopSpeakingThisSession = false
                    if (!endReceived) {
                        endReceived = true
                        handleTeacherStreamEnd()
                        setSpeechOverride(SpeechButtonOverrideState.PREPARE)
                    } else {
                        handleTeacherStreamEnd()
                    }
                    dismissEvaluateDialog()
                    resetBuffers()
                }
                is AiMathSsePayload.Settlement -> handleSettlement(payload.content)
                is AiMathSsePayload.SettleChats -> {
                    // The reward dialog shows at most three classmates' avatars and redraws the
                    // problem card when closed. Stage 5 advances at once; other stages show NEXT.
                    // nextPending is set afterwards, so that NEXT override is the one that stays.
                    AiMathRewardDialog
                        .newInstance(payload.content, viewModel.virtualUsers.value.orEmpty().take(3).map { it.avatarUrl })
                        .setOnDismissListener { binding.problemCardView.invalidate() }
                        .show(supportFragmentManager, REWARD_DIALOG_TAG)
                    if (stageCode == 5) {
                        advanceStage()
                    } else {
                        setSpeechOverride(SpeechButtonOverrideState.NEXT)
                    }
                    nextPending = true
                }
                is AiMathSsePayload.OriginalBar -> binding.problemCardView.bindBarContent(payload.content)
            }
        }.onFailure { throwable ->
            Log.e(SSE_TAG, "parse message failed: $rawData", throwable)
        }
    }

    /** 虚拟学生发言：按角色序号找到对应同学并追加到对话列表 */
    private fun handleStudentDialog(role: String, message: String) {
        // The number after "_" is the 1-based classmate position: "role_2" picks users[1], and 0
        // is clamped to the first user. A role without a number, or users not yet loaded, is
        // ignored.
        val index = role.substringAfter("_").toIntOrNull() ?: return
        val users = viewModel.virtualUsers.value ?: return
        val item = users[(index - 1).coerceAtLeast(0)]
        appendChatMessage(AiMathChatMessage.ofAssistant(message, item.avatarUrl))
    }

    /**
     * 教师对话：首段到达时创建继续学习弹窗，后续分段只更新弹窗文本。
     */
    private fun handleTeacherDialog(content: String) {
        if (content.isEmpty()) return
        // The first fragment is detected by an empty buffer. Because END clears the buffer, each
        // turn opens its own dialog.
        val isFirstFragment = teacherDialogBuffer.isEmpty()
        teacherDialogBuffer.append(content)
        if (isFirstFragment) {
            val text = teacherDialogBuffer.toString()
            val dialog = AiMathContinueLearningConfirmDialog
                .newInstance(text, teacherResult?.gifUrl)
                .setSelectStageListener {
                    resetTeacherTts()
                    AiMathLevelSelectionDialog.newInstance(
                        viewModel.content.value,
                        score,
                        viewModel.hasCompletedStage,
                        viewModel.isLastStageCompleted
                    ).setOnStageSelectedListener {
                        onStageSelected(it)
                    }.show(supportFragmentManager, STAGE_SELECTION_TAG)
                }
                .setContinueLearningListener {
                    // Muting applies only while the stream is still connected; either way, current
                    // speech stops.
                    if (sseConnected) {
                        stopSpeakingThisSession = true
                    }
                    resetTeacherTts()
                }
            continueLearningDialog = dialog
            dialog.show(supportFragmentManager, "AiMathContinueLearningConfirmDialog")
        } else {
            continueLearningDialog?.setMessage(teacherDialogBuffer.toString())
        }
    }

    /**
     * Each chunk puts the button in REPLYING, is added to the stream buffer, is spoken unless
     * muted, and is shown on the card or in the chat.
     */
    private fun handleTeacherStream(content: String) {
        if (content.isEmpty()) return
        setSpeechOverride(SpeechButtonOverrideState.REPLYING)
        teacherStreamBuffer.append(content)
        if (!stopSpeakingThisSession) playTeacherAudio(content)
        updateTeacherText(content)
    }

    /** 累积多段预置鼓励语，在准备按钮点击时读出 */
    private fun appendPresetFeedback(content: String) {
        if (content.isEmpty()) return
        presetFeedbackBuffer.append(content)
    }

    private fun handleWhiteboardUpdate(content: WhiteboardUpdateContent) {
        renderWhiteboard(content)
    }

    /** 按 key 标记关键词并刷新题卡；点击关键词会作为输入发起新一轮对话 */
    private fun renderWhiteboard(content: WhiteboardUpdateContent) {
        val highlightTexts = paintHighlightsSpannable(content)
        binding.problemCardView.setData(
            content.text,
            highlightTexts,
            content.tips,
            emptySet()
        )
        // The click listener is replaced on every whiteboard update; a tapped keyword becomes the
        // next action.
        binding.problemCardView.setOnKeywordClickListener { keyword ->
            pendingAction = "点击了$keyword"
            requestNextTurn()
        }
    }

    /**
     * "highlight" marks each key with PADDING_BG and "underline" with BOTTOM_STRIP; any other type
     * gives an empty map. A repeated key keeps a single entry.
     */
    private fun paintHighlightsSpannable(content: WhiteboardUpdateContent): Map<String, AiMathProblemCardView.HighlightType> {
        val map = mutableMapOf<String, AiMathProblemCardView.HighlightType>()
        when (content.type) {
            "highlight" -> {
                content.key.forEach { key ->
                    map[key] = AiMathProblemCardView.HighlightType.PADDING_BG
                }
            }
            "underline" -> {
                content.key.forEach { key ->
                    map[key] = AiMathProblemCardView.HighlightType.BOTTOM_STRIP
                }
            }
        }
        return map
    }

    /** 教师流结束：语音仍在播放时通知播放器收尾，否则直接恢复按钮 */
    private fun handleTeacherStreamEnd() {
        // While speech is still playing, the button is restored later by onPlayEnd through
        // onTeacherAudioFinished, not here.
        if (isTeacherAudioEnabled() && teacherTtsPlaying) {
            teacherTtsPlayer.endInput()
            return
        }
        // While nextPending is set the button is frozen, so nothing is restored here.
        if (nextPending) return
        dismissRecordAndReset(null)
    }

    /**
     * Clearing imageUrl keeps a speech turn from resending an earlier photo.
     */
    private fun submitRecognizedText(text: String) {
        appendChatMessage(AiMathChatMessage.ofText(text))
        imageUrl = ""
        dismissRecordAndReset(null)
    }

    /** 找到当前关卡之后第一个未完成的关卡，没有则返回 6 */
    fun findNextStage(): Int {
        val content = viewModel.content.value
        // Checkpoints are checked in list order, not sorted by type, so the first match in the
        // list wins. Example: at stage 1, types 2 (status 3) and 3 (status 0) give 3.
        content?.checkpoints?.forEach { checkpoint ->
            if (checkpoint.type > stageCode && checkpoint.status < 3) return checkpoint.type
        }
        return 6
    }

    /** 准备态把教师文本显示在老师卡上，其余状态写入聊天列表 */
    private fun updateTeacherText(latestChunk: String) {
        when (learningStateMachine.currentState) {
            AiMathLearningStateMachine.LearningState.PREPARE -> {
                // The whole buffer is shown, since the card displays the accumulated text rather
                // than the single chunk.
                speechTextView.text = teacherStreamBuffer.toString()
            }
            AiMathLearningStateMachine.LearningState.UNDERSTAND_PROBLEM,
            AiMathLearningStateMachine.LearningState.MODEL_ANALYSIS,
            AiMathLearningStateMachine.LearningState.STANDARD_SOLUTION,
            AiMathLearningStateMachine.LearningState.LITTLE_TEACHER,
            AiMathLearningStateMachine.LearningState.DIAGNOSE_PUSH_QUESTION,
            AiMathLearningStateMachine.LearningState.STUDY_REPORT -> updateTeacherBubble(latestChunk)
        }
    }

    /**
     * 把教师文本分段追加到聊天列表中同一条教师消息；
     * 没有教师头像时每段单独作为一条消息。
     */
    private fun updateTeacherBubble(latestChunk: String) {
        val avatarUrl = teacherResult?.avatarUrl.orEmpty()
        if (latestChunk.isEmpty()) return
        if (avatarUrl.isEmpty()) {
            appendChatMessage(AiMathChatMessage.ofAssistant(latestChunk, ""))
            return
        }

        val itemCount = chatAdapter.itemCount
        val placeholderIndex = lastTeacherItemIndex
        // An index inside the list extends the current teacher message. After resetBuffers sets it
        // to -1, the next chunk adds a new message and records its position as the last row.
        if (placeholderIndex in 0 until itemCount) {
            chatAdapter.appendText(lastTeacherItemIndex, latestChunk)
            scrollChatToBottom()
        } else {
            appendChatMessage(AiMathChatMessage.ofAssistant(latestChunk, avatarUrl))
            lastTeacherItemIndex = chatAdapter.itemCount - 1
        }
    }

    /** 清空各文本缓冲与当前教师消息位置 */
    private fun resetBuffers() {
        // presetFeedbackBuffer is not cleared here; only clearBattlefield empties it.
        teacherDialogBuffer.setLength(0)
        teacherStreamBuffer.setLength(0)
        lastTeacherItemIndex = -1
    }

    private fun dismissEvaluateDialog() {
        // dismissAllowingStateLoss lets this run even after fragment state has been saved.
        val dialog = supportFragmentManager.findFragmentByTag(EVALUATE_REPORT_DIALOG_TAG) as? AiMathEvaluateReportDialog
            ?: return
        if (dialog.dialog?.isShowing == true || dialog.isVisible || dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Renders the current override or learning-mapped state together with the bubble text.
     */
    private fun applySpeechState() {
        binding.flRightContainer.speechButtonView.render(
            AiMathSpeechButtonView.UiModel(
                currentSpeechButtonState(),
                bubbleText
            )
        )
    }

    private fun setSpeechOverride(override: SpeechButtonOverrideState?) {
        if (nextPending) return
        overrideState = override
        applySpeechState()
    }

    private fun updateBubbleText(text: String) {
        if (nextPending) return
        bubbleText = text
        applySpeechState()
    }

    /**
     * Every non-null override maps to the button state of the same name; null falls back to the
     * learning state.
     */
    private fun currentSpeechButtonState(): AiMathSpeechButtonView.State {
        return when (overrideState) {
            SpeechButtonOverrideState.HIDDEN -> AiMathSpeechButtonView.State.HIDDEN
            SpeechButtonOverrideState.PREPARE -> AiMathSpeechButtonView.State.PREPARE
            SpeechButtonOverrideState.THINKING -> AiMathSpeechButtonView.State.THINKING
            SpeechButtonOverrideState.REPLYING -> AiMathSpeechButtonView.State.REPLYING
            SpeechButtonOverrideState.RECORDING -> AiMathSpeechButtonView.State.RECORDING
            SpeechButtonOverrideState.NEXT -> AiMathSpeechButtonView.State.NEXT
            null -> toSpeechButtonState(learningStateMachine.currentState)
        }
    }

    /**
     * PREPARE shows NEXT, understanding and little-teacher states allow speaking, and the
     * remaining states allow a photo or speech.
     */
    private fun toSpeechButtonState(state: AiMathLearningStateMachine.LearningState): AiMathSpeechButtonView.State = when (state) {
        AiMathLearningStateMachine.LearningState.PREPARE -> AiMathSpeechButtonView.State.NEXT
        AiMathLearningStateMachine.LearningState.UNDERSTAND_PROBLEM -> AiMathSpeechButtonView.State.CLICK_TO_SPEAK
        AiMathLearningStateMachine.LearningState.LITTLE_TEACHER -> AiMathSpeechButtonView.State.CLICK_TO_SPEAK
        AiMathLearningStateMachine.LearningState.MODEL_ANALYSIS -> AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK
        AiMathLearningStateMachine.LearningState.STANDARD_SOLUTION -> AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK
        AiMathLearningStateMachine.LearningState.DIAGNOSE_PUSH_QUESTION -> AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK
        AiMathLearningStateMachine.LearningState.STUDY_REPORT -> AiMathSpeechButtonView.State.TAKE_PHOTO_OR_SPEAK
    }

    /** 教师语音开启时流式播报，首段到达时启动播放器；关闭时停止正在进行的播报 */
    private fun playTeacherAudio(text: String) {
        if (!isTeacherAudioEnabled()) {
            if (teacherTtsPlaying) resetTeacherTts()
            return
        }
        val voice = teacherVoice
        // The first chunk starts a synthesis session with the teacher's voice and the current
        // speed; later chunks are fed into that session until endInput is called at END.
        if (!teacherTtsPlaying) {
            teacherTtsPlaying = true
            setupTeacherTtsCallback()
            teacherTtsPlayer.startSynthesis(voice, AiMathSettingsDialog.getCurrentSpeedPosition())
        }
        teacherTtsPlayer.speakPlain(text)
    }

    /**
     * Player callbacks switch to the UI thread; both the end of playback and an error restore the
     * button and detach the callback.
     */
    private fun setupTeacherTtsCallback() {
        teacherTtsPlayer.setCallback(object : AudioTrackHelper.Callback {
            override fun onPlayStart() {}

            override fun onPlayEnd() {
                runOnUiThread { onTeacherAudioFinished() }
            }

            override fun onError(e: Exception) {
                Log.e(SSE_TAG, "teacher tts error: ${e.message}", e)
                runOnUiThread { onTeacherAudioFinished() }
            }
        })
    }

    private fun initTeacherTts() {
        // Reading the lazy property creates the player here rather than on the first streamed
        // chunk.
        teacherTtsPlayer
    }

    /**
     * Stops playback, marks speech as not playing and detaches the callback, so no late onPlayEnd
     * resets the button.
     */
    private fun resetTeacherTts() {
        teacherTtsPlayer.stop()
        teacherTtsPlaying = false
        clearTeacherTtsCallback()
    }

    private fun clearTeacherTtsCallback() {
        teacherTtsPlayer.setCallback(null)
    }

    /**
     * The scroll is posted so it runs after the new row is laid out; the target position is taken
     * before posting.
     */
    private fun scrollChatToBottom() {
        val recyclerView = binding.flRightContainer.rvChatList
        val lastPosition = chatAdapter.itemCount - 1
        if (lastPosition < 0) return
        recyclerView.post {
            recyclerView.scrollToPosition(lastPosition)
        }
    }

    private fun appendChatMessage(message: AiMathChatMessage) {
        chatAdapter.addMessage(message)
        scrollChatToBottom()
    }

    /** 为每位加入的同学追加一条系统消息 */
    private fun announceUsersJoined(users: List<VirtualUserResult>) {
        // Posts one system message per user in list order; an empty list posts nothing.
        if (users.isEmpty()) return
        users.forEach { user ->
            appendChatMessage(AiMathChatMessage.ofSystem("${user.nickName} 加入了教室"))
        }
    }
}
