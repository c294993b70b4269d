/*
 * A FrameLayout for a reading-preparation screen that shows a teacher image, a Markdown speech
 * bubble, five progress bars and read/start/card buttons, all driven by server-sent events. The
 * host calls setSseModel and bindLecture, then startGuide or restoreLastTalk; those methods and
 * the buttons send messages through SseViewModel. Replies come back into dispatchEvent, which
 * routes teacher, progress and book-card events to their handlers. Teacher text accumulates in
 * teacherTxtBuilder and is rendered after a 50 ms debounce on a main-looper Handler. Results reach
 * the host only through prepareViewCallback, which detaching clears.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRDetailLastTalkEntity
import com.alraren.ruizhidian.bean.CRNodeNameType
import com.alraren.ruizhidian.bean.CRProgressType
import com.alraren.ruizhidian.bean.CRRoleType
import com.alraren.ruizhidian.bean.CRStep
import com.alraren.ruizhidian.bean.SseEvent
import com.alraren.ruizhidian.databinding.ViewCrPrepareBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadGifResource
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import java.lang.ref.WeakReference
import java.util.UUID

class CRPrepareView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attributeSet, def) {

    private val binding: ViewCrPrepareBinding =
        ViewCrPrepareBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The running teacher reply. It is emptied before every outgoing message. The renderer and the
     * voice button read it through teacherText, and notifyIdleIfEmpty tests whether it is empty.
     */
    private val teacherTxtBuilder = StringBuilder()
    private var goodsId: String = ""
    private var lectureId: String = ""
    private var detailEntity: CRDetailEntity? = null
    private val markwon = Markwon.builder(context)
        .usePlugin(HtmlPlugin.create())
        .build()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily and then reused, so that removeCallbacks can cancel a pending render of the
     * same instance.
     */
    private var markDownRunnable: MarkDownRunnable? = null
    /**
     * The last progress type applied; the not-read button branches on it.
     */
    private var currentProgressType: String = ""
    private val progressViews = arrayListOf<TextView>()
    /**
     * Decides whether progress content is read as a step number (guide) or as a progress type
     * string.
     */
    private var currentStep: CRStep = CRStep.STEP_GUIDE
    private var sseViewModel: SseViewModel? = null
    private var studyRecordId: Int = 0
    /**
     * Generated once per view instance and sent with every lecture message, so all guide requests
     * from this view share one session id.
     */
    private var sessionId = ""
    private var isAttached: Boolean = false
    var prepareViewCallback: PrepareViewCallback? = null
    private var teacherEnded = false
    /**
     * Mirrors the icon state set by updateVoiceIcon and decides whether the voice button stops
     * playback or asks for speech.
     */
    private var isVoicePlaying: Boolean = false

    init {
        // Caps the bubble at 90% of the screen width and 150 dp tall, and makes the text 80 dp
        // narrower. For example, on a 1080-pixel-wide screen the bubble cap is 972 px and the text
        // cap is 972 px minus 80 dp.
        binding.clMain.post {
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val maxBubbleWidth = (screenWidth * 0.9).toInt()
            binding.bubbleLayout.setMaxWidth(maxBubbleWidth)
            binding.bubbleLayout.setMaxHeight(DeviceUtils.dpToPx(context, 150f))
            val chatText = binding.tvChat
            val params =
                chatText.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = maxBubbleWidth - DeviceUtils.dpToPx(context, 80f)
            chatText.layoutParams = params
        }
        // The list order matches the index used in updateProgressBars, so tv01 is step 1 and tv05
        // is step 5.
        progressViews.clear()
        progressViews.add(binding.tv01)
        progressViews.add(binding.tv02)
        progressViews.add(binding.tv03)
        progressViews.add(binding.tv04)
        progressViews.add(binding.tv05)
        sessionId = UUID.randomUUID().toString()
        // Runs before bindLecture, so detailEntity is still null here and the image direction
        // falls back to 1.
        applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
        initClickListeners()
    }

    fun setSseModel(mSseViewModel: SseViewModel) {
        this.sseViewModel = mSseViewModel
    }

    fun hideStartButton() {
        binding.ivStart.gone()
    }

    fun hideTeacherThinking() {
        binding.ivTeacherThinking.gone()
    }


    /**
     * Stops the stream and hides loading, but unlike onDetachedFromWindow it keeps the callback
     * attached.
     */
    fun release() {
        sseViewModel?.stop()
        prepareViewCallback?.hideLoading()
    }

    fun doNothing() {
        //do nothing
    }

    /**
     * When visible and no teacher text has arrived, this reports the NORMAL state and removes the
     * thinking image, so the screen does not stay in its waiting look.
     */
    fun notifyIdleIfEmpty() {
        if (visibility == VISIBLE) {
            if (teacherTxtBuilder.isEmpty()) {
                prepareViewCallback?.onWordClick(CRInteractiveState.NORMAL.type.toString())
                hideTeacherThinking()
            }
        }
    }

    /**
     * Drops the event if the view is detached, not visible, or a teacher-motion event. Node names
     * other than the three handled below are ignored.
     */
    fun dispatchEvent(event: SseEvent) {
        if (!isAttachedToWindow) return
        if (visibility != VISIBLE) return
        if (event.isTeacherMotion) {
            return
        }
        when {
            event.node_name == CRNodeNameType.TYPE_TEACHER.type -> {
                handleTeacherEvent(event)
            }

            event.node_name == CRNodeNameType.TYPE_PROGRESS.type -> {
                handleProgressEvent(event)
            }

            event.node_name == CRNodeNameType.TYPE_BOOK_CARD.type -> {
                handleBookCardEvent(event)
            }
        }
    }


    /**
     * Loading is hidden even when content is null. The book is serialized to JSON, or to an empty
     * string when the detail, article or book is missing. onCardLoaded fires from the dialog's
     * completion callback.
     */
    private fun handleBookCardEvent(event: SseEvent) {
        prepareViewCallback?.hideLoading()
        val content = event.message.content
        if (content != null) {
            val bookJson =
                detailEntity?.article?.book?.let { JsonUtils.toJson(it) } ?: ""
            CRUtil.showReadCardDialog(
                context,
                content,
                bookJson,
                true
            ) {
                prepareViewCallback?.onCardLoaded(content)
            }
        }
    }

    /**
     * In the guide step, content is a 1-based step number. For example, "3" gives proIndex 2 and
     * lights the first three bars, while "0" clamps to 0 and still lights the first bar.
     * Non-numeric content throws inside the try and changes nothing. In any other step, the
     * content is treated as a progress type string.
     */
    private fun handleProgressEvent(event: SseEvent) {
        val content = event.message.content
        if (content != null) {
            if (currentStep == CRStep.STEP_GUIDE) {
                try {
                    val proIndex = (content.toInt() - 1).coerceAtLeast(0)
                    updateProgressBars(proIndex)
                    if ((proIndex + 1).toString() == CRProgressType.TYPE_LING_QU_DU_SHU_KA.type) {
                        prepareViewCallback?.onPlayClick()
                        binding.clGetReadCard.visible()
                    }
                } catch (_: Exception) {
                }
            } else {
                applyProgressType(content)
            }
        }
    }

    private fun handleTeacherEvent(event: SseEvent) {
        // An end mask moves the host back to NORMAL. A null content also fails the `!= false`
        // check below, so null and blank chunks are both dropped.
        if (event.message.isEndMask()) {
            teacherEnded = true
            prepareViewCallback?.onWordClick(CRInteractiveState.NORMAL.type.toString())
        } else {
            if (event.message.content?.isBlank() != false) {
                return
            }
            prepareViewCallback?.onWordClick(CRInteractiveState.REPLYING.type.toString())
            teacherTxtBuilder.append(event.message.content)
            if (teacherText.isNotBlank()) {
                binding.bubbleLayout.visible()
                hideTeacherThinking()
                scheduleMarkdownRender()
            } else {
                binding.bubbleLayout.gone()
            }
        }
    }

    private fun updateProgressBars(proIndex: Int) {
        // Bars at or before proIndex get the highlight colour; the rest get the dim colour.
        progressViews.forEachIndexed { i, tv ->
            tv.setBackgroundColor(
                Color.parseColor(
                    if (i <= proIndex) "#FFE787" else "#9D877E"
                )
            )
        }
    }


    /**
     * The two "have you read it" types show the read/not-read pair with different labels. The
     * prepare type shows the animated start button. Any other type hides both.
     */
    private fun applyProgressType(type: String) {
        currentProgressType = type
        when {
            type == CRProgressType.TYPE_SHI_FOU_DU_GUO.type -> {
                binding.groupBtnRead.visible()
                binding.tvRead.text = "我读了"
                binding.tvNoRead.text = "还没读"
                binding.ivStart.gone()
            }

            type == CRProgressType.TYPE_MEI_YOU_DU_GUO.type -> {
                binding.groupBtnRead.visible()
                binding.tvRead.text = "已经读过了"
                binding.tvNoRead.text = "退出去阅读"
                binding.ivStart.gone()
            }

            type == CRProgressType.TYPE_PREPARE_SHANG_TAI.type -> {
                binding.groupBtnRead.gone()
                startStartAnimation()
            }

            else -> {
                binding.groupBtnRead.gone()
                binding.ivStart.gone()
            }
        }
    }

    private fun startStartAnimation() {
        binding.ivStart.visible()
        val animationDrawable = binding.ivStart.drawable as AnimationDrawable
        // start() is posted to the view's queue so it runs after the visibility change is
        // processed.
        binding.ivStart.post { animationDrawable.start() }
    }

    private val teacherText: String
        get() = teacherTxtBuilder.toString()

    private fun clearTeacherText() {
        teacherTxtBuilder.setLength(0)
    }

    private fun initClickListeners() {
        with(binding) {
            // Every button first calls onStartClick. The start button ignores repeat taps within
            // 2000 ms and fades the view out; onRecordClick then fires when the fade ends.
            ivStart.setOnSingleClickListener(2000) {
                prepareViewCallback?.onStartClick()
                clearTeacherText()
                fadeOut()
            }
            clRead.setOnSingleClickListener {
                prepareViewCallback?.onStartClick()
                clearTeacherText()
                hideStartAndReadButtons()
                teacherEnded = false
                sendRecordMessage("读过了")
            }
            // What happens depends on the last progress type. For the "has not read" type, the
            // host retries and nothing is sent. For the "has read it" question, "没读过" goes to the
            // record channel. For any other type, nothing is sent.
            clNotRead.setOnSingleClickListener {
                prepareViewCallback?.onStartClick()
                clearTeacherText()
                hideStartAndReadButtons()
                teacherEnded = false
                if (currentProgressType == CRProgressType.TYPE_MEI_YOU_DU_GUO.type) {
                    prepareViewCallback?.onRetryClick()
                } else if (currentProgressType == CRProgressType.TYPE_SHI_FOU_DU_GUO.type) {
                    sendRecordMessage("没读过")
                }
            }
            // The card request goes through the lecture (guide) channel, not the record channel
            // used by the read buttons.
            clGetReadCard.setOnSingleClickListener {
                prepareViewCallback?.onStartClick()
                clGetReadCard.gone()
                prepareViewCallback?.onSkipClick()
                teacherEnded = false
                sendLectureMessage("领取读书卡")
            }
            // While playing, a tap clears the flag and icon locally and tells the host through
            // onStartClick. Otherwise, it asks the host to speak the current text if there is any.
            ivVoice.setOnSingleClickListener {
                if (isVoicePlaying) {
                    isVoicePlaying = false
                    updateVoiceIcon(false)
                    prepareViewCallback?.onStartClick()
                } else if (teacherText.isNotBlank()) {
                    prepareViewCallback?.onSentenceClick(teacherText, true)
                }
            }

        }
    }

    /**
     * The lecture channel sends goodsId, lectureId and sessionId. Both send methods clear the
     * buffer first so the next reply starts fresh, and they show the thinking image. With no view
     * model set, only these UI changes happen.
     */
    fun sendLectureMessage(content: String) {
        clearTeacherText()
        applyThinkingStyle()
        sseViewModel?.searchAiGuide(goodsId, lectureId, sessionId, content)
    }

    /**
     * The record channel identifies the conversation by studyRecordId instead of lectureId and
     * sessionId.
     */
    fun sendRecordMessage(content: String) {
        clearTeacherText()
        applyThinkingStyle()
        sseViewModel?.searchAi(goodsId, studyRecordId.toString(), content)
    }

    private fun hideStartAndReadButtons() {
        binding.ivStart.gone()
        binding.groupBtnRead.gone()
    }

    /**
     * Does nothing if the view is not visible. After an 800 ms fade the view becomes GONE and
     * alpha is reset to 1, so showing it again makes it opaque.
     */
    private fun fadeOut() {
        if (visibility != VISIBLE) return
        animate()
            .alpha(0f)
            .setDuration(800)
            .withEndAction {
                visibility = GONE
                alpha = 1f
                prepareViewCallback?.onRecordClick()
            }
            .start()
    }

    /**
     * The detail reaches the view model only if setSseModel was called first.
     */
    fun bindLecture(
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
     * readVoice selects the image variant, defaulting to 1. Thinking uses its own image view,
     * which stays visible until hideTeacherThinking; the idle and talk styles replace ivTeacher.
     * Any other style changes nothing.
     */
    fun applyTeacherStyle(style: CRGiftStyle) {
        val direction = detailEntity?.article?.book?.readVoice ?: 1
        val imageRes = style.getDrawableRes(direction)
        val defaultRes = style.getMipmapRes(direction)
        when (style) {
            CRGiftStyle.TEACHER_DAI_JI -> {
                setImageOrDefault(binding.ivTeacher, imageRes, defaultRes)
            }

            CRGiftStyle.TEACHER_THINKING -> {
                binding.ivTeacherThinking.visible()
                setImageOrDefault(binding.ivTeacherThinking, imageRes, defaultRes)
            }

            CRGiftStyle.TEACHER_TALK -> {
                setImageOrDefault(binding.ivTeacher, imageRes, defaultRes)
            }

            else -> {}
        }
    }

    private fun setImageOrDefault(
        imageView: ImageView,
        resId: Int,
        defaultResId: Int
    ) {
        // The second resource is the fallback passed alongside the GIF resource.
        imageView.loadGifResource(resId, defaultResId)
    }

    /**
     * Guide mode shows the progress bars, reports THINKING and sends "开始" through the lecture
     * channel.
     */
    fun startGuide() {
        currentStep = CRStep.STEP_GUIDE
        binding.ivTeacher.visible()
        applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
        binding.clGuideProgress.visible()
        binding.bubbleLayout.gone()
        clearTeacherText()
        teacherEnded = false
        prepareViewCallback?.onWordClick(CRInteractiveState.THINKING.type.toString())
        sendLectureMessage("开始")
    }

    /**
     * Prepare mode hides the guide bars. With no last talk, the initial message is sent. If the
     * user spoke last, the start button is shown directly for the prepare type; otherwise the
     * user's content is re-sent to get a reply. If the AI spoke last, its text is re-rendered and
     * its progress re-applied. Other roles only reset the image.
     */
    fun restoreLastTalk(lastTalkEntity: CRDetailLastTalkEntity?) {
        currentStep = CRStep.STEP_PREPARE
        binding.ivTeacher.visible()
        applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
        binding.clGuideProgress.gone()
        if (lastTalkEntity == null) {
            enterInitialState()
        } else {
            when (lastTalkEntity.role) {
                CRRoleType.TYPE_USER.type -> {
                    if (lastTalkEntity.progress == CRProgressType.TYPE_PREPARE_SHANG_TAI.type) {
                        applyProgressType(CRProgressType.TYPE_PREPARE_SHANG_TAI.type)
                    } else {
                        sendRecordMessage(lastTalkEntity.content)
                    }
                }

                CRRoleType.TYPE_AI.type -> {
                    teacherTxtBuilder.append(lastTalkEntity.content)
                    binding.bubbleLayout.visible()
                    scheduleMarkdownRender()
                    lastTalkEntity.progress?.let { applyProgressType(it) }
                }
            }

        }
    }

    private fun enterInitialState() {
        applyTeacherStyle(CRGiftStyle.TEACHER_DAI_JI)
        binding.bubbleLayout.gone()
        clearTeacherText()
        teacherEnded = false
        // The backslashes stop Kotlin string templating, so the literal text with dollar signs is
        // sent through the record channel.
        sendRecordMessage("\$init\$")
    }

    /**
     * Each chunk cancels any pending render and reposts it, so a burst of chunks renders once, 50
     * ms after the last one.
     */
    private fun scheduleMarkdownRender() {
        if (markDownRunnable == null) {
            markDownRunnable = MarkDownRunnable(binding.scrollChat, binding.tvChat, markwon)
        }
        handler.removeCallbacks(markDownRunnable!!)
        handler.postDelayed(markDownRunnable!!, 50)
    }

    fun applyThinkingStyle() {
        applyTeacherStyle(CRGiftStyle.TEACHER_THINKING)
    }

    /**
     * Holds only weak references to the views, and reads teacherText when it runs, so it always
     * renders the latest buffer.
     */
    inner class MarkDownRunnable(
        scrollView: ScrollView,
        textView: TextView,
        val markwon: Markwon
    ) : Runnable {
        private val textViewRef: WeakReference<TextView> = WeakReference(textView)
        private val scrollViewRef: WeakReference<ScrollView> = WeakReference(scrollView)
        override fun run() {
            val mTextView = textViewRef.get() ?: return
            val mScrollView = scrollViewRef.get() ?: return
            this@CRPrepareView.markwon.setMarkdown(mTextView, teacherText)
            // Scrolling is posted so it runs after the new text is laid out; scrolling to the
            // child's height reveals the newest line.
            mScrollView.post {
                mScrollView.scrollTo(0, mScrollView.getChildAt(0).measuredHeight)
            }
        }

    }

    /**
     * The voice button reads this flag to choose between stopping playback and asking for speech.
     */
    fun updateVoiceIcon(isPlaying: Boolean) {
        isVoicePlaying = isPlaying
        binding.ivVoice.setImageResource(
            if (isPlaying) R.mipmap.cr_prepare_icon_voice_playing
            else R.mipmap.cr_prepare_icon_voice_noraml
        )
    }

    /**
     * Cancels the pending render and clears the callback, so the host gets no further calls; after
     * re-attaching, the host must set a new callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sseViewModel?.stop()
        markDownRunnable?.let { handler.removeCallbacks(it) }
        isAttached = false
        prepareViewCallback?.hideLoading()
        prepareViewCallback = null
    }

    /**
     * The argument is added as-is to the converted dp values, so it is taken in pixels. For
     * example, 20 gives the not-read button a margin of 40 dp plus 20 px.
     */
    fun setBottomMargin(bottomMargin: Int) {
        binding.clNotRead.updateLayoutParams<androidx.constraintlayout.widget.ConstraintLayout.LayoutParams> {
            this.bottomMargin = DeviceUtils.dpToPx(context, 40f) + bottomMargin
        }
        binding.clGetReadCard.updateLayoutParams<androidx.constraintlayout.widget.ConstraintLayout.LayoutParams> {
            this.bottomMargin = DeviceUtils.dpToPx(context, 80f) + bottomMargin
        }
        binding.ivStart.updateLayoutParams<androidx.constraintlayout.widget.ConstraintLayout.LayoutParams> {
            this.bottomMargin = DeviceUtils.dpToPx(context, 40f) + bottomMargin
        }
    }

    /**
     * stop followed by start restarts the animation from its first frame; the as? cast skips a
     * drawable that is not an AnimationDrawable.
     */
    fun restartStartAnimationIfVisible() {
        if (binding.ivStart.visibility == VISIBLE) {
            val animationDrawable = binding.ivStart.drawable as? AnimationDrawable
            if (animationDrawable != null) {
                animationDrawable.stop()
                animationDrawable.start()
            }
        }
    }
}
