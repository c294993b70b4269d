/*
 * Shows a classroom scene with one teacher and three students, driven by streamed SseEvent
 * messages from SseViewModel. Callers first bind the view models and lesson details, then call
 * restoreLastTalk to resume or start a session, and sendQuestion to ask something new.
 * dispatchEvent routes each event by node_name to the teacher, progress, student or rating
 * handler. Teacher text builds up in teacherTextBuilder and is rendered as markdown by a debounced
 * runnable on the main thread. State, page, finish and text changes go out through
 * classViewCallback, which is set to null on detach.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRDetailLastTalkEntity
import com.alraren.ruizhidian.bean.CRNodeNameType
import com.alraren.ruizhidian.bean.CRProgressType
import com.alraren.ruizhidian.bean.CRRoleType
import com.alraren.ruizhidian.bean.SseEvent
import com.alraren.ruizhidian.databinding.ViewCrClassBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadGifResource
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import java.lang.ref.WeakReference

class CRClassView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attributeSet, def) {

    // 阅读记录id
    private var studyRecordId = 0

    // 阅读详情
    private var detailEntity: CRDetailEntity? = null

    // 课程详情ViewModel
    private lateinit var detailViewModel: CRDetailViewModel

    // 对话ViewModel
    private var sseViewModel: SseViewModel? = null

    var classViewCallback: ClassViewCallback? = null

    // 学生动画节点
    private val students = mutableListOf<StudentUi>()

    /**
     * Set to true by sendQuestion and to false by sendReady. Rating events are handled only while
     * it is true, and resetIfIdle also checks it.
     */
    private var awaitingRating = false

    /**
     * Tracks the voice icon state set by setVoicePlaying, and decides what a tap on the voice icon
     * does.
     */
    private var playing = false

    /**
     * Created on the first scheduleMarkdown call and reused afterwards, so removeCallbacks can
     * always find and cancel the pending render.
     */
    private var markDownRunnable: MarkDownRunnable? = null

    private val binding =
        ViewCrClassBinding.inflate(LayoutInflater.from(context), this, true)

    private val markwon: Markwon


    // 老师文本
    private val teacherTextBuilder = StringBuilder()

    private val teacherText: String
        get() = teacherTextBuilder.toString()

    /**
     * Main-looper handler that runs the delayed markdown render on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var goodsId = ""
    private var lectureId = ""
    /**
     * Delay passed to each student's appendText and playMotion.
     */
    private val delayMillis = 3000L

    /**
     * Caps the bubble at 90% of screen width and 150dp of height, and the chat text at 36dp less
     * than the bubble width. For example, a 1080px screen gives a 972px bubble, and the text may
     * use 972px minus 36dp.
     */
    init {
        markwon = Markwon.builder(context).usePlugin(HtmlPlugin.create()).build()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val boxMaxWidthPx = (screenWidth * 0.9).toInt()
        binding.bubbleLayout.setMaxWidth(boxMaxWidthPx)
        binding.bubbleLayout.setMaxHeight(DeviceUtils.dpToPx(context, 150f))

        val markwonLp = binding.tvChat.layoutParams as ConstraintLayout.LayoutParams
        markwonLp.matchConstraintMaxWidth = boxMaxWidthPx - DeviceUtils.dpToPx(context, 36f)
        binding.tvChat.layoutParams = markwonLp

        initStudents()

        // While playing, a tap stops playback and calls onBackClick. Otherwise it asks for the
        // teacher text to be played, but only if some non-blank text has arrived.
        binding.ivVoice.setOnSingleClickListener {
            if (playing) {
                setVoicePlaying(false)
                classViewCallback?.onBackClick()
            } else {
                if (teacherText.isNotBlank()) {
                    classViewCallback?.onContentClick(teacherText, true)
                }
            }
        }
    }

    /**
     * Clears the teacher text and each student's state before a new request. tvChat keeps its old
     * text until the next render or hideTeacherChat.
     */
    private fun resetChat() {
        teacherTextBuilder.setLength(0)
        students.forEach { it.clear() }
    }

    /**
     * Turns "page-..." content into a zero-based page index. For example, "3-1" gives 2; "0-1" is
     * coerced to 0, and a non-numeric first part falls back to 0. The "-" check runs before the
     * summary comparison.
     */
    private fun handleProgress(message: SseEvent) {
        val content = message.message.content ?: return
        when {
            content.contains("-") -> {
                val parts = content.split("-")
                val index = parts[0].toIntOrNull()?.minus(1)?.coerceAtLeast(0) ?: 0
                classViewCallback?.onPageChanged(index)
            }

            content == CRProgressType.TYPE_ZONG_JIE.type -> classViewCallback?.onFinished()

        }
    }

    /**
     * Passes non-blank rating text to onTextUpdated. dispatchEvent calls this only while
     * awaitingRating is true.
     */
    private fun handleRating(message: SseEvent) {
        val content = message.message.content
        if (content.isNullOrBlank()) return

        classViewCallback?.onTextUpdated(content)

    }

    /**
     * Indexes 0 to 2 match students A to C; any other index is ignored. A non-blank motion takes
     * priority over text, and both are applied after delayMillis.
     */
    private fun handleStudent(index: Int, message: SseEvent) {
        if (index !in students.indices) return
        val student = students[index]

        val motion = message.message.motion
        if (motion.isNullOrBlank()) {
            val chatText = message.message.content
            if (chatText.isNullOrBlank()) return
            student.appendText(chatText, delayMillis)
        } else {
            student.playMotion(motion, delayMillis)
        }
    }

    /**
     * The end marker sets the state back to NORMAL without touching the text. Each non-blank chunk
     * sets REPLYING, is appended, shows the bubble, hides the thinking image and schedules a
     * render.
     */
    private fun handleTeacher(message: SseEvent) {
        if (message.message.isEndMask()) {
            classViewCallback?.onContentSelected(CRInteractiveState.NORMAL.type.toString())
            return
        }
        val content = message.message.content
        if (content.isNullOrBlank()) {
            return
        }

        classViewCallback?.onContentSelected(CRInteractiveState.REPLYING.type.toString())

        teacherTextBuilder.append(message.message.content)
        if (teacherText.isNotBlank()) {
            binding.groupTeacherChat.visible()
            hideTeacherThinking()
            scheduleMarkdown()
        } else {
            hideTeacherChat()
        }
    }

    private fun hideTeacherThinking() {
        binding.ivTeacherThinking.gone()
    }

    /**
     * The order matters: list positions 0, 1 and 2 are the indexes dispatchEvent uses for students
     * A, B and C. Each entry gets its container, text view, image view and three CRGiftStyle
     * values.
     */
    private fun initStudents() {
        students.clear()
        students += StudentUi(
            binding.clChatStudent01,
            binding.tvStudentA,
            binding.ivStudent01,
            CRGiftStyle.STUDENT1_DAI_JI,
            CRGiftStyle.STUDENT1_XING_XING,
            CRGiftStyle.STUDENT1_GU_ZHANG
        )
        students += StudentUi(
            binding.clChatStudent02,
            binding.tvStudentB,
            binding.ivStudent02,
            CRGiftStyle.STUDENT2_DAI_JI,
            CRGiftStyle.STUDENT2_XING_XING,
            CRGiftStyle.STUDENT2_GU_ZHANG
        )
        students += StudentUi(
            binding.clChatStudent03,
            binding.tvStudentC,
            binding.ivStudent03,
            CRGiftStyle.STUDENT3_DAI_JI,
            CRGiftStyle.STUDENT3_XING_XING,
            CRGiftStyle.STUDENT3_GU_ZHANG
        )
    }

    /**
     * Starts a session by sending the fixed prompt "准备好了" with the study record id. awaitingRating
     * is false here, so rating events from this stream are dropped.
     */
    private fun sendReady() {
        resetChat()
        awaitingRating = false
        classViewCallback?.onContentSelected(CRInteractiveState.THINKING.type.toString())
        showThinking()
        sseViewModel?.searchAi(goodsId, studyRecordId.toString(), "准备好了")
    }

    /**
     * Sets the teacher and all three students back to their DAI_JI styles.
     */
    private fun showIdleStates() {
        applyGiftStyle(CRGiftStyle.TEACHER_DAI_JI)
        applyGiftStyle(CRGiftStyle.STUDENT1_DAI_JI)
        applyGiftStyle(CRGiftStyle.STUDENT2_DAI_JI)
        applyGiftStyle(CRGiftStyle.STUDENT3_DAI_JI)
    }

    private fun loadImage(imageView: ImageView, resId: Int, defaultResId: Int) {
        imageView.loadGifResource(
            resId,
            defaultResId
        )
    }

    /**
     * Debounces rendering: each call removes the pending post and posts again 50ms later. A burst
     * of chunks arriving within 50ms therefore renders once, with the full text.
     */
    private fun scheduleMarkdown() {
        val runnable = markDownRunnable
            ?: MarkDownRunnable(binding.scrollChat, binding.tvChat, markwon).also {
                markDownRunnable = it
            }
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 50L)
    }

    /**
     * Skips the style call if the thinking image is already visible, so the gif is not loaded
     * again.
     */
    private fun showThinking() {
        if (binding.ivTeacherThinking.visibility != View.VISIBLE) {
            applyGiftStyle(CRGiftStyle.TEACHER_THINKING)
        }
    }

    /**
     * Inner class, so run() reads teacherText at run time and always renders the latest text. It
     * holds the views weakly and does nothing once either view has been collected.
     */
    inner class MarkDownRunnable(
        scrollView: NestedScrollView,
        textView: TextView,
        val markwon: Markwon
    ) : Runnable {

        private val textViewRef = WeakReference(textView)
        private val scrollViewRef = WeakReference(scrollView)

        private fun scrollToBottom(sv: NestedScrollView) {
            // Uses the child's full height as the target, which reaches the bottom even while the
            // content grows.
            val maxScrollY = sv.getChildAt(0).height
            sv.scrollTo(0, maxScrollY) // 直接滚到底
        }

        override fun run() {
            val textView = textViewRef.get() ?: return
            val scrollView = scrollViewRef.get() ?: return

            markwon.setMarkdown(textView, teacherText)
            // Posted so the scroll runs after the new text has been laid out.
            scrollView.post { scrollToBottom(scrollView) }
        }
    }

    /**
     * Hides and empties the bubble, but keeps teacherTextBuilder.
     */
    fun hideTeacherChat() {
        binding.groupTeacherChat.gone()
        binding.tvChat.text = ""
    }

    fun stopStreaming() {
        sseViewModel?.stop()
    }

    /**
     * Acts only when the view is visible, a question is awaiting its rating, and no teacher text
     * has arrived yet. It then returns the state to NORMAL and hides the thinking image.
     */
    fun resetIfIdle() {
        if (visibility != View.VISIBLE) {
            return
        }
        if (!awaitingRating || teacherTextBuilder.isNotEmpty()) {
            return
        }
        classViewCallback?.onContentSelected(CRInteractiveState.NORMAL.type.toString())
        hideTeacherThinking()
    }

    /**
     * Drops events while the view is detached, and drops teacher motion events. Unknown node names
     * fall through and are ignored.
     */
    fun dispatchEvent(event: SseEvent) {
        if (!isAttachedToWindow) return

        if (event.isTeacherMotion) {
            return
        }

        when (event.node_name) {
            CRNodeNameType.TYPE_TEACHER.type -> handleTeacher(event)
            CRNodeNameType.TYPE_PROGRESS.type -> handleProgress(event)
            CRNodeNameType.TYPE_STUDENT_A.type -> handleStudent(0, event)
            CRNodeNameType.TYPE_STUDENT_B.type -> handleStudent(1, event)
            CRNodeNameType.TYPE_STUDENT_C.type -> handleStudent(2, event)
            CRNodeNameType.TYPE_RATING.type -> {
                if (awaitingRating) {
                    handleRating(event)
                }
            }
        }
    }

    /**
     * Unlike sendReady, it enables rating handling and does not send a THINKING state through the
     * callback.
     */
    fun sendQuestion(content: String) {
        resetChat()
        awaitingRating = true
        showThinking()

        sseViewModel?.searchAi(
            goodsId,
            studyRecordId.toString(),
            content
        )
    }

    /**
     * Cancels the student callbacks, stops the stream and removes any pending render. Clearing the
     * callback stops any further calls out of this view.
     */
    override fun onDetachedFromWindow() {
        students.forEach { it.cancelCallbacks() }
        super.onDetachedFromWindow()
        sseViewModel?.stop()
        markDownRunnable?.let { handler.removeCallbacks(it) }
        classViewCallback = null
    }

    /**
     * Must run before sendReady, sendQuestion or bindDetail. While sseViewModel is null, those
     * calls send nothing and the detail is not shared.
     */
    fun bindViewModels(
        viewModel: CRDetailViewModel,
        sseViewModel: SseViewModel
    ) {
        this.detailViewModel = viewModel
        this.sseViewModel = sseViewModel
    }


    /**
     * readVoice in this detail chooses the images applyGiftStyle loads.
     */
    fun bindDetail(
        goodsId: String,
        lectureId: String,
        lastStudyRecordId: Int,
        detailEntity: CRDetailEntity
    ) {
        this.goodsId = goodsId
        this.lectureId = lectureId
        this.studyRecordId = lastStudyRecordId
        this.detailEntity = detailEntity
        sseViewModel?.currentDetail = detailEntity
    }

    /**
     * Makes the view visible and idle, then resumes. With no last talk it starts fresh; a summary
     * progress runs the finished flow; a blank progress stops there. Otherwise it turns to the
     * page, for example "2-1" gives 1. For a user turn it replays the user content and shows
     * thinking; for an AI turn it restores and renders the teacher text. Any other role does
     * nothing more.
     */
    fun restoreLastTalk(lastTalkEntity: CRDetailLastTalkEntity?) {
        visibility = VISIBLE
        showIdleStates()
        if (lastTalkEntity == null) {
            sendReady()
            return
        }

        if (lastTalkEntity.progress == CRProgressType.TYPE_ZONG_JIE.type) {
            // 已读完
            hideTeacherChat()
            classViewCallback?.onTextUpdated(lastTalkEntity.rating)
            classViewCallback?.onFinished()
            classViewCallback?.onNextClick()
            return
        }

        val progress = lastTalkEntity.progress
        if (progress.isNullOrBlank()) return
        val index = progress.split("-")[0].toIntOrNull()?.minus(1)?.coerceAtLeast(0) ?: 0
        classViewCallback?.onPageChanged(index)

        when (lastTalkEntity.role) {
            CRRoleType.TYPE_USER.type -> {
                classViewCallback?.onContentPlay(lastTalkEntity.content)
                applyGiftStyle(CRGiftStyle.TEACHER_THINKING)
                classViewCallback?.onContentSelected(CRInteractiveState.THINKING.type.toString())
            }

            CRRoleType.TYPE_AI.type -> {
                teacherTextBuilder.append(lastTalkEntity.content)
                classViewCallback?.onContentSelected(CRInteractiveState.NORMAL.type.toString())
                if (teacherText.isNotBlank()) {
                    binding.groupTeacherChat.visible()
                    scheduleMarkdown()
                } else {
                    hideTeacherChat()
                }
            }
        }
    }

    /**
     * readVoice is 0 until bindDetail supplies a detail. Each style loads into its own image view,
     * TEACHER_THINKING also shows its view, and all other styles are ignored.
     */
    fun applyGiftStyle(style: CRGiftStyle) {
        val readVoice = detailEntity?.article?.book?.readVoice ?: 0
        val rawId = style.getDrawableRes(readVoice)
        val resId = style.getMipmapRes(readVoice)
        when (style) {
            CRGiftStyle.TEACHER_DAI_JI,
            CRGiftStyle.TEACHER_TALK -> loadImage(binding.ivTeacher, rawId, resId)

            CRGiftStyle.STUDENT1_DAI_JI,
            CRGiftStyle.STUDENT1_GU_ZHANG,
            CRGiftStyle.STUDENT1_XING_XING -> loadImage(binding.ivStudent01, rawId, resId)

            CRGiftStyle.STUDENT2_DAI_JI,
            CRGiftStyle.STUDENT2_GU_ZHANG,
            CRGiftStyle.STUDENT2_XING_XING -> loadImage(binding.ivStudent02, rawId, resId)

            CRGiftStyle.STUDENT3_DAI_JI,
            CRGiftStyle.STUDENT3_GU_ZHANG,
            CRGiftStyle.STUDENT3_XING_XING -> loadImage(binding.ivStudent03, rawId, resId)

            CRGiftStyle.TEACHER_THINKING -> {
                binding.ivTeacherThinking.visible()
                loadImage(binding.ivTeacherThinking, rawId, resId)
            }

            else -> {}
        }
    }

    /**
     * Keeps the playing flag and the voice icon in step.
     */
    fun setVoicePlaying(isPlaying: Boolean) {
        playing = isPlaying
        binding.ivVoice.setImageResource(
            if (isPlaying) R.mipmap.cr_class_voice_playing else R.mipmap.cr_class_voice_normal
        )
    }

    fun restoreIdle() {
        showIdleStates()
    }
}
