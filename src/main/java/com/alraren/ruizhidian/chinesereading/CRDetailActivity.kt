/*
 * Runs the AI-guided Chinese reading lesson for one lecture. It loads the lecture detail through
 * detailViewModel, then moves the page between the guide, prepare and class steps held in `step`,
 * showing or hiding viewPrepare, viewClass and viewRecord to match. For the life of the activity
 * it collects server-sent events from sseViewModel, hands each one to whichever of viewPrepare or
 * viewClass is visible, and streams teacher messages into ttsPlayer unless silent mode is on.
 * Record-bar operations drive RecordController, and the recognized text is shown in the student
 * bubble and forwarded by the current step. detailEntity is the shared state: markRecord, the SSE
 * collector and the callbacks change it, and handleBack reads it to decide whether to confirm the
 * exit.
 */
package com.alraren.ruizhidian.chinesereading

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.BigImageActivity
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRDetailLastTalkEntity
import com.alraren.ruizhidian.bean.CRDetailQuestionEntity
import com.alraren.ruizhidian.bean.CRNodeNameType
import com.alraren.ruizhidian.bean.CRProgressType
import com.alraren.ruizhidian.bean.CRStep
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bean.event.CloseStudyActivityEvent
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent
import com.alraren.ruizhidian.chinesereading.websocket.AudioTrackHelper
import com.alraren.ruizhidian.chinesereading.websocket.TtsPlayer
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.databinding.ActivityCrDetailBinding
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.presenter.StudyRecordPresenter
import com.alraren.ruizhidian.service.AudioPlayerService
import com.alraren.ruizhidian.utils.AiStudyDurationHelper
import com.alraren.ruizhidian.utils.CourseDataUtils
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException

/**
 * 中华阅读
 */
class CRDetailActivity : BaseActivity() {
    companion object {
        /**
         * Starts the page with only the goods and lecture ids, so the lazy hasDone property reads
         * as false.
         */
        fun start(context: Context, goodsId: String, lectureId: String) {
            val intent = Intent(context, CRDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("lectureId", lectureId)
            context.startActivity(intent)
        }

        // 带 hasDone 标记启动
        fun startWithDone(
            context: Context,
            goodsId: String,
            lectureId: String,
            hasDone: Boolean
        ) {
            val intent = Intent(context, CRDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("lectureId", lectureId)
            // Read back by the lazy hasDone property, which defaults to false when this extra is
            // absent.
            intent.putExtra("hasDone", hasDone)
            context.startActivity(intent)
        }
    }

    /* ---------- ViewBinding ---------- */
    private val binding by lazy { ActivityCrDetailBinding.inflate(layoutInflater) }
    /**
     * Assigned only at the end of onCreate. Its one use, in onTextUpdated, sits inside a try
     * block.
     */
    private lateinit var aiStudyDurationHelper: AiStudyDurationHelper

    /* ---------- 控制器 ---------- */
    private val recordController by lazy {
        // Created lazily, on the first start, stop or pause request from the record bar or the
        // back handling. Each callback reads `step` when it runs, so the record bar always
        // reflects the current step and not the step at creation.
        RecordController(this, this, object : RecordUiCallback {
            override fun onReset() {
                binding.viewRecord.updateState(CRInteractiveState.NORMAL, step)
            }

            override fun onStateChanged(state: CRInteractiveState) {
                binding.viewRecord.updateState(state, step)
            }

            // Recognized speech goes through showChatText, which both shows it in the student
            // bubble and forwards it to the prepare or class view, depending on the step.
            override fun onTextRecognized(text: String) {
                showChatText(text)
            }
        })
    }

    /* ---------- ViewModel ---------- */
    private val detailViewModel: CRDetailViewModel by viewModels()

    /* ---------- SSE ---------- */
    private val sseViewModel: SseViewModel by viewModels()

    /* ---------- 页面参数 ---------- */
    private val goodsId: String by lazy { intent.getStringExtra("goodsId") ?: "" }
    /**
     * Missing extras fall back to empty strings, so the detail request still goes out, but with
     * empty ids.
     */
    private val lectureId: String by lazy { intent.getStringExtra("lectureId") ?: "" }

    // 启动参数 hasDone
    private val hasDone: Boolean by lazy { intent.getBooleanExtra("hasDone", false) }

    /**
     * Record id of the current study attempt. It is 0 until dispatchByEntity or markRecord sets
     * it, and resetState puts it back to 0. refreshViews passes it to the child views, so
     * refreshViews has to run again after it changes, which resumeFromEntity does.
     */
    private var studyRecordId: Int = 0

    /* ---------- 状态模式 ---------- */
    private var step = CRStep.STEP_GUIDE
    /**
     * Null until onDetailLoaded assigns it. Nearly every handler returns early while it is null,
     * and the SSE collector and markRecord mutate it in place rather than replacing it.
     */
    private var detailEntity: CRDetailEntity? = null
    private var currentQuestion: CRDetailQuestionEntity? = null
    /**
     * Set only by onFinished. While it is true, onContentSelected no longer changes the record
     * bar, and the history_record operation skips stopping a recording.
     */
    private var finished = false

    /* ---------- 语音 ---------- */
    private var voiceName: String = "zh_female_cancan_mars_bigtts"
    /**
     * One player serves both the one-shot speakText path and the streamed SSE path. The voice used
     * is voiceName at call time, which onDetailLoaded replaces with the voice for the book's
     * readVoice grade.
     */
    private val ttsPlayer by lazy { TtsPlayer(this) }

    /* ---------- 学习记录 ---------- */
    private val studyRecordPresenter by lazy { StudyRecordPresenter(this, null, null) }

    // 当前题目序号，-100 表示封面
    private var currentIndex = -1

    // 主线程 Handler
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Hides the base class's status-bar spacer, because the page draws edge to edge and applies
     * system-bar insets itself in applyWindowInsets.
     */
    override fun applyStatusBarHeight() {
        statusBarView.gone()
    }

    /**
     * Sends system back through the same handleBack as ivBack, so both paths show the same confirm
     * dialogs.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启用 EdgeToEdge，让内容延伸到系统栏后面
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 设置导航栏为透明
        window.navigationBarColor = Color.TRANSPARENT

        // 根据系统栏调整底部元素的间距
        ViewCompat.setOnApplyWindowInsetsListener(binding.clMain) { view, insets ->
            applyWindowInsets(view, insets)
        }

        // binding is lazy, so registering the insets listener has already inflated the layout;
        // this attaches that same view tree as the content.
        setContentView(binding.root)

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Broadcasts CloseStudyActivityEvent to the other subscribers as soon as this page opens.
        EventBus.getDefault().post(CloseStudyActivityEvent(6))
        titleLayout.visibility = View.GONE

        finished = false

        // Observers are attached before loadState, so the detail result is delivered. The setup
        // calls bind the child views to the view models and callbacks before any data arrives.
        observeLiveData()
        setupPrepareView()
        setupClassView()
        setupRecordView()
        setupHistory()
        setupClicks()
        setupTtsCallbacks()

        // 结束掉后台点播的服务
        stopService(Intent(this, AudioPlayerService::class.java))

        // Posted to the message queue so that it runs after the content view has been attached.
        binding.clMain.post { adjustBgBoard() }

        // Clears silent mode and the child views' per-attempt state before the first load. The
        // loading dialog is dismissed by onDetailLoaded, onRecordCount, the SSE state handler or
        // an error handler.
        resetState()
        showLoadingDialog()
        loadState()

        // AI学习时长统计
        aiStudyDurationHelper = AiStudyDurationHelper(this, this).apply {
            setStudyInfo(
                goodsId,
                lectureId,
                LectureType.CHINESE_READING.value
            )
        }
    }

    /**
     * Tears down in a set order: the loading dialog, the prepare view's resources and the class
     * view's stream, then the EventBus subscription and any delayed work.
     */
    override fun onDestroy() {
        super.onDestroy()

        dismissLoading()

        binding.viewPrepare.release()

        binding.viewClass.stopStreaming()

        EventBus.getDefault().unregister(this)
        // Removes the pending delayed showClassFromLastTalk posted by onRecordClick, so it cannot
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)

        /**
         * 防止内存泄漏
         * 将回调置空，可避免 Activity 被引用导致的泄漏。
         */
        binding.viewPrepare.prepareViewCallback = null
        // Clearing both callbacks stops the child views from calling back into this activity once
        // it is gone.
        binding.viewClass.classViewCallback = null
    }

    /**
     * Leaving the foreground stops speech, cancels the record bar's countdown and returns the
     * class view to idle. Coming back does not restart them automatically.
     */
    override fun onStop() {
        super.onStop()

        stopVoice()

        binding.viewPrepare.doNothing()

        binding.viewRecord.cancelCountdown()

        binding.viewClass.restoreIdle()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // 判断是否在 viewPrepare 展示区
        if (hasFocus && binding.viewPrepare.isVisible) {
            // Focus returns after a dialog closes or the app resumes. The prepare view's start
            // animation is restarted only when that view is showing.
            binding.viewPrepare.restartStartAnimationIfVisible()
        }
    }

    /* ---------- 网络入口 ---------- */

    private fun requestDetail() {
        // Used by the re_start operation. It shows its own loading dialog, because that reload can
        // happen long after onCreate's dialog has gone.
        showLoadingDialog()
        detailViewModel.loadDetail(goodsId, lectureId)
    }

    private fun loadState() {
        // The initial load. It relies on the dialog that onCreate has already shown.
        detailViewModel.loadDetail(goodsId, lectureId)
    }

    /* ---------- 2. entity 驱动的恢复/准备 ---------- */
    @SuppressLint("SetTextI18n")
    private fun updateRemainingTimes() {
        // Does nothing until the detail has loaded.
        val entity = detailEntity ?: return
        // For example, remainingTimes 3 shows "x3". markRecord decrements the count locally, so
        // the badge updates without a reload.
        binding.rtvBalance.text = "x" + entity.remainingTimes
    }

    /**
     * Enters the class step: hides prepare, shows the record bar, sets the question image to the
     * lecture's default image or the bundled placeholder, then lets viewClass rebuild from
     * lastTalk. lastTalk is null when the step is entered fresh from onRecordClick.
     */
    private fun showClassFromLastTalk(lastTalk: CRDetailLastTalkEntity?) {
        step = CRStep.STEP_CLASS
        updateTitleVisibility()
        binding.viewPrepare.gone()
        binding.viewPrepare.doNothing()
        binding.viewRecord.visible()
        // Any failure while loading the image is swallowed, so the step change and the
        // restoreLastTalk call still happen.
        try {
            /**
             * 封面图赋值
             */
            val defaultImg = detailEntity?.defaultImg ?: ""
            if (defaultImg.isNotBlank()) {
                loadImage(binding.ivQuestion, this, defaultImg)
            } else {
                binding.ivQuestion.setImageResource(R.mipmap.cr_default)
            }
        } catch (_: Exception) {
        }
        binding.viewClass.restoreLastTalk(lastTalk)
    }

    /**
     * Calls refreshViews first so the children see the current record id, then picks the step from
     * the saved progress. With no last talk, prepare starts fresh. The three pre-class progress
     * types restore into prepare. Any other progress restores into class.
     */
    private fun resumeFromEntity() {
        val entity = detailEntity ?: return
        refreshViews()

        if (entity.lastTalkContent == null) {
            showPrepare(null)
        } else {
            val lastTalk = entity.lastTalkContent ?: return
            val type = lastTalk.progress
            // For example, progress equal to TYPE_PREPARE_SHANG_TAI's type goes back to prepare,
            // while TYPE_ZONG_JIE's type is none of the three and goes to class.
            if (type == CRProgressType.TYPE_SHI_FOU_DU_GUO.type || type == CRProgressType.TYPE_PREPARE_SHANG_TAI.type || type == CRProgressType.TYPE_MEI_YOU_DU_GUO.type) {
                showPrepare(lastTalk)
            } else {
                showClassFromLastTalk(lastTalk)
            }
        }
    }

    /* ---------- 3. 导引 ---------- */
    private fun showGuide() {
        // The guide shows prepare and the record bar and hides class; updateTitleVisibility hides
        // the title group and the read card for this step.
        step = CRStep.STEP_GUIDE
        updateTitleVisibility()
        binding.viewPrepare.visible()
        binding.viewRecord.visible()
        binding.viewClass.gone()
        binding.viewPrepare.startGuide()
    }

    /**
     * Starts a new attempt locally. It adopts the record id, clears the last talk so
     * resumeFromEntity lands on a fresh prepare, marks the attempt unfinished, and decrements the
     * count. For example, remainingTimes 2 becomes 1, the badge shows "x1", and prepare opens with
     * null.
     */
    private fun markRecord(recordId: Int) {
        studyRecordId = recordId
        detailEntity?.apply {
            this.lastStudyRecordId = recordId
            this.lastTalkContent = null
            this.unFinish = true
            this.remainingTimes -= 1
        }
        updateRemainingTimes()
        resumeFromEntity()
    }

    private fun dispatchByEntity(entity: CRDetailEntity) {
        // When a record exists, it is unfinished and its progress is not the summary type, the
        // learner chooses between continuing and restarting. A finished record, or one at the
        // summary, resumes directly. Without a record, checkRemainingAndStart requests a new one
        // through reLearn, and the result arrives in onRecordCount.
        when {
            entity.lastStudyRecordId != null -> {
                studyRecordId = entity.lastStudyRecordId!!
                if (entity.unFinish) {
                    val last = entity.lastTalkContent
                    if (last?.progress != CRProgressType.TYPE_ZONG_JIE.type) {
                        // For "re_start", content carries the new record id as text; toInt throws
                        // NumberFormatException if it is not numeric.
                        CRUtil.showReStartDialog(this, goodsId, lectureId) { type, content ->
                            when (type) {
                                "continue_learn" -> resumeFromEntity()
                                "re_start" -> markRecord(content.toInt())
                            }
                        }
                    } else {
                        resumeFromEntity()
                    }
                } else {
                    resumeFromEntity()
                }
            }

            else -> {
                checkRemainingAndStart()
            }
        }
    }

    /**
     * Prepare hides the record bar and the student bubble. viewPrepare restores from lastTalk, and
     * a null lastTalk means it starts from the beginning.
     */
    private fun showPrepare(lastTalk: CRDetailLastTalkEntity?) {
        step = CRStep.STEP_PREPARE
        updateTitleVisibility()
        binding.viewRecord.gone()
        binding.chatStudent.gone()
        binding.viewPrepare.visible()
        binding.viewClass.gone()
        binding.viewPrepare.restoreLastTalk(lastTalk)
    }

    /* ---------- 赋值 ---------- */
    private fun refreshViews() {
        // Every caller runs after detailEntity has been assigned a non-null entity. Each child
        // receives the studyRecordId current at the time of the call.
        val entity = detailEntity!!
        binding.viewComment.bindData(goodsId, studyRecordId, entity)
        binding.viewPrepare.bindLecture(goodsId, lectureId, studyRecordId, entity)
        binding.viewClass.bindDetail(goodsId, lectureId, studyRecordId, entity)
        binding.viewHistory.setRecord(goodsId, studyRecordId, entity)
    }

    /* ---------- 服务与播放 ---------- */
    private fun speakText(content: String) {
        // Uses voiceName as it is when called, so speech started before onDetailLoaded uses the
        // default voice.
        ttsPlayer.speak(
            content,
            voiceName
        )
    }

    private fun stopVoice() {
        ttsPlayer.stop()
    }

    /* ---------- 其它 ---------- */
    private fun submitRecord() {
        // Runs from saveCatalog, so it fires on every detail load, including reloads after
        // re_start.
        studyRecordPresenter.submitStudyRecord(lectureId, 0)
    }

    /* ---------- 返回逻辑 ---------- */
    private fun handleBack() {
        // Order matters. Speech stops first. The guide always asks before leaving. An open history
        // panel is only closed. A live recording is stopped. Then the page closes directly unless
        // an unfinished attempt has mid-lesson progress, which gets an exit dialog.
        stopVoice()

        if (step == CRStep.STEP_GUIDE) {
            CRUtil.showGuideExitDialog(this) { _, _ ->
                finish()
            }
            return
        }
        if (binding.viewHistory.isVisible) {
            binding.viewHistory.gone()
            return
        }
        if (detailViewModel.interactiveState == CRInteractiveState.RECORDING) {
            stopRecordingAndReset()
        }
        val entity = detailEntity ?: run {
            finish()
            return
        }

        // For example, unFinish true with progress in the middle of class shows the dialog, while
        // a summary progress or a finished attempt closes at once.
        if (!entity.unFinish || entity.lastTalkContent == null || entity.lastTalkContent?.progress == CRProgressType.TYPE_ZONG_JIE.type || step == CRStep.STEP_GUIDE) {
            finish()
            return
        }
        CRUtil.showExitDialog(this) { _, _ ->
            finish()
        }
    }

    private fun stopRecordingAndReset() {
        // Sets the bar to NORMAL directly, without waiting for the recorder's callback, so the UI
        // is reset even if no callback follows.
        recordController.stopRecord()
        binding.viewRecord.updateState(CRInteractiveState.NORMAL, step)
    }

    /**
     * In the guide, both the title group and the read card are hidden. Otherwise, ivReadCard shows
     * only when introCardReceived is 1, and keeps its previous visibility if the detail has not
     * loaded.
     */
    private fun updateTitleVisibility() {
        if (step == CRStep.STEP_GUIDE) {
            binding.groupTitle.gone()
            binding.ivReadCard.gone()
            return
        }
        detailEntity?.let {
            binding.ivReadCard.visibility =
                if (it.introCardReceived == 1) View.VISIBLE else View.GONE
        }
        binding.groupTitle.visible()
    }

    /* ---------- 目录 ---------- */
    /** 记录当前学习章节 */
    private fun saveCatalog(entity: CRDetailEntity) {
        // Builds the catalog bean from the loaded entity, then queues lecture progress, submits
        // the study record, stores the bean and posts the section-change event. The last-studied
        // lecture is queued only outside trial learning.
        val studyCatalogBean = StudyCatalogBean().apply {
            courseId = entity.courseId.toString()
            this.goodsId = this@CRDetailActivity.goodsId
            this.lectureId = this@CRDetailActivity.lectureId
            this.lectureName = entity.lectureName ?: ""
            this.lectureType = entity.lectureType
        }

        CourseDataUtils.fillCourseInfo(studyCatalogBean)
        /** 记录课程学习进度（课时记录）*/
        OfflineCacheManager.getInstance().queueLectureProgress(
            CourseStudyDataManage.getInstance().getCoursePackageId(),
            lectureId,
            "",
            this.goodsId,
            CourseStudyDataManage.getInstance().getGoodsType(),
        )
        /** 提交学习记录*/
        submitRecord()
        /** 保存当前学习章节信息 */
        CourseStudySectionDataManage.getInstance().setCatalogBean(studyCatalogBean)
        /** 通知章节已切换，刷新目录UI */
        EventBus.getDefault().post(MediaPlaySectionChangedEvent(studyCatalogBean))

        // 非试听时提交最近学习章节
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            OfflineCacheManager.getInstance().queueLastStudyLecture(
                CourseStudyDataManage.getInstance().getGoodsId(),
                CourseStudyDataManage.getInstance().getCourseGoodsId(),
                lectureId
            )
        }
    }

    /* ---------- 语音播报回调 ---------- */
    private fun setupTtsCallbacks() {
        // The player may call back off the main thread, so each callback posts to the UI thread.
        // The target view is chosen by `step` when the callback runs: viewClass in class,
        // viewPrepare in guide and prepare. onError resets the same way as onPlayEnd.
        ttsPlayer.setCallback(object : AudioTrackHelper.Callback {
            override fun onPlayStart() {
                runOnUiThread {
                    if (step != CRStep.STEP_CLASS) {
                        binding.viewPrepare.applyTeacherStyle(CRGiftStyle.TEACHER_TALK)
                        binding.viewPrepare.updateVoiceIcon(true)
                    } else {
                        binding.viewClass.applyGiftStyle(CRGiftStyle.TEACHER_TALK)
                        binding.viewClass.setVoicePlaying(true)
                    }
                }
            }

            override fun onPlayEnd() {
                runOnUiThread {
                    if (step != CRStep.STEP_CLASS) {
                        binding.viewPrepare.applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
                        binding.viewPrepare.updateVoiceIcon(false)
                    } else {
                        binding.viewClass.applyGiftStyle(CRGiftStyle.TEACHER_DAI_JI)
                        binding.viewClass.setVoicePlaying(false)
                    }
                }
            }

            override fun onError(error: Exception) {
                runOnUiThread {
                    if (step != CRStep.STEP_CLASS) {
                        binding.viewPrepare.applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
                        binding.viewPrepare.updateVoiceIcon(false)
                    } else {
                        binding.viewClass.applyGiftStyle(CRGiftStyle.TEACHER_DAI_JI)
                        binding.viewClass.setVoicePlaying(false)
                    }
                }
            }
        })
    }

    private fun setupClassView() {
        // 布局完成后调整聊天区域
        binding.clMain.post { adjustChatLayout() }

        // 【绑定 ViewModel + SSE】
        binding.viewClass.bindViewModels(detailViewModel, sseViewModel)
        // 【回调】
        binding.viewClass.classViewCallback = (object : ClassViewCallback {
            // Stopping speech and forcing the idle teacher style together keeps the gift animation
            // from showing talking after audio stops.
            override fun onBackClick() {
                stopVoice()
                binding.viewClass.applyGiftStyle(CRGiftStyle.TEACHER_DAI_JI)
            }

            override fun onContentSelected(content: String) {
                // The content string is parsed as an interactive-state type, and a blank string
                // counts as 0. Non-numeric text is swallowed, and a type that fromType does not
                // map leaves the bar unchanged. After onFinished, this has no effect.
                if (!finished) {
                    try {
                        val type = if (content.isBlank()) 0 else content.toInt()
                        CRInteractiveState.fromType(type)?.let {
                            binding.viewRecord.updateState(it, step)
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onContentClick(content: String, isClick: Boolean) {
                // Ignored unless the activity is resumed, so late callbacks cannot start speech in
                // the background. Only taps (isClick) are refused in silent mode; other requests
                // still speak when the state is normal or finished.
                if (!this@CRDetailActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    return

                if (isClick && detailViewModel.silentMode) {
                    ToastUtils.showToast("当前处于静音模式")
                    return
                }
                if (detailViewModel.isNormalOrFinish()) {
                    speakText(content)
                }
            }

            override fun onContentPlay(content: String) {
                if (content.isNotBlank()) {
                    showChatText(content)
                }
            }

            override fun onNextClick() {
                // -100 makes an ivQuestion tap open the cover image. The counter shows the last
                // stage, for example "第 5/5 关" for five questions.
                currentIndex = -100
                detailEntity?.defaultImg.let {
                    if (it?.isNotBlank() == true) {
                        loadImage(binding.ivQuestion, this@CRDetailActivity, it)
                    } else {
                        binding.ivQuestion.setImageResource(R.mipmap.cr_default)
                    }
                }
                val count = detailEntity?.article?.questions?.size ?: 0
                binding.tvBarrier.text = "第 $count/$count 关"
            }

            override fun onPageChanged(index: Int) {
                // currentIndex is updated even when the index is out of range; currentQuestion and
                // the counter are not. For example, index 0 of 4 questions shows "第 1/4 关". The
                // image shown is the first image_list entry, else the default image, else the
                // placeholder.
                currentIndex = index
                val questions = detailEntity?.article?.questions ?: return
                val entity = questions.getOrNull(currentIndex) ?: return
                currentQuestion = entity
                binding.tvBarrier.text =
                    "第 ${currentIndex + 1}/${questions.size} 关"
                // 【使用 image_list 首张图片】
                var imageUrl = detailEntity?.defaultImg ?: ""
                currentQuestion?.let {
                    if (it.image_list.isNotEmpty()) {
                        imageUrl = it.image_list[0]
                    }
                }
                imageUrl.let {
                    if (it.isNotBlank()) {
                        loadImage(binding.ivQuestion, this@CRDetailActivity, it)
                    } else {
                        binding.ivQuestion.setImageResource(R.mipmap.cr_default)
                    }
                }

                // UI 状态
                binding.viewRecord.visible()
                binding.viewRecord.updateState(CRInteractiveState.NORMAL, step)
            }

            // 星级
            override fun onTextUpdated(content: String?) {
                if (detailEntity != null) {
                    try {
                        val rating = if (content.isNullOrBlank()) 0
                        else content.toInt().coerceIn(0, 3)
                        binding.viewComment.setRate(rating)
                        // AI学习时长统计
                        aiStudyDurationHelper.uploadStudyRecord()
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onFinished() {
                // Marks the attempt complete: shows the comment panel and switches the record bar
                // to FINISH, which the click handlers' isNormalOrFinish checks then accept.
                finished = true
                binding.viewComment.visible()
                binding.viewRecord.visible()
                binding.viewRecord.updateState(CRInteractiveState.FINISH, step)
            }
        })
    }

    private fun adjustChatLayout() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // For example, a 1080 px wide screen gives an 864 px bubble, and the text then gets 864
        // minus 80 dp, leaving room for the bubble's side padding.
        val calMaxWidth = (screenWidth * 0.8).toInt()
        // 更新 Chat 的 maxWidth
        binding.chatStudent.setMaxWidth(calMaxWidth)
        binding.chatStudent.setMaxHeight(DeviceUtils.dpToPx(this, 200f))

        // 更新 TextView 的 maxWidth，保留 padding 空间
        val CharMaxWidth = calMaxWidth - DeviceUtils.dpToPx(this, 80f) // 左右 padding
        val tv = binding.tvChatStudent

        // 设置 ConstraintLayout.LayoutParams 的 matchConstraintMaxWidth
        val params = tv.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintMaxWidth = CharMaxWidth
        tv.layoutParams = params

        // On tablets the desk image is centered on guideline_desk and view08 sits 90 dp below the
        // desk's top. On phones the desk is pinned to the bottom of the parent and the offset is
        // 50 dp.
        if (DeviceUtils.isTablet(this)) {
            // 重新设置 ivDesk 约束
            val ivDeskParams = binding.ivDesk.layoutParams as ConstraintLayout.LayoutParams

            // 垂直居中于 guideline_desk
            ivDeskParams.bottomToBottom = R.id.guideline_desk
            ivDeskParams.topToTop = R.id.guideline_desk
            binding.ivDesk.layoutParams = ivDeskParams

            // 设置 view08 的顶部 margin（90dp = 90f）
            val view08Params = binding.view08.layoutParams as ConstraintLayout.LayoutParams
            view08Params.topToTop = R.id.iv_desk
            view08Params.topMargin = DeviceUtils.dpToPx(this, 90f)
            binding.view08.layoutParams = view08Params
        } else {
            val ivDeskParams = binding.ivDesk.layoutParams as ConstraintLayout.LayoutParams
            ivDeskParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            ivDeskParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            binding.ivDesk.layoutParams = ivDeskParams

            val view08Params = binding.view08.layoutParams as ConstraintLayout.LayoutParams
            view08Params.topToTop = R.id.iv_desk
            view08Params.topMargin = DeviceUtils.dpToPx(this, 50f)
            binding.view08.layoutParams = view08Params
        }
    }

    /* ---------- 历史记录 ---------- */
    private fun setupHistory() {
        // The history view reads its data through the shared detail view model.
        binding.viewHistory.setViewModel(detailViewModel)
    }

    /* ---------- 点击处理 ---------- */
    private fun setupClicks() {
        // Every handler below first requires isNormalOrFinish and a loaded entity, and stops
        // speech before opening a dialog or another screen.
        binding.ivBack.setOnSingleClickListener {
            handleBack()
        }

        binding.rtvBalance.setOnSingleClickListener {
            if (!detailViewModel.isNormalOrFinish()) return@setOnSingleClickListener
            val entity = detailEntity ?: return@setOnSingleClickListener
            stopVoice()
            CRUtil.showBalanceDialog(this, entity.remainingTimes)
        }

        binding.ivTalkCard.setOnSingleClickListener {
            if (!detailViewModel.isNormalOrFinish()) return@setOnSingleClickListener
            val entity = detailEntity ?: return@setOnSingleClickListener
            stopVoice()
            CRUtil.showBalanceDialog(this, entity.remainingTimes)
        }

        binding.ivReadCard.setOnSingleClickListener {
            if (!detailViewModel.isNormalOrFinish()) return@setOnSingleClickListener
            val entity = detailEntity ?: return@setOnSingleClickListener
            stopVoice()

            val book = entity.article.book
            // The book is serialized to JSON, or an empty string is used when there is no book.
            // The `!!` throws if toJson returns null.
            val data = if (book != null) JsonUtils.toJson(book)!! else ""

            CRUtil.showReadCardDialog(this, entity.aiReadCardContent, data)
        }

        binding.ivQuestion.setOnSingleClickListener {
            if (!detailViewModel.isNormalOrFinish()) return@setOnSingleClickListener
            val entity = detailEntity ?: return@setOnSingleClickListener

            // -100 is set by onNextClick and marks the cover. It opens the default image alone and
            // does nothing when that is blank.
            if (currentIndex == -100) {
                // 【封面图】
                if (entity.defaultImg.isNullOrBlank()) return@setOnSingleClickListener

                stopVoice()
                BigImageActivity.start(
                    this,
                    entity.defaultImg,
                    0,
                    null,
                    false,
                    true
                )
                return@setOnSingleClickListener
            }

            // For a question, the viewer gets its full image_list starting at index 0. Without
            // one, the lecture's default image is used, and with neither, the tap does nothing.
            val q = currentQuestion ?: return@setOnSingleClickListener
            // 【使用 image_list】
            if (q.image_list.isNotEmpty()) {
                stopVoice()
                BigImageActivity.start(
                    this,
                    null,
                    0,
                    q.image_list.toTypedArray(),
                    false,
                    true
                )
            } else if (!entity.defaultImg.isNullOrBlank()) {
                // 【没有 image_list 时，使用 defaultImg】
                stopVoice()
                BigImageActivity.start(
                    this,
                    entity.defaultImg,
                    0,
                    null,
                    false,
                    true
                )
            }
        }
    }

    /* ---------- 监听 LiveData ---------- */
    private fun observeLiveData() {
        // Detail and re-learn values are unwrapped with consume() before handling. All three error
        // streams go to handleTimeout, and the SSE state goes to onSseState.
        detailViewModel.silentModeLiveData.observe(this) { onMuted(it) }
        detailViewModel.detailLiveData.observe(this) { onDetailLoaded(it.consume()) }
        detailViewModel.detailErrorLiveData.observe(this) { onError(it) }
        detailViewModel.reLearnErrorLiveData.observe(this) { onFinish(it) }
        detailViewModel.historyErrorLiveData.observe(this) { onTimeout(it) }
        sseViewModel.stateLiveData.observe(this) { onSseState(it) }
        detailViewModel.reLearnLiveData.observe(this) { onRecordCount(it.consume()) }

        // 全局 SSE 事件分发
        lifecycleScope.launch {
            // Collects for as long as lifecycleScope lives. Cancellation on destroy ends it
            // through the outer catch.
            try {
                sseViewModel.events.collect { event ->
                    if (event.node_name == CRNodeNameType.TYPE_PROGRESS.type && step != CRStep.STEP_GUIDE) {
                        if (detailEntity?.lastTalkContent == null) {
                            detailEntity?.lastTalkContent = CRDetailLastTalkEntity()
                        }
                        detailEntity?.lastTalkContent?.progress = event.message.content
                    }
                    // Each event is handled inside its own try, so an exception from one event is
                    // swallowed and collection continues with the next.
                    try {
                        if (binding.viewPrepare.isVisible) {
                            binding.viewPrepare.dispatchEvent(event)
                        } else {
                            binding.viewClass.dispatchEvent(event)
                        }
                        // 老师的消息交给 TtsPlayer 播放
                        if (!detailViewModel.silentMode
                            && event.node_name == CRNodeNameType.TYPE_TEACHER.type
                        ) {
                            // An end marker cancels the running synthesis. Every other teacher
                            // chunk is handed to speakPlain as it arrives.
                            if (event.message.isEndMask()) {
                                ttsPlayer.cancelSynthesis()
                            } else {
                                ttsPlayer.speakPlain(event.message.content)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            } catch (_: CancellationException) {
            }
        }
    }

    private fun onMuted(b: Boolean) {
        // Only turning silent mode on acts here, by stopping current speech. Turning it off starts
        // nothing.
        if (b) stopVoice()
    }

    private fun onDetailLoaded(entity: CRDetailEntity?) {
        // A null entity only dismisses loading and clears detailEntity. Otherwise, readVoice
        // defaults to 1 when there is no book. An intro guide value of 1 shows the guide, and
        // onCardLoaded later runs dispatchByEntity. Any other value dispatches at once.
        dismissLoading()
        this.detailEntity = entity
        entity?.let {
            saveCatalog(it)
            val readVoice = it.article.book?.readVoice ?: 1
            val voiceKey = CRUtil.getVoiceNameByGrade(readVoice)
            voiceName = voiceKey
            updateRemainingTimes()
            binding.tvTitleCr.text = it.lectureName ?: ""
            if (it.hasIntroGuide == 1) {
                refreshViews()
                showGuide()
                return
            }else{
                dispatchByEntity(it)
            }
        }
    }

    private fun onError(it: Boolean) {
        // Detail-load errors go through the shared timeout handling.
        handleTimeout(it)
    }

    private fun onFinish(it: Boolean) {
        // Re-learn errors go through the same handling.
        handleTimeout(it)
    }

    private fun onTimeout(it: Boolean) {
        // History errors go through the same handling.
        handleTimeout(it)
    }

    // 根据 SSE 状态更新页面
    private fun onSseState(it: Int?) {
        // State 0 starts synthesis with the current voice. State 1 lets the visible view settle
        // into idle, and for prepare only during the guide. State -1 shows the timeout dialog and
        // pauses audio. Any other value, including null, only dismisses loading.
        when (it) {
            0 -> {
                ttsPlayer.startSynthesis(voiceName)
            }

            1 -> {
                if (binding.viewClass.isVisible) binding.viewClass.resetIfIdle()
                else if (binding.viewPrepare.isVisible && step == CRStep.STEP_GUIDE) {
                    binding.viewPrepare.notifyIdleIfEmpty()
                }
            }

            -1 -> {
                handleTimeout(true)
                dismissLoading()
                ttsPlayer.pause()
            }

            else -> {
                dismissLoading()
            }
        }
    }

    private fun onRecordCount(it: Int?) {
        // The re-learn result is the new record id, passed to markRecord. A null value only
        // dismisses loading.
        dismissLoading()
        it?.let { markRecord(it) }
    }

    private fun handleTimeout(it: Boolean) {
        // A value of true shows the timeout dialog, whose confirm closes the page. A value of
        // false only dismisses loading.
        dismissLoading()
        if (it) {
            CRUtil.showTimeOutDialog(this) {
                finish()
            }
        }
    }

    /** 显示聊天文字 */
    private fun showChatText(txt: String) {
        // The bubble always shows the text. It is sent on as a lecture message during the guide
        // and as a question during class, and is only displayed during prepare.
        binding.chatStudent.visible()
        binding.tvChatStudent.text = txt
        when (step) {
            CRStep.STEP_GUIDE -> binding.viewPrepare.sendLectureMessage(txt)
            CRStep.STEP_CLASS -> binding.viewClass.sendQuestion(txt)
            else -> {}
        }
    }

    private fun setupPrepareView() {
        // 【绑定 SseViewModel】
        binding.viewPrepare.setSseModel(sseViewModel)
        // 【回调】
        binding.viewPrepare.prepareViewCallback = (object : PrepareViewCallback {
            override fun onStartClick() {
                stopVoice()
                binding.viewPrepare.applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
            }

            override fun onWordClick(content: String) {
                try {
                    // Parses the state type the same way as onContentSelected, but it is not
                    // blocked by `finished`.
                    val type = if (content.isBlank()) 0 else content.toInt()
                    CRInteractiveState.fromType(type)?.let {
                        binding.viewRecord.updateState(it, step)
                    }
                } catch (_: Exception) {
                }
            }

            override fun onSentenceClick(content: String, isClick: Boolean) {
                // Unlike the class view's handler, this speaks without an isNormalOrFinish check
                // once the resume and silent-mode checks pass.
                if (!this@CRDetailActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    return

                if (isClick && detailViewModel.silentMode) {
                    ToastUtils.showToast("当前处于静音模式")
                    return
                }
                speakText(content)
            }

            override fun onRecordClick() {
                stopVoice()
                // Switches to class after 500 ms. onDestroy removes this post if the page closes
                // first.
                handler.postDelayed({
                    showClassFromLastTalk(null)
                }, 500)
            }

            override fun onCardLoaded(cardStr: String) {
                // Stores the card text on the entity, then re-runs dispatchByEntity, which moves
                // from the guide into a resume, a restart prompt or a reLearn request.
                detailEntity?.let {
                    it.aiReadCardContent = cardStr
                    println("result=------>guideToPreparePage")
                    dispatchByEntity(it)
                }
            }

            override fun onPlayClick() {
                binding.chatStudent.gone()
                binding.viewRecord.gone()
            }

            override fun onRetryClick() {
                finish()
            }

            override fun hideLoading() {
                dismissLoading()
            }

            override fun onSkipClick() {
                // The dialog shown here is dismissed by hideLoading or by any handler that calls
                // dismissLoading.
                showLoadingDialog()
            }
        })
    }

    private fun setupRecordView() {
        // The record bar reads the interactive state from the shared view model and reports user
        // actions as operation strings.
        binding.viewRecord.setModel(detailViewModel)
        binding.viewRecord.recordOperateCallback = { operate ->
            when (operate) {
                "re_start" -> {
                    // With no remaining uses, only a toast is shown. Otherwise, it resets the page
                    // and reloads the detail, and the reload goes back through onDetailLoaded and
                    // dispatchByEntity. Nothing happens if the detail has not loaded.
                    stopVoice()
                    detailEntity?.apply {
                        if (remainingTimes <= 0) {
                            ToastUtils.showToast("该节AI使用次数已用完")
                        } else {
                            resetState()
                            requestDetail()
                        }
                    }
                }

                "history_record" -> {
                    // Stops a live recording only before the attempt has finished, then resets the
                    // history panel.
                    stopVoice()
                    if (!finished) {
                        if (detailViewModel.interactiveState == CRInteractiveState.RECORDING) stopRecordingAndReset()
                    }
                    binding.viewHistory.reset()
                }

                "pause_play" -> {}

                "start_record" -> {
                    stopVoice()
                    requestAudioPermission(
                        getString(R.string.permission_record_before),
                        object : PermissionResultListenerImp(this@CRDetailActivity) {
                            override fun onPermissionGranted() {
                                // If the recorder is not idle, it is stopped first and restarted
                                // after 1000 ms. Otherwise, recording starts at once.
                                if (RecordManager.getInstance()
                                        .getState() != RecordHelper.RecordState.IDLE
                                ) {
                                    recordController.stopRecord()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        recordController.startRecord()
                                    }, 1000)
                                } else {
                                    recordController.startRecord()
                                }
                            }
                        }
                    )
                }

                "cancel_record" -> {
                    stopVoice()
                    // Cancelling stops the recorder outright.
                    recordController.stopRecord()
                }

                "complete_record" -> {
                    stopVoice()
                    // Completing a recording calls pauseRecord rather than stopRecord.
                    recordController.pauseRecord()
                }
            }
        }
    }

    /**
     * Clears per-attempt state before a load. Silent mode is toggled only when it is on, so it
     * always ends up off.
     */
    private fun resetState() {
        binding.viewComment.gone()
        studyRecordId = 0
        currentIndex = -1
        currentQuestion = null
        if (detailViewModel.silentMode) {
            detailViewModel.toggleSilentMode()
        }

        // 【复位 prepare 状态】
        binding.viewPrepare.hideStartButton()
        // 【复位 class】
        binding.viewClass.hideTeacherChat()
        binding.chatStudent.gone()

        finished = false
        // Writes NORMAL straight into the view model without a record-bar update; the bar is
        // refreshed by the next updateState.
        detailViewModel.interactiveState = CRInteractiveState.NORMAL
    }

    /* ---------- 剩余次数 ---------- */
    private fun checkRemainingAndStart() {
        // With uses left, it requests a new record through reLearn, and the answer arrives in
        // onRecordCount. With zero or fewer left, it dismisses loading and shows a toast. With no
        // detail loaded, it does nothing.
        detailEntity?.apply {
            if (remainingTimes > 0) {      // 次数未用完
                detailViewModel.reLearn(goodsId, lectureId)
            } else {
                dismissLoading()
                ToastUtils.showToast("该节AI使用次数已用完")
            }
        }
    }

    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 获取系统栏的高度（底部）
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomMargin = navBarInsets.bottom

        // 动态设置底部元素的 bottomMargin
        // 注意：对于 ConstraintLayout 的子视图，需要使用 ConstraintLayout.LayoutParams
        val tvAiTipLp = binding.tvAiTip.layoutParams as ConstraintLayout.LayoutParams
        tvAiTipLp.bottomMargin = bottomMargin
        binding.tvAiTip.layoutParams = tvAiTipLp

        val viewRecordLp = binding.viewRecord.layoutParams as ConstraintLayout.LayoutParams
        val recordOffset = DeviceUtils.dpToPx(this, 20f)
        viewRecordLp.bottomMargin = bottomMargin + recordOffset
        binding.viewRecord.layoutParams = viewRecordLp

        val viewHistoryOffset = DeviceUtils.dpToPx(this, 20f)

        // 由于 viewHistory 有自己的 setBottomMargin 方法，直接调用
        binding.viewHistory.setBottomMargin(bottomMargin + viewHistoryOffset)

        // The insets are returned unconsumed, so the child views still receive them.
        binding.viewPrepare.setBottomMargin(bottomMargin)

        // 原样返回 insets
        return insets
    }

    private fun adjustBgBoard() {
        val layoutParams =
            binding.ivBgBoard.layoutParams as ConstraintLayout.LayoutParams

        // The width-to-height ratio is 375:280 on tablets and 375:305 on phones, so the board is
        // relatively shorter on tablets.
        layoutParams.dimensionRatio =
            if (DeviceUtils.isTablet(this)) "375:280" else "375:305"
        binding.ivBgBoard.layoutParams = layoutParams
    }
}
